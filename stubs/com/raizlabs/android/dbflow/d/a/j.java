// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import com.raizlabs.android.dbflow.d.a.a.b_2;

/** Stands in for DBFlow 3.0-beta's Method (count and sum); j_2 is the same class under its second name. */
public class j implements b_2 {
    private final String expression;

    j(String name, b_2... properties) {
        StringBuilder sql = new StringBuilder(name).append('(');
        for (int i = 0; i < properties.length; i++) {
            sql.append(i > 0 ? "," : "").append(properties[i].sql());
        }
        this.expression = sql.append(properties.length == 0 ? "*)" : ")").toString();
    }

    /** count() */
    public static j a(b_2... properties) {
        return new j("COUNT", properties);
    }

    /** sum() */
    public static j b(b_2... properties) {
        return new j("SUM", properties);
    }

    @Override
    public String sql() {
        return expression;
    }
}
