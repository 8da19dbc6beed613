// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.d.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.d.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for DBFlow 3.0-beta's AlterTableMigration: onPreMigrate collects columns, migrate adds
 * each one the table does not have yet. a() and a(type, name) are the same two members under the
 * names UserMigration uses.
 */
public class a_2<T> {
    private final Class<T> table;
    private final List<String> columns = new ArrayList<>();

    public a_2(Class<T> table) {
        this.table = table;
    }

    public void onPreMigrate() {
    }

    public void a() {
    }

    public void addColumn(c_2 type, String name) {
        columns.add(com.raizlabs.android.dbflow.d.b_2.c(name) + " " + type.name());
    }

    public void a(c_2 type, String name) {
        addColumn(type, name);
    }

    public void migrate(SQLiteDatabase db) {
        onPreMigrate();
        a();
        String tableName = FlowManager.a(table);
        List<String> existing = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(com.raizlabs.android.dbflow.d.b_2.c(cursor.getString(cursor.getColumnIndex("name"))));
            }
        }
        for (String column : columns) {
            if (!existing.contains(column.substring(0, column.lastIndexOf(' ')))) {
                db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column);
            }
        }
    }
}
