/*
 * Saves BmobAppLog rows for two users and opens UserStatisticsActivity for one of them. Each
 * chart's first data set is read after the main looper has run the queries. The first test checks
 * that only her apps appear and that the date and axis labels show today. It then taps points
 * round the pie until a slice starts UserAppDetailActivity, and reuses that intent to open the
 * detail screen. The other two tests check the level tip on a day with no logs, and that a log at
 * exactly midnight belongs to the day it opens, not the day before.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.util.DayBounds;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Another user's app logs as pie, bars and line; a slice opens that app's detail for him. */
@RunWith(RobolectricTestRunner.class)
public class UserStatisticsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One counted notification batch, as MyNotificationService logs it for its user. */
    private static void log(String uuid, String packageName, int count, long createDate) {
        BmobAppLog log = new BmobAppLog();
        log.setUuid(uuid);
        log.setPackageName(packageName);
        // The pie shows this label, so slices are matched by packageName plus " app".
        log.setLabel(packageName + " app");
        log.setCount(count);
        log.setCreateDate(createDate);
        log.save();
    }

    private static List<?> values(com.github.mikephil.charting.charts.Chart<?> chart) {
        return ((DataSet<?>) chart.getData().getDataSetByIndex(0)).values;
    }

    @Test
    public void anotherUsersLogsShowAsChartsAndASliceOpensTheAppDetail() {
        long today = DayBounds.startOfToday();
        log("uuid-her", "com.chat", 30, today + 60 * 1000);
        log("uuid-her", "com.mail", 10, today + 3 * 3600 * 1000);
        // One second after yesterday's start, so it counts for yesterday, not today.
        log("uuid-her", "com.chat", 5, today - 24 * 3600 * 1000 + 1000);
        // A different user's log, which must not appear in her pie.
        log("uuid-other", "com.game", 99, today + 1000);
        idle();

        Intent intent = new Intent().putExtra("UUID", "uuid-her");
        UserStatisticsActivity screen = Robolectric.buildActivity(UserStatisticsActivity.class, intent).setup().get();
        idle();

        PieChart pie = screen.findViewById(R.id.pie_chart);
        List<String> labels = new ArrayList<>();
        for (Object e : values(pie)) labels.add(((PieEntry) e).getLabel());
        assertTrue(labels.toString(), labels.contains("com.chat app") && labels.contains("com.mail app"));
        // com.game app belongs to uuid-other, so its absence shows that only the viewed UUID's
        // logs are charted.
        assertTrue(labels.toString(), !labels.contains("com.game app"));
        // Twelve bar entries span the day whether or not each hour has logs.
        assertEquals(12, values((BarChart) screen.findViewById(R.id.bar_chart)).size());
        assertTrue(values((LineChart) screen.findViewById(R.id.line_chart)).size() > 0);
        // the screen opens on today, with no later day to step to, and the line's last point is today
        Calendar now = Calendar.getInstance();
        // The date label is year-month-day without zero padding, built from the same Calendar
        // fields.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH),
                ((TextView) screen.findViewById(R.id.txt_date)).getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_next).getVisibility());
        LineChart line = screen.findViewById(R.id.line_chart);
        // The last line point's x-axis label is today's month-day, so the line ends on the open
        // day.
        assertEquals((now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH), line.getXAxis().label(values(line).size() - 1));

        // a tap round the pie finds a slice of an app and opens its detail for this user
        pie.layout(0, 0, 800, 800);
        Intent detail = null;
        // Slice positions depend on the data, so the loop tries up to 36 angles 10 degrees apart.
        // It stops at the first ACTION_UP that starts an activity.
        for (int deg = 0; deg < 360 && detail == null; deg += 10) {
            double a = Math.toRadians(deg);
            float x = 400 + (float) (Math.cos(a) * 300), y = 400 + (float) (Math.sin(a) * 300);
            long t = SystemClock.uptimeMillis();
            pie.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            detail = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(detail);
        assertEquals(UserAppDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail opens for the viewed user, not for the device's own user.
        assertEquals("uuid-her", detail.getStringExtra("UUID"));
        String app = detail.getStringExtra("PackageName");
        UserAppDetailActivity appDetail = Robolectric.buildActivity(UserAppDetailActivity.class, detail).setup().get();
        idle();
        String count = ((TextView) appDetail.findViewById(R.id.mTVCount)).getText().toString();
        // The detail shows today's count for the tapped app: 30 for com.chat, 10 for com.mail.
        // Chat's 5 from yesterday is not added.
        assertTrue(count, count.startsWith(app.equals("com.chat") ? "30" : "10"));
    }

    @Test
    public void aDayWithoutLogsShowsNoFiguresOfTheDayBefore() {
        log("uuid-her", "com.chat", 250, DayBounds.startOfToday() + 60 * 1000);
        idle();
        UserStatisticsActivity screen = Robolectric.buildActivity(UserStatisticsActivity.class,
                new Intent().putExtra("UUID", "uuid-her")).setup().get();
        idle();
        TextView level = screen.findViewById(R.id.txt_level);
        // 250 today gives the tip_最强王者 text.
        assertEquals(screen.getString(R.string.tip_最强王者), level.getText().toString());

        // Yesterday has no logs, so the same TextView must switch to tip_倔强青铜 instead of keeping
        // today's tip.
        screen.findViewById(R.id.btn_pre).performClick();
        idle();
        assertEquals(screen.getString(R.string.tip_倔强青铜), level.getText().toString());
    }

    @Test
    public void aLogStampedAtMidnightCountsOnlyForItsOwnDay() {
        long today = DayBounds.startOfToday();
        // Stamped exactly at today's start, the boundary both days share.
        log("uuid-her", "com.chat", 7, today);
        idle();
        Intent intent = new Intent().putExtra("UUID", "uuid-her").putExtra("PackageName", "com.chat")
                .putExtra("APP_NAME", "com.chat app");
        UserAppDetailActivity detail = Robolectric.buildActivity(UserAppDetailActivity.class, intent).setup().get();
        idle();
        List<?> days = values((LineChart) detail.findViewById(R.id.lineChart));
        // Fourteen daily points end today: index 13 is today's 7 and index 12, yesterday, stays 0,
        // so the midnight log is not counted on both days.
        assertEquals(14, days.size());
        assertEquals(7f, ((Entry) days.get(13)).getY(), 0);
        assertEquals(0f, ((Entry) days.get(12)).getY(), 0);
    }
}
