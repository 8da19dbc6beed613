/*
 * Keeps this device's daily and all-time count records (HWSort) on Bmob, cached in one
 * process-wide instance, and records each new count event both locally and on the server. syncSort
 * runs two asynchronous queries; each callback takes the matching server record or a locally built
 * one, then saves it if it lacks an objectId or sends only profile fields if it has one.
 * incrementTodayData and incrementTotalData add counts with server-side increments, holding
 * amounts that cannot be sent yet in backlogs persisted to preferences. The increment methods act
 * only once a query callback or setter has filled the cached records. createNewBarrage writes the
 * history row, the remote log and the per-day detail row for one event.
 */
package com.calnevo.screenbarrage.util;

import android.content.Intent;
import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.db.DBHelper;
import com.calnevo.screenbarrage.db.HWAppDetail;
import com.calnevo.screenbarrage.db.HWAppDetail_Table;
import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.db.HWWhiteListDb;
import com.calnevo.screenbarrage.model.HWAppHistory;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.UserBmob;
import com.raizlabs.android.dbflow.d.a.j_2;
import com.raizlabs.android.dbflow.d.a.n;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SortSingleton {

    /**
     * Cached today record, set by the queryTodaySort callback or setTodaySort, and replaced by a
     * newly saved record when incrementTodayData sees that the day has changed.
     */
    private HWSort mTodaySort;
    /**
     * Cached all-time record, set by the queryTotalSort callback or setTotalSort; while it is
     * null, incrementTotalData drops its counts.
     */
    private HWSort mTotalSort;

    /**
     * The instance is built the first time getInstance touches this holder class, and JVM class
     * initialisation makes that happen once.
     */
    private static class SingletonHolder {
        private static final SortSingleton INSTANCE = new SortSingleton();
    }

    public static final SortSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void initSort() {
        instanceTodaySort();
        instanceTotalSort();
        // Restores both backlogs from preferences, so amounts stored before a restart are added to
        // the next successful increment.
        mTodayIncrement = PreferencesUtil.getIntFromPreferences("TodayIncrement");
        mTotalIncrement = PreferencesUtil.getIntFromPreferences("TotalIncrement");
    }

    /**
     * The two queries run asynchronously with no ordering between their callbacks, so either
     * cached record may be filled first.
     */
    public void syncSort() {
        //同步
        queryTodaySort();
        queryTotalSort();
    }

    private void queryTotalSort() {
        // The two conditions are joined with and(), so only this device's record of type
        // TYPE_TOTAL matches.
        BmobQuery<HWSort> byUUIDCondition = new BmobQuery<>();
        byUUIDCondition.addWhereEqualTo("uuid", HWUtil.getDeviceId());
        BmobQuery<HWSort> byLabelCondition = new BmobQuery<>();
        byLabelCondition.addWhereEqualTo("type", "TYPE_TOTAL");
        List<BmobQuery<HWSort>> andQueryList = new ArrayList<>();
        andQueryList.add(byUUIDCondition);
        andQueryList.add(byLabelCondition);
        BmobQuery<HWSort> query = new BmobQuery();
        query.and(andQueryList);
        query.include("author");
        query.findObjects(new FindListener<HWSort>() {
            @Override
            public void done(List<HWSort> list, BmobException e) {
                // On a query error the cached record is left as it was, no broadcast is sent and
                // nothing is written to the server.
                if (e != null) {
                    return;
                }
                // If several records match, the first one returned is used.
                if (list != null && list.size() > 0) {
                    mTotalSort = list.get(0);
                } else {
                    // instanceTotalSort returns the cached record if there is one; otherwise it
                    // returns a new one without an objectId, which syncTotalSort then saves as a
                    // new server record.
                    mTotalSort = instanceTotalSort();
                }
                // The broadcast goes out before syncTotalSort's save or update completes, so
                // receivers see the record as chosen here.
                HWApplication.getInstance().sendBroadcast(new Intent("MainActivityNOTIFY_TOTAL_COUNT"));
                syncTotalSort();
            }
        });
    }

    private void queryTodaySort() {
        //获取日榜单
        BmobQuery<HWSort> byUUIDCondition = new BmobQuery<>();
        byUUIDCondition.addWhereEqualTo("uuid", HWUtil.getDeviceId(HWApplication.getInstance()));
        BmobQuery<HWSort> byCreateDateCondition = new BmobQuery<>();
        // Only records whose createTime is at or after the start of the current day match, so a
        // record from an earlier day is ignored and a fresh one is built in the callback.
        byCreateDateCondition.addWhereGreaterThanOrEqualTo("createTime", DateUtil.getCurrentDayTimes());
        BmobQuery<HWSort> byLabelCondition = new BmobQuery<>();
        byLabelCondition.addWhereEqualTo("type", "TYPE_TODAY");
        List<BmobQuery<HWSort>> andQueryList = new ArrayList<>();
        andQueryList.add(byUUIDCondition);
        andQueryList.add(byCreateDateCondition);
        andQueryList.add(byLabelCondition);
        BmobQuery<HWSort> query = new BmobQuery();
        query.and(andQueryList);
        query.include("author");
        query.findObjects(new FindListener<HWSort>() {
            @Override
            public void done(List<HWSort> list, BmobException e) {
                if (e != null) {
                    return;
                }

                if (list != null && list.size() > 0) {
                    mTodaySort = list.get(0);
                } else {
                    mTodaySort = instanceTodaySort();
                }
                // Reached only after a successful query, so mTodaySort is non-null when
                // syncTodaySort reads its objectId.
                syncTodaySort();
            }
        });
    }


    /**
     * Only a logged-in user causes a server write. When StringUtils.isEmpty holds on the objectId, the whole local
     * record is saved and the returned id is stored. Otherwise only profile fields are sent, so
     * the server count is left untouched.
     */
    private void syncTodaySort() {
        final HWSort hwSort = new HWSort();
        UserBmob userBmob = HWApplication.getInstance().getLoginUser();
        if (userBmob != null) {
            hwSort.setAvatar(userBmob.getHeaderAvatar());
            hwSort.setBgUrl(userBmob.getBackgroundImage());
            hwSort.setNickName(userBmob.getNickName());
            hwSort.setAuthor(userBmob);
            hwSort.setAuthorId(userBmob.getObjectId());
            if (StringUtils.isEmpty(mTodaySort.getObjectId())) {
                mTodaySort.save(new SaveListener<String>() {
                    @Override
                    public void done(String objectId, BmobException e) {
                        mTodaySort.setObjectId(objectId);
                        setTodaySort(mTodaySort);
                    }
                });
            } else {
                hwSort.update(mTodaySort.getObjectId(), new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        setTodaySort(mTodaySort);
                    }
                });
            }
        } else {
            setTodaySort(mTodaySort);
        }
    }

    /**
     * Same flow as syncTodaySort but for the all-time record: a logged-in user triggers a full
     * save when the objectId is empty, otherwise an update carrying only profile fields, and
     * without a user the cached record is simply kept.
     */
    private void syncTotalSort() {
        final HWSort hwSort = new HWSort();
        UserBmob userBmob = HWApplication.getInstance().getLoginUser();
        if (userBmob != null) {
            hwSort.setAvatar(userBmob.getHeaderAvatar());
            hwSort.setBgUrl(userBmob.getBackgroundImage());
            hwSort.setNickName(userBmob.getNickName());
            hwSort.setAuthor(userBmob);
            hwSort.setAuthorId(userBmob.getObjectId());

            if (StringUtils.isEmpty(mTotalSort.getObjectId())) {
                mTotalSort.save(new SaveListener<String>() {
                    @Override
                    public void done(String objectId, BmobException e) {
                        // The objectId from the save callback is stored whatever the result; later
                        // increments check it before using the record's id.
                        mTotalSort.setObjectId(objectId);
                        setTotalSort(mTotalSort);
                    }
                });
            } else {
                hwSort.update(mTotalSort.getObjectId(), new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        setTotalSort(mTotalSort);

                    }
                });
            }
        } else {
            setTotalSort(mTotalSort);
        }
    }

    public HWSort getTodaySort() {
        return mTodaySort;
    }

    public HWSort getTotalSort() {
        return mTotalSort;
    }

    public synchronized void setTodaySort(HWSort hwSort) {
        this.mTodaySort = hwSort;
    }

    public synchronized void setTotalSort(HWSort hwSort) {
        this.mTotalSort = hwSort;
    }

    /**
     * Returns the cached record unchanged if one exists; otherwise builds a new unsaved record and
     * does not store it in mTotalSort, leaving that to the caller.
     */
    public HWSort instanceTotalSort() {
        if (mTotalSort != null) {
            return mTotalSort;
        }
        long count = HWWhiteListDb.queryAllCount(HWApplication.getInstance());
        HWSort hwSortAll = new HWSort();
        hwSortAll.setCount(count);

        UserBmob sortAuthor = HWApplication.getInstance().getLoginUser();
        if (sortAuthor != null) {
            hwSortAll.setAvatar(sortAuthor.getHeaderAvatar());
            hwSortAll.setBgUrl(sortAuthor.getBackgroundImage());
            hwSortAll.setNickName(sortAuthor.getNickName());
            hwSortAll.setAuthor(sortAuthor);
            hwSortAll.setAuthorId(sortAuthor.getObjectId());

        } else {
            // Without a logged-in user the nickname is "编号-" plus the last four characters of the
            // device id, so an id ending in ab12 gives "编号-ab12"; this requires an id of at least
            // four characters, or substring throws.
            hwSortAll.setNickName("编号-" + HWUtil.getDeviceId().substring(HWUtil.getDeviceId().length() - 4, HWUtil.getDeviceId().length()));
        }
        hwSortAll.setCount(0l);
        // createTime is the start of the current day, the same value queryTodaySort and
        // incrementTodayData compare against.
        hwSortAll.setCreateTime(DateUtil.getCurrentDayTimes());
        hwSortAll.setType("TYPE_TOTAL");
        hwSortAll.setUuid(HWUtil.getDeviceId());
        return hwSortAll;
    }

    /**
     * Like instanceTotalSort but for the daily record: returns the cached one if present, else
     * builds an unsaved record typed TYPE_TODAY without assigning it to mTodaySort.
     */
    public HWSort instanceTodaySort() {
        if (mTodaySort != null) {
            return mTodaySort;
        }
        long currentDayTimes = DateUtil.getCurrentDayTimes();
        long nextDayTimes = DateUtil.getTomorrowTimes();
        // The count comes from a local query over HWAppDetail that uses both day boundaries on
        // createDate.
        long count =
                n.a(j_2.b(HWAppDetail_Table.count))
                        .a(HWAppDetail.class)
                        .a(HWAppDetail_Table.createDate.b(currentDayTimes))
                        .a(HWAppDetail_Table.createDate.d(nextDayTimes))
                        .e();
        HWSort hwSortToday = new HWSort();
        hwSortToday.setCount(count);
        UserBmob sortAuthor = HWApplication.getInstance().getLoginUser();
        if (sortAuthor != null) {
            hwSortToday.setAvatar(sortAuthor.getHeaderAvatar());
            hwSortToday.setBgUrl(sortAuthor.getBackgroundImage());
            hwSortToday.setNickName(sortAuthor.getNickName());
            hwSortToday.setAuthor(sortAuthor);
            hwSortToday.setAuthorId(sortAuthor.getObjectId());
        } else {
            hwSortToday.setNickName("编号-" + HWUtil.getDeviceId().substring(HWUtil.getDeviceId().length() - 4, HWUtil.getDeviceId().length()));
        }
        hwSortToday.setCount(0l);
        hwSortToday.setCreateTime(DateUtil.getCurrentDayTimes());
        hwSortToday.setType("TYPE_TODAY");
        hwSortToday.setUuid(HWUtil.getDeviceId());
        return hwSortToday;
    }

    /**
     * Backlog of all-time counts not yet sent to the server; written to preferences on every
     * change so it survives a restart.
     */
    private int mTotalIncrement = 0;
    /**
     * Backlog of daily counts not yet sent, persisted under "TodayIncrement" on every change.
     */
    private int mTodayIncrement = 0;
    /**
     * Set while createToday's save is in flight, so concurrent calls to incrementTodayData add to
     * the backlog instead of creating a second daily record.
     */
    private boolean mCreatingToday = false;

    /**
     * While StringUtils.isEmpty holds on the objectId, each call adds count to a backlog persisted
     * under "TotalIncrement". Once the record has an id, a nonzero backlog is sent together with
     * count.
     */
    public void incrementTotalData(final int count) {
        // With no cached record the count is neither sent nor added to the backlog.
        if (mTotalSort == null) {
            return;
        }
        //increment
        if (StringUtils.isEmpty(mTotalSort.getObjectId())) {
            mTotalIncrement += count;
            PreferencesUtil.saveDataToPreferences("TotalIncrement", mTotalIncrement);
            return;
        }

        final HWSort hwSort = new HWSort();
        if (mTotalIncrement != 0) {
            // The increment is applied on the server. Example: with a backlog of 3 and count 5,
            // the server count rises by 8, the local count rises by 8, and the backlog returns to
            // 0.
            hwSort.increment("count", mTotalIncrement + count);
        } else {
            hwSort.increment("count", count);
        }

        // When a user is logged in, the update also refreshes the profile fields on the server and
        // on the cached record, keeping both in step.
        UserBmob sortAuthor = HWApplication.getInstance().getLoginUser();
        if (sortAuthor != null) {
            hwSort.setAvatar(sortAuthor.getHeaderAvatar());
            hwSort.setBgUrl(sortAuthor.getBackgroundImage());
            hwSort.setNickName(sortAuthor.getNickName());
            hwSort.setAuthor(sortAuthor);
            hwSort.setAuthorId(sortAuthor.getObjectId());
            if (mTotalSort != null) {
                mTotalSort.setAvatar(sortAuthor.getHeaderAvatar());
                mTotalSort.setBgUrl(sortAuthor.getBackgroundImage());
                mTotalSort.setNickName(sortAuthor.getNickName());
                mTotalSort.setAuthor(sortAuthor);
                mTotalSort.setAuthorId(sortAuthor.getObjectId());
            }
        }
        // On success the same amount is added to the local count (a null count is treated as zero)
        // and the backlog is cleared; on failure the local count and backlog are left untouched,
        // and this call's count is not added to the backlog.
        hwSort.update(mTotalSort.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    if (mTotalIncrement != 0) {
                        if (mTotalSort.getCount() == null) {
                            mTotalSort.setCount((long) mTotalIncrement + count);
                        } else {
                            mTotalSort.setCount(mTotalSort.getCount() + mTotalIncrement + count);
                        }
                    } else {
                        if (mTotalSort.getCount() == null) {
                            mTotalSort.setCount((long) (count));
                        } else {
                            mTotalSort.setCount(mTotalSort.getCount() + count);
                        }
                    }
                    Log.d("HWApplication", "TotalCount:" + mTotalSort.getCount());
                    mTotalIncrement = 0;
                    PreferencesUtil.saveDataToPreferences("TotalIncrement", mTotalIncrement);
                }
            }
        });
    }


    /**
     * Does nothing until mTodaySort is set. If its createTime differs from
     * DateUtil.getCurrentDayTimes(), a new today record is saved first, and the increment goes to
     * that record's id. Calls arriving while that save is in flight, or whose save failed, add to
     * the backlog instead.
     */
    public void incrementTodayData(final int count) {
        if (mTodaySort != null) {
            long currentDayTimes = DateUtil.getCurrentDayTimes();
            // A record created at the start of an earlier day no longer equals the start of today,
            // so a new daily record is created before incrementing.
            if (mTodaySort.getCreateTime() != currentDayTimes) {
                if (mCreatingToday) {
                    mTodayIncrement += count;
                    PreferencesUtil.saveDataToPreferences("TodayIncrement", mTodayIncrement);
                    return;
                }
                mCreatingToday = true;
                createToday(new SaveListener<HWSort>() {
                    @Override
                    public void done(HWSort hwSort, BmobException e) {
                        // The flag is cleared before the result is checked, so after a failed save
                        // the next call tries to create the record again.
                        mCreatingToday = false;
                        if (e == null) {
                            mTodaySort = hwSort;
                            incrementToday(mTodaySort.getObjectId(), count);
                        } else {
                            // On a failed save the count goes to the backlog and is sent with the
                            // first successful increment on a later record.
                            mTodayIncrement += count;
                            PreferencesUtil.saveDataToPreferences("TodayIncrement", mTodayIncrement);
                        }
                    }
                });
            } else {
                incrementToday(mTodaySort.getObjectId(), count);
            }
        }
    }

    /**
     * With an id, behaves like incrementTotalData: the backlog is sent together with count and is
     * cleared only on success. Without an id, the backlog grows by count but only if mTodaySort
     * also lacks an id.
     */
    private void incrementToday(String objectId, final int count) {
        if (!StringUtils.isEmpty(objectId)) {
            final HWSort hwSort = new HWSort();
            if (mTodayIncrement != 0) {
                // With a backlog of 2 and count 4, the server count rises by 6 in one atomic
                // update.
                hwSort.increment("count", mTodayIncrement + count);
            } else {
                hwSort.increment("count", count);
            }

            UserBmob sortAuthor = HWApplication.getInstance().getLoginUser();
            if (sortAuthor != null) {
                hwSort.setAvatar(sortAuthor.getHeaderAvatar());
                hwSort.setBgUrl(sortAuthor.getBackgroundImage());
                hwSort.setNickName(sortAuthor.getNickName());
                hwSort.setAuthor(sortAuthor);
                hwSort.setAuthorId(sortAuthor.getObjectId());

                if (mTodaySort != null) {
                    mTodaySort.setAvatar(sortAuthor.getHeaderAvatar());
                    mTodaySort.setBgUrl(sortAuthor.getBackgroundImage());
                    mTodaySort.setNickName(sortAuthor.getNickName());
                    mTodaySort.setAuthor(sortAuthor);
                    mTodaySort.setAuthorId(sortAuthor.getObjectId());
                }
            }
            hwSort.update(objectId, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        if (mTodayIncrement != 0) {
                            // A null local count is treated as zero, so the result above would be
                            // 6; otherwise 6 is added to the current value.
                            if (mTodaySort.getCount() == null) {
                                mTodaySort.setCount((long) (mTodayIncrement) + count);
                            } else {
                                mTodaySort.setCount(mTodaySort.getCount() + mTodayIncrement + count);
                            }
                        } else {
                            if (mTodaySort.getCount() == null) {
                                mTodaySort.setCount((long) (count));
                            } else {
                                mTodaySort.setCount(mTodaySort.getCount() + count);
                            }
                        }

                        // The backlog is cleared only after the server accepted the update; a
                        // failed update keeps it for the next call.
                        mTodayIncrement = 0;
                        PreferencesUtil.saveDataToPreferences("TodayIncrement", mTodayIncrement);
                    }
                }
            });
        } else {
            // An empty objectId here means the record was never saved, so the count is kept in the
            // backlog until the record gets an id.
            if (StringUtils.isEmpty(mTodaySort.getObjectId())) {
                mTodayIncrement += count;
                PreferencesUtil.saveDataToPreferences("TodayIncrement", mTodayIncrement);
            }
        }
    }

    /**
     * Synchronized so two callers cannot build and save new daily records at the same moment; the
     * save itself completes asynchronously.
     */
    private synchronized void createToday(final SaveListener<HWSort> stringSaveListener) {
        long currentDayTimes = DateUtil.getCurrentDayTimes();
        long nextDayTimes = DateUtil.getTomorrowTimes();
        long count =
                n.a(j_2.b(HWAppDetail_Table.count))
                        .a(HWAppDetail.class)
                        .a(HWAppDetail_Table.createDate.b(currentDayTimes))
                        .a(HWAppDetail_Table.createDate.d(nextDayTimes))
                        .e();
        final HWSort hwSort = new HWSort();
        // Unlike instanceTodaySort, the locally counted value is kept, so the new server record
        // starts with the count already recorded in HWAppDetail for this day.
        hwSort.setCount(count);
        UserBmob sortAuthor = HWApplication.getInstance().getLoginUser();
        if (sortAuthor != null) {
            hwSort.setAvatar(sortAuthor.getHeaderAvatar());
            hwSort.setBgUrl(sortAuthor.getBackgroundImage());
            hwSort.setNickName(sortAuthor.getNickName());
            hwSort.setAuthor(sortAuthor);
            hwSort.setAuthorId(sortAuthor.getObjectId());
        } else {
            hwSort.setNickName("编号-" + HWUtil.getDeviceId().substring(HWUtil.getDeviceId().length() - 4, HWUtil.getDeviceId().length()));
        }
        hwSort.setCreateTime(DateUtil.getCurrentDayTimes());
        hwSort.setType("TYPE_TODAY");
        hwSort.setUuid(HWUtil.getDeviceId());
        // The callback assigns whatever objectId it receives and forwards both the record and the
        // error, so the listener decides what a failed save means; with a null listener the result
        // is discarded.
        hwSort.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (stringSaveListener != null) {
                    hwSort.setObjectId(objectId);
                    stringSaveListener.done(hwSort, e);
                }
            }
        });
    }


    public void createNewBarrage(HWAppItem hwAppItem, String packageName, int count) {
        // Looks up the HWAppDetail row for this package using the start of the current day, so
        // counts are kept per package per day.
        HWAppDetail hwAppDetail = DBHelper.getInstance().findRow(HWAppDetail.class, HWAppDetail_Table.packageName.a(packageName), HWAppDetail_Table.createDate.b(com.calnevo.screenbarrage.util.DateUtil.getCurrentDayTimes()));
        HWAppHistory hwAppHistory = new HWAppHistory();
        hwAppHistory.setAppItem(hwAppItem);
        hwAppHistory.setPackageName(packageName);
        hwAppHistory.setCreateDate(System.currentTimeMillis());
        // The history row is saved for every event, whether or not the detail row already exists.
        hwAppHistory.save();
        //create BmobAppLog
        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        // Date.getYear counts from 1900 and getMonth from zero, hence the offsets; months and days
        // are not zero-padded, so month index 2 becomes "3".
        String dateStr = String.format("%d-%d-%d", date.getYear() + 1900, date.getMonth() + 1, date.getDate());
        BmobAppLog hwAppLog = new BmobAppLog();
        hwAppLog.setPackageName(packageName);
        hwAppLog.setCreateDate(millis);
        hwAppLog.setDate(dateStr);
        hwAppLog.setLabel(hwAppItem.getLabel());

        UserBmob sortAuthor = HWApplication.getInstance().getLoginUser();
        String uuid = HWUtil.getDeviceId();
        if (sortAuthor != null) {
            hwAppLog.setAvatar(sortAuthor.getHeaderAvatar());
            hwAppLog.setNickName(sortAuthor.getNickName());
        } else {
            hwAppLog.setNickName("编号-" + uuid.substring(HWUtil.getDeviceId().length() - 4, uuid.length()));
        }

        hwAppLog.setCount(count);
        hwAppLog.setType("TYPE_TODAY");
        hwAppLog.setUuid(uuid);
        // The log is saved asynchronously and its result is only logged; a failed save is neither
        // retried nor reported to the caller.
        hwAppLog.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                Log.e("HWApplication", "objectId:" + objectId);
            }
        });

        // No row for today yet means this is the package's first event of the day, so a new row
        // starts at count; otherwise count is added to the stored value.
        if (hwAppDetail == null) {
            hwAppDetail = new HWAppDetail();
            hwAppDetail.setAppItem(hwAppItem);
            hwAppDetail.setPackageName(packageName);
            hwAppDetail.setCount(count);
            hwAppDetail.setCreateDate(System.currentTimeMillis());
            hwAppDetail.save();
        } else {
            hwAppDetail.setCount(hwAppDetail.getCount() + count);
            hwAppDetail.update();
        }
        // The white-list total is raised by the same count; the server-side counters are changed
        // only through the increment methods.
        HWWhiteListDb.riseCount(hwAppItem, count);
    }
}
