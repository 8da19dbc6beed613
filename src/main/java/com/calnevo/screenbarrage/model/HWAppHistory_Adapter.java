/*
 * Converts HWAppHistory objects to and from rows of the `HWAppHistory` table. Outgoing values go
 * into ContentValues or into a statement filled by slot number; incoming values are read from a
 * Cursor in loadFromCursor. The slot order must match the column order of getInsertStatementQuery
 * and getCompiledStatementQuery. id is the auto-increment key: the insert forms leave it out and
 * updateAutoIncrement writes it back to the model. The linked HWAppItem is stored only as its
 * packageName in app_id, and binding a row also calls save() on that item.
 */
package com.calnevo.screenbarrage.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.calnevo.screenbarrage.db.HWAppItem;
import com.calnevo.screenbarrage.db.HWAppItem_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.e.c.e_2;
import com.raizlabs.android.dbflow.e.j_2;

public final class HWAppHistory_Adapter extends j_2<HWAppHistory> {
    public HWAppHistory_Adapter(c_2 databaseDefinition) {

    }

    @Override
    public final Class<HWAppHistory> getModelClass() {
        return HWAppHistory.class;
    }

    @Override
    public final void updateAutoIncrement(HWAppHistory model, Number id) {
        // intValue keeps only the low 32 bits, so an id of 4294967297 would become 1.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(HWAppHistory model) {
        return model.id;
    }

    /**
     * Leaves id out so the database assigns it; bindToContentValues adds id for the full-row form.
     */
    public final void bindToInsertValues(ContentValues values, HWAppHistory model) {
        if (model.packageName != null) {
            values.put("`packageName`", model.packageName);
        } else {
            values.putNull("`packageName`");
        }

        if (model.getAppItem() != null) {
            if (model.getAppItem().packageName != null) {
                values.put("`app_id`", model.getAppItem().packageName);
            } else {
                values.putNull("`app_id`");
            }
            // Only the item's key is copied above, and save() on the item runs after that copy,
            // whereas bindToInsertStatement calls save() before binding.
            model.getAppItem().save();
        } else {
            values.putNull("`app_id`");
        }

        values.put("`createDate`", model.getCreateDate());
    }

    @Override
    public final void bindToContentValues(ContentValues values, HWAppHistory model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    /**
     * Slots run from start + 1 to start + 3 in getInsertStatementQuery order; with start 0 that
     * gives packageName 1, app_id 2 and createDate 3. A null string passes only its slot number,
     * so later slots keep their numbers.
     */
    @Override
    public final void bindToInsertStatement(e_2 statement, HWAppHistory model, int start) {
        if (model.packageName != null) {
            statement.a(start + 1, model.packageName);
        } else {
            statement.a(start + 1);
        }

        if (model.getAppItem() != null) {
            model.getAppItem().save();
            if (model.getAppItem().packageName != null) {
                statement.a(start + 2, model.getAppItem().packageName);
            } else {
                statement.a(start + 2);
            }
        } else {
            statement.a(start + 2);
        }

        statement.a(start + 3, model.getCreateDate());
    }

    public final void bindToStatement(e_2 statement, HWAppHistory model) {
        // id takes slot 1 and start 1 shifts the rest to 2, 3 and 4, matching the four
        // placeholders of getCompiledStatementQuery.
        statement.a(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getCreationQuery() {
        // app_id refers to HWAppItem's packageName with NO ACTION on update and delete, and the
        // name after REFERENCES is whatever FlowManager returns for HWAppItem.class. IF NOT EXISTS
        // leaves an existing table unchanged even if this column list changes.
        return "CREATE TABLE IF NOT EXISTS `HWAppHistory`(`id` INTEGER,`packageName` TEXT,`app_id` TEXT,`createDate` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`app_id`) REFERENCES "
                + FlowManager.a(HWAppItem.class) + "(`packageName`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, HWAppHistory model) {
        // A column absent from the cursor (index -1) or holding NULL resets the field to 0 or
        // null, so a reused model keeps no stale value.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getInt(index_id);
        } else {
            model.id = 0;
        }

        int index_packageName = cursor.getColumnIndex("packageName");
        if (index_packageName != -1 && !cursor.isNull(index_packageName)) {
            model.packageName = cursor.getString(index_packageName);
        } else {
            model.packageName = null;
        }

        int index_app_id = cursor.getColumnIndex("app_id");
        // Unlike the other columns, a missing or NULL app_id leaves the current app item in place.
        // Otherwise setAppItem receives an HWAppItem obtained through HWAppItem_Table.packageName
        // and the stored string.
        if (index_app_id != -1 && !cursor.isNull(index_app_id)) {
            model.setAppItem((HWAppItem) new o().a(HWAppItem.class)
                    .h().a(HWAppItem_Table.packageName.a(cursor.getString(index_app_id)))
                    .c());
        }

        int index_createDate = cursor.getColumnIndex("createDate");
        if (index_createDate != -1 && !cursor.isNull(index_createDate)) {
            model.setCreateDate(cursor.getLong(index_createDate));
        } else {
            model.setCreateDate(0);
        }
    }

    @Override
    public final boolean exists(HWAppHistory model) {
        // An id of 0 or below returns false with no lookup; otherwise the result is true only when
        // the call chain filtered by getPrimaryConditionClause returns more than 0.
        return model.id > 0
                && new o(com.raizlabs.android.dbflow.d.a.j_2.a(new b_2[0]))
                .a(HWAppHistory.class).a(getPrimaryConditionClause(model)).e() > 0;
    }

    @Override
    public final com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(HWAppHistory model) {
        com.raizlabs.android.dbflow.d.a.e_2 clause = com.raizlabs.android.dbflow.d.a.e_2.h();
        clause.a(HWAppHistory_Table.id.a(model.id));
        return clause;
    }

    @Override
    public final HWAppHistory newInstance() {
        return new HWAppHistory();
    }

    @Override
    public final a_2 getProperty(String columnName) {
        return HWAppHistory_Table.getProperty(columnName);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Must name the column that the insert forms omit and updateAutoIncrement fills.
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `HWAppHistory`(`id`,`packageName`,`app_id`,`createDate`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `HWAppHistory`(`packageName`,`app_id`,`createDate`) VALUES (?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`HWAppHistory`";
    }
}
