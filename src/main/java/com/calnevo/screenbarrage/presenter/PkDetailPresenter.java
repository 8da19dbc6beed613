/*
 * Compares two ranked users in a PK match and records the result. It pulls each user's app-usage
 * logs from Bmob in two forms: twelve two-hour sums and per-app totals. The hourly sums are
 * fetched one slot at a time through a Handler, and each query callback posts the next slot, while
 * the two per-app queries run side by side. completeIfReady waits for both halves, hands the four
 * lists to PKDetailActivity and dismisses the progress dialog. A PKRecord is then refreshed and
 * updated, or created and pushed to the second user, which reveals a button for posting a dynamic
 * and may offer the winner a chat.
 */
package com.calnevo.screenbarrage.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.NewDynamicActivity;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.binding.ProfileBinding;
import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.FollowerService;
import com.calnevo.screenbarrage.util.PushUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PkDetailPresenter extends BasePresenter {
    /**
     * Both sorts are replaced by freshly fetched copies in refreshFirstSort and refreshSecondSort
     * before a record is saved from them. firstSort is the side whose uuid must match this device
     * for the dynamic button to appear.
     */
    private HWSort firstSort;
    private HWSort secondSort;
    private ProfileBinding binding;
    /**
     * Must be set through setPkType before loadData, because both daily loaders call equals on it.
     * The value "TYPE_TODAY" narrows the per-app totals to a 24-hour window, and the value is also
     * stored on the record and used to match existing ones.
     */
    private String sortType;

    public void setNotifyWinner(boolean notifyWinner) {
        this.notifyWinner = notifyWinner;
    }

    /**
     * Defaults to false. Only when it is true does savePkRecord run the gender and count check
     * that can open the win dialog.
     */
    private boolean notifyWinner = false;
    /**
     * When null at completion, today's record for the pair is looked up or created. When it is set
     * beforehand, only the two sorts are refreshed and this record is updated. Either way it ends
     * up holding the record that was found or saved.
     */
    private PKRecord pkRecord;
    public void setPkRecord(PKRecord pkRecord) {
        this.pkRecord = pkRecord;
    }
    public void setPkType(String type){
        sortType = type;
    }


    /**
     * Set by onHourlyLoaded once both hourly lists hold twelve entries. Set by onDailyLoaded once
     * both per-app queries have answered. completeIfReady needs both flags.
     */
    private boolean hourlyReady = false;
    private boolean dailyReady = false;
    public PkDetailPresenter(Context context,ProfileBinding binding,
                             HWSort firstSort, HWSort secondSort) {
        // Both users' hourly slots are measured from the second sort's create time. endTime is
        // that time plus 86,400,000 ms, one day.
        super(context);
        this.binding = binding;
        this.firstSort = firstSort;
        this.secondSort = secondSort;
        startTime = secondSort.getCreateTime();
        endTime = startTime + 24*60*60*1000;
    }


    List<BmobAppLog> firstHourly = new ArrayList<>();
    List<BmobAppLog> secondHourly = new ArrayList<>();
    List<BmobAppLog> firstDaily = new ArrayList<>();
    List<BmobAppLog> secondDaily = new ArrayList<>();
    /**
     * The slot count of 12 is fixed in the query callbacks, so this value alone sets the span
     * covered. With 2 the slots cover 24 hours, and with 3 they would cover 36.
     */
    int hoursPerSlot = 2;
    long startTime;
    long endTime;
    // Loads the twelve two-hour slots of each user one after another
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what 1 drives the first user's chain and what 2 the second's. arg1 is the slot index
            // to fetch, and slot + 1 is passed on so the callback knows which slot to post next.
            switch (msg.what){
                case 1:{
                    int slot = msg.arg1;
                    // Only slot 0 clears the list, so a chain restarted from loadData begins empty
                    // while later slots keep appending.
                    if(slot==0)firstHourly.clear();
                    // Worked example for slot 3: start = startTime + 7,200,000 × 3 = startTime +
                    // 21,600,000, end = start + 7,200,000, and the label is "6-8". Products stay
                    // within int range, since the largest, for slot 11, is 79,200,000.
                    long start = startTime + hoursPerSlot*60*60*1000*slot;
                    long end =startTime+hoursPerSlot*60*60*1000*slot+ hoursPerSlot*60*60*1000;
                    loadFirstHour(start,end,
                            hoursPerSlot*slot+"-"+(hoursPerSlot*slot+hoursPerSlot),
                            slot+1);
                    break;
                }
                case 2:{
                    int slot = msg.arg1;
                    if(slot==0)secondHourly.clear();
                    // Same window arithmetic as the first chain, so both users' slot i covers the
                    // same two hours and gets the same label.
                    long start = startTime + hoursPerSlot*60*60*1000*slot;
                    long end =startTime+hoursPerSlot*60*60*1000*slot+ hoursPerSlot*60*60*1000;
                    loadSecondHour(start,end,
                            hoursPerSlot*slot+"-"+(hoursPerSlot*slot+hoursPerSlot),
                            slot+1);
                    break;
                }
            }
            return false;
        }
    });


    /**
     * Queries one slot of the first user's logs and appends its sum to firstHourly. The slot
     * argument is the index of the next slot, not the one being fetched.
     */
    private void loadFirstHour(final long startMillis, long endMillis,
                               final String durationName,final int slot){
        BmobQuery<BmobAppLog> startQuery = new BmobQuery<>();
        // The start is inclusive and the end exclusive, so a log stamped exactly on a slot
        // boundary falls in only one slot. Only logs with a positive count are summed.
        startQuery.addWhereGreaterThanOrEqualTo("createDate",startMillis);
        BmobQuery<BmobAppLog> endQuery = new BmobQuery<>();
        // Four conditions are ANDed: window start, window end, this user's uuid and count greater
        // than zero.
        endQuery.addWhereLessThan("createDate", endMillis);
        BmobQuery<BmobAppLog> userQuery = new BmobQuery<>();
        userQuery.addWhereEqualTo("uuid", firstSort.getUuid());
        BmobQuery<BmobAppLog> countQuery = new BmobQuery<>();
        countQuery.addWhereGreaterThan("count", 0);
        List<BmobQuery<BmobAppLog>> andQuery = new ArrayList<>();
        andQuery.add(startQuery);andQuery.add(endQuery);andQuery.add(userQuery);andQuery.add(countQuery);
        BmobQuery<BmobAppLog> query = new BmobQuery<>();
        query.and(andQuery);
        // Summing "count" makes each result row carry the total under the key "_sumCount", which
        // the callback reads.
        query.sum(new String[]{"count"});
        QueryListener<JSONArray> listener = new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray jsonArray, BmobException e) {
                // A slot is meant to add one entry. A null or empty result, a malformed row or a
                // failed query adds a zero entry so the twelve slots stay complete. Several rows
                // add several, which leaves the list at a size other than 12.
                if(e==null){
                    if(jsonArray!=null&&jsonArray.length()>0){
                        int len = jsonArray.length();
                        for (int i=0;i<len;i++){
                            try {
                                JSONObject object = jsonArray.getJSONObject(i);
                                int num = object.getInt("_sumCount");
                                BmobAppLog log = new BmobAppLog();
                                log.setSumCount(num);
                                log.setCreateDate(startMillis);
                                log.setDuration(durationName);
                                firstHourly.add(log);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                BmobAppLog log = new BmobAppLog();
                                log.setSumCount(0);
                                log.setCreateDate(startMillis);
                                log.setDuration(durationName);
                                firstHourly.add(log);
                                // After a malformed row one zero entry is added and the loop
                                // stops, so any later rows in the same result are skipped.
                                break;
                            }
                        }
                    }else {
                        BmobAppLog log = new BmobAppLog();
                        log.setSumCount(0);
                        log.setCreateDate(startMillis);
                        log.setDuration(durationName);
                        firstHourly.add(log);
                    }
                }else {
                    BmobAppLog log = new BmobAppLog();
                    log.setSumCount(0);
                    log.setCreateDate(startMillis);
                    log.setDuration(durationName);
                    firstHourly.add(log);
                }
                // slot is the next index, so 12 means slot 11 has just been handled and the chain
                // ends. Otherwise a what 1 message with that index continues it on the handler's
                // thread.
                if(slot>=12){
                    onHourlyLoaded();
                }else{
                    Message message = Message.obtain();
                    message.what=1;
                    message.arg1=slot;
                    handler.sendMessage(message);
                }
            }
        };
        query.findStatistics(BmobAppLog.class,listener);
    }

    /**
     * Orders by sumCount from highest to lowest by sorting ascending and then reversing. For sums
     * 5, 12 and 3 the result is 12, 5 and 3. Reversing also flips the order of equal counts.
     */
    private void sortByCount(List<BmobAppLog> list){
        if (list==null)return;
        Collections.sort(list, new Comparator<BmobAppLog>() {
            @Override
            public int compare(BmobAppLog o1, BmobAppLog o2) {
                // getSumCount returns an object here, so a null count on any entry would make
                // compareTo throw.
                return o1.getSumCount().compareTo(o2.getSumCount());
            }
        });
        Collections.reverse(list);
    }

    /**
     * Fetches the first user's per-app totals into firstDaily. Without "TYPE_TODAY" every log of
     * the user is summed. With it, the window runs from the first sort's create time through 24
     * hours later, with both ends inclusive.
     */
    private void loadFirstDaily(){
        long startMillis = firstSort.getCreateTime();
        BmobQuery<BmobAppLog> queryUser = new BmobQuery<>();
        queryUser.addWhereEqualTo("uuid", firstSort.getUuid());
        BmobQuery<BmobAppLog> query = new BmobQuery<>();
        List<BmobQuery<BmobAppLog>> andQuery = new ArrayList<>();
        andQuery.add(queryUser);
        if(sortType.equals("TYPE_TODAY")){
            BmobQuery<BmobAppLog> query1 = new BmobQuery<>();
            query1.addWhereGreaterThanOrEqualTo("createDate",startMillis);
            BmobQuery<BmobAppLog> query2 = new BmobQuery<>();
            query2.addWhereLessThanOrEqualTo("createDate",startMillis+1000L*60*60*24);
            andQuery.add(query1);andQuery.add(query2);
        }
        query.and(andQuery);
        query.sum(new String[]{"count"});
        // The grouping is passed as one comma-joined string, and each result row carries
        // packageName and label next to _sumCount.
        query.groupby(new String[]{"packageName,label"});
        query.findStatistics(BmobAppLog.class, new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray jsonArray, BmobException e) {
                if(e==null&&jsonArray!=null){
                    int len = jsonArray.length();
                    try {
                        for (int i=0;i<len;i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int sum = jsonObject.getInt("_sumCount");
                            String pkgName = jsonObject.getString("packageName");
                            String label = jsonObject.getString("label");
                            BmobAppLog log = new BmobAppLog();
                            log.setSumCount(sum);
                            log.setPackageName(pkgName);
                            log.setLabel(label);
                            // The stamp is the presenter's startTime, the second sort's create
                            // time, not this method's startMillis.
                            log.setCreateDate(startTime);
                            firstDaily.add(log);
                        }
                        sortByCount(firstDaily);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // The done flag is set whether the query succeeded or not, so a failed query still
                // lets the screen complete with an empty or partial list.
                firstDailyDone = true;
                onDailyLoaded();
            }
        });
    }


    /**
     * Mirror of loadFirstHour for the second user's uuid, appending to secondHourly and posting
     * what 2 messages.
     */
    private void loadSecondHour(final long startMillis, long endMillis,
                                final String durationName,final int slot){
        BmobQuery<BmobAppLog> startQuery = new BmobQuery<>();
        startQuery.addWhereGreaterThanOrEqualTo("createDate",startMillis);
        BmobQuery<BmobAppLog> endQuery = new BmobQuery<>();
        endQuery.addWhereLessThan("createDate", endMillis);
        BmobQuery<BmobAppLog> userQuery = new BmobQuery<>();
        userQuery.addWhereEqualTo("uuid", secondSort.getUuid());
        BmobQuery<BmobAppLog> countQuery = new BmobQuery<>();
        countQuery.addWhereGreaterThan("count", 0);
        List<BmobQuery<BmobAppLog>> andQuery = new ArrayList<>();
        andQuery.add(startQuery);andQuery.add(endQuery);andQuery.add(userQuery);andQuery.add(countQuery);
        BmobQuery<BmobAppLog> query = new BmobQuery<>();
        query.and(andQuery);
        query.sum(new String[]{"count"});
        QueryListener<JSONArray> listener = new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray jsonArray, BmobException e) {
                if(e==null){
                    if(jsonArray!=null&&jsonArray.length()>0){
                        int len = jsonArray.length();
                        for (int i=0;i<len;i++){
                            try {
                                JSONObject object = jsonArray.getJSONObject(i);
                                int num = object.getInt("_sumCount");
                                BmobAppLog log = new BmobAppLog();
                                log.setSumCount(num);
                                log.setCreateDate(startMillis);
                                log.setDuration(durationName);
                                secondHourly.add(log);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                BmobAppLog log = new BmobAppLog();
                                log.setSumCount(0);
                                log.setCreateDate(startMillis);
                                log.setDuration(durationName);
                                secondHourly.add(log);
                                break;
                            }
                        }
                    }else {
                        BmobAppLog log = new BmobAppLog();
                        log.setSumCount(0);
                        log.setCreateDate(startMillis);
                        log.setDuration(durationName);
                        secondHourly.add(log);
                    }
                }else {
                    BmobAppLog log = new BmobAppLog();
                    log.setSumCount(0);
                    log.setCreateDate(startMillis);
                    log.setDuration(durationName);
                    secondHourly.add(log);
                }
                // Only after the second chain's twelfth slot does it call onHourlyLoaded, which
                // proceeds once the first chain has also reached twelve.
                if(slot>=12){
                    onHourlyLoaded();
                }else{
                    Message message = Message.obtain();
                    message.what=2;
                    message.arg1=slot;
                    handler.sendMessage(message);
                }
            }
        };
        query.findStatistics(BmobAppLog.class,listener);
    }

    /**
     * Builds a record from the current sorts. A non-null argument keeps that record's creator and
     * pkTime and updates it in place, while null creates a new one stamped with this device and
     * the start of today. total is the sum of both counts, for example 40 + 25 = 65.
     */
    private void savePkRecord(final PKRecord existedPKRecord){
        final PKRecord newPKRecord = new PKRecord();
        boolean update = false;
        if(existedPKRecord!=null){
            update = true;
            newPKRecord.setCreateUserUuid(existedPKRecord.getCreateUserUuid());
            newPKRecord.setPkTime(existedPKRecord.getPkTime());
        }else {
            newPKRecord.setCreateUserUuid(AppHelper.getDeviceUuid());
            newPKRecord.setPkTime(DayBounds.startOfToday());
        }
        newPKRecord.setSortId_1(firstSort.getObjectId());
        newPKRecord.setUuid_1(firstSort.getUuid());
        newPKRecord.setAvatar_1(firstSort.getAvatar());
        newPKRecord.setBgUrl_1(firstSort.getBgUrl());
        newPKRecord.setCount_1(firstSort.getCount());
        newPKRecord.setCreateTime_1(firstSort.getCreateTime());
        newPKRecord.setNickName_1(firstSort.getNickName());
        newPKRecord.setSortId_2(secondSort.getObjectId());
        newPKRecord.setUuid_2(secondSort.getUuid());
        newPKRecord.setAvatar_2(secondSort.getAvatar());
        newPKRecord.setBgUrl_2(secondSort.getBgUrl());
        newPKRecord.setCount_2(secondSort.getCount());
        newPKRecord.setCreateTime_2(secondSort.getCreateTime());
        newPKRecord.setNickName_2(secondSort.getNickName());
        newPKRecord.setTotal(firstSort.getCount()+secondSort.getCount());
        newPKRecord.setType(sortType);
        if(update){
            // The update callback sets the id by hand so the record handed to the dynamic screen
            // carries the id of the row that was updated.
            newPKRecord.update(existedPKRecord.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if(e!=null)return;
                    newPKRecord.setObjectId(existedPKRecord.getObjectId());
                    showDynamicButton(newPKRecord);
                }
            });
        }else {
            newPKRecord.save(new SaveListener<String>() {
                @Override
                public void done(String s, BmobException e) {
                    // A failed save ends here, with no button and no push.
                    if(e!=null)return;
                    newPKRecord.setObjectId(s);
                    showDynamicButton(newPKRecord);
                    // Only a newly created record pushes a notice to the second user. Updates send
                    // nothing. The push carries the record just saved.
                    pkRecord = newPKRecord;
                    sendPkNotice(firstSort.getNickName());
                }
            });
        }
        // A male user who wins the PK may get a chat offer
        String currentGender = currentUser.getGender();
        if(notifyWinner&&!StringUtils.isEmpty(currentGender)){
            if (currentGender.equals("male")){
                if(firstSort.getCount()>secondSort.getCount()){
                    showWinDialog(currentGender);
                }
            }
        }
    }
    /**
     * Looks up the opponent by the second sort's uuid. If the query yields no user, nothing is
     * shown.
     */
    private void showWinDialog(final String currentGender) {
        FollowerService.queryUserByUuid(secondSort.getUuid(), new FindListener<UserBmob>() {
            @Override
            public void done(List<UserBmob> list, BmobException e) {
                if(list!=null&&list.size()>0){
                    final UserBmob userBmob = list.get(0);
                    String to = userBmob.getGender();
                    // The dialog is shown only when the opponent's gender passes the same StringUtils.isEmpty
                    // check and differs from the current user's.
                    if (!StringUtils.isEmpty(to)&&!currentGender.equals(to)){
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("PK胜利");
                        builder.setMessage("恭喜你在PK对决中战胜这位女侠，你获得一次和她聊天的机会，机会难得哦。请注意没有其它聊天入口哟");
                        builder.setPositiveButton("聊一聊", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                BmobIMUserInfo info = new BmobIMUserInfo(userBmob.getObjectId(),userBmob.getNickName(),userBmob.getHeaderAvatar());
                                // context must be an Activity for this cast. The chat is opened
                                // with the opponent's object id, nickname and header avatar.
                                im.chat.ChatLauncher.startChat((Activity) context,info);
                            }
                        });
                        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Mirror of loadFirstDaily, keyed on the second sort's uuid and create time and filling
     * secondDaily.
     */
    private void loadSecondDaily(){
        long startMillis = secondSort.getCreateTime();
        BmobQuery<BmobAppLog> queryUser = new BmobQuery<>();
        queryUser.addWhereEqualTo("uuid", secondSort.getUuid());
        BmobQuery<BmobAppLog> query = new BmobQuery<>();
        List<BmobQuery<BmobAppLog>> andQuery = new ArrayList<>();
        andQuery.add(queryUser);
        if(sortType.equals("TYPE_TODAY")){
            BmobQuery<BmobAppLog> query1 = new BmobQuery<>();
            query1.addWhereGreaterThanOrEqualTo("createDate",startMillis);
            BmobQuery<BmobAppLog> query2 = new BmobQuery<>();
            query2.addWhereLessThanOrEqualTo("createDate",startMillis+1000L*60*60*24);
            andQuery.add(query1);andQuery.add(query2);
        }
        query.and(andQuery);
        query.sum(new String[]{"count"});
        query.groupby(new String[]{"packageName,label"});
        query.findStatistics(BmobAppLog.class, new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray jsonArray, BmobException e) {
                if(e==null&&jsonArray!=null){
                    int len = jsonArray.length();
                    try {
                        for (int i=0;i<len;i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int sum = jsonObject.getInt("_sumCount");
                            String pkgName = jsonObject.getString("packageName");
                            String label = jsonObject.getString("label");
                            BmobAppLog log = new BmobAppLog();
                            log.setSumCount(sum);
                            log.setPackageName(pkgName);
                            log.setLabel(label);
                            log.setCreateDate(startTime);
                            secondDaily.add(log);
                        }
                        sortByCount(secondDaily);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                secondDailyDone = true;
                onDailyLoaded();
            }
        });
    }

    /**
     * The button is shown only on the device whose uuid is the first sort's. On other devices
     * nothing changes. Each click opens NewDynamicActivity with the record under the extra
     * "PK_RECORD".
     */
    private void showDynamicButton(final PKRecord record){
        if(!firstSort.getUuid().equals(AppHelper.getDeviceUuid()))return;
        binding.btnNew.setVisibility(View.VISIBLE);
        binding.btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,NewDynamicActivity.class);
                intent.putExtra("PK_RECORD",record);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The notice goes to the second sort's uuid, from this device's uuid, and carries pkRecord.
     * That is why the save callback assigns pkRecord before calling here.
     */
    private void sendPkNotice(String nickName){
        PushUtil.pkYou(secondSort.getUuid(),AppHelper.getDeviceUuid(),pkRecord,nickName);
    }

    private boolean firstDailyDone = false;
    private boolean secondDailyDone = false;

    /**
     * Called at the end of each hourly chain. The first chain to finish returns here because the
     * other list is still short, and the later one sets the flag. Any size other than twelve,
     * including the extra rows noted above, leaves hourlyReady false.
     */
    private void onHourlyLoaded(){
        if(firstHourly==null||firstHourly.size()==0)return;
        if(secondHourly==null||secondHourly.size()==0)return;
        if(secondHourly.size()!=12||firstHourly.size()!=12)return;
        hourlyReady = true;
        completeIfReady();
    }

    private void onDailyLoaded(){
        // Each per-app callback calls this, so the flag is set only on the second arrival,
        // whichever query answers last.
        if(!firstDailyDone||!secondDailyDone)return;
        if(firstDaily==null)firstDaily = new ArrayList<>();
        if(secondDaily==null) {
            secondDaily = new ArrayList<>();
        }
        dailyReady = true;
        completeIfReady();
    }

    /**
     * Both casts require context to be a PKDetailActivity. The lists are handed over before the
     * record step starts, and the progress dialog closes without waiting for that step.
     */
    private void completeIfReady(){
        if(!hourlyReady||!dailyReady)return;
        ((PKDetailActivity)(context)).showAppList(firstDaily,secondDaily);
        ((PKDetailActivity)(context)).showDurationList(firstHourly,secondHourly);
        if(pkRecord !=null){
            refreshFirstSort();
        }else {
            loadExistingRecord();
        }

        progressDialog.dismiss();
    }

    /**
     * Finds today's record for this exact pair and type. The pair is matched in order, so a record
     * with the two uuids swapped does not match. pkTime must equal the start of today.
     */
    private void loadExistingRecord(){
        BmobQuery<PKRecord> q1 = new BmobQuery<>();
        q1.addWhereEqualTo("uuid_1",firstSort.getUuid());
        BmobQuery<PKRecord> q2 = new BmobQuery<>();
        q2.addWhereEqualTo("uuid_2",secondSort.getUuid());
        BmobQuery<PKRecord> q3 = new BmobQuery<>();
        q3.addWhereEqualTo("pkTime",DayBounds.startOfToday());
        BmobQuery<PKRecord> q4 = new BmobQuery<>();
        q4.addWhereEqualTo("type",sortType);
        List<BmobQuery<PKRecord>> andQuery = new ArrayList<>();
        andQuery.add(q1);andQuery.add(q2);andQuery.add(q3);andQuery.add(q4);
        BmobQuery<PKRecord> query = new BmobQuery<>();
        query.and(andQuery);
        query.findObjects(new FindListener<PKRecord>() {
            @Override
            public void done(List<PKRecord> list, BmobException e) {
                // A null list, which is what an error yields, takes the else branch just as an
                // empty one does and creates a new record.
                if (list!=null&&list.size()>0){
                    pkRecord =list.get(0);
                    // Keep only the first record, drop duplicates
                    for (int i=0;i<list.size();i++){
                        if(i!=0){
                            // Extra matches are deleted one by one, and their results are ignored,
                            // so a failed delete leaves that duplicate in place.
                            list.get(i).delete(new UpdateListener() {
                                @Override
                                public void done(BmobException e) {

                                }
                            });
                        }
                    }
                    refreshFirstSort();
                }else {
                    // A new record is saved from the sorts as passed to the constructor, without
                    // the refresh that an existing record gets.
                    savePkRecord(null);
                }
            }
        });
    }

    /**
     * Re-reads the first sort by object id so the saved counts are current. A null result stops
     * the chain, and nothing is saved.
     */
    private void refreshFirstSort(){
        BmobQuery<HWSort> query = new BmobQuery<>();
        query.getObject(firstSort.getObjectId(), new QueryListener<HWSort>() {
            @Override
            public void done(HWSort hwSort, BmobException e) {
                if(hwSort!=null){
                    firstSort = hwSort;
                    refreshSecondSort();
                }
            }
        });
    }

    private void refreshSecondSort(){
        BmobQuery<HWSort> query = new BmobQuery<>();
        query.getObject(secondSort.getObjectId(), new QueryListener<HWSort>() {
            @Override
            public void done(HWSort hwSort, BmobException e) {
                // secondSort is assigned before the null check, so a null result leaves the field
                // null and skips the save.
                secondSort = hwSort;
                if(hwSort!=null)savePkRecord(pkRecord);
            }
        });
    }

    /**
     * Opens the progress dialog, then starts both hourly chains at slot 0 and both per-app
     * queries. Only the hourly lists are cleared, at slot 0. The daily lists and the done and
     * ready flags keep whatever earlier calls set.
     */
    public void loadData(){
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.show();
        Message message = Message.obtain();
        message.what=1;
        message.arg1=0;
        handler.sendMessage(message);
        Message message1 = Message.obtain();
        message1.what=2;
        message1.arg1=0;
        handler.sendMessage(message1);
        loadFirstDaily();
        loadSecondDaily();
    }
}
