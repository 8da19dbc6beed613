/*
 * Stores one day of counts for two apps and an earlier day for one app. It then fires the daily
 * report alarm and opens the activity from the notification it posts, so the screen gets the same
 * intent a tap would send. The helpers read a chart's first data set and a TextView's text from
 * the running screen, and date builds the expected date label. The test steps back a day and
 * forward again. Last it runs the share button, with its background task made to run inline so the
 * screenshot file exists before the chooser intent is read.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.HWAppDetail;
import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.model.HWAppHistory;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.widget.NotificationAlarm;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The local statistics screen opened from the daily report notification; day moves and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Milliseconds in an hour; the day offsets below are built from it, so yesterday is
     * startOfToday minus 24 of these.
     */
    private static final long HOUR = 3600 * 1000L;

    /** A day's count of one app and its notifications' times, as SortSingleton.createNewBarrage stores them. */
    private static void stored(String pkg, int count, long time, int notifications) {
        HWAppItem item = new HWAppItem();
        item.setPackageName(pkg);
        item.setLabel(pkg);
        item.save();
        HWAppDetail detail = new HWAppDetail();
        detail.setAppItem(item);
        detail.setPackageName(pkg);
        detail.setCount(count);
        detail.setCreateDate(time);
        detail.save();
        // One HWAppHistory row per notification, all with the same time. The bar chart counts
        // these rows, while the pie and line figures match the detail's count.
        for (int i = 0; i < notifications; i++) {
            HWAppHistory history = new HWAppHistory();
            history.setAppItem(item);
            history.setPackageName(pkg);
            history.setCreateDate(time);
            history.save();
        }
    }

    private static List<? extends Entry> values(StatisticsActivity screen, int chart) {
        // Only data set 0 is read; the cast to Chart lets one helper serve the pie, bar and line
        // charts.
        return ((DataSet<? extends Entry>) ((Chart<?>) screen.findViewById(chart)).getData().getDataSetByIndex(0)).values;
    }

    private static String text(StatisticsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String date(long time) {
        // Date's deprecated getters count years from 1900 and months from 0, hence the +1900 and
        // +1. Month and day are not zero-padded, so the third month shows as 3, not 03.
        Date d = new Date(time);
        return (d.getYear() + 1900) + "-" + (d.getMonth() + 1) + "-" + d.getDate();
    }

    @Test
    public void reportNotificationOpensTodayThatMovesByDayAndSharesAScreenshot() {
        // Yesterday starts exactly 24 hours before today's start, so a time 3 hours after it falls
        // inside the previous day.
        long today = DayBounds.startOfToday(), yesterday = today - 24 * HOUR;
        // Today has mail at 150 with 3 notifications and news at 60 with none, both one minute
        // past midnight. Yesterday has mail at 5 with 2 notifications at 3 AM.
        stored("com.example.mail", 150, today + 60 * 1000, 3);
        stored("com.example.news", 60, today + 60 * 1000, 0);
        stored("com.example.mail", 5, yesterday + 3 * HOUR, 2);

        // The broadcast is addressed to NotificationAlarm by class. Idling the main looper lets
        // its receiver post the report before the notification count is checked.
        app.sendBroadcast(new Intent(NotificationAlarm.SEND_NOTIFY).setClass(app, NotificationAlarm.class));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // The saved intent of the content PendingIntent is what a tap would launch; building the
        // activity from it carries the from extra into the screen.
        Intent opens = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(StatisticsActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("from", false));
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class, opens).setup().get();

        assertEquals(date(today), text(screen, R.id.txt_date));
        // Today's total is 150 + 60 = 210, which gets the tip_最强王者 level text.
        assertEquals(app.getString(R.string.tip_最强王者), text(screen, R.id.txt_level));
        // Two slices, one per app with a count today; slice 0 is mail's 150.
        assertEquals(2, values(screen, R.id.pie_chart).size());
        assertEquals(150f, values(screen, R.id.pie_chart).get(0).getY(), 0);
        // Bar entry 0 holds today's three mail notifications, all one minute past midnight; news
        // adds none.
        assertEquals(3f, values(screen, R.id.bar_chart).get(0).getY(), 0);
        List<? extends Entry> days = values(screen, R.id.line_chart);
        // 15 daily points end on today: index 14 is today's 210 and index 13 is yesterday's 5.
        assertEquals(15, days.size());
        assertEquals(210f, days.get(14).getY(), 0);
        assertEquals(5f, days.get(13).getY(), 0);
        // Today is the newest day, so the next button is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_next).getVisibility());

        // Stepping back shows yesterday, where only mail's 5 counts: it gives the tip_倔强青铜 level
        // and a single pie slice.
        screen.findViewById(R.id.btn_pre).performClick();
        assertEquals(date(yesterday), text(screen, R.id.txt_date));
        assertEquals(app.getString(R.string.tip_倔强青铜), text(screen, R.id.txt_level));
        assertEquals(1, values(screen, R.id.pie_chart).size());
        // Twelve bars cover the day. The two notifications at 3 AM land in entry 1, which fits
        // two-hour buckets.
        assertEquals(12, values(screen, R.id.bar_chart).size());
        assertEquals(2f, values(screen, R.id.bar_chart).get(1).getY(), 0);
        // Moving forward returns to today and hides the next button again.
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(date(today), text(screen, R.id.txt_date));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_next).getVisibility());

        // AsyncTask work now runs on the calling thread, so the screenshot is written during the
        // click rather than on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is a chooser; the ACTION_SEND intent it wraps is under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shot = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI uses the FileProvider authority, and its last path segment names a
        // non-empty file in the cache directory.
        assertEquals("com.youmi.android.addemo.fileProvider", shot.getAuthority());
        assertTrue(new java.io.File(screen.getCacheDir(), shot.getLastPathSegment()).length() > 0);
    }
}
