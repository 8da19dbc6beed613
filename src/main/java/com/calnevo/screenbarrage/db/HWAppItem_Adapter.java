/*
 * Maps HWAppItem objects to rows of the `HWAppItem` table and back, keyed by packageName with no
 * auto-increment id. Both write paths bind the same eight columns in the same order, and null
 * strings become null columns. exists and the primary clause match on packageName, the key that
 * HWAppDetail's app_id refers to.
 */
package com.calnevo.screenbarrage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.e.c.e_2;
import com.raizlabs.android.dbflow.e.j_2;

public final class HWAppItem_Adapter extends j_2<HWAppItem> {
  public final String getTableName() {
    return "`HWAppItem`";
  }

  public final void bindToInsertValues(ContentValues values, HWAppItem model) {
    if (model.packageName != null) {
      values.put("`packageName`", model.packageName);
    } else {
      values.putNull("`packageName`");
    }

    if (model.getLabel() != null) {
      values.put("`label`", model.getLabel());
    } else {
      values.putNull("`label`");
    }

    // selected is stored as 1 or 0.
    values.put("`selected`", model.getSelected() ? 1 : 0);
    if (model.getTextColor() != null) {
      values.put("`textColor`", model.getTextColor());
    } else {
      values.putNull("`textColor`");
    }

    // These four columns are written with no null branch.
    values.put("`backgroudColor`", model.getBackgroudColor());
    values.put("`decorateResourceIndex`", model.getDecorateResourceIndex());
    values.put("`decorateType`", model.getDecorateType());
    values.put("`count`", model.getCount());
  }

  public final void bindToContentValues(ContentValues values, HWAppItem model) {
    // With no separate id, the ContentValues form is just the insert columns.
    bindToInsertValues(values, model);
  }

  public final void bindToInsertStatement(e_2 statement, HWAppItem model, int start) {
    if (model.packageName != null) {
      statement.a(1 + start, model.packageName);
    } else {
      statement.a(1 + start);
    }

    if (model.getLabel() != null) {
      statement.a(2 + start, model.getLabel());
    } else {
      statement.a(2 + start);
    }

    statement.a(3 + start, model.getSelected() ? 1: 0);
    if (model.getTextColor() != null) {
      statement.a(4 + start, model.getTextColor());
    } else {
      statement.a(4 + start);
    }

    statement.a(5 + start, model.getBackgroudColor());
    statement.a(6 + start, model.getDecorateResourceIndex());
    statement.a(7 + start, model.getDecorateType());
    statement.a(8 + start, model.getCount());
  }

  public final void bindToStatement(e_2 statement, HWAppItem model) {
    // Start 0 puts the columns at positions 1 to 8, matching both eight-placeholder queries below.
    bindToInsertStatement(statement, model, 0);
  }

  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HWAppItem`(`packageName`,`label`,`selected`,`textColor`,`backgroudColor`,`decorateResourceIndex`,`decorateType`,`count`) VALUES (?,?,?,?,?,?,?,?)";
  }

  public final void loadFromCursor(Cursor cursor, HWAppItem model) {
    // A missing column (index -1) or an SQL NULL resets each field to null, false or 0, so no
    // value from an earlier row survives on a reused model.
    final int indexPackageName = cursor.getColumnIndex("packageName");
    if(indexPackageName != -1 && !cursor.isNull(indexPackageName)) {
      model.packageName = cursor.getString(indexPackageName);
    } else {
      model.packageName = null;
    }

    final int indexLabel = cursor.getColumnIndex("label");
    if(indexLabel != -1 && !cursor.isNull(indexLabel)) {
      model.setLabel(cursor.getString(indexLabel));
    } else {
      model.setLabel(null);
    }

    final int indexSelected = cursor.getColumnIndex("selected");
    if(indexSelected != -1 && !cursor.isNull(indexSelected)) {
      // Only a stored 1 reads as true, so any other integer, such as 2, comes back false.
      model.setSelected(cursor.getInt(indexSelected) == 1);
    } else {
      model.setSelected(false);
    }

    final int indexTextColor = cursor.getColumnIndex("textColor");
    if(indexTextColor != -1 && !cursor.isNull(indexTextColor)) {
      model.setTextColor(cursor.getString(indexTextColor));
    } else {
      model.setTextColor(null);
    }

    final int indexBackgroudColor = cursor.getColumnIndex("backgroudColor");
    if(indexBackgroudColor != -1 && !cursor.isNull(indexBackgroudColor)) {
      model.setBackgroudColor(cursor.getInt(indexBackgroudColor));
    } else {
      model.setBackgroudColor(0);
    }

    final int indexDecorateResourceIndex = cursor.getColumnIndex("decorateResourceIndex");
    if(indexDecorateResourceIndex != -1 && !cursor.isNull(indexDecorateResourceIndex)) {
      model.setDecorateResourceIndex(cursor.getInt(indexDecorateResourceIndex));
    } else {
      model.setDecorateResourceIndex(0);
    }

    final int indexDecorateType = cursor.getColumnIndex("decorateType");
    if(indexDecorateType != -1 && !cursor.isNull(indexDecorateType)) {
      model.setDecorateType(cursor.getInt(indexDecorateType));
    } else {
      model.setDecorateType(0);
    }

    final int indexCount = cursor.getColumnIndex("count");
    if(indexCount != -1 && !cursor.isNull(indexCount)) {
      model.setCount(cursor.getInt(indexCount));
    } else {
      model.setCount(0);
    }

  }

  public final boolean exists(HWAppItem model) {
    // Unlike HWAppDetail's id check, there is no guard on the key, so a model with a null
    // packageName still runs the lookup with null in the clause.
    return new com.raizlabs.android.dbflow.d.a.o(com.raizlabs.android.dbflow.d.a.j_2.a(new com.raizlabs.android.dbflow.d.a.a.b_2[0]))
        .a(HWAppItem.class).a(getPrimaryConditionClause(model)).e() > 0;
  }

  public final com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(HWAppItem model) {
    com.raizlabs.android.dbflow.d.a.e_2 clause = com.raizlabs.android.dbflow.d.a.e_2.h();
    clause.a(HWAppItem_Table.packageName.a(model.packageName));
    return clause;
  }

  public final a_2 getProperty(String name) {
    return HWAppItem_Table.getProperty(name);
  }

  public final String getCreationQuery() {
    // decorateResourceIndex and decorateType are part of the created table, so a table made here
    // already has the two columns that HWAppItem_12 adds.
    return "CREATE TABLE IF NOT EXISTS `HWAppItem`(`packageName` TEXT,`label` TEXT,`selected` INTEGER,`textColor` TEXT,`backgroudColor` INTEGER,`decorateResourceIndex` INTEGER,`decorateType` INTEGER,`count` INTEGER, PRIMARY KEY(`packageName`));";
  }

  public final HWAppItem newInstance() {
    return new HWAppItem();
  }

  public final Class<HWAppItem> getModelClass() {
    return HWAppItem.class;
  }

  public final String getInsertStatementQuery() {
    // Same text as getCompiledStatementQuery, since there is no generated key to leave out.
    return "INSERT INTO `HWAppItem`(`packageName`,`label`,`selected`,`textColor`,`backgroudColor`,`decorateResourceIndex`,`decorateType`,`count`) VALUES (?,?,?,?,?,?,?,?)";
  }


  public HWAppItem_Adapter(c_2 holder) {
  }

}
