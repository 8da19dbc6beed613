/*
 * Holds one static property object per column of the HWAppHistory table and maps a column name to
 * its property. The adapter's getProperty and PROPERTY_CONVERTER both go through getProperty.
 */
package com.calnevo.screenbarrage.model;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.c_2;
import com.raizlabs.android.dbflow.d.a.a.d_2;
import com.raizlabs.android.dbflow.d.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class HWAppHistory_Table {

    /**
     * Delegates to getProperty, so callers that hold only this converter reach the same four
     * columns.
     */
    public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2() {
        public b_2 fromName(String propertyName) {
            return getProperty(propertyName);
        }
    };

    public static final c_2 id = new c_2(HWAppHistory.class, "id");

    public static final e_2<String> packageName = new e_2<String>(HWAppHistory.class, "packageName");

    public static final e_2<String> app_id = new e_2<String>(HWAppHistory.class, "app_id");

    public static final d_2 createDate = new d_2(HWAppHistory.class, "createDate");

    /**
     * The name first passes through a helper, and the result must equal one of the four
     * backtick-quoted names, such as `app_id`. Any other value, including a column of another
     * table, throws IllegalArgumentException.
     */
    public static a_2 getProperty(String columnName) {
        switch (com.raizlabs.android.dbflow.d.b_2.c(columnName)) {
            case "`id`":
                return id;
            case "`packageName`":
                return packageName;
            case "`app_id`":
                return app_id;
            case "`createDate`":
                return createDate;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
