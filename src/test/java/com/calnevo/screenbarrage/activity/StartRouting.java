/*
 * Advances the main looper in 100 ms steps of fake time, up to 100 steps (10 seconds), and after
 * each step takes the next activity intent the application started. It returns the class of the
 * first intent that has a component, or null if none appears. Each call consumes the intents it
 * inspects, so a later call sees only newer starts. The real 10 ms sleep lets wall-clock time pass
 * between steps, which idleFor alone does not.
 */
package com.calnevo.screenbarrage.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Waits, as the device would, for the next screen an activity starts, and names its class. */
final class StartRouting {
    private StartRouting() {
    }

    static String nextScreen() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component is consumed and skipped.
            if (next != null && next.getComponent() != null) return next.getComponent().getClassName();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Wrapped as unchecked because nextScreen declares no checked exception.
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
