/*
 * Runnable that passes the first intent to the service's b method, then the follow-up intent to
 * its d method.
 */
package com.google.firebase.iid;

import android.content.Intent;

final class v implements Runnable {
  private final zzb c;
  private final Intent b;
  private final Intent a;

  v(zzb service, Intent intent, Intent followUpIntent) {
    this.c = service;
    this.a = intent;
    this.b = followUpIntent;
  }

  @Override
  public final void run() {
    c.b(a);
    c.d(b);
  }
}
