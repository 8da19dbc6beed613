// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import java.util.ArrayList;
import java.util.List;

/** Stands in for DBFlow 3.0-beta's ConditionGroup: terms joined by AND. */
public class e_2 implements m {
    private final List<m> conditions = new ArrayList<>();

    /** clause() */
    public static e_2 h() {
        return new e_2();
    }

    /** and() */
    public e_2 a(m condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public String sql(List<Object> args) {
        StringBuilder sql = new StringBuilder("(");
        for (m condition : conditions) {
            sql.append(sql.length() > 1 ? " AND " : "").append(condition.sql(args));
        }
        return sql.length() > 1 ? sql.append(")").toString() : "1";
    }
}
