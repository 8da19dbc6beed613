// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import com.raizlabs.android.dbflow.d.a.a.b_2;

/** Stands in for DBFlow 3.0-beta's SQLite statics: select() and delete(). */
public class n {
    public static o a(b_2... properties) {
        return new o(properties);
    }

    public static <T> g_2<T> a(Class<T> table) {
        return new g_2<>("DELETE", table);
    }
}
