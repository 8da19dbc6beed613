/*
 * Builds SettingActivity with the boolean "from" extra and idles two seconds of fake time, so
 * checks the screen posts have run before the views are read. The overlay grant comes from
 * ShadowSettings and the notification listener grant from the secure setting
 * enabled_notification_listeners. In the two cases here, confirm is enabled only when both
 * switches are on. Barrage choices are read back through GlobalProvider and the confirm route
 * through StartRouting.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.GlobalProvider;
import com.calnevo.screenbarrage.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** The switches mirror the two grants, the barrage choices go into GlobalProvider, confirm routes as Splash does. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * from=true hides the confirm button.
     */
    private SettingActivity open(boolean from) {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class).putExtra("from", from)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void switchesMirrorTheGrantsAndChoicesAreStored() {
        ShadowSettings.setCanDrawOverlays(true);
        SettingActivity activity = open(false);
        assertTrue(((Switch) activity.findViewById(R.id.sw_open)).isChecked());
        assertFalse(((Switch) activity.findViewById(R.id.accss_open)).isChecked());
        // The overlay is on but the listener grant is off, so confirm stays disabled.
        assertFalse(activity.findViewById(R.id.btn_sure).isEnabled());

        // Names MyNotificationService in the form package/class. A new screen is then opened so
        // the grant is read at start.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.calnevo.screenbarrage.service.MyNotificationService");
        activity = open(false);
        assertTrue(((Switch) activity.findViewById(R.id.accss_open)).isChecked());
        assertTrue(activity.findViewById(R.id.btn_sure).isEnabled());

        // Choices are stored on click, with no need for confirm.
        activity.findViewById(R.id.rb_LeftToRight).performClick();
        activity.findViewById(R.id.rb_15).performClick();
        assertEquals("ANIMATION_LEFT_TO_RIGHT", GlobalProvider.getString(app, "ANIMATION_STYLE", null));
        assertEquals("15", GlobalProvider.getString(app, "ANIMATION_TIME", null));
    }

    @Test
    public void confirmRoutesAsSplashAndIsHiddenWhenOpenedFromTheProfile() {
        SettingActivity activity = open(false);
        activity.findViewById(R.id.btn_sure).performClick();
        // Without SHOW_SPLASH, confirm opens the introduction.
        assertEquals(HWIntroduceActivity.class.getName(), StartRouting.nextScreen());

        SharedPrefs.putBoolean("SHOW_SPLASH", true);
        activity = open(false);
        activity.findViewById(R.id.btn_sure).performClick();
        // Once SHOW_SPLASH is set, confirm opens profile setup instead.
        assertEquals(HWUserInfoSettingActivity.class.getName(), StartRouting.nextScreen());

        assertEquals(View.GONE, open(true).findViewById(R.id.btn_sure).getVisibility());
    }
}
