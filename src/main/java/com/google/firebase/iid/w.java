/*
 * Keeps a broadcast's pending result open while its intent is handled, and schedules a timeout
 * task that finishes it after 9.5 seconds otherwise.
 */
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class w {
  private final BroadcastReceiver.PendingResult b;
  private final ScheduledFuture<?> d;
  final Intent a;

  /**
   * Guarded by the synchronized a(), so a normal finish and the timeout finish the result only
   * once.
   */
  private boolean c = false;

  w(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService executor) {
    this.a = intent;
    this.b = pendingResult;
    d =
        executor.schedule(
            new x(this, intent), 9500L /* 9.5s */, TimeUnit.MILLISECONDS);
  }

  // Finishes the pending broadcast only once and cancels the timeout warning.
  final synchronized void a() {
    if (!c) {
      b.finish();
      d.cancel(false);
      c = true;
    }
  }
}
