package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The launchable apps are shown ticked; untick all, tick one, confirm stores that selection and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HWIntroduceActivityTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void confirmStoresTheSelectionAndOpensMain() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // the splash's copy of a first run stores every launchable app as selected
        AppHelper.saveInstalledLaunchableApps(RuntimeEnvironment.getApplication());
        HWIntroduceActivity activity = Robolectric.buildActivity(HWIntroduceActivity.class).setup().get();
        settle();
        GridView grid = activity.findViewById(R.id.app_list);
        int shown = grid.getAdapter().getCount();
        assertTrue(shown > 0);

        // after the sample barrages the grid and OK fade in, ending fully opaque
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Animation fade = activity.findViewById(R.id.lay_app).getAnimation();
        Transformation end = new Transformation();
        fade.getTransformation(fade.getStartTime() + fade.getDuration(), end);
        assertEquals(1f, end.getAlpha(), 0.001f);

        // "Select all" on and off unticks every app; then one is ticked
        activity.findViewById(R.id.check_all).performClick();
        settle();
        activity.findViewById(R.id.check_all).performClick();
        settle();
        grid.performItemClick(null, 0, 0);
        activity.findViewById(R.id.btn_sure).performClick();

        assertEquals(MainActivity.class.getName(), StartRouting.nextScreen());
        assertTrue(SharedPrefs.getBooleanOrFalse("SHOW_SPLASH"));
        assertEquals(1, AppHelper.loadEnabledApps().size());
    }
}
