/*
 * Sends the boot-completed broadcast to the app's own package and checks that the notification
 * service is the next service started.
 */
package com.calnevo.screenbarrage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calnevo.screenbarrage.service.MyNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boot broadcast, delivered as Android delivers it, starts the monitoring service. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    @Test
    public void bootCompletedStartsTheNotificationService() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Receivers run on the main looper, so it must be idled before the started service is
        // recorded. If no service was started, the lookup yields null and the line fails with an
        // exception.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MyNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
