/*
 * Targets HWAppItem by default, or the class given to the second constructor. In onPreMigrate it
 * runs the base step first, then adds two INTEGER columns named by HWAppItem_Table properties.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.d.b.a_2;
import com.raizlabs.android.dbflow.d.c_2;

/**
 * Adds the decoration columns to {@link HWAppItem}.
 */
public class HWAppItem_12 extends a_2<HWAppItem> {

  public HWAppItem_12() {
    super(HWAppItem.class);
  }

  public HWAppItem_12(Class table) {
    super(table);
  }

  public void onPreMigrate() {
    super.onPreMigrate();
    addColumn(c_2.INTEGER, HWAppItem_Table.decorateResourceIndex.c().f());
    addColumn(c_2.INTEGER, HWAppItem_Table.decorateType.c().f());
  }
}
