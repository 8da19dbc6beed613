// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.a;

import java.util.List;

/** Stands in for DBFlow 3.0-beta's Condition: column, operator and one value, bound as a parameter. */
public class Condition implements m {
    private final String column;
    private final String operator;
    private final Object value;

    public Condition(String column, String operator, Object value) {
        this.column = column;
        this.operator = operator;
        // The INTEGER columns store flags as 1 or 0.
        this.value = value instanceof Boolean ? (Object) ((Boolean) value ? 1L : 0L) : value;
    }

    @Override
    public String sql(List<Object> args) {
        args.add(value);
        return column + operator + "?";
    }
}
