// Stand-in for Tencent Bugly's CrashReport (crash monitoring). The served package loads under Robolectric,
// but at start it runs logcat and sends to its own server, which this closed host cannot reach; so this
// plain stand-in takes its place: it reports nothing and logs the caught exceptions it is handed.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable thr) {
        Log.w("CrashReport", "caught exception", thr);
    }
}
