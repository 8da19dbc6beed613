/*
 * Each test first grants READ_PHONE_STATE so the splash can go on. launch() builds a
 * SplashActivity and waits through StartRouting for the screen it starts. The overlay grant and
 * the SharedPrefs flags COPY_DATA_NEW and SHOW_SPLASH are set before a launch to pick its route,
 * and a device sign-up selects the main screen.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/** The launch asks READ_PHONE_STATE, copies the apps once, and routes by overlay grant, first run and user. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private String launch() {
        // setup() runs the whole start, and nextScreen returns the class of the first screen it
        // started.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return StartRouting.nextScreen();
    }

    @Test
    public void firstLaunchCopiesTheAppsAndWithoutOverlayOpensSettings() {
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(SettingActivity.class.getName(), launch());
        // COPY_DATA_NEW is set once the first launch has copied the apps.
        assertTrue(SharedPrefs.getBooleanOrFalse("COPY_DATA_NEW"));
    }

    @Test
    public void routesByFirstRunAndUser() {
        ShadowSettings.setCanDrawOverlays(true);
        // The apps are marked as already copied.
        SharedPrefs.putBoolean("COPY_DATA_NEW", true);
        assertEquals(HWIntroduceActivity.class.getName(), launch());

        SharedPrefs.putBoolean("SHOW_SPLASH", true);
        assertEquals(HWUserInfoSettingActivity.class.getName(), launch());

        String uuid = AppHelper.getDeviceUuid();
        UserBmob user = new UserBmob();
        user.setUsername(uuid);
        user.setPassword(AppHelper.getDevicePassword());
        user.setUuid(uuid);
        // Signs up with the device uuid and device password, the account the splash looks for.
        user.signUp(new SaveListener<UserBmob>() {
            @Override
            public void done(UserBmob saved, BmobException e) {
            }
        });
        // Idles so the sign-up callback runs, and drops any intent it started before the next
        // launch.
        StartRouting.nextScreen();
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void withoutPhoneStateItAsksUnderCode1000AndWaits() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The permission request carries request code 1000.
        assertEquals(1000, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Nothing starts in nextScreen's ten seconds of fake time while the request is unanswered.
        assertNull(StartRouting.nextScreen());
    }
}
