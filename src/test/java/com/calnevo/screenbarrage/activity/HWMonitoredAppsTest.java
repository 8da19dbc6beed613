/*
 * Tests two screens built on the same monitored-app store. The selection grid writes which
 * launchable apps are watched, and the monitor grid lists, opens and removes them. Before each
 * test, AsyncTasks run inline and two fake launchable packages are installed, so app loading
 * finishes during the looper idles the tests call. Selections are checked through the white-list
 * store rather than the views.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.AppItemRepository;
import com.calnevo.screenbarrage.db.HWWhiteListDb;
import com.calnevo.screenbarrage.util.AppHelper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Choosing the monitored apps, then listing, opening and removing them. */
@RunWith(RobolectricTestRunner.class)
public class HWMonitoredAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers the package and a MAIN/LAUNCHER resolve entry, which is what makes it show up as a
     * launchable app.
     */
    private void install(String pkg) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.name = pkg;
        shadowOf(app.getPackageManager()).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = pi.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    /**
     * Builds a row whose sort order is the given count.
     */
    private AppInfo row(String pkg, int count) {
        AppInfo info = new AppInfo();
        info.setPackageName(pkg);
        info.setAppName(pkg);
        info.setSortOrder(count);
        return info;
    }

    @Before
    public void runTasksInline() {
        // Runs each AsyncTask on the calling thread as soon as it is executed, so no background
        // thread outlives a step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.example.mail");
        install("com.example.news");
    }

    @Test
    public void selectionTickedInTheGridIsSaved() {
        // the splash's copy stores every launchable app as selected; "Select all" on and off unticks them all
        AppHelper.saveInstalledLaunchableApps(app);
        HWSelectAppActivity activity = Robolectric.buildActivity(HWSelectAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.mAppList);
        activity.findViewById(R.id.check_all).performClick();
        activity.findViewById(R.id.check_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Mail's grid position is searched for by package rather than assumed.
        int mail = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((AppInfo) grid.getAdapter().getItem(i)).getPackageName().equals("com.example.mail")) mail = i;
        }
        // Ticks only mail, after the two toggles left every app unticked.
        grid.performItemClick(null, mail, mail);

        // The settings menu item is what saves the selection and closes the screen.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(HWWhiteListDb.query(app, "com.example.mail").getSelected());
        // News may have no row at all or a row left unselected; either passes.
        assertTrue(HWWhiteListDb.query(app, "com.example.news") == null
                || !HWWhiteListDb.query(app, "com.example.news").getSelected());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void monitoredAppsListedByCountOpenDetailAndRemoveAfterConfirm() {
        // Mail gets 3 and news 9, so news, the larger, is expected first in the grid.
        AppItemRepository.updateSelection(app, Arrays.asList(row("com.example.mail", 3), row("com.example.news", 9)));
        HWMonitorActivity activity = Robolectric.buildActivity(HWMonitorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.mAppList);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("com.example.news", ((AppInfo) grid.getAdapter().getItem(0)).getPackageName());

        // Tapping position 0 opens the detail screen with news's package as the extra.
        grid.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HWAppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("com.example.news", detail.getStringExtra("PackageName"));

        // The long-click listener is called directly with a null view; removal happens only after
        // the dialog's positive button.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getCount());
        // News is still stored but no longer selected, so the query is not null.
        assertFalse(HWWhiteListDb.query(app, "com.example.news").getSelected());
    }
}
