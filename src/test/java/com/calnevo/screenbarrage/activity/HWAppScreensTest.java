/*
 * Opens four screens with the intents or settings their callers use, then checks what they show
 * and what they start. History rows and monitored-app selections are written to the app's stores
 * first. The main looper is idled wherever a broadcast or posted work must run before asserting.
 * The float-ball test counts windows through Robolectric's window-manager shadow.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.AppItemRepository;
import com.calnevo.screenbarrage.model.HWAppHistory;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The detail, other-apps, help and float-ball screens opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class HWAppScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each row is stamped with the current time, so it counts as an open of that package today.
     */
    private void history(String pkg) {
        HWAppHistory h = new HWAppHistory();
        h.setPackageName(pkg);
        h.setCreateDate(System.currentTimeMillis());
        h.save();
    }

    @Test
    public void appDetailCountsTodayAndRefreshesOnTheCountBroadcast() {
        history("com.example.mail");
        history("com.example.mail");
        history("com.example.news");
        Intent open = new Intent(app, HWAppDetailActivity.class).putExtra("PackageName", "com.example.mail");
        HWAppDetailActivity activity = Robolectric.buildActivity(HWAppDetailActivity.class, open).setup().get();
        TextView count = activity.findViewById(R.id.mTVCount);
        // There are two mail rows and one news row, and only mail's two are counted.
        assertTrue(count.getText().toString().startsWith("2"));

        history("com.example.mail");
        // A third mail row plus this broadcast makes the open screen recount, so the same view
        // then starts with 3.
        app.sendBroadcast(new Intent("HWAppDetailActivityNOTIFY_COUNT_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(count.getText().toString().startsWith("3"));
    }

    @Test
    public void otherAppsDrawOneRowPerAppAndOpenItsDetail() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (String pkg : new String[]{"com.example.news", "com.example.mail"}) {
            AppInfo info = new AppInfo();
            info.setPackageName(pkg);
            info.setAppName(pkg);
            // News gets sort order 8 and mail 2. The test expects the second row to show mail's 2
            // and to open mail's detail.
            info.setSortOrder(apps.isEmpty() ? 8 : 2);
            apps.add(info);
        }
        Intent open = new Intent(app, HWOtherAppsActivity.class).putExtra("TOTAL", apps);
        HWOtherAppsActivity activity = Robolectric.buildActivity(HWOtherAppsActivity.class, open).setup().get();
        // Idled so rows posted after setup are added before counting.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout list = activity.findViewById(R.id.layout_app_list);
        assertEquals(2, list.getChildCount());
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.txt_count)).getText().toString());

        list.getChildAt(1).performClick();
        // The extra key is the same one the detail test opens the screen with.
        assertEquals("com.example.mail", shadowOf(activity).getNextStartedActivity().getStringExtra("PackageName"));
    }

    @Test
    public void helperOpensTheNotificationAccessSetting() {
        HWHelperActivity activity = Robolectric.buildActivity(HWHelperActivity.class).setup().get();
        // No notification access is granted here, so the state label shows the off text.
        assertEquals(app.getString(R.string.helper_access_state_off), ((TextView) activity.findViewById(R.id.txt_access_state)).getText().toString());
        activity.findViewById(R.id.lay_access).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void floatBallSwitchShowsAndRemovesTheCounterAndTheBall() {
        // Overlay permission is granted first, since the switch adds windows to the window
        // manager.
        ShadowSettings.setCanDrawOverlays(true);
        AppInfo monitored = new AppInfo();
        monitored.setPackageName("com.example.mail");
        monitored.setSortOrder(5);
        AppItemRepository.updateSelection(app, Arrays.asList(monitored));
        HWFloatBallSettingActivity activity = Robolectric.buildActivity(HWFloatBallSettingActivity.class).setup().get();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Counting from the views already attached keeps the checks independent of windows added
        // during activity setup.
        int before = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size();
        Switch sw = activity.findViewById(R.id.sw_float);

        // On shows the counter and the float ball of top apps, off removes both, on again shows one of each.
        sw.performClick();
        assertEquals(before + 2, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
        sw.performClick();
        assertEquals(before, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
        sw.performClick();
        assertEquals(before + 2, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size());
    }
}
