/*
 * Serves as the process-wide application object. onCreate stores the instance for getInstance,
 * starts crash reporting, charting, the database layer and utility helpers, then fills the VIP
 * user map from the local database. The rest is in-memory state that screens share through this
 * instance: the logged-in user, an avatar bitmap, like lists by key, follower lists and two flags.
 * Ranking sorts are not kept here but forwarded to SortSingleton. Screens that care about user
 * changes add a UserUpdateListener and are called when updateUser runs.
 */
package com.calnevo.screenbarrage;

import android.content.Context;
import android.graphics.Bitmap;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.v3.BmobUser;

import com.blankj.utilcode.util.Utils;
import com.calnevo.screenbarrage.db.DBHelper;
import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.db.HWVipUser;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.SortSingleton;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.d_2;
import com.tencent.bugly.crashreport.CrashReport;

import im.BmobIMApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * HWApplication
 */
@NBSInstrumented
public class HWApplication extends BmobIMApplication {
    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static HWApplication sHWApplication;

    private HWSort mTodaySort;

    private HWSort mTotalSort;
    private UserBmob mUserBmob;
    private Bitmap myAvatar;
    private HashMap<String, List<Like>> mListHashMap = new HashMap<>();
    /**
     * Keyed by user uuid and filled by onCreate and addVipUser; a repeated uuid replaces the
     * earlier entry.
     */
    private HashMap<String, HWVipUser> mVipUserHashMap = new HashMap<>();
    private List<FollowerUser> mFemales = new ArrayList<>();
    private List<FollowerUser> mMales = new ArrayList<>();
    private boolean showLoginAward = false;
    /**
     * updateUser calls these in insertion order, and a listener added twice is called twice.
     */
    private List<UserUpdateListener> mUserUpdateListeners = new ArrayList<>();
    private boolean gotoMarket = false;


    public static final String TAG = "HWApplication";
    public static List<HWAppItem> mAppList;
    public static List<com.calnevo.screenbarrage.db.AppInfo> appList;

    public static final String serviceType = "SERVICE_TYPE_NOTIFICATION";

    public static HWApplication getInstance() {
        return sHWApplication;
    }

    @Override
    public void onCreate() {
        // The instrumentation begin and end calls bracket the whole onCreate body.
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // Stored before any library is initialised, so code run during those calls can already
        // reach getInstance.
        sHWApplication = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        com.github.mikephil.charting.utils.Utils.init(this);
        FlowManager.a(this);
        d_2.a(d_2.a_2.V);
        Utils.init(this);

        // Every stored HWVipUser is read once at startup; later changes reach the map only through
        // addVipUser.
        List<HWVipUser> list = DBHelper.getInstance().findList(HWVipUser.class);
        for (HWVipUser user : list) {
            mVipUserHashMap.put(user.getUserUuId(), user);
        }
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    public HashMap<String, HWVipUser> getVipUserHashMap() {
        return mVipUserHashMap;
    }

    public void addVipUser(HWVipUser hwVipUser) {
        mVipUserHashMap.put(hwVipUser.getUserUuId(), hwVipUser);
    }

    /**
     * A key with no entry yields null rather than an empty list, so callers must check the result.
     */
    public List<Like> getLikeList(String key) {
        if (mListHashMap != null) {
            return mListHashMap.get(key);
        } else {
            return new ArrayList<>();
        }
    }


    public void setGotoMarket(boolean gotoMarket) {
        this.gotoMarket = gotoMarket;
    }

    public boolean isGotoMarket() {
        return gotoMarket;
    }

    public HashMap<String, List<Like>> getListHashMap() {
        return mListHashMap;
    }

    /**
     * Sorts live in SortSingleton; these four accessors only forward to it.
     */
    public HWSort getTotalSort() {
        return SortSingleton.getInstance().getTotalSort();
    }

    public HWSort getTodaySort() {
        return SortSingleton.getInstance().getTodaySort();
    }

    public void setTotalSort(HWSort sort) {
        SortSingleton.getInstance().setTotalSort(sort);
    }

    public void setTodaySort(HWSort sort) {
        SortSingleton.getInstance().setTodaySort(sort);
    }

    public void setMyAvatar(Bitmap myAvatar) {
        this.myAvatar = myAvatar;
    }

    public Bitmap getMyAvatar() {
        return myAvatar;
    }

    /**
     * Fetched from the Bmob SDK on the first call and then cached, so later calls return the same
     * object until setUserBmob or setUser replaces it.
     */
    public UserBmob getLoginUser() {
        if (mUserBmob == null) {
            mUserBmob = BmobUser.getCurrentUser(UserBmob.class);
        }
        return mUserBmob;
    }

    /**
     * Besides caching the user, pushes its object id, nickname and avatar to the IM client. A null
     * user only clears the cache, and an IM update failure is printed and swallowed.
     */
    public void setUserBmob(UserBmob userBmob) {
        mUserBmob = userBmob;
        if (mUserBmob != null) {
            try {
                BmobIMUserInfo info = new BmobIMUserInfo(mUserBmob.getObjectId(), mUserBmob.getNickName(), mUserBmob.getHeaderAvatar());
                BmobIM.getInstance().updateUserInfo(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Replaces the cached user without telling the IM client, unlike setUserBmob.
     */
    public void setUser(UserBmob user) {
        mUserBmob = user;
    }

    public void setShowLoginAward(boolean showLoginAward) {
        this.showLoginAward = showLoginAward;
    }

    public boolean isShowLoginAward() {
        return showLoginAward;
    }

    public List<FollowerUser> getmFemales() {
        return mFemales;
    }

    public void setmFemales(List<FollowerUser> mFemales) {
        this.mFemales = mFemales;
    }

    public List<FollowerUser> getmMales() {
        return mMales;
    }

    public void setmMales(List<FollowerUser> mMales) {
        this.mMales = mMales;
    }

    public void addUserUpdateListener(UserUpdateListener listener) {
        mUserUpdateListeners.add(listener);
    }

    public void removeUserUpdateListener(UserUpdateListener userUpdateListener) {
        try {
            if (mUserUpdateListeners != null) {
                mUserUpdateListeners.remove(userUpdateListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls each listener on the caller's thread while walking the live list. A listener that adds
     * or removes listeners inside userUpdate can make the iteration throw
     * ConcurrentModificationException.
     */
    public void updateUser() {
        if (mUserUpdateListeners != null) {
            for (UserUpdateListener listener : mUserUpdateListeners) {
                listener.userUpdate();
            }
        }
    }

    public interface UserUpdateListener {
        public void userUpdate();
    }

    /**
     * Wraps the base-context attach in the same instrumentation begin and end pair used in
     * onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }
}
