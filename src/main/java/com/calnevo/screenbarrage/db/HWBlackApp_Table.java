/*
 * Maps column names of the HWBlackApp table to static column objects so queries and
 * HWBlackApp_Adapter can refer to columns by name. getProperty is the lookup used by
 * HWBlackApp_Adapter.getProperty and by PROPERTY_CONVERTER, and the id field supplies the key
 * condition in HWBlackApp_Adapter.getPrimaryConditionClause. The column classes are chosen per
 * field, with one class for the long fields duration and preTime, another for the int fields id,
 * times and maxTimes, and a String-typed one for packageName.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.c_2;
import com.raizlabs.android.dbflow.d.a.a.d_2;
import com.raizlabs.android.dbflow.d.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

/**
 * This is generated code. Please do not modify
 */
public final class HWBlackApp_Table {

    /**
     * Forwards to getProperty, so an unknown name throws here as well.
     */
    public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2() {
        @Override
        public b_2 fromName(String accessString) {
            return HWBlackApp_Table.getProperty(accessString);
        }
    };

    public static final c_2 id =
            new c_2(HWBlackApp.class, "id");
    public static final e_2<String> packageName =
            new e_2<String>(HWBlackApp.class, "packageName");
    public static final d_2 duration =
            new d_2(HWBlackApp.class, "duration");

    public static final c_2 times =
            new c_2(HWBlackApp.class, "times");

    public static final c_2 maxTimes =
            new c_2(HWBlackApp.class, "maxTimes");

    public static final d_2 preTime =
            new d_2(HWBlackApp.class, "preTime");

    public static a_2 getProperty(String columnName) {
        // The switch matches the returned value against backtick-wrapped names like "`preTime`",
        // not the raw argument.
        columnName = com.raizlabs.android.dbflow.d.b_2.c(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`packageName`": {
                return packageName;
            }
            case "`duration`": {
                return duration;
            }
            case "`times`": {
                return times;
            }
            case "`maxTimes`": {
                return maxTimes;
            }
            case "`preTime`": {
                return preTime;
            }
            default:
                // Any name outside these six columns, including a column of another table, throws
                // instead of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
