/*
 * Maps AppDetail objects to the HWAppDetail table. It supplies the create statement and two insert
 * statements, one that lets SQLite pick the id and one that carries it, and it binds fields either
 * by position or into ContentValues. The linked AppInfo is stored as its packageName in the app_id
 * column, and its save() is called each time a detail is bound for writing. Reading goes the other
 * way through loadFieldsFromCursor, and the existence check and the primary condition both rest on
 * the id alone.
 */
package com.calnevo.screenbarrage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.d.a.o;

/**
 * Table adapter for {@link AppDetail}, stored in the `HWAppDetail` table.
 */
public final class AppDetailAdapter extends com.raizlabs.android.dbflow.e.j {

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out `id`. Because `id` is declared INTEGER PRIMARY KEY, SQLite assigns it, and
        // the four placeholders line up with positions start+1 to start+4 in bindInsertValues.
        return "INSERT INTO `HWAppDetail`(`packageName`,`app_id`,`createDate`,`count`) VALUES (?,?,?,?)";
    }

    /**
     * Binds by position from start, so with start 0 packageName goes to 1, app_id to 2, createDate
     * to 3 and count to 4. A null string or a missing app takes the one-argument call for that
     * position instead of a value.
     */
    public final void bindInsertValues(com.raizlabs.android.dbflow.e.b.e_2 statement, AppDetail model, int start) {
        if(model.packageName != null) {
            statement.a(start + 1, model.packageName);
        } else {
            statement.a(start + 1);
        }

        if(model.getApp() != null) {
            // Runs before the app's key is bound, and on every insert whether or not the app
            // changed.
            model.getApp().save();
            if(model.getApp().packageName != null) {
                statement.a(start + 2, model.getApp().packageName);
            } else {
                statement.a(start + 2);
            }
        } else {
            statement.a(start + 2);
        }

        // Both are primitive fields, so they are always bound, and an unset record writes 0 for
        // each.
        statement.a(start + 3, model.getCreateDate());
        statement.a(start + 4, model.getCount());
    }

    @Override
    public void bindToInsertStatement(com.raizlabs.android.dbflow.e.b.e_2 statement, com.raizlabs.android.dbflow.e.i_2 model, int start) {
        bindInsertValues(statement, (AppDetail)model, start);
    }

    /**
     * Keys keep their backticks to match the column names in the create statement. Unlike
     * bindInsertValues, this saves the app after its key is put.
     */
    public final void bindNonIdValues(ContentValues values, AppDetail model) {
        if(model.packageName != null) {
            values.put("`packageName`", model.packageName);
        } else {
            values.putNull("`packageName`");
        }

        // The referenced app is saved along with the detail row.
        if(model.getApp() != null) {
            if(model.getApp().packageName != null) {
                values.put("`app_id`", model.getApp().packageName);
            } else {
                values.putNull("`app_id`");
            }

            model.getApp().save();
        } else {
            values.putNull("`app_id`");
        }

        values.put("`createDate`", Long.valueOf(model.getCreateDate()));
        values.put("`count`", Integer.valueOf(model.getCount()));
    }

    /**
     * `id` is put even while it is still 0, ahead of the other columns.
     */
    public final void bindIdValues(ContentValues values, AppDetail model) {
        values.put("`id`", Integer.valueOf(model.id));
        this.bindNonIdValues(values, model);
    }

    @Override
    public final com.raizlabs.android.dbflow.d.a.a.a_2 getProperty(String name) {
        return AppDetailProperties.propertyByName(name);
    }

    @Override
    public final Class<AppDetail> getModelClass() {
        return AppDetail.class;
    }

    @Override
    public Number getAutoIncrementingId(com.raizlabs.android.dbflow.e.i_2 model) {
        return this.id((AppDetail)model);
    }

    @Override
    public final String getCreationQuery() {
        // The foreign key points at packageName in the table that FlowManager names for AppInfo
        // when this runs. NO ACTION means that updating or deleting an AppInfo row does not
        // cascade into detail rows.
        return "CREATE TABLE IF NOT EXISTS `HWAppDetail`(`id` INTEGER,`packageName` TEXT,`app_id` TEXT,`createDate` INTEGER,`count` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`app_id`) REFERENCES " + FlowManager.getTableName(AppInfo.class) + "(`packageName`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getTableName() {
        return "`HWAppDetail`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Carries `id` as the first of five placeholders, unlike getInsertStatementQuery.
        return "INSERT INTO `HWAppDetail`(`id`,`packageName`,`app_id`,`createDate`,`count`) VALUES (?,?,?,?,?)";
    }

    public final AppDetail newAppDetail() {
        return new AppDetail();
    }

    @Override
    public com.raizlabs.android.dbflow.e.i_2 newInstance() {
        return newAppDetail();
    }

    @Override
    public void bindToContentValues(ContentValues values, com.raizlabs.android.dbflow.e.i_2 model) {
        this.bindIdValues(values, (AppDetail)model);
    }

    @Override
    public boolean exists(com.raizlabs.android.dbflow.e.i_2 model) {
        return this.existsInDb((AppDetail)model);
    }

    public AppDetailAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
    }

    public final Number id(AppDetail model) {
        return model.id;
    }

    /**
     * Each column is found by name. A missing column (index -1) or a SQL NULL falls back to 0 for
     * id, createDate and count, and to null for packageName. The app is set only when app_id has a
     * value, so a reused model keeps its previous app, while a fresh one from newInstance keeps
     * null.
     */
    public final void loadFieldsFromCursor(Cursor cursor, AppDetail model) {
        int idIndex = cursor.getColumnIndex("id");
        if(idIndex != -1 && !cursor.isNull(idIndex)) {
            model.id = cursor.getInt(idIndex);
        } else {
            model.id = 0;
        }

        int packageNameIndex = cursor.getColumnIndex("packageName");
        model.packageName = packageNameIndex != -1 && !cursor.isNull(packageNameIndex) ? cursor.getString(packageNameIndex) : null;

        // Loads the referenced app by its package name.
        int appIndex = cursor.getColumnIndex("app_id");
        if(appIndex != -1 && !cursor.isNull(appIndex)) {
            // Runs once for every loaded row that has a non-null app_id, keyed by that string.
            model.setApp(new o().a(AppInfo.class).h().a(AppItemColumns.packageNameProperty.a(cursor.getString(appIndex))).c());
        }

        int createDateIndex = cursor.getColumnIndex("createDate");
        model.setCreateDate(createDateIndex != -1 && !cursor.isNull(createDateIndex) ? cursor.getLong(createDateIndex) : 0L);

        int countIndex = cursor.getColumnIndex("count");
        if(countIndex != -1 && !cursor.isNull(countIndex)) {
            model.setCount(cursor.getInt(countIndex));
        } else {
            model.setCount(0);
        }
    }

    /**
     * An id of 0 or below returns false without any database call. Otherwise the result is true
     * only when the chain built on buildPrimaryCondition yields a long above 0.
     */
    public final boolean existsInDb(AppDetail model) {
        return model.id > 0 && new o(com.raizlabs.android.dbflow.d.a.j.a(new com.raizlabs.android.dbflow.d.a.a.b_2[0]))
                .a(AppDetail.class).a(this.buildPrimaryCondition(model)).e() > 0L;
    }

    /**
     * The condition holds the id alone, so two records with equal fields but different ids count
     * as distinct.
     */
    public final com.raizlabs.android.dbflow.d.a.e_2 buildPrimaryCondition(AppDetail model) {
        com.raizlabs.android.dbflow.d.a.e_2 condition = com.raizlabs.android.dbflow.d.a.e_2.h();
        condition.a(AppDetailProperties.idProperty.a(model.id));
        return condition;
    }

    @Override
    public com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(com.raizlabs.android.dbflow.e.i_2 model) {
        return this.buildPrimaryCondition((AppDetail)model);
    }

    @Override
    public void updateAutoIncrement(com.raizlabs.android.dbflow.e.i_2 model, Number id) {
        this.setPrimaryAutoIncrement((AppDetail)model, id);
    }

    /**
     * Number.intValue narrows the key, so a generated id beyond Integer.MAX_VALUE would not fit
     * the int field.
     */
    public final void setPrimaryAutoIncrement(AppDetail model, Number id) {
        model.id = id.intValue();
    }

    @Override
    public void loadFromCursor(Cursor cursor, com.raizlabs.android.dbflow.e.i_2 model) {
        this.loadFieldsFromCursor(cursor, (AppDetail)model);
    }
}
