/*
 * Schedules the daily alarm, then checks the next alarm held by the AlarmManager shadow: its time
 * of day, its repeat every day, and the NotificationAlarm component its PendingIntent fires.
 */
package com.calnevo.screenbarrage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.calnevo.screenbarrage.widget.NotificationAlarm;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily alarm at 22:00:10 that fires NotificationAlarm. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    @Test
    public void schedulesTheNextTenPmDailyToNotificationAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationScheduler.schedule(app);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();

        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Only the hour and the second are checked; the minute is not.
        assertEquals(22, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(10, at.get(Calendar.SECOND));
        long now = System.currentTimeMillis();
        // The trigger lies within the next 24 hours. Run at 23:00, it is tomorrow at 22; run at
        // 21:00, it is about an hour ahead today.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The saved intent is the one the alarm's PendingIntent was built from.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationAlarm.class.getName(), fired.getComponent().getClassName());
    }
}
