/*
 * Drives the home tab through MainActivity. Notifications from two monitored packages are posted
 * to the monitoring service, then the test checks the total and today counters and the pie's split
 * into a main slice and an other slice. It also checks which screens taps on the pie and bar
 * charts open, and where the monitor, more and sort controls lead. tapAcross sweeps each chart
 * with single taps and collects whatever activities start, so the test does not depend on exact
 * slice or bar positions.
 */
package com.calnevo.screenbarrage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWAppDetailActivity;
import com.calnevo.screenbarrage.activity.HWMonitorActivity;
import com.calnevo.screenbarrage.activity.HWOtherAppsActivity;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.activity.StatisticsActivity;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.service.MyNotificationService;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.robinhood.ticker.TickerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/** The home tab as MainActivity hosts it, fed by notifications counted by the monitoring service. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Marks pkg as a selected app, then posts times notifications for it straight to the service,
     * each with its own id, ticker text and content intent. The looper is idled once after all of
     * them.
     */
    private void receive(MyNotificationService service, String pkg, int times) {
        HWAppItem item = new HWAppItem();
        item.setPackageName(pkg);
        item.setLabel(pkg);
        item.setSelected(true);
        item.save();
        for (int i = 0; i < times; i++) {
            Notification n = new Notification();
            n.tickerText = "message " + i;
            n.contentIntent = PendingIntent.getActivity(app, 0, new Intent(Intent.ACTION_VIEW), 0);
            // Arguments are the package as both package and op package, id i, no tag, uid and pid
            // 0, the notification, this process's user, no group key, and the current time.
            service.onNotificationPosted(new StatusBarNotification(pkg, pkg, i, null, 0, 0, n,
                    Process.myUserHandle(), null, System.currentTimeMillis()));
        }
        idle();
    }

    /** Taps along a line across the chart (a circle for the pie) and answers the screens opened. */
    private List<Intent> tapAcross(MainActivity main, Chart<?> chart, boolean round) {
        // Laying the chart out at 800×800 px gives touches a size to map onto.
        chart.layout(0, 0, 800, 800);
        List<Intent> opened = new ArrayList<>();
        for (int step = 0; step < 80; step++) {
            // Round sweep: 80 steps of 4.5° cover the full 360° on a circle of radius 300 about
            // (400, 400). Straight sweep: x runs 0 to 790 in steps of 10 along y = 400.
            double a = Math.toRadians(step * 4.5);
            float x = round ? 400 + (float) (Math.cos(a) * 300) : step * 10, y = round ? 400 + (float) (Math.sin(a) * 300) : 400;
            long t = SystemClock.uptimeMillis();
            // Only an ACTION_UP is sent per point; any activity it starts is popped right away, so
            // each entry in the list belongs to one tap.
            chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) opened.add(next);
        }
        return opened;
    }

    @Test
    public void countersAndChartsComeFromTheStoredCountsAndTapsOpenTheirScreens() {
        UserBmob user = new UserBmob();
        user.setUsername("u1");
        user.setPassword("u1");
        user.signUp(new SaveListener<UserBmob>() {
            @Override
            public void done(UserBmob saved, BmobException e) {
            }
        });
        // The service is set up and fed before MainActivity is built, so the counts are stored
        // before the screen reads them.
        MyNotificationService service = Robolectric.setupService(MyNotificationService.class);
        receive(service, "com.example.mail", 20);
        // 21 notifications in all: 20 from mail and 1 from news.
        receive(service, "com.example.news", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Both counters show all 21, since every notification carries the current time as its post
        // time.
        assertEquals("21", ((TickerView) main.findViewById(R.id.txt_total)).getText());
        assertEquals("21", ((TickerView) main.findViewById(R.id.txt_today)).getText());
        // 5% of 21 is 1: the mail app gets its own slice, news (1) goes to "other" and to the bars
        assertEquals(app.getString(R.string.msg_less, 1), ((TextView) main.findViewById(R.id.txt_less)).getText().toString());
        Chart<?> pie = main.findViewById(R.id.pie_chart);
        List<?> slices = ((DataSet<?>) pie.getData().getDataSetByIndex(0)).values;
        assertEquals(2, slices.size());
        // The first slice is the mail app with its 20 notifications; the second is the other
        // slice.
        assertEquals(20f, ((PieEntry) slices.get(0)).getY(), 0);
        assertEquals(app.getString(R.string.other), ((PieEntry) slices.get(1)).getLabel());

        boolean detail = false, others = false;
        // Somewhere on the circle one tap must hit the mail slice, opening its detail screen, and
        // another the other slice, opening a list whose TOTAL holds only the news app.
        for (Intent opened : tapAcross(main, pie, true)) {
            if (opened.getComponent().getClassName().equals(HWAppDetailActivity.class.getName())) {
                detail = "com.example.mail".equals(opened.getStringExtra("PackageName"));
            } else if (opened.getComponent().getClassName().equals(HWOtherAppsActivity.class.getName())) {
                List<?> total = (List<?>) opened.getSerializableExtra("TOTAL");
                others = total.size() == 1 && "com.example.news".equals(((AppInfo) total.get(0)).getPackageName());
            }
        }
        assertTrue(detail && others);
        List<Intent> bars = tapAcross(main, (Chart<?>) main.findViewById(R.id.horizontal_chart), false);
        // The first bar the left-to-right sweep opens a screen for is the news app's.
        assertEquals("com.example.news", bars.get(0).getStringExtra("PackageName"));

        main.findViewById(R.id.lay_monitor).performClick();
        assertEquals(HWMonitorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getBooleanExtra("from", false));
        main.findViewById(R.id.btn_sort).performClick();
        // The sort button moves the main pager to page index 1 rather than starting a screen.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
