/*
 * Maps each column name of the HWAppItem table to a static column object, so that queries such as
 * those in HWWhiteListDb can build conditions on packageName or order by count. getProperty is the
 * single lookup, and PROPERTY_CONVERTER offers the same lookup through the content-provider
 * callback fromName. The Java field type follows each column's value type, String or Boolean, and
 * the four remaining columns share one column class.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.c_2;
import com.raizlabs.android.dbflow.d.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

/**
 * This is generated code. Please do not modify
 */
public final class HWAppItem_Table {

    /**
     * Forwards to getProperty, so a name outside the table fails here with the same
     * IllegalArgumentException.
     */
    public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2() {
        @Override
        public b_2 fromName(String accessString) {
            return HWAppItem_Table.getProperty(accessString);
        }
    };

    public static final e_2<String> packageName =
            new e_2<String>(HWAppItem.class, "packageName");
    public static final e_2<String> label =
            new e_2<String>(HWAppItem.class, "label");
    public static final e_2<Boolean> selected =
            new e_2<Boolean>(HWAppItem.class, "selected");
    public static final e_2<String> textColor =
            new e_2<String>(HWAppItem.class, "textColor");
    /**
     * Each name string here must stay identical to the matching case label in getProperty,
     * spelling included, or lookups by that name will throw.
     */
    public static final c_2 backgroudColor =
            new c_2(HWAppItem.class, "backgroudColor");
    public static final c_2 decorateResourceIndex =
            new c_2(HWAppItem.class, "decorateResourceIndex");
    public static final c_2 decorateType =
            new c_2(HWAppItem.class, "decorateType");
    public static final c_2 count =
            new c_2(HWAppItem.class, "count");

    public static a_2 getProperty(String columnName) {
        // The cases below compare against backtick-wrapped names such as "`label`", so the value
        // returned by this call is what gets matched, not the raw argument.
        columnName = com.raizlabs.android.dbflow.d.b_2.c(columnName);
        switch (columnName) {
            case "`packageName`": {
                return packageName;
            }
            case "`label`": {
                return label;
            }
            case "`selected`": {
                return selected;
            }
            case "`textColor`": {
                return textColor;
            }
            case "`backgroudColor`": {
                return backgroudColor;
            }
            case "`decorateResourceIndex`": {
                return decorateResourceIndex;
            }
            case "`decorateType`": {
                return decorateType;
            }
            case "`count`": {
                return count;
            }
            default:
                // Names from another table, and any spelling not listed above, end here instead of
                // returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
