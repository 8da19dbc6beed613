/*
 * Maps the four column names of the HWVipUser table to static column objects, each typed with
 * String, for use in queries and content-provider lookups. getProperty does the matching, and
 * PROPERTY_CONVERTER offers the same lookup through the callback fromName.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

/**
 * This is generated code. Please do not modify
 */
public final class HWVipUser_Table {

    /**
     * Delegates to getProperty, so unknown names throw from here too.
     */
    public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2() {
        @Override
        public b_2 fromName(String accessString) {
            return HWVipUser_Table.getProperty(accessString);
        }
    };

    public static final e_2<String> userUuId =
            new e_2<String>(HWVipUser.class, "userUuId");
    public static final e_2<String> level =
            new e_2<String>(HWVipUser.class, "level");
    public static final e_2<String> nickName =
            new e_2<String>(HWVipUser.class, "nickName");
    public static final e_2<String> extra =
            new e_2<String>(HWVipUser.class, "extra");

    public static a_2 getProperty(String columnName) {
        // The cases compare against backtick-wrapped names such as "`nickName`", so the value
        // produced by this call is what is matched.
        columnName = com.raizlabs.android.dbflow.d.b_2.c(columnName);
        switch (columnName) {
            case "`userUuId`": {
                return userUuId;
            }
            case "`level`": {
                return level;
            }
            case "`nickName`": {
                return nickName;
            }
            case "`extra`": {
                return extra;
            }
            default:
                // Reached by any name other than the four columns above.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
