// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for DBFlow 3.0-beta's Where (its obfuscated name appears nowhere in the app). The
 * boolean of orderBy is "ascending", as in DBFlow: every caller passes false and reads the biggest
 * count first (HWOtherAppsActivity scales its bars to the first entry, AppHelper takes the top four).
 */
public class Where<T> {
    private final g_2<T> from;
    private final List<m> conditions = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private int limit = -1;
    private int offset;

    Where(g_2<T> from) {
        this.from = from;
    }

    /** and() */
    public Where<T> a(m condition) {
        conditions.add(condition);
        return this;
    }

    /** orderBy(name, ascending) */
    public Where<T> a(k name, boolean ascending) {
        orders.add(name.sql() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    /** orderBy(property, ascending) */
    public Where<T> a(com.raizlabs.android.dbflow.d.a.a.a_2 property, boolean ascending) {
        return a(property.c(), ascending);
    }

    /** A further ORDER BY term, ascending. */
    public Where<T> a(k name) {
        orders.add(name.sql());
        return this;
    }

    /** limit() */
    public Where<T> a(int count) {
        limit = count;
        return this;
    }

    /** offset() */
    public Where<T> b(int count) {
        offset = count;
        return this;
    }

    private String sql(List<Object> args, int rows) {
        StringBuilder sql = new StringBuilder(from.verb).append(" FROM ").append(FlowManager.a(from.table));
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ").append(conditions.get(i).sql(args));
        }
        for (int i = 0; i < orders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ",").append(orders.get(i));
        }
        if (rows >= 0 || offset > 0) {
            sql.append(" LIMIT ? OFFSET ?");
            args.add((long) rows);
            args.add((long) offset);
        }
        return sql.toString();
    }

    /** queryList() */
    public List<T> b() {
        return query(limit);
    }

    /** querySingle(): the first row, or null */
    public T c() {
        List<T> rows = query(1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<T> query(int rows) {
        List<Object> args = new ArrayList<>();
        j_2 adapter = FlowManager.adapter(from.table);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = FlowManager.query(sql(args, rows), args)) {
            while (cursor.moveToNext()) {
                Object model = adapter.newInstance();
                adapter.loadFromCursor(cursor, (com.raizlabs.android.dbflow.e.i_2) model);
                result.add((T) model);
            }
        }
        return result;
    }

    /** count() / longValue(): the first cell as a long, 0 when there is no row or it is NULL. */
    public long e() {
        List<Object> args = new ArrayList<>();
        try (Cursor cursor = FlowManager.query(sql(args, limit), args)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
        }
    }

    /** execute() */
    public void f() {
        List<Object> args = new ArrayList<>();
        FlowManager.exec(sql(args, limit), args);
    }
}
