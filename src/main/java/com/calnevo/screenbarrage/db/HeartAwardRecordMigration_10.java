/*
 * Adds two columns to the HeartAwardRecord table during a migration: userObjectId as TEXT and
 * autoId as INTEGER. The no-argument constructor binds the migration to HeartAwardRecord.class,
 * and onPreMigrate queues both columns after the superclass step runs.
 */
package com.calnevo.screenbarrage.db;

import com.calnevo.screenbarrage.model.HeartAwardRecord;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Table;
import com.raizlabs.android.dbflow.d.b.a_2;
import com.raizlabs.android.dbflow.d.c_2;

public class HeartAwardRecordMigration_10 extends a_2<HeartAwardRecord> {
    public HeartAwardRecordMigration_10() {
        super(HeartAwardRecord.class);
    }

    public HeartAwardRecordMigration_10(Class<HeartAwardRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The superclass step runs before the columns are queued.
        super.onPreMigrate();
        addColumn(c_2.TEXT, HeartAwardRecord_Table.userObjectId.c().f());
        addColumn(c_2.INTEGER, HeartAwardRecord_Table.autoId.c().f());
    }
}
