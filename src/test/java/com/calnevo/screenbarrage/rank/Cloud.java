/*
 * Test helpers for the ranking tests: they sign users up, save HWSort and other rows, and read
 * rows back by one field. Each call ends with idle(), which advances the main looper by 50 rounds
 * of 100 ms, 5 s of simulated time, so backend callbacks have run before results are used.
 * Callbacks are empty, so a failed save shows only as a missing row in later queries.
 */
package com.calnevo.screenbarrage.rank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.UserBmob;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import rx.functions.Action1;

/** Rows put on the local backend and read back, as the rankings' users leave them. */
final class Cloud {
    private Cloud() {
    }

    static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the same object passed in, after the save has had time to complete.
     */
    static <T extends BmobObject> T save(T row) {
        row.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
            }
        });
        idle();
        return row;
    }

    static UserBmob signUp(String uuid, String nick, String gender) {
        UserBmob user = new UserBmob();
        user.setUsername(uuid);
        user.setPassword(uuid);
        user.setUuid(uuid);
        user.setNickName(nick);
        user.setGender(gender);
        user.signUp(new SaveListener<UserBmob>() {
            @Override
            public void done(UserBmob saved, BmobException e) {
            }
        });
        idle();
        // Returns the local object, not the session's copy.
        return user;
    }

    static HWSort sort(String uuid, String nick, String type, long count, long createTime) {
        HWSort sort = new HWSort();
        sort.setUuid(uuid);
        sort.setNickName(nick);
        sort.setType(type);
        sort.setCount(count);
        sort.setCreateTime(createTime);
        // Each row gets a background value derived from its uuid, so rows can be told apart by it.
        sort.setBgUrl("bg-" + uuid);
        return save(sort);
    }

    /**
     * Rows whose key equals value that arrived within idle(); empty if none did.
     */
    static <T> List<T> all(Class<T> c, String key, Object value) {
        final List<T> out = new ArrayList<>();
        BmobQuery<T> query = new BmobQuery<>();
        query.addWhereEqualTo(key, value);
        query.findObjectsObservable(c).subscribe(new Action1<List<T>>() {
            public void call(List<T> list) {
                out.addAll(list);
            }
        });
        idle();
        return out;
    }
}
