package com.calnevo.screenbarrage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calnevo.screenbarrage.activity.StatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the daily alarm's broadcast posts the statistics notification that opens StatisticsActivity. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmTest {
    @Test
    public void alarmPostsTheReportOpeningTodaysStatistics() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(NotificationAlarm.SEND_NOTIFY).setClass(app, NotificationAlarm.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(StatisticsActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("from", false));
    }
}
