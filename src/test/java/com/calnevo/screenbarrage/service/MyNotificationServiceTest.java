/*
 * Feeds notifications straight into MyNotificationService.onNotificationPosted and checks what the
 * service does, depending on the HWAppItem saved for the package. For a selected package, each
 * post is counted in HWWhiteListDb and in today's sort, two count-change broadcasts go out, and
 * one overlay bubble is added. Unselected or unlisted packages and posts without ticker text are
 * ignored. A red-packet ticker from com.tencent.mm starts the notification's own intent instead of
 * raising a bubble.
 */
package com.calnevo.screenbarrage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.WindowManager;

import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.db.HWWhiteListDb;
import com.calnevo.screenbarrage.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** A posted notification reaches the listener service as Android hands it over. */
@RunWith(RobolectricTestRunner.class)
public class MyNotificationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The service instance under test, created and started by Robolectric.
     */
    private final MyNotificationService service = Robolectric.setupService(MyNotificationService.class);

    /**
     * Saves the app row the service looks up by package. The selected flag decides whether posts
     * are counted.
     */
    private void monitor(String pkg, boolean selected) {
        HWAppItem item = new HWAppItem();
        item.setPackageName(pkg);
        item.setLabel("Mail");
        item.setSelected(selected);
        item.save();
    }

    /**
     * Wraps the notification with the package, id 1, no tag, uid and pid 0, the current user and
     * the current time, then hands it to the service. Running the main looper lets posted work
     * finish before the checks.
     */
    private Notification post(String pkg, String text) {
        Notification n = new Notification();
        n.tickerText = text;
        // An ACTION_VIEW content intent lets the tests see whether the service launched it.
        n.contentIntent = PendingIntent.getActivity(app, 0, new Intent(Intent.ACTION_VIEW), 0);
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return n;
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) actions.add(i.getAction());
        return actions;
    }

    /**
     * Counts the views added to the window manager, one per bubble shown.
     */
    private int bubbles() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size();
    }

    @Test
    public void selectedAppIsCountedBroadcastAndShown() {
        monitor("com.example.mail", true);
        post("com.example.mail", "hello");
        post("com.example.mail", "again");

        // Two posts give a stored count of 2 and a count of 2 on today's sort.
        assertEquals(2, HWWhiteListDb.query(app, "com.example.mail").getCount());
        assertEquals(2L, (long) AppHelper.buildTodaySort().getCount());
        assertTrue(broadcasts().contains("HWAppDetailActivityNOTIFY_COUNT_CHANGE"));
        assertTrue(broadcasts().contains("MainActivityNOTIFY_COUNT_CHANGE"));
        assertEquals(2, bubbles());
    }

    @Test
    public void unselectedAppDoesNothing() {
        monitor("com.example.news", false);
        post("com.example.news", "hello");
        // com.example.other has no saved row at all.
        post("com.example.other", "hello");

        assertEquals(0, HWWhiteListDb.query(app, "com.example.news").getCount());
        assertTrue(broadcasts().isEmpty());
        assertEquals(0, bubbles());
    }

    @Test
    public void redPacketOpensItsIntentInsteadOfABubble() {
        monitor("com.tencent.mm", true);
        // Counted once, but the content intent is started and no bubble is added.
        post("com.tencent.mm", "[微信红包]恭喜发财");

        assertEquals(1, HWWhiteListDb.query(app, "com.tencent.mm").getCount());
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(0, bubbles());
    }

    @Test
    public void notificationWithoutTickerIsIgnored() {
        monitor("com.example.mail", true);
        // A null ticker: nothing is counted and no activity is started.
        post("com.example.mail", null);
        assertEquals(0, HWWhiteListDb.query(app, "com.example.mail").getCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
