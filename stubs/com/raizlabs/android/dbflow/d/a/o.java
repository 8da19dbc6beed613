// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import com.raizlabs.android.dbflow.d.a.a.b_2;

/** Stands in for DBFlow 3.0-beta's Select: SELECT * or SELECT of the given columns or methods. */
public class o {
    private final String columns;

    public o(b_2... properties) {
        StringBuilder sql = new StringBuilder();
        for (b_2 property : properties) {
            sql.append(sql.length() > 0 ? "," : "").append(property.sql());
        }
        this.columns = sql.length() > 0 ? sql.toString() : "*";
    }

    /** from() */
    public <T> g_2<T> a(Class<T> table) {
        return new g_2<>("SELECT " + columns, table);
    }
}
