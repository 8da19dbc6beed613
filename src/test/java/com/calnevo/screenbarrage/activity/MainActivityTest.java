/*
 * Builds MainActivity with and without a signed-up user and checks what its start does. Without a
 * user it redirects to profile setup. With a user it leaves follower records as they are, shows
 * tabs that move the pager, schedules an alarm, starts MyNotificationService, and exits on a
 * second back press. Follower records are saved before the activity starts and queried back from
 * the backend after the looper idles.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.service.MyNotificationService;
import com.calnevo.screenbarrage.widget.MartianTabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

/** Four tabs kept in step with the pager, daily alarm, monitoring service, double back to exit; no user goes to profile setup. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application's shadow exposes started activities, started services and the alarm manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutUserItOpensProfileSetup() {
        // No sign-up happens first, so there is no current user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HWUserInfoSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The main screen finishes after starting setup, so back does not return to it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void withUserItShowsTabsSchedulesAndExitsOnDoubleBack() {
        UserBmob user = new UserBmob();
        user.setUsername("u1");
        user.setPassword("u1");
        user.signUp(new SaveListener<UserBmob>() {
            @Override
            public void done(UserBmob saved, BmobException e) {
            }
        });
        // Idling runs the sign-up callback, which gives the user an objectId for the records
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // two follower records left from before: the start saves no third one
        for (int i = 0; i < 2; i++) {
            FollowerUser record = new FollowerUser();
            // The records are tied to the user by userObjectId, the field the later query filters
            // on.
            record.setUserObjectId(user.getObjectId());
            record.save();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets any save started during the activity's start finish before the query.
        shadowOf(Looper.getMainLooper()).idle();
        final List<FollowerUser> records = new ArrayList<>();
        BmobQuery<FollowerUser> query = new BmobQuery<>();
        query.addWhereEqualTo("userObjectId", user.getObjectId());
        query.findObjects(new FindListener<FollowerUser>() {
            @Override
            public void done(List<FollowerUser> list, BmobException e) {
                records.addAll(list);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Still two records: the start added none while records already existed.
        assertEquals(2, records.size());
        MartianTabWidget tabs = main.findViewById(android.R.id.tabs);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The last of the four tabs sits at index 3, and the pager follows the click to item 3.
        assertEquals(4, tabs.getChildCount());
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());

        // Only checks that some alarm was scheduled, not its time.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertEquals(MyNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The same event is sent twice with no time advanced in between: the first press keeps the
        // activity open and the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
