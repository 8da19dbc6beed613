/*
 * Signs up two female users and gives the first a FollowerUser record with one follower; the
 * second gets none. It then constructs FollowerSyncDialog on a bare activity and lets the main
 * looper run the dialog's queries and saves. Afterwards each user has exactly one record: the
 * existing one keeps its count of 1, and the new one copies the user's gender.
 */
package com.calnevo.screenbarrage.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.FollowerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

/** The profile tab's sync gives every user one follower record, keeping the ones that exist. */
@RunWith(RobolectricTestRunner.class)
public class FollowerSyncDialogTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserBmob user(String uuid) {
        final UserBmob[] out = new UserBmob[1];
        UserBmob user = new UserBmob();
        user.setUsername(uuid);
        user.setPassword(uuid);
        user.setUuid(uuid);
        // Every user is female, so the gender copied into a new record can be checked.
        user.setGender("female");
        user.signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                out[0] = u;
            }
        });
        idle();
        return out[0];
    }

    private static List<FollowerUser> recordsOf(UserBmob user) {
        final List<FollowerUser> out = new ArrayList<>();
        // Reads the records stored for the user's objectId through the same service the app uses.
        FollowerService.queryFollowersByUserId(user.getObjectId(), new FindListener<FollowerUser>() {
            public void done(List<FollowerUser> list, BmobException e) {
                out.addAll(list);
            }
        });
        idle();
        return out;
    }

    @Test
    public void everyUserEndsWithOneFollowerRecord() {
        UserBmob kept = user("u1");
        UserBmob missing = user("u2");
        FollowerService.saveFollowerUser(kept, new SaveListener<String>() {
            public void done(String id, BmobException e) {
                // Runs inside the save callback because it needs the new record's id; the kept
                // user's record ends with 1 follower.
                FollowerService.increaseFollowers(id);
            }
        });
        idle();

        // The dialog is never shown; constructing it is enough for the sync to run.
        new FollowerSyncDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        idle();

        assertEquals(1, recordsOf(kept).size());
        // The count of 1 shows the existing record was kept, not replaced with a fresh one.
        assertEquals(Integer.valueOf(1), recordsOf(kept).get(0).getFollowers());
        assertEquals(1, recordsOf(missing).size());
        assertEquals("female", recordsOf(missing).get(0).getGender());
    }
}
