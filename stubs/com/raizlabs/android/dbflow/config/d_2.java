// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

/** Stands in for DBFlow 3.0-beta's FlowLog: the minimum level at which the replacement logs its SQL. */
public class d_2 {
    /** Level (only the constant the app sets). */
    public enum a_2 { V }

    private static a_2 level;

    /** setMinimumLoggingLevel */
    public static void a(a_2 minimum) {
        level = minimum;
    }

    static void log(String sql) {
        if (level != null) {
            Log.v("FlowLog", sql);
        }
    }
}
