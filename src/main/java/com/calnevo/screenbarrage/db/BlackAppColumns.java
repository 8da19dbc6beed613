/*
 * Holds one static property object per `HWBlackApp` column, all created in the static initializer,
 * and resolves backtick-quoted column names to them for BlackAppAdapter.getProperty. idProperty
 * supplies the key clause in BlackAppAdapter.buildPrimaryCondition.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class BlackAppColumns {
  public static final BaseContentProvider.a_2 emptyProvider;
  /**
   * The int columns id, times and maxTimes use c_2, and the long columns duration and preTime use
   * d_2, matching the field types in BlackApp.
   */
  public static final com.raizlabs.android.dbflow.d.a.a.c_2 idProperty;
  public static final com.raizlabs.android.dbflow.d.a.a.c_2 maxTimesProperty;
  public static final com.raizlabs.android.dbflow.d.a.a.d_2 preTimeProperty;
  public static final com.raizlabs.android.dbflow.d.a.a.d_2 durationProperty;
  public static final com.raizlabs.android.dbflow.d.a.a.e_2<String> packageNameProperty;
  public static final com.raizlabs.android.dbflow.d.a.a.c_2 timesProperty;

  // Maps a (quoted) column name to its property
  public static com.raizlabs.android.dbflow.d.a.a.a_2 columnProperty(String columnName) {
    // The cases cover exactly the six table columns. Any other result, including a column name
    // from another table, throws IllegalArgumentException.
    switch (com.raizlabs.android.dbflow.d.b_2.c(columnName)) {
      case "`id`":
        return idProperty;
      case "`packageName`":
        return packageNameProperty;
      case "`duration`":
        return durationProperty;
      case "`times`":
        return timesProperty;
      case "`maxTimes`":
        return maxTimesProperty;
      case "`preTime`":
        return preTimeProperty;
      default:
        throw new IllegalArgumentException(
                "Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  static {
    // An anonymous subclass with no members of its own.
    emptyProvider = new BaseContentProvider.a_2() {
    };
    idProperty = new com.raizlabs.android.dbflow.d.a.a.c_2(BlackApp.class, "id");

    packageNameProperty = new com.raizlabs.android.dbflow.d.a.a.e_2<String>(BlackApp.class, "packageName");

    durationProperty = new com.raizlabs.android.dbflow.d.a.a.d_2(BlackApp.class, "duration");

    timesProperty = new com.raizlabs.android.dbflow.d.a.a.c_2(BlackApp.class, "times");

    maxTimesProperty = new com.raizlabs.android.dbflow.d.a.a.c_2(BlackApp.class, "maxTimes");

    preTimeProperty = new com.raizlabs.android.dbflow.d.a.a.d_2(BlackApp.class, "preTime");
  }
}
