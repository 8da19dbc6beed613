/*
 * Timeout task: logs a warning naming the intent's action, then finishes the pending broadcast
 * through its guard.
 */
package com.google.firebase.iid;

import android.content.Intent;
import android.util.Log;

final class x implements Runnable {
  private final Intent a;
  private final w b;

  x(w guard, Intent intent) {
    this.b = guard;
    this.a = intent;
  }

  @Override
  public final void run() {
    String action = a.getAction();
    // String.valueOf prints a null action as "null" instead of throwing.
    Log.w("EnhancedIntentService", new StringBuilder(61 + String.valueOf(action).length())
      .append("Service took too long to process intent: ").append(action)
      .append(" App may get closed.")
      .toString());
    // Finishing here releases the broadcast even if processing never ends.
    b.a();
  }
}
