/*
 * Notifies one recipient through Bmob push and records each notification as a PushMessage row.
 * Every public method follows the same sequence. It filters BmobInstallation on the "uuid" column
 * to pick the recipient, and fills a PushMessage and an Alert with the same type string. It then
 * serializes the Alert to JSON through NBSGsonInstrumentation, calls save on the PushMessage, and
 * pushes the JSON. Nothing is shared between calls except the logged-in user, which is read from
 * HWApplication each time. The methods never throw to the caller: failures only reach the log as
 * stack traces.
 */
package com.calnevo.screenbarrage.util;

import android.util.Log;

import cn.bmob.v3.BmobInstallation;
import cn.bmob.v3.BmobPushManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.PushListener;

import com.google.gson.Gson;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.model.Alert;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.PushMessage;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Every method returns void, so a caller cannot tell whether the record was saved or the push
 * delivered; outcomes show only in logcat.
 */
@NBSInstrumented
public class PushUtil {
    /**
     * Sends SORT_LIKE to the user with the given uuid. That uuid is both the installation filter
     * and the stored target_id. sender_id is taken as given rather than read from the login user,
     * so the two sender fields can disagree.
     */
    public static void likeNotify(String uuid,String sender_id,HWSort sort,String extra){
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            // The recipient is chosen only by this filter; sender_id and the sort play no part in
            // who receives the push.
            query.addWhereEqualTo("uuid", uuid);
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("SORT_LIKE");
            push_msg.setSub_type("SORT_LIKE");
            push_msg.setSender_id(sender_id);
            push_msg.setTarget_id(uuid);
            push_msg.setExtra(extra);
            // A null login user is stored as null here without throwing, because nothing is
            // dereferenced on it in this method.
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            Alert alert = new Alert();
            alert.setType("SORT_LIKE");
            alert.setSubType("SORT_LIKE");
            alert.setSender(sender_id);
            alert.setExtra(extra);
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            Gson gson = new Gson();
            // The sort becomes a JSON string that is then placed inside the Alert and serialized
            // again. So a sort serializing to {"a":1} travels as the escaped text "{\"a\":1}", and
            // reading the sort back takes a second parse of that string.
            String body = NBSGsonInstrumentation.toJson(gson, sort);
            alert.setBody(body);
            Gson push_gson = new Gson();
            // Only this Alert JSON reaches the device; the PushMessage below holds the same body
            // text but is stored, not pushed.
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            // The save has its own try so that a failure there is printed and the push below still
            // goes out.
            try {
                push_msg.setBody(body);
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }
            // The listener only logs: a null exception means the push request succeeded, and any
            // error is printed with no retry.
            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","SORT_LIKE");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            // Anything thrown while building the query or serializing lands here, before save and
            // push, so neither happens.
            e.printStackTrace();
        }
    }
    /**
     * Sends PK_COMMENT for a PK record to the user with the given uuid, in the same steps as
     * likeNotify. Here extra is set only on the Alert, so the stored PushMessage keeps no extra.
     */
    public static void commentPK(String uuid,String sender_id,PKRecord record,String extra){
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            query.addWhereEqualTo("uuid", uuid);
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("PK_COMMENT");
            push_msg.setSub_type("PK_COMMENT");
            push_msg.setSender_id(sender_id);
            push_msg.setTarget_id(uuid);
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            Alert alert = new Alert();
            alert.setType("PK_COMMENT");
            alert.setSubType("PK_COMMENT");
            alert.setSender(sender_id);
            Gson gson = new Gson();
            // A default Gson leaves null fields out and expands nested objects inline, so the body
            // holds whatever the record references.
            String body = NBSGsonInstrumentation.toJson(gson, record);
            alert.setBody(body);
            alert.setExtra(extra);
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            Gson push_gson = new Gson();
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            try {
                push_msg.setBody(body);
                // Saving comes before pushing, so the row is requested even when the push later
                // fails.
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }

            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","SORT_LIKE");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * PK overload of reComment: it sends PK_COMMENT_RE with the record as body and extra only in
     * the Alert, exactly as commentPK does apart from the type string.
     */
    public static void reComment(String uuid,String sender_id,PKRecord record,String extra){
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            query.addWhereEqualTo("uuid", uuid);
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("PK_COMMENT_RE");
            push_msg.setSub_type("PK_COMMENT_RE");
            push_msg.setSender_id(sender_id);
            push_msg.setTarget_id(uuid);
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            Alert alert = new Alert();
            alert.setType("PK_COMMENT_RE");
            alert.setSubType("PK_COMMENT_RE");
            alert.setSender(sender_id);
            Gson gson = new Gson();
            // The record is serialized with its own Gson, separate from the one used for the
            // Alert, and the two outputs are independent strings.
            String body = NBSGsonInstrumentation.toJson(gson, record);
            alert.setBody(body);
            alert.setExtra(extra);
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            Gson push_gson = new Gson();
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            try {
                push_msg.setBody(body);
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }

            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","SORT_LIKE");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends PK_YOU for a PK record to the user with the given uuid. As in commentPK, extra reaches
     * only the Alert, and sender_id comes from the caller.
     */
    public static void pkYou(String uuid,String sender_id,PKRecord record,String extra){
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            query.addWhereEqualTo("uuid", uuid);
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("PK_YOU");
            push_msg.setSub_type("PK_YOU");
            push_msg.setSender_id(sender_id);
            push_msg.setTarget_id(uuid);
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            Alert alert = new Alert();
            alert.setType("PK_YOU");
            alert.setSubType("PK_YOU");
            alert.setSender(sender_id);
            Gson gson = new Gson();
            String body = NBSGsonInstrumentation.toJson(gson, record);
            alert.setBody(body);
            alert.setExtra(extra);
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            Gson push_gson = new Gson();
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            try {
                push_msg.setBody(body);
                // A failed save is printed and skipped; the push below is still attempted.
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }

            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","SORT_LIKE");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tells a dynamic's author that it was liked. The recipient comes from the dynamic itself, and
     * the sender fields come from the login user instead of from arguments.
     */
    public static void likeDynamic(Dynamic dynamic){
        // Both checks are needed because the author's uuid is read below; when either is missing
        // the method returns without saving or pushing.
        if (dynamic==null||dynamic.getAuthor()==null){
            return;
        }
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            query.addWhereEqualTo("uuid", dynamic.getAuthor().getUuid());
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("DYNAMIC_LIKE");
            push_msg.setSub_type("DYNAMIC_LIKE");
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            // A null login user throws here, and the outer catch swallows it, so nothing is saved
            // or pushed. The stored sender_id is the user's objectId, while the Alert below uses
            // the uuid.
            push_msg.setSender_id(HWApplication.getInstance().getLoginUser().getObjectId());
            push_msg.setTarget(dynamic.getAuthor());
            push_msg.setTarget_id(dynamic.getAuthor().getUuid());
            // No body is set for a like; the dynamic's objectId in extra is the only pointer back
            // to the liked item.
            push_msg.setExtra(dynamic.getObjectId());
            Alert alert = new Alert();
            alert.setType("DYNAMIC_LIKE");
            alert.setSubType("DYNAMIC_LIKE");
            // The Alert's sender is the uuid, the same kind of id the installation query matches
            // on, unlike sender_id above.
            alert.setSender(HWApplication.getInstance().getLoginUser().getUuid());
            alert.setExtra(dynamic.getObjectId());
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            Gson push_gson = new Gson();
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            try {
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }

            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","add like");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tells a dynamic's author about a new comment. The comment text goes into the body of both
     * the stored record and the Alert, and the dynamic's objectId goes into extra.
     */
    public static void commentDynamic(Dynamic dynamic,String content){
        if (dynamic==null||dynamic.getAuthor()==null){
            return;
        }
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            query.addWhereEqualTo("uuid", dynamic.getAuthor().getUuid());
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("DYNAMIC_COMMENT");
            push_msg.setSub_type("DYNAMIC_COMMENT");
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            push_msg.setSender_id(HWApplication.getInstance().getLoginUser().getObjectId());
            push_msg.setTarget(dynamic.getAuthor());
            push_msg.setTarget_id(dynamic.getAuthor().getUuid());
            // content is stored as given; a null content simply leaves the body unset.
            push_msg.setBody(content);
            push_msg.setExtra(dynamic.getObjectId());
            Alert alert = new Alert();
            alert.setType("DYNAMIC_COMMENT");
            alert.setSubType("DYNAMIC_COMMENT");
            alert.setSender(HWApplication.getInstance().getLoginUser().getUuid());
            alert.setExtra(dynamic.getObjectId());
            alert.setBody(content);
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            Gson push_gson = new Gson();
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            try {
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }

            // The callback runs after the push request completes, so its log line may appear after
            // this method has already returned.
            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","add comment");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Comment overload of reComment: it notifies the author of an existing comment about a reply.
     * It returns early when the comment or its user is missing, since that user's uuid selects the
     * recipient.
     */
    public static void reComment(Comment comment,String content){
        if (comment==null||comment.getCommentUser()==null){
            return;
        }
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            query.addWhereEqualTo("uuid", comment.getCommentUser().getUuid());
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("DYNAMIC_RECOMMENT");
            push_msg.setSub_type("DYNAMIC_RECOMMENT");
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            push_msg.setSender_id(HWApplication.getInstance().getLoginUser().getObjectId());
            push_msg.setTarget(comment.getCommentUser());
            push_msg.setTarget_id(comment.getCommentUser().getUuid());
            push_msg.setBody(content);
            // extra holds the dynamic the comment belongs to, not the comment itself, so the
            // recipient is pointed at the whole dynamic.
            push_msg.setExtra(comment.getDynamicId());
            Alert alert = new Alert();
            alert.setType("DYNAMIC_RECOMMENT");
            alert.setSubType("DYNAMIC_RECOMMENT");
            alert.setSender(HWApplication.getInstance().getLoginUser().getUuid());
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            alert.setExtra(comment.getDynamicId());
            alert.setBody(content);
            Gson push_gson = new Gson();
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            try {
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }

            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","add reComment");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends DYNAMIC_DELETE to the author of the dynamic, carrying only its objectId in extra and
     * no body.
     */
    public static void deleteDynamic(Dynamic dynamic){
        if (dynamic==null||dynamic.getAuthor()==null){
            return;
        }
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            // The recipient is the dynamic's author, not the login user, so the two can differ.
            query.addWhereEqualTo("uuid", dynamic.getAuthor().getUuid());
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("DYNAMIC_DELETE");
            push_msg.setSub_type("DYNAMIC_DELETE");
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            push_msg.setSender_id(HWApplication.getInstance().getLoginUser().getObjectId());
            push_msg.setTarget(dynamic.getAuthor());
            push_msg.setTarget_id(dynamic.getAuthor().getUuid());
            push_msg.setExtra(dynamic.getObjectId());
            Alert alert = new Alert();
            alert.setType("DYNAMIC_DELETE");
            alert.setSubType("DYNAMIC_DELETE");
            alert.setSender(HWApplication.getInstance().getLoginUser().getUuid());
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            alert.setExtra(dynamic.getObjectId());
            Gson push_gson = new Gson();
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            try {
                // The record is saved before the push, in the same order as the other methods.
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }

            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","delete dynamic");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends DYNAMIC_REPORT to the dynamic's author, with the report text as body and the dynamic's
     * objectId as extra in both the record and the Alert.
     */
    public static void addReport(Dynamic dynamic,String content){
        if (dynamic==null||dynamic.getAuthor()==null){
            return;
        }
        try {
            BmobPushManager push = new BmobPushManager();
            BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
            query.addWhereEqualTo("uuid", dynamic.getAuthor().getUuid());
            push.setQuery(query);
            PushMessage push_msg = new PushMessage();
            push_msg.setType("DYNAMIC_REPORT");
            push_msg.setSub_type("DYNAMIC_REPORT");
            push_msg.setSender(HWApplication.getInstance().getLoginUser());
            push_msg.setSender_id(HWApplication.getInstance().getLoginUser().getObjectId());
            push_msg.setTarget(dynamic.getAuthor());
            push_msg.setTarget_id(dynamic.getAuthor().getUuid());
            push_msg.setBody(content);
            push_msg.setExtra(dynamic.getObjectId());
            Alert alert = new Alert();
            alert.setType("DYNAMIC_REPORT");
            alert.setSubType("DYNAMIC_REPORT");
            // As in the other dynamic methods, the Alert names the sender by uuid while the stored
            // record uses objectId.
            alert.setSender(HWApplication.getInstance().getLoginUser().getUuid());
            alert.setBody(content);
            alert.setExtra(dynamic.getObjectId());
            alert.setSenderUser(HWApplication.getInstance().getLoginUser());
            Gson push_gson = new Gson();
            String sort_msg = NBSGsonInstrumentation.toJson(push_gson, alert);
            try {
                push_msg.save();
            }catch (Exception e){
                e.printStackTrace();
            }

            push.pushMessage(sort_msg, new PushListener() {
                @Override
                public void done(BmobException e) {
                    if (e==null){
                        Log.d("PushUtil","add report");
                    }else{
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            // Failures before the push, such as a missing login user, end here, so the report is
            // neither saved nor sent.
            e.printStackTrace();
        }
    }
}
