/*
 * Holds one static property object per `HWAppItem` column, all built once in the static
 * initializer, and resolves column names to them for AppItemAdapter.getProperty.
 * packageNameProperty also builds the key clause in AppItemAdapter.buildPrimaryCondition and the
 * lookups in AppItemRepository.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class AppItemColumns {
  public static final BaseContentProvider.a_2 emptyProvider;
  public static final com.raizlabs.android.dbflow.d.a.a.e_2<String> labelProperty;
  /**
   * The field name differs from its column, which is spelled backgroudColor both in the table and
   * in the switch below.
   */
  public static final com.raizlabs.android.dbflow.d.a.a.c_2 backgroundColorProperty;
  public static final com.raizlabs.android.dbflow.d.a.a.c_2 countProperty;
  /**
   * Typed Boolean, although the column is INTEGER and holds 1 or 0.
   */
  public static final com.raizlabs.android.dbflow.d.a.a.e_2<Boolean> selectedProperty;
  public static final com.raizlabs.android.dbflow.d.a.a.e_2<String> textColorProperty;
  public static final com.raizlabs.android.dbflow.d.a.a.e_2<String> packageNameProperty;

  // Maps a (quoted) column name to its property
  public static com.raizlabs.android.dbflow.d.a.a.a_2 columnProperty(String columnName) {
    // Only the six backtick-quoted names match. Any other converted name, including a column of
    // another table, throws.
    switch (com.raizlabs.android.dbflow.d.b_2.c(columnName)) {
      case "`packageName`":
        return packageNameProperty;
      case "`label`":
        return labelProperty;
      case "`selected`":
        return selectedProperty;
      case "`textColor`":
        return textColorProperty;
      case "`backgroudColor`":
        return backgroundColorProperty;
      case "`count`":
        return countProperty;
      default:
        throw new IllegalArgumentException(
                "Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  static {
    // An anonymous subclass with an empty body.
    emptyProvider = new BaseContentProvider.a_2() {
    };
    packageNameProperty = new com.raizlabs.android.dbflow.d.a.a.e_2<String>(AppInfo.class, "packageName");

    labelProperty = new com.raizlabs.android.dbflow.d.a.a.e_2<String>(AppInfo.class, "label");

    selectedProperty = new com.raizlabs.android.dbflow.d.a.a.e_2<Boolean>(AppInfo.class, "selected");

    textColorProperty = new com.raizlabs.android.dbflow.d.a.a.e_2<String>(AppInfo.class, "textColor");

    backgroundColorProperty = new com.raizlabs.android.dbflow.d.a.a.c_2(AppInfo.class, "backgroudColor");

    countProperty = new com.raizlabs.android.dbflow.d.a.a.c_2(AppInfo.class, "count");
  }
}
