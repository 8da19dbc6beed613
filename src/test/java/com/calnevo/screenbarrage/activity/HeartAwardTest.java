/*
 * Each test runs on a freshly signed-up user who is set as the application's login user, with a
 * bare Activity as the host for award dialogs. Awards are given through AwardUtil with raw type
 * codes. The main looper is idled so the record saves and dialog posts run, and the day's record
 * is then read back from the local database. today() matches the user's objectId and the start of
 * today, so every count here is per day. ShadowDialog.getLatestDialog returns the last dialog
 * shown, so getting the same instance back means no new dialog appeared.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.DBHelper;
import com.calnevo.screenbarrage.dialog.HeartAwardDialog;
import com.calnevo.screenbarrage.model.HeartAwardRecord;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Table;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AwardUtil;
import com.calnevo.screenbarrage.util.DateTimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/** Heart awards through AwardUtil, kept in one record a day within each task's cap. */
@RunWith(RobolectricTestRunner.class)
public class HeartAwardTest {
    /**
     * Host for AwardUtil dialogs and the started activities, rebuilt before each test.
     */
    private Activity activity;
    /**
     * The signed-up user whose objectId keys the award records.
     */
    private UserBmob me;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // The one-element array lets the anonymous listener hand the signed-up user back to this
        // method.
        final UserBmob[] out = new UserBmob[1];
        UserBmob user = new UserBmob();
        user.setUsername("uuid-me");
        user.setPassword("uuid-me");
        user.setUuid("uuid-me");
        user.setNickName("Tom");
        user.signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                out[0] = u;
            }
        });
        // The sign-up callback runs only when the looper idles, and until then out[0] is null.
        idle();
        me = out[0];
        HWApplication.getInstance().setUser(me);
        // A plain Activity is enough as the context for AwardUtil and its dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Matching on both columns excludes records of other users and other days.
     */
    private HeartAwardRecord today() {
        return DBHelper.getInstance().findRow(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a(me.getObjectId()),
                HeartAwardRecord_Table.loginTime.a(DateTimeUtil.getTodayStartTime()));
    }

    /**
     * Gives one award of type 10004, idles, and returns the latest dialog shown so far, or null if
     * none has been shown.
     */
    private static Dialog publish(Activity activity) {
        AwardUtil.addAward(activity, 10004, null);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void publishingIsAwardedFiveTimesADayWithTheDialogOnTheFifth() {
        // The first four publishes show no dialog, and the count after call i is i.
        for (int i = 1; i <= 4; i++) {
            assertNull(publish(activity));
            assertEquals(i, today().getPublishCount());
        }
        // The fifth publish reaches the cap and shows the award dialog with 10 hearts.
        Dialog dialog = publish(activity);
        assertTrue(dialog instanceof HeartAwardDialog);
        assertEquals("10", ((TextView) dialog.findViewById(R.id.txt_count)).getText().toString());
        assertEquals(5, today().getPublishCount());
        dialog.dismiss();

        // A sixth publish shows no new dialog, because the latest is still the dismissed one, and
        // the count stays capped at 5.
        assertSame(dialog, publish(activity));
        assertEquals(5, today().getPublishCount());
    }

    @Test
    public void ratingTheAppIsAwardedOnceADay() {
        // Type 10008 shows a dialog worth 100 hearts.
        AwardUtil.addAward(activity, 10008, null);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("100", ((TextView) dialog.findViewById(R.id.txt_count)).getText().toString());
        dialog.dismiss();

        AwardUtil.addAward(activity, 10008, null);
        idle();
        // A second rating the same day shows no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // The market flag on today's record marks the rating award as taken.
        assertTrue(today().getMarket());
    }

    @Test
    public void theLoginAwardComesOnceADayAndItsButtonOpensTheAwardScreen() {
        AwardUtil.showLoginAwardDialog(activity, null);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.txt_count)).getText().toString());
        // The dialog's confirm button starts HeartAwardActivity from the host.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(HeartAwardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // reset clears the latest dialog, so a second call that shows nothing returns null rather
        // than the earlier dialog.
        ShadowDialog.reset();
        AwardUtil.showLoginAwardDialog(activity, null);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
