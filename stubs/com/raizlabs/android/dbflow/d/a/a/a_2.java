// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a.a;

import com.raizlabs.android.dbflow.d.a.Condition;
import com.raizlabs.android.dbflow.d.a.k;

/** Stands in for DBFlow 3.0-beta's BaseProperty: one column of a model's table. */
public class a_2 implements b_2 {
    private final k alias;

    public a_2(Class<?> table, String column) {
        this.alias = new k(column);
    }

    /** getNameAlias() */
    public k c() {
        return alias;
    }

    @Override
    public String sql() {
        return alias.sql();
    }

    protected Condition is(String operator, Object value) {
        return new Condition(sql(), operator, value);
    }
}
