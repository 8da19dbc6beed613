/*
 * Declares one static property per `HWAppDetail` column and maps column names to them. getProperty
 * is the single lookup, and PROPERTY_CONVERTER only forwards to it, so both fail the same way on
 * unknown names.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.c_2;
import com.raizlabs.android.dbflow.d.a.a.d_2;
import com.raizlabs.android.dbflow.d.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

/**
 * Column properties of {@link HWAppDetail}.
 */
public final class HWAppDetail_Table {

  public static final c_2 id = new c_2(HWAppDetail.class, "id");

  public static final e_2<String> packageName = new e_2<String>(HWAppDetail.class, "packageName");

  public static final e_2<String> app_id = new e_2<String>(HWAppDetail.class, "app_id");

  public static final d_2 createDate = new d_2(HWAppDetail.class, "createDate");

  public static final c_2 count = new c_2(HWAppDetail.class, "count");

  public static a_2 getProperty(String columnName) {
    // The cases are backtick-quoted names, so columnName passes through b_2.c before matching. For
    // example, `count` selects count, and any name that does not end up in one of these five forms
    // throws IllegalArgumentException.
    switch (com.raizlabs.android.dbflow.d.b_2.c(columnName)) {
      case "`id`": {
        return id;
      }
      case "`packageName`": {
        return packageName;
      }
      case "`app_id`": {
        return app_id;
      }
      case "`createDate`": {
        return createDate;
      }
      case "`count`": {
        return count;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2() {
    @Override
    public b_2 fromName(String name) {
      return HWAppDetail_Table.getProperty(name);
    }
  };
}
