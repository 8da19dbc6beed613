// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a.a;

import com.raizlabs.android.dbflow.d.a.m;

/**
 * Stands in for DBFlow 3.0-beta's LongProperty. The letters are read from their call sites: a and
 * b are lower bounds, c and d upper bounds of a time range. a opens the day sums of HomeFragment,
 * StatisticsActivity and AppHelper.buildTodaySort ("between the start of today and the start of
 * tomorrow") and finds today's HeartAwardRecord stored at the day's start, so it is "at least";
 * b is then "greater than". c closes the day sums and StatisticsActivity's hour buckets after b,
 * so it is "at most", as IntProperty's c; d closes SortSingleton's day before the next one: "less than".
 */
public class d_2 extends a_2 {
    public d_2(Class<?> table, String column) {
        super(table, column);
    }

    public m a(long value) {
        return is(">=", value);
    }

    public m b(long value) {
        return is(">", value);
    }

    public m c(long value) {
        return is("<=", value);
    }

    public m d(long value) {
        return is("<", value);
    }
}
