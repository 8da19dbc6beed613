// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a.a;

import com.raizlabs.android.dbflow.d.a.m;

/**
 * Stands in for DBFlow 3.0-beta's IntProperty. The letters are read from their call sites: a is
 * equality (every primary-key clause); b and c split one set in two (HomeFragment's pie takes
 * count.b(g), its bar chart and "other" list count.b(0) with count.c(g)), so b is "greater than",
 * c "at most".
 */
public class c_2 extends a_2 {
    public c_2(Class<?> table, String column) {
        super(table, column);
    }

    public m a(int value) {
        return is("=", value);
    }

    public m b(int value) {
        return is(">", value);
    }

    public m c(int value) {
        return is("<=", value);
    }
}
