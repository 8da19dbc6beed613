/*
 * Declares one static property object per HWAppDetail column, each tied to AppDetail and its
 * column name, and maps a column name back to its property. AppDetailAdapter.getProperty delegates
 * to propertyByName, and buildPrimaryCondition uses idProperty.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

/**
 * Column properties of the `HWAppDetail` table.
 */
public final class AppDetailProperties {
    public static final BaseContentProvider.a_2 notifier;
    public static final com.raizlabs.android.dbflow.d.a.a.c_2 idProperty;
    public static final com.raizlabs.android.dbflow.d.a.a.e_2<String> packageNameProperty;
    public static final com.raizlabs.android.dbflow.d.a.a.e_2<String> appProperty;
    public static final com.raizlabs.android.dbflow.d.a.a.d_2 createDateProperty;
    public static final com.raizlabs.android.dbflow.d.a.a.c_2 countProperty;

    public static com.raizlabs.android.dbflow.d.a.a.a_2 propertyByName(String name) {
        // The name passes through b_2.c before the switch, whose cases are backtick-quoted column
        // names. The link column is `app_id`, not `app`, and any other result throws
        // IllegalArgumentException.
        switch(com.raizlabs.android.dbflow.d.b_2.c(name)) {
            case "`id`":
                return idProperty;
            case "`packageName`":
                return packageNameProperty;
            case "`app_id`":
                return appProperty;
            case "`createDate`":
                return createDateProperty;
            case "`count`":
                return countProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    static {
        // The int columns id and count use c_2, the long createDate uses d_2, and the two text
        // columns use e_2<String>, following the field types in AppDetail.
        idProperty = new com.raizlabs.android.dbflow.d.a.a.c_2(AppDetail.class, "id");
        packageNameProperty = new com.raizlabs.android.dbflow.d.a.a.e_2<>(AppDetail.class, "packageName");
        appProperty = new com.raizlabs.android.dbflow.d.a.a.e_2<>(AppDetail.class, "app_id");
        createDateProperty = new com.raizlabs.android.dbflow.d.a.a.d_2(AppDetail.class, "createDate");
        countProperty = new com.raizlabs.android.dbflow.d.a.a.c_2(AppDetail.class, "count");
        // An empty anonymous subclass, so it overrides nothing.
        notifier = new BaseContentProvider.a_2() {};
    }
}
