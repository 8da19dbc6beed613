package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** Job 2: the launchable apps are shown ticked; untick one, confirm stores that selection and opens the main screen. */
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
        HWIntroduceActivity activity = Robolectric.buildActivity(HWIntroduceActivity.class).setup().get();
        settle();
        GridView grid = activity.findViewById(R.id.app_list);
        int shown = grid.getAdapter().getCount();
        assertTrue(shown > 0);

        grid.performItemClick(null, 0, 0);
        activity.findViewById(R.id.btn_sure).performClick();

        assertEquals(MainActivity.class.getName(), StartRouting.nextScreen());
        assertTrue(SharedPrefs.getBooleanOrFalse("SHOW_SPLASH"));
        assertEquals(shown - 1, AppHelper.loadEnabledApps().size());
    }
}
