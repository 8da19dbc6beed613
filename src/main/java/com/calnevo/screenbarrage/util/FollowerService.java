/*
 * Wraps Bmob cloud calls for users and follow relations. Every method is static and asynchronous:
 * results come back through the caller's Bmob listener, except for the two counter updates, which
 * only log failures. A device user is logged in, then gets a FollowerUser row that is linked by
 * its objectId and holds a "followers" counter. Follow and unfollow create or delete Follower
 * rows, and increaseFollowers and decreaseFollowers adjust that counter by its row objectId.
 */
package com.calnevo.screenbarrage.util;

import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.calnevo.screenbarrage.model.Follower;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.UserBmob;

/**
 * 关注Service
 */

public class FollowerService {

    /**
     * 注册匿名用户
     */
    public static void registerAnonymousUser(final SaveListener<UserBmob> listener) {
        // The username and password come from AppHelper's device values, so the same device always
        // presents the same credentials, and the outcome arrives through the listener passed to
        // login.
        final UserBmob userBmob = new UserBmob();
        userBmob.setUsername(AppHelper.getDeviceUuid());
        userBmob.setPassword(AppHelper.getDevicePassword());
        userBmob.login(listener);
    }

    /**
     * 保存FollowerUser
     */
    public static void saveFollowerUser(final UserBmob user, SaveListener<String> listener) {
        // userObjectId is copied as a plain string because queryFollowersByUserId filters on that
        // field.
        FollowerUser followerUser = new FollowerUser();
        followerUser.setGender(user.getGender());
        followerUser.setUser(user);
        followerUser.setUserObjectId(user.getObjectId());
        followerUser.save(listener);
    }

    /**
     * 更新FollowerUser
     */
    public static void updateFollowerUser(final FollowerUser followerUser, final UserBmob user, UpdateListener listener) {
        // A fresh instance is used so that only the fields set below are sent. The passed
        // followerUser supplies nothing but the objectId of the row to update.
        FollowerUser followerUser1 = new FollowerUser();
        // followers starts at 0; null leaves the stored count out of the update.
        followerUser1.setFollowers(null);
        followerUser1.setGender(user.getGender());
        followerUser1.setUser(user);
        followerUser1.setUserObjectId(user.getObjectId());
        followerUser1.update(followerUser.getObjectId(), listener);
    }

    public static void queryUserByUuid(String uuid, FindListener<UserBmob> userListener) {
        BmobQuery<UserBmob> query = new BmobQuery<>();
        // This matches on the user's stored "uuid" field, so the listener may receive an empty
        // list or several users.
        query.addWhereEqualTo("uuid", uuid);
        query.findObjects(userListener);
    }

    /**
     * 新建关系
     */
    public static Follower createFollower(UserBmob targetUser, UserBmob followerUser, SaveListener<String> listener) {
        // Both the user pointers and their uuid strings are stored, so relations can be queried by
        // uuid without resolving the pointers.
        Follower follower = new Follower();
        follower.setFollowerUser(followerUser);
        follower.setFollowerUuid(followerUser.getUuid());
        follower.setTargetUser(targetUser);

        follower.setTargetUuid(targetUser.getUuid());
        follower.save(listener);
        // The object is returned as soon as save is issued, so the save outcome and any
        // server-assigned fields arrive only through the listener.
        return follower;
    }

    public static void decreaseFollowers(final String objectId) {
        FollowerUser followerUser = new FollowerUser();
        // The server applies the change as an increment of -1 instead of the app writing a
        // computed total. A failure is only logged, so the count can drift from the real number of
        // Follower rows.
        followerUser.increment("followers", -1);
        followerUser.update(objectId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    Log.e("FollowerService", "decreaseFollowers failed for " + objectId, e);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    public static void deleteFollower(String followerId, UpdateListener listener) {
        // An empty instance is enough because delete targets the row by the given id.
        Follower follower = new Follower();
        follower.delete(followerId, listener);
    }

    public static void getUserById(String id, QueryListener<UserBmob> listener) {
        BmobQuery<UserBmob> query = new BmobQuery<>();
        // The listener receives the single user with this objectId, or an exception if the lookup
        // fails.
        query.getObject(id, listener);
    }

    public static void increaseFollowers(final String objectId) {
        FollowerUser followerUser = new FollowerUser();
        // This mirrors decreaseFollowers with +1 and has the same log-only handling of failures.
        followerUser.increment("followers", 1);
        followerUser.update(objectId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    Log.e("FollowerService", "increaseFollowers failed for " + objectId, e);
                }
            }
        });
    }

    public static void queryFollowersByUserId(String userObjectId, FindListener<FollowerUser> listener) {
        BmobQuery<FollowerUser> query = new BmobQuery<>();
        // The listener receives the FollowerUser rows whose userObjectId matches, which may be an
        // empty list.
        query.addWhereEqualTo("userObjectId", userObjectId);
        query.findObjects(listener);
    }
}
