/*
 * Moves HWBlackApp objects to and from the HWBlackApp SQLite table: it fills ContentValues and
 * prepared statements for writes, fills a model from a Cursor for reads, and supplies the table's
 * SQL text. The bind methods and the insert and compiled queries must list columns in the same
 * order, because statement positions are counted, not named. The id column is left out of the
 * plain insert so the database assigns it, and the auto-increment hooks carry that value back into
 * the model.
 */
package com.calnevo.screenbarrage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.e.c.e_2;
import com.raizlabs.android.dbflow.e.j_2;

/**
 * This is generated code. Please do not modify
 */
public final class HWBlackApp_Adapter extends j_2<HWBlackApp> {

    /**
     * The database definition argument is not stored or used.
     */
    public HWBlackApp_Adapter(c_2 databaseDefinition) {
    }

    @Override
    public final Class<HWBlackApp> getModelClass() {
        return HWBlackApp.class;
    }

    @Override
    public final void updateAutoIncrement(HWBlackApp model, Number id) {
        // Narrows whatever Number the save reports to int, so the model keeps the new key for
        // later updates and exists checks.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(HWBlackApp model) {
        return model.id;
    }

    @Override
    public final a_2 getProperty(String columnName) {
        return HWBlackApp_Table.getProperty(columnName);
    }

    /**
     * Leaves out id, matching getInsertStatementQuery; packageName is written as an explicit NULL
     * rather than skipped, so the column is always present in the values.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, HWBlackApp model) {
        if (model.packageName != null) {
            contentValues.put("`packageName`", model.packageName);
        } else {
            contentValues.putNull("`packageName`");
        }

        contentValues.put("`duration`", model.getDuration());

        contentValues.put("`times`", model.getTimes());
        contentValues.put("`maxTimes`", model.getMaxTimes());
        contentValues.put("`preTime`", model.getPreTime());

    }

    /**
     * Puts id first and then the same five columns as an insert, for writes that must carry the
     * existing key.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, HWBlackApp model) {
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    /**
     * Positions are offset by start: with start 0 the columns land at 1 to 5, matching the five
     * placeholders of getInsertStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(e_2 statement, HWBlackApp model, int start) {
        if (model.packageName != null) {
            statement.a(1 + start, model.packageName);
        } else {
            statement.a(1 + start);
        }

        statement.a(2 + start, model.getDuration());

        statement.a(3 + start, model.getTimes());
        statement.a(4 + start, model.getMaxTimes());
        statement.a(5 + start, model.getPreTime());
    }

    @Override
    public final void bindToStatement(e_2 statement, HWBlackApp model) {
        statement.a(1, model.id);
        // Passing start 1 shifts the other columns to positions 2 to 6 after id at 1, matching the
        // six placeholders of getCompiledStatementQuery.
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Each column is looked up by name; a column absent from the cursor (index -1) or holding NULL
     * resets the field to 0 or null, so a reused model never keeps values from an earlier row.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, HWBlackApp model) {
        int index = cursor.getColumnIndex("id");
        if (index != -1 && !cursor.isNull(index)) {
            model.id = cursor.getInt(index);
        } else {
            model.id = 0;
        }

        index = cursor.getColumnIndex("packageName");
        if (index != -1 && !cursor.isNull(index)) {
            model.packageName = cursor.getString(index);
        } else {
            model.packageName = null;
        }

        index = cursor.getColumnIndex("duration");
        if (index != -1 && !cursor.isNull(index)) {
            model.setDuration(cursor.getLong(index));
        } else {
            // A NULL duration becomes 0 here, not the 500 default set on new HWBlackApp objects.
            model.setDuration(0);
        }

        index = cursor.getColumnIndex("times");
        if (index != -1 && !cursor.isNull(index)) {
            model.setTimes(cursor.getInt(index));
        } else {
            model.setTimes(0);
        }
        index = cursor.getColumnIndex("maxTimes");
        if (index != -1 && !cursor.isNull(index)) {
            model.setMaxTimes(cursor.getInt(index));
        } else {
            model.setMaxTimes(0);
        }
        index = cursor.getColumnIndex("preTime");
        if (index != -1 && !cursor.isNull(index)) {
            model.setPreTime(cursor.getLong(index));
        } else {
            model.setPreTime(0);
        }
    }

    @Override
    public final boolean exists(HWBlackApp model) {
        // An id of 0 or below short-circuits to false without touching the database; otherwise a
        // query on HWBlackApp filtered by getPrimaryConditionClause must return more than zero.
        return model.id > 0 && new o(com.raizlabs.android.dbflow.d.a.j_2.a(new b_2[0])).a(HWBlackApp.class).a(getPrimaryConditionClause(model)).e() > 0;
    }

    @Override
    public final com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(HWBlackApp model) {
        // The condition matches on id alone, the table's primary key.
        com.raizlabs.android.dbflow.d.a.e_2 clause = com.raizlabs.android.dbflow.d.a.e_2.h();
        clause.a(HWBlackApp_Table.id.a(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Column order here fixes the order used by bindToInsertStatement; reordering one without
        // the other writes values into the wrong columns.
        return "INSERT INTO `HWBlackApp`(`packageName`,`duration`,`times`,`maxTimes`,`preTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `HWBlackApp`(`id`,`packageName`,`duration`,`times`,`maxTimes`,`preTime`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps an already created table and its rows untouched when this runs
        // again.
        return "CREATE TABLE IF NOT EXISTS `HWBlackApp`(`id` INTEGER,`packageName` TEXT,`duration` INTEGER,`times` INTEGER,`maxTimes` INTEGER,`preTime` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final String getTableName() {
        return "`HWBlackApp`";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final HWBlackApp newInstance() {
        return new HWBlackApp();
    }
}
