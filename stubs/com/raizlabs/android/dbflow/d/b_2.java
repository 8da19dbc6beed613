// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d;

/** Stands in for DBFlow 3.0-beta's QueryBuilder (only quoteIfNeeded). */
public class b_2 {
    /** quoteIfNeeded: wraps a name in backticks unless it already has them. */
    public static String c(String name) {
        return name != null && !name.startsWith("`") ? "`" + name + "`" : name;
    }
}
