/*
 * Adds two BLOB columns, avatarBg and market, to the HeartAwardRecord table during a migration.
 * The no-argument constructor binds the migration to HeartAwardRecord.class, and onPreMigrate runs
 * the superclass step before queuing both columns.
 */
package com.calnevo.screenbarrage.db;

import com.calnevo.screenbarrage.model.HeartAwardRecord;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Table;
import com.raizlabs.android.dbflow.d.b.a_2;
import com.raizlabs.android.dbflow.d.c_2;

public class HeartAwardRecordMigration_11 extends a_2<HeartAwardRecord> {
    public HeartAwardRecordMigration_11() {
        super(HeartAwardRecord.class);
    }

    public HeartAwardRecordMigration_11(Class<HeartAwardRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Each column's name is read from HeartAwardRecord_Table, so it follows the name that
        // table's static field holds.
        addColumn(c_2.BLOB, HeartAwardRecord_Table.avatarBg.c().f());
        addColumn(c_2.BLOB, HeartAwardRecord_Table.market.c().f());
    }
}
