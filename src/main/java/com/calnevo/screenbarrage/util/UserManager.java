/*
 * Manages the device-bound account and its follow relationships on the Bmob backend. checkUser
 * logs in with credentials taken from the device and signs up when login yields no user. It then
 * stores the user in HWApplication and runs checkUserInfo, which chains a tip dialog, the
 * app-market prompt and the login award dialog, connects BmobIM and refreshes the user's
 * FollowerUser row. Follow state lives in two tables: a Follower row for each follower/target
 * pair, and a FollowerUser row for each user holding a followers counter; follow and unFollow keep
 * the counter in step through incrementFollower and decrementFollower. Backend calls are
 * asynchronous and report through Bmob listener callbacks.
 */
package com.calnevo.screenbarrage.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.listener.ConnectStatusChangeListener;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.k;
import com.c.a.b_2;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWHelperActivity;
import com.calnevo.screenbarrage.activity.HWUserInfoSettingActivity;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.dialog.DialogUtil;
import com.calnevo.screenbarrage.dialog.PopCenterDialog;
import com.calnevo.screenbarrage.model.Follower;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.UserBmob;

import im.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.a.a.c_2;

public class UserManager {
    /**
     * Startup entry: uses the cached login user when HWApplication already has one, otherwise logs
     * in and falls back to sign-up. Each branch calls saveListener first, then initSort before
     * syncSort, then checkUserInfo, so the caller gets the user before any dialog is shown.
     */
    public static void checkUser(final MainActivity activity, final SaveListener<UserBmob> saveListener) {
        if (HWApplication.getInstance().getLoginUser() == null) {
            login(new SaveListener<UserBmob>() {
                @Override
                public void done(UserBmob userBmob, BmobException e) {
                    // A login that reports no user is taken to mean this device has no account
                    // yet, whatever the error, so sign-up is tried with the same device
                    // credentials.
                    if (userBmob == null) {
                        //没有登录，帮助其注册
                        register(new SaveListener<UserBmob>() {
                            @Override
                            public void done(UserBmob userBmob, BmobException e) {
                                // The sign-up result is passed on even when it failed; a null user
                                // then reaches checkUserInfo, which sends the activity to the
                                // profile settings screen.
                                if (saveListener != null) {
                                    saveListener.done(userBmob, e);
                                }
                                FireBaseUtil.getInstance().registerEvent(HWUtil.getDeviceId());
                                HWApplication.getInstance().setUserBmob(userBmob);
                                SortSingleton.getInstance().initSort();
                                SortSingleton.getInstance().syncSort();
                                checkUserInfo(userBmob, activity);
                            }
                        });
                    } else {
                        if (saveListener != null) {
                            saveListener.done(userBmob, e);
                        }
                        FireBaseUtil.getInstance().loginEvent(HWUtil.getDeviceId());
                        HWApplication.getInstance().setUserBmob(userBmob);
                        SortSingleton.getInstance().initSort();
                        SortSingleton.getInstance().syncSort();
                        checkUserInfo(userBmob, activity);
                    }
                }
            });
        } else {
            //更新或者同步本地数据库
            if (saveListener != null) {
                // No network round trip on this path: the listener gets the cached user with a
                // null error.
                saveListener.done(HWApplication.getInstance().getLoginUser(), null);
            }
            SortSingleton.getInstance().initSort();
            SortSingleton.getInstance().syncSort();
            checkUserInfo(HWApplication.getInstance().getLoginUser(), activity);
        }
    }

    /**
     * With no user, only the profile settings screen is opened, with request code 32. Otherwise
     * the tip dialog is shown and, since show() does not block, the IM connection and the
     * FollowerUser refresh start straight away.
     */
    private static void checkUserInfo(final UserBmob mUserBmob, final MainActivity activity) {
        if (mUserBmob == null) {
            Intent intent = new Intent(activity, HWUserInfoSettingActivity.class);
            activity.startActivityForResult(intent, 32);
        } else {
            PopCenterDialog centerDialog = DialogUtil.createDialog(activity, "温馨提示", activity.getString(R.string.barrage_suggest), "知道啦", "去看看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HWHelperActivity.class));
                    // Records that the helper page was opened; the check only avoids rewriting a
                    // flag that is already true.
                    if (!PreferencesUtil.getBooleanFromPreferences("SEE_HELPER", false)) {
                        PreferencesUtil.saveDataToPreferences("SEE_HELPER", true);
                    }
                }
            });
            // Any dismissal of the tip dialog, by either button or otherwise, leads to the market
            // prompt and then showCover, so this dialog heads the startup dialog chain.
            centerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    showMarketDialog(activity);
                    activity.showCover();
                }
            });
            centerDialog.show();

            // The IM step is skipped for a user with an empty objectId. Both branches push the
            // current nickname and avatar into BmobIM and fire a RefreshEvent; only the timing
            // differs.
            int code = BmobIM.getInstance().getCurrentStatus().getCode();
            if (!TextUtils.isEmpty(mUserBmob.getObjectId()) && code != ConnectionStatus.CONNECTED.getCode()) {
                // Connects under the user's objectId; the user info is pushed only after the
                // callback reports success.
                BmobIM.connect(mUserBmob.getObjectId(), new ConnectListener() {
                    @Override
                    public void done(String uid, BmobException e) {
                        if (e == null) {
                            BmobIM.getInstance().updateUserInfo(new BmobIMUserInfo(mUserBmob.getObjectId(), mUserBmob.getNickName(), mUserBmob.getHeaderAvatar()));
                            c_2.a().b(new RefreshEvent());
                        }

                    }
                });
                // The status listener is set in both branches, so it is in place whichever branch
                // runs.
                BmobIM.getInstance().setOnConnectStatusChangeListener(new ConnectStatusChangeListener() {
                    @Override
                    public void onChange(ConnectionStatus connectionStatus) {
                        b_2.b(BmobIM.getInstance().getCurrentStatus().getMsg());
                    }
                });
            } else if (!TextUtils.isEmpty(mUserBmob.getObjectId()) && code == ConnectionStatus.CONNECTED.getCode()) {
                BmobIM.getInstance().updateUserInfo(new BmobIMUserInfo(mUserBmob.getObjectId(), mUserBmob.getNickName(), mUserBmob.getHeaderAvatar()));
                c_2.a().b(new RefreshEvent());
                BmobIM.getInstance().setOnConnectStatusChangeListener(new ConnectStatusChangeListener() {
                    @Override
                    public void onChange(ConnectionStatus connectionStatus) {
                        b_2.b(BmobIM.getInstance().getCurrentStatus().getMsg());
                    }
                });
            }
            // Runs whether or not a connection was attempted, including for an empty objectId.
            im.util.ImInitializer.init(HWApplication.getInstance());
            // The FollowerUser row is refreshed only when exactly one row matches; zero or several
            // matches leave the rows unchanged. An empty objectId means the callback never runs,
            // because findFollowerUser returns early.
            findFollowerUser(mUserBmob.getObjectId(), new FindListener<FollowerUser>() {
                @Override
                public void done(List<FollowerUser> list, BmobException e) {
                    if (list != null && list.size() == 1) {
                        updateFollowerUser(list.get(0), mUserBmob, new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The profile counts as complete when k.a is false for all three of background image, gender
     * and avatar. Complete profiles go straight to the market prompt; others first get a prompt to
     * fill in their details.
     */
    private static void checkComplete(UserBmob userBmob, final Activity activity) {
        if (!k.a(userBmob.backgroundImage) && !k.a(userBmob.getGender()) && !k.a(userBmob.headerAvatar)) {
            //资料完整
            showMarketDialog(activity);
        } else {

            PopCenterDialog centerDialog = DialogUtil.createDialog(activity, "完善资料", "完善的个人资料可以提升自己的魅力和影响力，获得更多的粉丝", "下次再说", "去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, HWUserInfoSettingActivity.class);
                    intent.putExtra("back", true);
                    // Request code 32 is the same one checkUserInfo uses for this screen; the back
                    // extra is set only here.
                    activity.startActivityForResult(intent, 32);
                }
            });

            // The market prompt follows whether the user chose to open settings or declined.
            centerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showMarketDialog(activity);
                }
            });
            centerDialog.show();
        }
    }

    /**
     * Counts each call in USER_COUNT and shows the market prompt on every fifth call unless
     * GO_MARKET is set. Example: a stored count of 4 is saved as 5, and 5 % 5 == 0, so the prompt
     * shows; stored counts 5 to 8 become 6 to 9 and skip it. Either way the login award dialog
     * follows, directly or after the prompt is dismissed.
     */
    private static void showMarketDialog(Activity activity) {
        boolean goMarket = PreferencesUtil.getBooleanFromPreferences("GO_MARKET");
        int count = PreferencesUtil.getIntFromPreferences("USER_COUNT");
        // Saved before the check, so the counter advances even on calls where no prompt is shown.
        PreferencesUtil.saveDataToPreferences("USER_COUNT", count+1);
        //每第五次打开时提示去应用市场
        if (!goMarket && (count+1) % 5 == 0 && count > 1) {
            PopCenterDialog goMarketDialog = DialogUtil.createDialog(activity, activity.getString(R.string.go_market_title), activity.getString(R.string.go_market_tips), activity.getString(R.string.cancel), activity.getString(R.string.confirm), view -> HWUtil.gotoMarket(activity));
            goMarketDialog.setOnDismissListener(dialog -> {
                // The callback casts activity to MainActivity to refresh the pie data, so the
                // activity passed in must be a MainActivity.
                AwardUtil.showLoginAwardDialog(activity, new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        ((MainActivity)activity).refreshPieData();
                    }
                });
                // Set when the award dialog is requested, on both paths.
                HWApplication.getInstance().setShowLoginAward(true);
            });
            goMarketDialog.show();
        } else {
            AwardUtil.showLoginAwardDialog(activity, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    ((MainActivity)activity).refreshPieData();
                }
            });
            HWApplication.getInstance().setShowLoginAward(true);
        }
    }

    /**
     * targetObjectId is a user objectId. The FollowerUser row is looked up by it, and the counter
     * is bumped on the first match. A failed lookup or no match leaves the counts unchanged.
     */
    public static void incrementFollower(String targetObjectId) {
        findFollowerUser(targetObjectId, new FindListener<FollowerUser>() {
            @Override
            public void done(List<FollowerUser> list, BmobException e) {
                if (list != null && list.size() > 0) {
                    final FollowerUser followerUser = list.get(0);
                    // A fresh object carries only the increment, so the update sends just a
                    // server-side increment of followers instead of writing back a value read
                    // earlier, which could lose concurrent follows.
                    FollowerUser followerUserOut = new FollowerUser();
                    followerUserOut.increment("followers");
                    followerUserOut.update(followerUser.getObjectId(), new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (e != null) {
                                Log.e("UserManager", "incrementFollower failed for " + followerUser.getObjectId(), e);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike incrementFollower, objectId here is the FollowerUser row's own id, not a user's. The
     * decrement by one is sent as a server-side increment of -1, and failures are only logged.
     */
    public static void decrementFollower(final String objectId) {
        FollowerUser followerUser = new FollowerUser();
        followerUser.increment("followers", -1);
        followerUser.update(objectId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    Log.e("UserManager", "decrementFollower failed for " + objectId, e);
                }
            }
        });
    }

    /**
     * Matches on the uuid column, which register and updateUuid fill with the device id.
     */
    public static void findUser(String uuid, FindListener<UserBmob> listener) {
        BmobQuery<UserBmob> query = new BmobQuery<>();
        query.addWhereEqualTo("uuid", uuid);
        query.findObjects(listener);
    }

    /**
     * Rewrites the logged-in user's uuid with the current device id. It does nothing when there is
     * no login user, and the update result is ignored.
     */
    public static void updateUuid() {
        if (HWApplication.getInstance().getLoginUser() == null) {
            return;
        }
        UserBmob userBmob = new UserBmob();
        userBmob.setUuid(HWUtil.getDeviceId());
        userBmob.update(HWApplication.getInstance().getLoginUser().getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {

            }
        });
    }

    public static void findUserByObjectId(String objectId, QueryListener<UserBmob> listener) {
        BmobQuery<UserBmob> query = new BmobQuery<>();
        query.getObject(objectId, listener);
    }

    /**
     * Builds one equality query per id and ORs them, so a single request returns all matched
     * users. A null list returns without calling the listener.
     */
    public static void findUserByObjectIds(List<String> objectIds, FindListener<UserBmob> listener) {
        if (objectIds == null)
            return;
        List<BmobQuery<UserBmob>> queries = new ArrayList<>();
        for (String objectId : objectIds) {
            queries.add(getQuery(objectId));
        }
        BmobQuery<UserBmob> query = new BmobQuery<>();
        query.or(queries);
        query.findObjects(listener);
    }

    private static BmobQuery<UserBmob> getQuery(String objectId) {
        BmobQuery<UserBmob> query = new BmobQuery<>();
        query.addWhereEqualTo("objectId", objectId);
        return query;
    }

    /**
     * Reads the user that the Bmob SDK has cached locally, with no network call.
     */
    public static UserBmob getLocalUser() {
        return BmobUser.getCurrentUser(UserBmob.class);
    }

    /**
     * The credentials are the device id and AppHelper's device password, the same pair register
     * uses, so an account signed up on this device can log in again.
     */
    public static void login(SaveListener<UserBmob> listener) {
        UserBmob user = new UserBmob();
        user.setUsername(HWUtil.getDeviceId());
        user.setPassword(AppHelper.getDevicePassword());
        user.login(listener);
    }

    public static void register(SaveListener<UserBmob> listener) {
        UserBmob user = new UserBmob();
        user.setUsername(HWUtil.getDeviceId());
        user.setPassword(AppHelper.getDevicePassword());
        user.setUuid(HWUtil.getDeviceId());
        // The nickname is a fixed prefix plus the last four characters of the device id; for an id
        // ending in 9f3c, the suffix is 9f3c. The device id needs at least four characters.
        user.setNickName("编号-" + HWUtil.getDeviceId().substring(HWUtil.getDeviceId().length() - 4, HWUtil.getDeviceId().length()));
        user.signUp(listener);
    }

    /**
     * Follower rows are matched on uuids, not objectIds: an existing row with this target uuid and
     * follower uuid means the follow already exists. The counter is bumped only after a new row
     * saves.
     */
    public static void follow(UserBmob userBmob, final UserBmob loginUser, final SaveListener<String> saveListener) {
        BmobQuery<Follower> uuidQuery = new BmobQuery<>();
        uuidQuery.addWhereEqualTo("targetUuid", userBmob.getUuid());
        BmobQuery<Follower> followerUuidQuery = new BmobQuery<>();
        followerUuidQuery.addWhereEqualTo("followerUuid", loginUser.getUuid());
        List<BmobQuery<Follower>> queries = new ArrayList<>();
        queries.add(uuidQuery);
        queries.add(followerUuidQuery);
        BmobQuery<Follower> followerQuery = new BmobQuery<>();
        followerQuery.and(queries);
        final UserBmob targetUser = userBmob;
        followerQuery.findObjects(new FindListener<Follower>() {
            @Override
            public void done(List<Follower> list, BmobException e) {
                // Covers both a failed lookup (null list, error passed through) and an existing
                // follow. For an existing follow, the listener gets a null result with a null
                // error, while a new follow passes the saved row's id.
                if (list == null || list.size() != 0) {
                    if (saveListener != null) {
                        saveListener.done(null, e);
                    }
                    return;
                }
                Follower follower = new Follower();
                follower.setFollowerUser(loginUser);
                follower.setFollowerUuid(loginUser.getUuid());
                follower.setTargetUser(targetUser);
                follower.setTargetUuid(targetUser.getUuid());
                // The listener receives the save result before the counter update starts;
                // incrementFollower's own outcome is only logged.
                follower.save(new SaveListener<String>() {
                    @Override
                    public void done(String s, BmobException e) {
                        if (saveListener != null) {
                            saveListener.done(s, e);
                        }
                        if (e == null) {
                            incrementFollower(targetUser.getObjectId());
                        }
                    }
                });
            }
        });
    }

    /**
     * An empty followerObjectId returns without calling updateListener. After a successful delete,
     * the target's counter is decremented only if targetObjectId is set and its FollowerUser row
     * is found.
     */
    public static void unFollow(String followerObjectId, final String targetObjectId, final UpdateListener updateListener) {
        final Follower follower = new Follower();
        if (StringUtils.isNullOrEmpty(followerObjectId)) {
            return;
        } else {
            follower.delete(followerObjectId, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (updateListener != null) {
                        updateListener.done(e);
                    }
                    if (e != null || StringUtils.isNullOrEmpty(targetObjectId)) {
                        return;
                    }
                    findFollowerUser(targetObjectId, new FindListener<FollowerUser>() {
                        @Override
                        public void done(List<FollowerUser> list, BmobException e) {
                            if (list != null && list.size() > 0) {
                                FollowerUser followerUser = list.get(0);
                                decrementFollower(followerUser.getObjectId());
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * Returns without calling the listener when objectId is null or empty, so callers waiting on
     * it get no callback.
     */
    public static void findFollowerUser(String objectId, FindListener<FollowerUser> listener) {
        if (StringUtils.isNullOrEmpty(objectId)) {
            return;
        }
        BmobQuery<FollowerUser> query = new BmobQuery<>();
        query.addWhereEqualTo("userObjectId", objectId);
        query.findObjects(listener);
    }

    /**
     * Creates the per-user counter row keyed by the user's objectId, which findFollowerUser and
     * the counter updates look up. The followers field is not set here.
     */
    public static void createFollowerUser(UserBmob user, SaveListener<String> listener) {
        FollowerUser followerUser = new FollowerUser();
        followerUser.setGender(user.getGender());
        followerUser.setUser(user);
        followerUser.setUserObjectId(user.getObjectId());
        followerUser.save(listener);
    }

    /**
     * Rewrites the gender and user link of the existing row, identified by user's objectId, with
     * userBmob's current values.
     */
    public static void updateFollowerUser(FollowerUser user, UserBmob userBmob, UpdateListener listener) {
        FollowerUser followerUser = new FollowerUser();
        // followers starts at 0; null leaves the stored count out of the update.
        followerUser.setFollowers(null);
        followerUser.setGender(userBmob.getGender());
        followerUser.setUser(userBmob);
        followerUser.setUserObjectId(userBmob.getObjectId());
        followerUser.update(user.getObjectId(), listener);
    }

}
