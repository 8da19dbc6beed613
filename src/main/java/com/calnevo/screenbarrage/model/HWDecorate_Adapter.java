/*
 * Converts HWDecorate objects to and from rows of the `HWDecorate` table in the same layout as
 * HWAppHistory_Adapter. Output uses ContentValues or slot-numbered statement binding, input uses
 * loadFromCursor, and id is the auto-increment primary key. Nine data columns are written in a
 * fixed order that the two insert SQL strings repeat, so the bind methods and those strings must
 * change together. Only uuid, name and description can be written as NULL; the numeric fields are
 * always put as values, and a NULL or missing numeric column reads back as 0.
 */
package com.calnevo.screenbarrage.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.e.c.e_2;
import com.raizlabs.android.dbflow.e.j_2;

public final class HWDecorate_Adapter extends j_2<HWDecorate> {
    public HWDecorate_Adapter(c_2 databaseDefinition) {

    }

    @Override
    public final Class<HWDecorate> getModelClass() {
        return HWDecorate.class;
    }

    @Override
    public final void updateAutoIncrement(HWDecorate model, Number id) {
        // intValue keeps only the low 32 bits, so an assigned id above Integer.MAX_VALUE would not
        // round-trip.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(HWDecorate model) {
        return model.id;
    }

    /**
     * Excludes id so an insert lets the database choose it; bindToContentValues adds id for the
     * full-row form.
     */
    public final void bindToInsertValues(ContentValues values, HWDecorate model) {
        if (model.getUuid() != null) {
            values.put("`uuid`", model.getUuid());
        } else {
            values.putNull("`uuid`");
        }

        // These come straight from the getters with no null check, so the row never holds NULL for
        // them.
        values.put("`createDate`", model.getCreateDate());
        values.put("`decorateResourceIndex`", model.getDecorateResourceIndex());
        values.put("`decorateType`", model.getDecorateType());

        if (model.getName() != null) {
            values.put("`name`", model.getName());
        } else {
            values.putNull("`name`");
        }

        if (model.getDescription() != null) {
            values.put("`description`", model.getDescription());
        } else {
            values.putNull("`description`");
        }

        // Prices and backgroundColor are put directly. A stored 0 reads back the same as a NULL or
        // absent column, because loadFromCursor defaults both to 0.
        values.put("`sellPrice`", model.getSellPrice());
        values.put("`originalPrice`", model.getOriginalPrice());
        values.put("`backgroundColor`", model.getBackgroundColor());
    }

    @Override
    public final void bindToContentValues(ContentValues values, HWDecorate model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    /**
     * Slots run from start + 1 to start + 9 in getInsertStatementQuery order; with start 0, uuid
     * is slot 1 and backgroundColor is slot 9.
     */
    @Override
    public final void bindToInsertStatement(e_2 statement, HWDecorate model, int start) {
        // When the string is null only the slot number is passed, so the later fixed slots stay
        // aligned.
        if (model.getUuid() != null) {
            statement.a(start + 1, model.getUuid());
        } else {
            statement.a(start + 1);
        }

        statement.a(start + 2, model.getCreateDate());
        statement.a(start + 3, model.getDecorateResourceIndex());
        statement.a(start + 4, model.getDecorateType());

        if (model.getName() != null) {
            statement.a(start + 5, model.getName());
        } else {
            statement.a(start + 5);
        }

        if (model.getDescription() != null) {
            statement.a(start + 6, model.getDescription());
        } else {
            statement.a(start + 6);
        }

        statement.a(start + 7, model.getSellPrice());
        statement.a(start + 8, model.getOriginalPrice());
        statement.a(start + 9, model.getBackgroundColor());
    }

    public final void bindToStatement(e_2 statement, HWDecorate model) {
        // id occupies slot 1 and start 1 moves uuid to 2 and backgroundColor to 10, matching the
        // ten placeholders of getCompiledStatementQuery.
        statement.a(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void loadFromCursor(Cursor cursor, HWDecorate model) {
        // Each column falls back to 0 or null when the cursor lacks it (index -1) or holds NULL,
        // so reloading into a reused model clears old values.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getInt(index_id);
        } else {
            model.id = 0;
        }

        int index_uuid = cursor.getColumnIndex("uuid");
        if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
            model.setUuid(cursor.getString(index_uuid));
        } else {
            model.setUuid(null);
        }

        int index_createDate = cursor.getColumnIndex("createDate");
        if (index_createDate != -1 && !cursor.isNull(index_createDate)) {
            model.setCreateDate(cursor.getLong(index_createDate));
        } else {
            model.setCreateDate(0);
        }

        int index_decorateResourceIndex = cursor.getColumnIndex("decorateResourceIndex");
        if (index_decorateResourceIndex != -1 && !cursor.isNull(index_decorateResourceIndex)) {
            model.setDecorateResourceIndex(cursor.getInt(index_decorateResourceIndex));
        } else {
            model.setDecorateResourceIndex(0);
        }

        int index_decorateType = cursor.getColumnIndex("decorateType");
        if (index_decorateType != -1 && !cursor.isNull(index_decorateType)) {
            model.setDecorateType(cursor.getInt(index_decorateType));
        } else {
            model.setDecorateType(0);
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.setName(cursor.getString(index_name));
        } else {
            model.setName(null);
        }

        int index_description = cursor.getColumnIndex("description");
        if (index_description != -1 && !cursor.isNull(index_description)) {
            model.setDescription(cursor.getString(index_description));
        } else {
            model.setDescription(null);
        }

        // The three money and colour columns are read with getInt, in line with their INTEGER type
        // in getCreationQuery.
        int index_sellPrice = cursor.getColumnIndex("sellPrice");
        if (index_sellPrice != -1 && !cursor.isNull(index_sellPrice)) {
            model.setSellPrice(cursor.getInt(index_sellPrice));
        } else {
            model.setSellPrice(0);
        }

        int index_originalPrice = cursor.getColumnIndex("originalPrice");
        if (index_originalPrice != -1 && !cursor.isNull(index_originalPrice)) {
            model.setOriginalPrice(cursor.getInt(index_originalPrice));
        } else {
            model.setOriginalPrice(0);
        }

        int index_backgroundColor = cursor.getColumnIndex("backgroundColor");
        if (index_backgroundColor != -1 && !cursor.isNull(index_backgroundColor)) {
            model.setBackgroundColor(cursor.getInt(index_backgroundColor));
        } else {
            model.setBackgroundColor(0);
        }
    }

    @Override
    public final boolean exists(HWDecorate model) {
        // An id of 0 or below returns false with no lookup; otherwise it requires the call chain
        // filtered by getPrimaryConditionClause to return more than 0.
        return model.id > 0
                && new o(com.raizlabs.android.dbflow.d.a.j_2.a(new b_2[0]))
                .a(HWDecorate.class).a(getPrimaryConditionClause(model)).e() > 0;
    }

    @Override
    public final com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(HWDecorate model) {
        // The condition is built from the id property and model.id only, since id is the single
        // PRIMARY KEY column in getCreationQuery.
        com.raizlabs.android.dbflow.d.a.e_2 clause = com.raizlabs.android.dbflow.d.a.e_2.h();
        clause.a(HWDecorate_Table.id.a(model.id));
        return clause;
    }

    @Override
    public final HWDecorate newInstance() {
        return new HWDecorate();
    }

    @Override
    public final a_2 getProperty(String columnName) {
        // Delegates the name-to-property lookup to HWDecorate_Table.
        return HWDecorate_Table.getProperty(columnName);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Must stay the column that getInsertStatementQuery omits and updateAutoIncrement sets.
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Full-row form whose ten placeholders line up with bindToStatement: id first, then the
        // nine data columns.
        return "INSERT INTO `HWDecorate`(`id`,`uuid`,`createDate`,`decorateResourceIndex`,`decorateType`,`name`,`description`,`sellPrice`,`originalPrice`,`backgroundColor`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Declares no foreign keys. IF NOT EXISTS makes repeated calls harmless, but a changed
        // column list will not alter a table that already exists.
        return "CREATE TABLE IF NOT EXISTS `HWDecorate`(`id` INTEGER,`uuid` TEXT,`createDate` INTEGER,`decorateResourceIndex` INTEGER,`decorateType` INTEGER,`name` TEXT,`description` TEXT,`sellPrice` INTEGER,`originalPrice` INTEGER,`backgroundColor` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Nine placeholders, filled by bindToInsertStatement with start 0.
        return "INSERT INTO `HWDecorate`(`uuid`,`createDate`,`decorateResourceIndex`,`decorateType`,`name`,`description`,`sellPrice`,`originalPrice`,`backgroundColor`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`HWDecorate`";
    }
}
