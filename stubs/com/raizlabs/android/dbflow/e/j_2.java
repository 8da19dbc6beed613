// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.e;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.e.c.e_2;

/**
 * Stands in for DBFlow 3.0-beta's ModelAdapter. The replacement reads rows with loadFromCursor,
 * writes them with bindToContentValues and finds them with exists and getPrimaryConditionClause.
 */
public abstract class j_2<T extends i_2> {
    public abstract String getTableName();

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model);

    public abstract com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(T model);

    public abstract a_2 getProperty(String name);

    /** Not called here: inserts go through bindToContentValues, less the auto-increment column. */
    public void bindToInsertValues(ContentValues values, T model) {
    }

    /** Not called here: the replacement binds no statements. */
    public void bindToInsertStatement(e_2 statement, T model, int start) {
    }

    /** Not called here: the replacement binds no statements. */
    public void bindToStatement(e_2 statement, T model) {
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public void updateAutoIncrement(T model, Number id) {
    }
}
