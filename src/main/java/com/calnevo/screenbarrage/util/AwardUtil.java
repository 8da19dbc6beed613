/*
 * Grants barrage (弹幕) rewards for daily tasks and keeps one HeartAwardRecord per user per day,
 * found through DBHelper by the login user's objectId and DateTimeUtil.getTodayStartTime().
 * showLoginAwardDialog and addAward both read today's row, decide an amount and call
 * incrementHeartCount. incrementHeartCount runs their listener before it returns. That listener
 * saves or updates the row and may show a HeartAwardDialog, so stored counts change only after the
 * reward step has run. incrementHeartCount adds the amount to SortSingleton's today and total
 * tallies and passes it to createNewBarrage under an HWAppItem picked by task type.
 */
package com.calnevo.screenbarrage.util;

import android.app.Activity;
import android.content.DialogInterface;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.db.DBHelper;
import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.db.HWAppItem_Table;
import com.calnevo.screenbarrage.dialog.HeartAwardDialog;
import com.calnevo.screenbarrage.model.HeartAward;
import com.calnevo.screenbarrage.model.HeartAwardRecord;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Table;

import java.util.List;

//奖励工具类
//任务类型：10001 喜欢，10002 阅读，10003 评论，10004 发布，10005 PK，10006 登录，10007 头像背景，10008 应用评分
public class AwardUtil {
    //登录
    public static void showLoginAwardDialog(final Activity activity, final UpdateListener updateListener) {
        // Any row for today ends the method here, including one created earlier by addAward: then
        // there is no reward, no dialog, and updateListener is not called.
        HeartAwardRecord loginRecord = DBHelper.getInstance().findRow(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a(HWApplication.getInstance().getLoginUser().getObjectId()), HeartAwardRecord_Table.loginTime.a(DateTimeUtil.getTodayStartTime()));
        if (loginRecord == null) {

            // Every stored row of this user across all days; the list size alone drives the 7-step
            // cycle below.
            List<HeartAwardRecord> awards = DBHelper.getInstance().findList(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a(HWApplication.getInstance().getLoginUser().getObjectId()));

            // 连续登录天数按7天循环，每天多送10点
            int count = 10;
            if (awards != null) {
                // Trace: 0 rows gives 10, 3 rows give 40, 6 rows give 70, 7 rows give 10, 13 rows
                // give 70 and 14 give 10; the size % 7 == 0 branch yields the same 10 the formula
                // would.
                count = (awards.size() == 0 || awards.size() % 7 != 0) ? (1 + awards.size() % 7) * 10 : 10;
            }
            // count is assigned twice and so is not effectively final, which means the anonymous
            // listener can only capture this copy.
            final int finalCount = count;
            // incrementHeartCount calls this listener before returning, with null on success or a
            // new BmobException if its own work threw.
            incrementHeartCount(count, 10006, new UpdateListener() {
                @Override
                public void done(final BmobException e) {
                    // The row is saved whatever e holds, so a failed increment still blocks
                    // another login reward today.
                    HeartAwardRecord saveBean = new HeartAwardRecord();
                    saveBean.setLoginTime(DateTimeUtil.getTodayStartTime());
                    saveBean.setUserObjectId(HWApplication.getInstance().getLoginUser().getObjectId());
                    saveBean.save();
                    HeartAward award = new HeartAward();
                    award.count = finalCount;
                    award.title = "连续登陆天天送弹幕";
                    award.desc = "连续登陆递增送弹幕，最高70\n完成任务还可获得更多弹幕哦";
                    // Any exception from building or showing the dialog is printed and swallowed,
                    // so updateListener below is still reached.
                    try {
                        HeartAwardDialog dialog = new HeartAwardDialog(activity, award);
                        dialog.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (updateListener != null)
                        updateListener.done(e);
                }
            });
        }

    }

    /**
     * Counts one completed task of the given type into today's row and pays its amount while
     * today's count is within the type's cap. It shows a dialog on every limit-th count, and on
     * each one-off award.
     */
    public static void addAward(final Activity activity, final int type, final UpdateListener updateListener) {
        HeartAwardRecord saveBean = DBHelper.getInstance().findRow(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a(HWApplication.getInstance().getLoginUser().getObjectId()), HeartAwardRecord_Table.loginTime.a(DateTimeUtil.getTodayStartTime()));
        boolean isNew = false;
        // No row yet today: start one with this type's counter at 1 or its flag set. Type 10006
        // and unlisted types set nothing here.
        if (saveBean == null) {
            saveBean = new HeartAwardRecord();
            saveBean.setUserObjectId(HWApplication.getInstance().getLoginUser().getObjectId());
            saveBean.setLoginTime(DateTimeUtil.getTodayStartTime());
            isNew = true;
            switch (type) {
                case 10001:
                    saveBean.setLikeCount(1);
                    break;
                case 10002:
                    saveBean.setReadCount(1);
                    break;
                case 10003:
                    saveBean.setCommentCount(1);
                    saveBean.setComment(true);
                    break;
                case 10004:
                    saveBean.setPublishCount(1);
                    saveBean.setPublish(true);
                    break;
                case 10005:
                    saveBean.setPkCount(1);
                    break;
                case 10007:
                    saveBean.setAvatarBg(true);
                    break;
                case 10008:
                    saveBean.setMarket(true);
                    break;
            }
        } else {
            // Existing row: bump the counter in memory only. Nothing is written until the listener
            // below runs.
            switch (type) {
                case 10001:
                    saveBean.setLikeCount(saveBean.getLikeCount() + 1);
                    break;
                case 10002:
                    saveBean.setReadCount(saveBean.getReadCount() + 1);
                    break;
                case 10003:
                    saveBean.setCommentCount(saveBean.getCommentCount() + 1);
                    saveBean.setComment(true);
                    break;
                case 10004:
                    saveBean.setPublishCount(saveBean.getPublishCount() + 1);
                    saveBean.setPublish(true);
                    break;
                case 10005:
                    saveBean.setPkCount(saveBean.getPkCount() + 1);
                    break;
                case 10007:
                    if (saveBean.getAvatarBg())
                        return;
                    saveBean.setAvatarBg(true);
                    break;
                case 10008:
                    if (saveBean.getMarket())
                        return;
                    saveBean.setMarket(true);
                    break;
            }
        }

        // The daily cap (limit), the amount per task (addCount) and today's count including this
        // call (maxTime). Types not matched below keep all three at 0, so they pass the cap check
        // and are paid 0.
        int addCount = 0;
        int maxTime = 0;
        int limit = 0;

        switch (type) {
            case 10001:
                limit = 10;
                addCount = 1;
                maxTime = saveBean.getLikeCount();
                break;
            case 10002:
                limit = 10;
                addCount = 1;
                maxTime = saveBean.getReadCount();
                break;
            case 10003:
                limit = 10;
                addCount = 5;
                maxTime = saveBean.getCommentCount();
                break;
            case 10004:
                limit = 5;
                addCount = 10;
                maxTime = saveBean.getPublishCount();
                break;
            case 10005:
                limit = 5;
                addCount = 10;
                maxTime = saveBean.getPkCount();
                break;
            // This type and 10008 are once a day: a second call returned above, when today's row
            // already had its flag.
            case 10007:
                addCount = 100;
                limit = 1;
                break;
            case 10008:
                addCount = 100;
                limit = 1;
                break;
        }
        // 超过当日次数上限不再奖励
        if (maxTime > limit)
            return;
        // Past the cap the check above returns without saving, so the stored counter stays at the
        // limit: an 11th like reads 10 from the row, becomes 11 and returns again. For 10007 and
        // 10008, maxTime stays 0, so the test 0 > 1 never stops them.
        boolean isFirst = isNew;
        // isNew and saveBean are reassigned above, so the anonymous listener needs these
        // single-assignment copies.
        HeartAwardRecord finalSaveBean = saveBean;
        incrementHeartCount(addCount, type, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // Insert on the day's first task and update otherwise. This runs even when e is
                // non-null.
                if (isFirst)
                    finalSaveBean.save();
                else
                    finalSaveBean.update();
                // 0 marks every limit-th task. With likes, the 10th gives 10 % 10 = 0 and opens
                // the dialog, while the 3rd gives 3 and does not; for 10004 and 10005 the 5th
                // does. 10007 and 10008 keep 0 and always show it, and other types get 1 and never
                // do.
                int currentCount = 0;
                if (type == 10004) {
                    currentCount = (finalSaveBean.getPublishCount() % 5);
                } else if (type == 10003) {
                    currentCount = (finalSaveBean.getCommentCount() % 10);
                } else if (type == 10001) {
                    currentCount = (finalSaveBean.getLikeCount() % 10);
                } else if (type == 10002) {
                    currentCount = finalSaveBean.getReadCount() % 10;
                } else if (type == 10005) {
                    currentCount = finalSaveBean.getPkCount() % 5;
                } else if (type != 10007 && type != 10008) {
                    currentCount = 1;
                }
                if (currentCount == 0) {
                    // award.count repeats the per-task amount from the switch above, e.g. 1 on the
                    // 10th like, not the sum earned over those ten.
                    HeartAward award = new HeartAward();
                    switch (type) {
                        case 10001:
                            award.title = "喜欢动态获得弹幕";
                            award.desc = "你已完成" + finalSaveBean.getLikeCount() + "次喜欢任务\n完成任务还可获得更多弹幕哦";
                            award.count = 1;
                            break;
                        case 10002:
                            award.title = "阅读动态获得弹幕";
                            award.desc = "你已完成" + finalSaveBean.getReadCount() + "次阅读动态任务\n完成任务还可获得更多弹幕哦";
                            award.count = 1;
                            break;
                        case 10003:
                            award.title = "评论动态获得弹幕";
                            award.desc = "你已完成" + finalSaveBean.getCommentCount() + "次评论动态任务\n完成任务还可获得更多弹幕哦";
                            award.count = 5;
                            break;
                        case 10004:
                            award.title = "发布动态获得弹幕";
                            award.desc = "你已完成" + finalSaveBean.getPublishCount() + "次发布动态任务\n完成任务还可获得更多弹幕哦";
                            award.count = 10;
                            break;
                        case 10005:
                            award.title = "PK胜利获得弹幕";
                            award.desc = "你已完成" + finalSaveBean.getPkCount() + "次发布动态任务\n完成任务还可获得更多弹幕哦";
                            award.count = 10;
                            break;
                        case 10007:
                            award.title = "设置头像、背景获得弹幕";
                            award.desc = "你已完成设置头像、背景任务\n完成任务还可获得更多弹幕哦";
                            award.count = 100;
                            break;
                        case 10008:
                            award.title = "应用评分获得弹幕";
                            award.desc = "你已完成应用评分任务\n完成任务还可获得更多弹幕哦";
                            award.count = 100;
                            break;
                    }
                    // updateListener is called only from this dismiss listener, always with null.
                    // It stays silent when no dialog appears: at a count that isn't a multiple of
                    // the limit, past the cap, on a repeated one-off or when the activity is gone.
                    if (activity != null && !activity.isDestroyed()) {
                        HeartAwardDialog dialog = new HeartAwardDialog(activity, award);
                        dialog.show();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (updateListener != null)
                                    updateListener.done(null);
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * Adds heartCount to SortSingleton's today and total tallies, creates a barrage for it under
     * an HWAppItem chosen by task type, then reports through updateListener on the calling thread.
     */
    public static void incrementHeartCount(final int heartCount, int type, final UpdateListener updateListener) {
        try {
            SortSingleton.getInstance().incrementTodayData(heartCount);
            SortSingleton.getInstance().incrementTotalData(heartCount);
            // Type 0 keeps both strings empty, so the lookup and any new item use an empty package
            // name. Unknown nonzero types share the generic task package.
            String packageName = "";
            String label = "";
            if (type != 0) {
                switch (type) {
                    case 10001:
                        packageName = "com.calnevo.screenbarrage.task.TYPE_LIKE";
                        label = "点赞奖励";
                        break;
                    case 10002:
                        packageName = "com.calnevo.screenbarrage.task.TYPE_READ";
                        label = "阅读动态奖励";
                        break;
                    case 10003:
                        packageName = "com.calnevo.screenbarrage.task.TYPE_COMMENT";
                        label = "评论奖励";
                        break;
                    case 10004:
                        packageName = "com.calnevo.screenbarrage.task.TYPE_PUBLISH";
                        label = "发布动态奖励";
                        break;
                    case 10005:
                        packageName = "com.calnevo.screenbarrage.task.TYPE_PK";
                        label = "PK奖励";
                        break;
                    case 10006:
                        packageName = "com.calnevo.screenbarrage.task.TYPE_LOGIN";
                        label = "登录奖励";
                        break;
                    case 10007:
                        packageName = "com.calnevo.screenbarrage.task.TYPE_SET_AVATAR";
                        label = "设置头像背景奖励";
                        break;
                    case 10008:
                        packageName = "com.calnevo.screenbarrage.task.TYPE_SET_MARKET";
                        label = "应用评分奖励";
                        break;
                    default:
                        packageName = "com.calnevo.screenbarrage.task";
                        label = "任务奖励";
                        break;
                }
            }
            // One HWAppItem per package name: it is created, marked selected and saved on first
            // use, and reused afterwards.
            HWAppItem vivoItem = DBHelper.getInstance().findRow(HWAppItem.class, HWAppItem_Table.packageName.a(packageName));
            if (vivoItem == null) {
                vivoItem = new HWAppItem();
                vivoItem.setPackageName(packageName);
                vivoItem.setLabel(label);
                vivoItem.setSelected(true);
                vivoItem.save();
            }
            SortSingleton.getInstance().createNewBarrage(vivoItem, packageName, heartCount);
            if (updateListener != null)
                updateListener.done(null);
        } catch (Exception e) {
            // Failures at any step, including the SortSingleton calls before any item is touched,
            // are printed and reported as a fresh BmobException. Both callers in this class still
            // save their records on this path.
            e.printStackTrace();
            if (updateListener != null)
                updateListener.done(new BmobException());
        }
    }
}
