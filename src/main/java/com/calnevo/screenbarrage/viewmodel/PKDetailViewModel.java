/*
 * Compares the screen-time logs of two HWSort entries side by side and stores the outcome as a
 * PKRecord on the Bmob backend. loadData starts two independent chains: per-window usage sums for
 * each side, fetched one window at a time through mHandler messages, and per-app totals grouped by
 * package and label. Completion flags let loadComplete run only after both chains have filled
 * their lists; it then hands the four lists to PKDetailActivity and either refreshes both sorts
 * and updates a known PKRecord, or looks up today's record and saves one if none exists. setType
 * must be called before loadData, and the context must be a PKDetailActivity.
 */
package com.calnevo.screenbarrage.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.NewDynamicActivity;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.databinding.ActivityPkDetailBinding;
import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.db.DBHelper;
import com.calnevo.screenbarrage.dialog.DialogUtil;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.HeartAwardRecord;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Table;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AwardUtil;
import com.calnevo.screenbarrage.util.DateTimeUtil;
import com.calnevo.screenbarrage.util.DateUtil;
import com.calnevo.screenbarrage.util.FireBaseUtil;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.PushUtil;
import com.calnevo.screenbarrage.util.UserManager;

import im.chat.ChatLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PKDetailViewModel extends BaseViewModel {

    /**
     * Length of one window in hours; each side gets 24 / DUR windows, so 4 gives 6 windows
     * labelled 0-4 through 20-24. The division is integer, so a value of 5 would give 4 windows
     * spanning 20 hours. The field is static and not final, so a change affects every instance.
     */
    public static int DUR = 4;
    private ActivityPkDetailBinding mBinding;
    private HWSort mHWSort1, mHWSort2;
    /**
     * hoursComplete and appComplete gate loadComplete; appComplete1 and appComplete2 mark each
     * side's app query as returned; mPkFrom enables the chat dialog in saveUpdateLog.
     */
    private boolean hoursComplete, appComplete, appComplete1, appComplete2, mPkFrom;
    private String type;
    /**
     * appCountSort lists hold per-app totals sorted by descending sum; timesBeansSort lists hold
     * one entry per window in time order.
     */
    List<BmobAppLog> appCountSort1, appCountSort2, timesBeansSort1, timesBeansSort2;
    /**
     * Message.what codes that pick which side's next window mHandler fetches.
     */
    static final int SORT_1 = 1;
    static final int SORT_2 = 2;
    /**
     * When set before loading, loadComplete refreshes both sorts and updates this record instead
     * of searching for today's record.
     */
    private PKRecord pkRecord;
    private boolean isNew = false;

    public PKDetailViewModel(Context ctx, ActivityPkDetailBinding binding, HWSort sort1, HWSort sort2) {
        super(ctx);
        hoursComplete = false;
        appComplete = false;
        appComplete1 = false;
        appComplete2 = false;
        mPkFrom = false;
        timesBeansSort1 = new ArrayList<>();
        timesBeansSort2 = new ArrayList<>();
        appCountSort1 = new ArrayList<>();
        appCountSort2 = new ArrayList<>();
        mBinding = binding;
        mHWSort1 = sort1;
        mHWSort2 = sort2;
        // Both sides' windows are measured from sort2's create time, so window i covers the same
        // span of time for each side.
        smallValue = sort2.getCreateTime();
        // One day after smallValue: 24 * 60 * 60 * 1000 = 86,400,000 ms.
        bigValue = smallValue + 1 * 24 * 60 * 60 * 1000;
    }

    public void setPkFrom(boolean pkFrom) {
        mPkFrom = pkFrom;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Shows the progress dialog, which stays up until loadComplete dismisses it.
     */
    public void loadData() {
        mProgressDialog.setMessage(mContext.getString(R.string.loading));
        mProgressDialog.show();
        Message message = Message.obtain();
        message.what = SORT_1;
        message.arg1 = 0;
        // Window 0 of each side is queued here; each query's callback queues the next window, so
        // the two sides advance independently.
        mHandler.sendMessage(message);
        Message message2 = Message.obtain();
        message2.what = SORT_2;
        message2.arg1 = 0;
        mHandler.sendMessage(message2);
        // The app-total queries run in parallel with the window chains; whichever chain ends last
        // triggers loadComplete.
        getAppDataListSort1();
        getAppDataListSort2();
    }

    /**
     * Created with the Looper of the thread that builds the view model; arg1 is the zero-based
     * window index and each case passes t + 1 on as the number of windows finished.
     */
    Handler mHandler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message message) {
            int t = message.arg1;
            switch (message.what) {
                case SORT_1:
                    // Window 0 clears old entries so a repeated loadData does not append to the
                    // previous results.
                    if (t == 0) {
                        timesBeansSort1.clear();
                    }
                    // 1L makes the product long before multiplying. Example: DUR 4, t 2 gives diff
                    // 28,800,000 ms, a window from smallValue + 8h up to smallValue + 12h,
                    // labelled "8-12".
                    long diff = 1L * DUR * t * 60 * 60 * 1000;
                    long finalsmallTime = smallValue + diff;
                    long finalBigTime = smallValue + diff + 1L * DUR * 60 * 60 * 1000;
                    String sDuration = (DUR * t) + "-" + (DUR * t + DUR);
                    getHoursDataListSort1(finalsmallTime, finalBigTime, sDuration, t + 1);
                    break;
                case SORT_2:
                    if (t == 0) {
                        timesBeansSort2.clear();
                    }
                    long diff2 = 1L * DUR * t * 60 * 60 * 1000;
                    long finalsmallTime2 = smallValue + diff2;
                    long finalBigTime2 = smallValue + diff2 + 1L * DUR * 60 * 60 * 1000;
                    String sDuration2 = (DUR * t) + "-" + (DUR * t + DUR);
                    getHoursDataListSort2(finalsmallTime2, finalBigTime2, sDuration2, t + 1);

                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // on a plain Handler.
            return false;
        }
    });
    /**
     * Set in the constructor; smallValue is the origin of every window and the createDate stamped
     * on the app-total entries.
     */
    long smallValue;
    long bigValue;

    /**
     * 每小时应用使用数据
     */
    private void getHoursDataListSort1(final long smallTime, final long bigTime, final String duration, final int t) {

        // Sums the positive counts of sort1's logs inside one window. The start is inclusive and
        // the end exclusive, so a log on a boundary falls in one window only.
        BmobQuery<BmobAppLog> queryStartTime = new BmobQuery<>();
        queryStartTime.addWhereGreaterThanOrEqualTo("createDate", smallTime);
        BmobQuery<BmobAppLog> queryEndTime = new BmobQuery<>();
        queryEndTime.addWhereLessThan("createDate", bigTime);
        BmobQuery<BmobAppLog> queryCp = new BmobQuery<>();
        queryCp.addWhereEqualTo("uuid", mHWSort1.getUuid());
        BmobQuery<BmobAppLog> queryBiggerZero = new BmobQuery<>();
        queryBiggerZero.addWhereGreaterThan("count", 0);
        List<BmobQuery<BmobAppLog>> queries = new ArrayList<>();
        queries.add(queryStartTime);
        queries.add(queryEndTime);
        queries.add(queryCp);
        queries.add(queryBiggerZero);
        BmobQuery<BmobAppLog> query = new BmobQuery<>();
        query.and(queries);
        // With no groupby, the sum comes back in a row whose key is "_sumCount".
        query.sum(new String[]{"count"});
        QueryListener queryListener = new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray array, BmobException e) {
                if (e == null) {
                    // checkTimesData waits for exactly 24 / DUR entries per side, so each window
                    // adds an entry; the empty, JSON-error and failed-query branches add a zero
                    // entry for that reason.
                    if (null != array && array.length() > 0) {
                        int len = array.length();
                        try {
                            for (int i = 0; i < len; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                int count = jsonObject.getInt("_sumCount");
                                BmobAppLog appLog = new BmobAppLog();
                                appLog.setSumCount(count);
                                appLog.setCreateDate(smallTime);
                                appLog.setDuration(duration);
                                timesBeansSort1.add(appLog);
                            }

                        } catch (JSONException exception) {
                            // Entries parsed before the exception stay in the list, and a zero
                            // entry is added after them.
                            exception.printStackTrace();
                            BmobAppLog appLog = new BmobAppLog();
                            appLog.setSumCount(0);
                            appLog.setCreateDate(smallTime);
                            appLog.setDuration(duration);
                            timesBeansSort1.add(appLog);
                        }
                    } else {

                        BmobAppLog appLog = new BmobAppLog();
                        appLog.setSumCount(0);
                        appLog.setCreateDate(smallTime);
                        appLog.setDuration(duration);
                        timesBeansSort1.add(appLog);
                    }
                } else {

                    BmobAppLog appLog = new BmobAppLog();
                    appLog.setSumCount(0);
                    appLog.setCreateDate(smallTime);
                    appLog.setDuration(duration);
                    timesBeansSort1.add(appLog);
                }
                // t counts finished windows; at 6 (for DUR 4) this side is done, otherwise the
                // next index is posted so windows are fetched one after another in time order.
                if (t >= 24 / DUR) {
                    checkTimesData();
                } else {
                    Message message = Message.obtain();
                    message.what = SORT_1;
                    message.arg1 = t;
                    mHandler.sendMessage(message);
                }
            }
        };
        // Asynchronous; the listener above receives the result.
        query.findStatistics(BmobAppLog.class, queryListener);

    }

    /**
     * 每小时应用使用数据
     */
    private void getHoursDataListSort2(final long smallTime, final long bigTime, final String duration, final int t) {

        // Same steps as getHoursDataListSort1 but filters on mHWSort2's uuid and fills
        // timesBeansSort2; both share smallValue as origin.
        BmobQuery<BmobAppLog> queryStartTime = new BmobQuery<>();
        queryStartTime.addWhereGreaterThanOrEqualTo("createDate", smallTime);
        BmobQuery<BmobAppLog> queryEndTime = new BmobQuery<>();
        queryEndTime.addWhereLessThan("createDate", bigTime);
        BmobQuery<BmobAppLog> queryCp = new BmobQuery<>();
        queryCp.addWhereEqualTo("uuid", mHWSort2.getUuid());
        BmobQuery<BmobAppLog> queryBiggerZero = new BmobQuery<>();
        queryBiggerZero.addWhereGreaterThan("count", 0);
        List<BmobQuery<BmobAppLog>> queries = new ArrayList<>();
        queries.add(queryStartTime);
        queries.add(queryEndTime);
        queries.add(queryCp);
        queries.add(queryBiggerZero);
        BmobQuery<BmobAppLog> query = new BmobQuery<>();
        query.and(queries);
        query.sum(new String[]{"count"});
        QueryListener queryListener = new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray array, BmobException e) {
                if (e == null) {
                    if (null != array && array.length() > 0) {
                        int len = array.length();
                        try {
                            for (int i = 0; i < len; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                int count = jsonObject.getInt("_sumCount");
                                BmobAppLog appLog = new BmobAppLog();
                                appLog.setSumCount(count);
                                appLog.setCreateDate(smallTime);
                                appLog.setDuration(duration);
                                timesBeansSort2.add(appLog);
                            }

                        } catch (JSONException exception) {
                            exception.printStackTrace();
                            BmobAppLog appLog = new BmobAppLog();
                            appLog.setSumCount(0);
                            appLog.setCreateDate(smallTime);
                            appLog.setDuration(duration);
                            timesBeansSort2.add(appLog);
                        }
                    } else {

                        BmobAppLog appLog = new BmobAppLog();
                        appLog.setSumCount(0);
                        appLog.setCreateDate(smallTime);
                        appLog.setDuration(duration);
                        timesBeansSort2.add(appLog);
                    }
                } else {

                    BmobAppLog appLog = new BmobAppLog();
                    appLog.setSumCount(0);
                    appLog.setCreateDate(smallTime);
                    appLog.setDuration(duration);
                    timesBeansSort2.add(appLog);
                }
                // Same stop rule as side 1: at 24 / DUR finished windows this side calls
                // checkTimesData, which proceeds only once side 1 is also full.
                if (t >= 24 / DUR) {
                    checkTimesData();
                } else {
                    Message message = Message.obtain();
                    message.what = SORT_2;
                    message.arg1 = t;
                    mHandler.sendMessage(message);
                }
            }
        };
        query.findStatistics(BmobAppLog.class, queryListener);

    }


    /**
     * Per-app totals for sort1, measured from sort1's own create time, unlike the window queries.
     */
    private void getAppDataListSort1() {
        long createTime = mHWSort1.getCreateTime();

        BmobQuery<BmobAppLog> query1 = new BmobQuery<>();
        query1.addWhereEqualTo("uuid", mHWSort1.getUuid());
        BmobQuery<BmobAppLog> queryTime = new BmobQuery<>();
        queryTime.addWhereGreaterThanOrEqualTo("createDate", createTime);
        BmobQuery<BmobAppLog> queryEndTime = new BmobQuery<>();
        queryEndTime.addWhereLessThanOrEqualTo("createDate", createTime + 86400000);
        List<BmobQuery<BmobAppLog>> queriesApp = new ArrayList<>();
        queriesApp.add(query1);
        // type must be non-null here. For "TYPE_TODAY" only logs from createTime to createTime +
        // 86,400,000 ms, both ends inclusive, are summed; any other type sums all of the uuid's
        // logs.
        if (type.equals("TYPE_TODAY")) {
            queriesApp.add(queryTime);
            queriesApp.add(queryEndTime);
        }
        BmobQuery<BmobAppLog> countQuery = new BmobQuery<>();
        countQuery.and(queriesApp);
        countQuery.sum(new String[]{"count"});
        // A single comma-joined field string; each result row then carries packageName and label
        // alongside _sumCount.
        countQuery.groupby(new String[]{"packageName,label"});
        countQuery.findStatistics(BmobAppLog.class, new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray jsonArray, BmobException e) {
                if (e == null && null != jsonArray) {
                    int len = jsonArray.length();
                    try {
                        for (int i = 0; i < len; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int count = jsonObject.getInt("_sumCount");
                            String packageName = jsonObject.getString("packageName");
                            String label = jsonObject.getString("label");
                            BmobAppLog appLog = new BmobAppLog();
                            appLog.setSumCount(count);
                            appLog.setPackageName(packageName);
                            appLog.setLabel(label);
                            // Entries carry smallValue, sort2's create time, rather than each
                            // log's own date.
                            appLog.setCreateDate(smallValue);
                            appCountSort1.add(appLog);
                        }
                        // Sorted only when every row parsed; on a JSON error the rows added so far
                        // stay unsorted.
                        sort(appCountSort1);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                // Set even on failure or an empty result, so the screen still finishes loading
                // with an empty or partial list.
                appComplete1 = true;
                checkAppsData();
            }
        });
    }

    /**
     * Same as getAppDataListSort1 for mHWSort2, filling appCountSort2.
     */
    private void getAppDataListSort2() {

        long createTime = mHWSort2.getCreateTime();

        BmobQuery<BmobAppLog> query1 = new BmobQuery<>();
        query1.addWhereEqualTo("uuid", mHWSort2.getUuid());
        BmobQuery<BmobAppLog> queryTime = new BmobQuery<>();
        queryTime.addWhereGreaterThanOrEqualTo("createDate", createTime);
        BmobQuery<BmobAppLog> queryEndTime = new BmobQuery<>();
        queryEndTime.addWhereLessThanOrEqualTo("createDate", createTime + 86400000);
        List<BmobQuery<BmobAppLog>> queriesApp = new ArrayList<>();
        queriesApp.add(query1);
        if (type.equals("TYPE_TODAY")) {
            queriesApp.add(queryTime);
            queriesApp.add(queryEndTime);
        }
        BmobQuery<BmobAppLog> countQuery = new BmobQuery<>();
        countQuery.and(queriesApp);
        countQuery.sum(new String[]{"count"});
        countQuery.groupby(new String[]{"packageName,label"});
        countQuery.findStatistics(BmobAppLog.class, new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray jsonArray, BmobException e) {
                if (e == null && null != jsonArray) {
                    int len = jsonArray.length();
                    try {
                        for (int i = 0; i < len; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int count = jsonObject.getInt("_sumCount");
                            String packageName = jsonObject.getString("packageName");
                            String label = jsonObject.getString("label");
                            BmobAppLog appLog = new BmobAppLog();
                            appLog.setSumCount(count);
                            appLog.setPackageName(packageName);
                            appLog.setLabel(label);
                            appLog.setCreateDate(smallValue);
                            appCountSort2.add(appLog);
                        }
                        sort(appCountSort2);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                // Set whatever the outcome, like appComplete1, so the first side to finish waits
                // for this one in checkAppsData.
                appComplete2 = true;
                checkAppsData();
            }
        });


    }

    /**
     * Called at the end of each side's window chain; only the call that finds both lists full
     * moves on. Example with DUR 4: side 1 holds 6 entries while side 2 holds 3, so it returns and
     * side 2's last callback calls again.
     */
    private void checkTimesData() {
        if (timesBeansSort1 == null || timesBeansSort1.size() == 0) {
            return;
        }
        if (timesBeansSort2 == null || timesBeansSort2.size() == 0) {
            return;
        }
        if (timesBeansSort2.size() == 24 / DUR && timesBeansSort1.size() == 24 / DUR) {
            hoursComplete = true;
            loadComplete();
        }
    }

    /**
     * 应用使用时间排序
     */
    private void sort(List<BmobAppLog> appCountSort) {
        // Sorts ascending by getSumCount and then reverses, giving descending order; sums 3, 9, 5
        // become 3, 5, 9 and then 9, 5, 3.
        if (appCountSort == null) {
            return;
        }

        Collections.sort(appCountSort, new Comparator<BmobAppLog>() {
            @Override
            public int compare(BmobAppLog o1, BmobAppLog o2) {
                return o1.getSumCount().compareTo(o2.getSumCount());
            }
        });
        Collections.reverse(appCountSort);
    }

    /**
     * Both sides must have returned; the second callback to arrive sets appComplete.
     */
    private void checkAppsData() {
        if (appComplete1 && appComplete2) {
            if (appCountSort1 == null) {
                appCountSort1 = new ArrayList<>();
            }
            if (appCountSort2 == null) {
                appCountSort2 = new ArrayList<>();
            }
            appComplete = true;
            loadComplete();
        }
    }

    /**
     * Reached from both checkAppsData and checkTimesData; work begins only when both flags are
     * set.
     */
    private void loadComplete() {
        if (hoursComplete && appComplete) {
            ((PKDetailActivity) mContext).showAppList(appCountSort1, appCountSort2);
            ((PKDetailActivity) mContext).showDurationList(timesBeansSort1, timesBeansSort2);
            // A record supplied through setPkRecord is refreshed through querySort1, then
            // querySort2, then saveUpdateLog.
            if (pkRecord != null) {
                querySort1();
            } else {
                queryPKRecord();
            }
            // Dismissed as soon as the backend calls start, without waiting for the record lookup
            // or save.
            mProgressDialog.dismiss();
        }
    }

    public void setPkRecord(PKRecord pkRecord) {
        this.pkRecord = pkRecord;
    }

    /**
     * Matches today's record for this exact pairing: sort1 as uuid_1, sort2 as uuid_2, today's
     * pkTime and the current type. A record with the sides swapped does not match.
     */
    private void queryPKRecord() {

        BmobQuery<PKRecord> query1 = new BmobQuery<PKRecord>();
        query1.addWhereEqualTo("uuid_1", mHWSort1.getUuid());
        BmobQuery<PKRecord> query2 = new BmobQuery<PKRecord>();
        query2.addWhereEqualTo("uuid_2", mHWSort2.getUuid());
        BmobQuery<PKRecord> query3 = new BmobQuery<PKRecord>();
        query3.addWhereEqualTo("pkTime", DateUtil.getCurrentDayTimes());
        BmobQuery<PKRecord> query4 = new BmobQuery<PKRecord>();
        query4.addWhereEqualTo("type", type);
        List<BmobQuery<PKRecord>> queries = new ArrayList<>();
        queries.add(query1);
        queries.add(query2);
        queries.add(query3);
        queries.add(query4);
        BmobQuery<PKRecord> queryAll = new BmobQuery<PKRecord>();
        queryAll.and(queries);
        queryAll.findObjects(new FindListener<PKRecord>() {
            @Override
            public void done(List<PKRecord> list, BmobException e) {
                if (e != null) {
                    return;
                }
                if (list != null && list.size() > 0) {
                    // The first match is kept and refreshed; every later match is deleted, and
                    // delete results are ignored.
                    pkRecord = list.get(0);
                    querySort1();
                    // keep only the first record of the day, remove duplicates
                    for (int i = 0; i < list.size(); i++) {
                        if(i!=0){
                            PKRecord jpkRecord = list.get(i);
                            jpkRecord.delete(jpkRecord.getObjectId(), new UpdateListener() {
                                @Override
                                public void done(BmobException e) {

                                }
                            });
                        }
                    }
                } else {
                    // No record today, so a new one is built from the current sorts and saved.
                    isNew = true;
                    saveUpdateLog(null);
                }
            }
        });
    }

    /**
     * Builds a fresh PKRecord from the current mHWSort1 and mHWSort2. With an origin record it
     * keeps that record's creator and pkTime and updates it by objectId; without one the creator
     * is this device and pkTime is today.
     */
    private void saveUpdateLog(final PKRecord pkRecordOrigin) {
        final PKRecord pkRecord = new PKRecord();
        boolean isUpdate = false;
        if (pkRecordOrigin != null) {
            isUpdate = true;
            pkRecord.setCreateUserUuid(pkRecordOrigin.getCreateUserUuid());
            pkRecord.setPkTime(pkRecordOrigin.getPkTime());
        } else {
            pkRecord.setCreateUserUuid(HWUtil.getDeviceId());
            pkRecord.setPkTime(DateUtil.getCurrentDayTimes());
        }
        pkRecord.setSortId_1(mHWSort1.getObjectId());
        pkRecord.setUuid_1(mHWSort1.getUuid());
        pkRecord.setAvatar_1(mHWSort1.getAvatar());
        pkRecord.setBgUrl_1(mHWSort1.getBgUrl());
        pkRecord.setCount_1(mHWSort1.getCount());
        pkRecord.setAuthor_1(mHWSort1.getAuthor());
        pkRecord.setAuthorId_1(mHWSort1.getAuthorId());
        pkRecord.setCreateTime_1(mHWSort1.getCreateTime());
        pkRecord.setNickName_1(mHWSort1.getNickName());
        pkRecord.setSortId_2(mHWSort2.getObjectId());
        pkRecord.setUuid_2(mHWSort2.getUuid());
        pkRecord.setAvatar_2(mHWSort2.getAvatar());
        pkRecord.setBgUrl_2(mHWSort2.getBgUrl());
        pkRecord.setCount_2(mHWSort2.getCount());
        pkRecord.setAuthor_2(mHWSort2.getAuthor());
        pkRecord.setAuthorId_2(mHWSort2.getAuthorId());
        pkRecord.setCreateTime_2(mHWSort2.getCreateTime());
        pkRecord.setNickName_2(mHWSort2.getNickName());
        // Total is the sum of both counts, for example 120 + 80 = 200.
        pkRecord.setTotal(mHWSort1.getCount() + mHWSort2.getCount());
        pkRecord.setType(type);
        if (isUpdate) {
            pkRecord.update(pkRecordOrigin.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e != null) {
                        return;
                    }
                    // The object id is set and the button offered once the update is stored.
                    pkRecord.setObjectId(pkRecordOrigin.getObjectId());
                    showCreate(pkRecord);
                }
            });
        } else {
            // A new record is saved; on success the returned id is set, the create button may
            // appear, sort2's device gets a push and an analytics event is logged.
            pkRecord.save(new SaveListener<String>() {
                @Override
                public void done(String s, BmobException e) {
                    if (e != null) {
                        return;
                    }
                    pkRecord.setObjectId(s);
                    showCreate(pkRecord);
                    sendMsg(mHWSort1.getNickName(), pkRecord);
                    FireBaseUtil.getInstance().pkEvent();
                }
            });
        }
        // Runs right after the save or update starts, without waiting for its result.
        String myGender = mUserBmob.getGender();
        // The chat offer needs all of: entry from a PK, own gender "male", and sort1's count
        // strictly above sort2's.
        if (mPkFrom && !StringUtils.isEmpty(myGender) && myGender.equals("male") && mHWSort1.getCount() > mHWSort2.getCount()) {
            showMessageDialog(myGender);
        }
        // The award applies only to a newly saved record that sort1 wins; it reads today's
        // HeartAwardRecord for the logged-in user and grants award 10005 while its PK count is at
        // most 5. The award result is ignored.
        if (!isUpdate && mHWSort1.getCount() > mHWSort2.getCount()) {
            HeartAwardRecord heartAwardRecord = (HeartAwardRecord) DBHelper.getInstance().findRow(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a(HWApplication.getInstance().getLoginUser().getObjectId()),
                    HeartAwardRecord_Table.loginTime.a(DateTimeUtil.getTodayStartTime()));
            if (heartAwardRecord.getPkCount() <= 5) {
                AwardUtil.addAward((Activity) mContext, 10005, new UpdateListener() {
                    @Override
                    public void done(BmobException e) {

                    }
                });
            }
        }


    }


    @SuppressLint("RestrictedApi")
    private void showCreate(final PKRecord pkRecord) {
        // The button appears only when sort1 belongs to this device; it opens NewDynamicActivity
        // with the record under "PK_RECORD".
        if (mHWSort1.getUuid().equals(HWUtil.getDeviceId())) {
            mBinding.btnNew.setVisibility(View.VISIBLE);
            mBinding.btnNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewDynamicActivity.class);
                    intent.putExtra("PK_RECORD", pkRecord);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    private void showMessageDialog(final String myGender) {

        // Looks up sort2's owner by uuid; the dialog appears only if that user has a gender that
        // differs from this user's. Confirming opens a chat with that user's objectId, nickname
        // and avatar.
        UserManager.findUser(mHWSort2.getUuid(), new FindListener<UserBmob>() {
            @Override
            public void done(List<UserBmob> list, BmobException e) {
                if (list != null && list.size() > 0) {
                    final UserBmob userBmob = list.get(0);
                    String gender = userBmob.getGender();
                    if (StringUtils.isEmpty(gender)) {
                        return;
                    }
                    if (myGender.equals(gender)) {
                        return;
                    }
                    DialogUtil.createDialog(mContext, "PK胜利", "恭喜你在PK对决中战胜这位女侠，你获得一次和她聊天的机会，机会难得哦。请注意没有其它聊天入口哟", null, mContext.getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BmobIMUserInfo bmobIMUserInfo = new BmobIMUserInfo(userBmob.getObjectId(), userBmob.getNickName(), userBmob.getHeaderAvatar());
                            ChatLauncher.startChat((Activity) mContext, bmobIMUserInfo);
                        }
                    }).show();
                }
            }
        });

    }

    /**
     * Re-fetches sort1 by objectId so the saved counts are current; a null result ends the chain
     * with nothing saved.
     */
    private void querySort1() {
        BmobQuery<HWSort> query = new BmobQuery<HWSort>();
        query.getObject(mHWSort1.getObjectId(), new QueryListener<HWSort>() {
            @Override
            public void done(HWSort hwSortSort1, BmobException e) {
                if (hwSortSort1 != null) {
                    mHWSort1 = hwSortSort1;
                    querySort2();

                }
            }
        });
    }

    private void querySort2() {
        BmobQuery<HWSort> query = new BmobQuery<HWSort>();
        query.getObject(mHWSort2.getObjectId(), new QueryListener<HWSort>() {
            @Override
            public void done(HWSort hwSortSort2, BmobException e) {
                // mHWSort2 is replaced by the fetched object, and the record is written only when
                // that object is non-null.
                mHWSort2 = hwSortSort2;
                if (hwSortSort2 != null) {
                    saveUpdateLog(pkRecord);
                }
            }

        });
    }

    /**
     * Pushes the record to sort2's device, sending this device's id and sort1's nickname.
     */
    private void sendMsg(String sort1Name, PKRecord record) {
        PushUtil.pkYou(
                mHWSort2.getUuid(), HWUtil.getDeviceId(), record, sort1Name);
    }


}
