// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import java.util.List;

/**
 * Stands in for DBFlow 3.0-beta's From. Each where() starts a new Where, so one From can be reused
 * (StatisticsActivity runs one From for fifteen days).
 */
public class g_2<T> {
    final String verb;
    final Class<T> table;

    g_2(String verb, Class<T> table) {
        this.verb = verb;
        this.table = table;
    }

    /** where(conditions) */
    public Where<T> a(m... conditions) {
        Where<T> where = new Where<>(this);
        for (m condition : conditions) {
            where.a(condition);
        }
        return where;
    }

    /** where() */
    public Where<T> h() {
        return new Where<>(this);
    }

    /** queryList() */
    public List<T> b() {
        return h().b();
    }

    /** querySingle() */
    public T c() {
        return h().c();
    }

    /** count(): the first cell as a long */
    public long e() {
        return h().e();
    }

    /** execute() */
    public void g() {
        h().f();
    }
}
