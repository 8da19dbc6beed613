/*
 * Typed column properties for the User table, plus a lookup from a column name to its property.
 * getProperty passes the name through a library helper and then matches the backtick-quoted form,
 * returning one of the four shared static properties. PROPERTY_CONVERTER exposes the same lookup
 * to content-provider code.
 */
package com.calnevo.screenbarrage.model;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class User_Table {
  public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2 (){
    @Override
    public b_2 fromName(String name) {
      return getProperty(name);
    }

  };

    public static final e_2<String> uuid = new e_2<String>(User.class, "uuid");

    public static final e_2<String> backgroundImage = new e_2<String>(User.class, "backgroundImage");

    public static final e_2<String> headerAvatar = new e_2<String>(User.class, "headerAvatar");

    public static final e_2<String> nickName = new e_2<String>(User.class, "nickName");

  public static a_2 getProperty(String columnName) {
    // The cases compare against backtick-quoted names, so the lookup depends on this call
    // returning the name in that quoted form.
    columnName = com.raizlabs.android.dbflow.d.b_2.c(columnName);
    switch (columnName) {
      case "`uuid`": {
        return uuid;
      }
      case "`backgroundImage`": {
        return backgroundImage;
      }
      case "`headerAvatar`": {
        return headerAvatar;
      }
      case "`nickName`": {
        return nickName;
      }
      // Any name outside the four columns throws instead of returning null, so callers never
      // receive a missing property.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
