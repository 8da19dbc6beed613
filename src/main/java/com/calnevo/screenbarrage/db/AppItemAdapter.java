/*
 * Maps AppInfo objects to and from rows of the `HWAppItem` table, which is keyed by packageName.
 * bindInsertValues binds the six fields in the column order of the insert queries, putValues
 * writes them under the same backtick-quoted names, and fillFromCursor reads them back by unquoted
 * name. A field change therefore has to be made in all three methods, in both query strings and in
 * AppItemColumns. The untyped overrides near the end cast their model to AppInfo and pass it to
 * the typed methods above them.
 */
package com.calnevo.screenbarrage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.d.a.o;

public final class AppItemAdapter extends com.raizlabs.android.dbflow.e.j {
  public AppItemAdapter(com.raizlabs.android.dbflow.config.c_2 definition) {
  }

  public final AppInfo createModel() {
    return new AppInfo();
  }

  /**
   * Columns and fields are not paired by name: `label` holds the app name, `selected` holds
   * isSystem() as 1 or 0, `textColor` holds the category, `backgroudColor` holds the usage count
   * and `count` holds the sort order.
   */
  public final void putValues(ContentValues values, AppInfo model) {
    if(model.packageName != null) {
      values.put("`packageName`", model.packageName);
    }
    else {
      values.putNull("`packageName`");
    }

    if(model.getAppName() != null) {
      values.put("`label`", model.getAppName());
    }
    else {
      values.putNull("`label`");
    }

    // true is stored as 1 and false as 0, and fillFromCursor turns only an exact 1 back into true.
    values.put("`selected`", Integer.valueOf(model.isSystem() ? 1 : 0));
    if(model.getCategory() != null) {
      values.put("`textColor`", model.getCategory());
    }
    else {
      values.putNull("`textColor`");
    }

    values.put("`backgroudColor`", Integer.valueOf(model.getUsageCount()));
    values.put("`count`", Integer.valueOf(model.getSortOrder()));
  }

  /**
   * Each column is found by its unquoted name, and a column that is absent from the cursor (index
   * -1) or null in the row resets the field to null, false or 0. The model's earlier value is not
   * kept.
   */
  public final void fillFromCursor(Cursor cursor, AppInfo model) {
    // Starts false, so any stored value other than 1, such as 2, reads back as not system.
    boolean selected = false;
    int index = cursor.getColumnIndex("packageName");
    if(index == -1 || (cursor.isNull(index))) {
      model.packageName = null;
    }
    else {
      model.packageName = cursor.getString(index);
    }

    index = cursor.getColumnIndex("label");
    if(index == -1 || (cursor.isNull(index))) {
      model.setAppName(null);
    }
    else {
      model.setAppName(cursor.getString(index));
    }

    index = cursor.getColumnIndex("selected");
    if(index == -1 || (cursor.isNull(index))) {
      model.setSystem(false);
    }
    else {
      if(cursor.getInt(index) == 1) {
        selected = true;
      }

      model.setSystem(selected);
    }

    index = cursor.getColumnIndex("textColor");
    if(index == -1 || (cursor.isNull(index))) {
      model.setCategory(null);
    }
    else {
      model.setCategory(cursor.getString(index));
    }

    index = cursor.getColumnIndex("backgroudColor");
    if(index == -1 || (cursor.isNull(index))) {
      model.setUsageCount(0);
    }
    else {
      model.setUsageCount(cursor.getInt(index));
    }

    index = cursor.getColumnIndex("count");
    if(index == -1 || (cursor.isNull(index))) {
      model.setSortOrder(0);
    }
    else {
      model.setSortOrder(cursor.getInt(index));
    }
  }

  /**
   * Slots start+1 through start+6 follow the column order of getInsertStatementQuery. With start
   * 0, packageName goes to slot 1 and the sort order to slot 6. Null strings use the one-argument
   * a(index) form.
   */
  public final void bindInsertValues(com.raizlabs.android.dbflow.e.b.e_2 statement, AppInfo model, int start) {
    if(model.packageName != null) {
      statement.a(start + 1, model.packageName);
    }
    else {
      statement.a(start + 1);
    }

    if(model.getAppName() != null) {
      statement.a(start + 2, model.getAppName());
    }
    else {
      statement.a(start + 2);
    }

    statement.a(start + 3, model.isSystem() ? 1L : 0L);
    if(model.getCategory() != null) {
      statement.a(start + 4, model.getCategory());
    }
    else {
      statement.a(start + 4);
    }

    statement.a(start + 5, model.getUsageCount());
    statement.a(start + 6, model.getSortOrder());
  }

  /**
   * Returns true only when e() on the query filtered by buildPrimaryCondition is above zero. The
   * query runs for every model, including one whose packageName is null.
   */
  public final boolean existsInDb(AppInfo model) {
    boolean found = true;
    if(new o(com.raizlabs.android.dbflow.d.a.j.a(new com.raizlabs.android.dbflow.d.a.a.b_2[0])).a(AppInfo.class).a(this.buildPrimaryCondition(model)).e() > 0L) {
      return found;
    }

    return false;
  }

  /**
   * The condition has a single clause on packageName, which getCreationQuery declares as the
   * primary key.
   */
  public final com.raizlabs.android.dbflow.d.a.e_2 buildPrimaryCondition(AppInfo model) {
    com.raizlabs.android.dbflow.d.a.e_2 condition = com.raizlabs.android.dbflow.d.a.e_2.h();
    condition.a(AppItemColumns.packageNameProperty.a(model.packageName));
    return condition;
  }

  /**
   * No separate key column is added here, because the key packageName is already among the values
   * putValues writes.
   */
  public final void writeContentValues(ContentValues values, AppInfo model) {
    this.putValues(values, model);
  }

  @Override
  public void bindToContentValues(ContentValues values, com.raizlabs.android.dbflow.e.i_2 model) {
    this.writeContentValues(values, ((AppInfo)model));
  }

  @Override
  public void bindToInsertStatement(com.raizlabs.android.dbflow.e.b.e_2 statement, com.raizlabs.android.dbflow.e.i_2 model, int start) {
    this.bindInsertValues(statement, ((AppInfo)model), start);
  }

  @Override
  public boolean exists(com.raizlabs.android.dbflow.e.i_2 model) {
    return this.existsInDb(((AppInfo)model));
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Both insert forms are identical and list all six columns, so packageName is supplied in slot
    // 1 like any other value.
    return "INSERT INTO `HWAppItem`(`packageName`,`label`,`selected`,`textColor`,`backgroudColor`,`count`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With packageName as the primary key, two AppInfo objects with the same package name map to
    // the same row.
    return "CREATE TABLE IF NOT EXISTS `HWAppItem`(`packageName` TEXT,`label` TEXT,`selected` INTEGER,`textColor` TEXT,`backgroudColor` INTEGER,`count` INTEGER, PRIMARY KEY(`packageName`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `HWAppItem`(`packageName`,`label`,`selected`,`textColor`,`backgroudColor`,`count`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final Class<AppInfo> getModelClass() {
    return AppInfo.class;
  }

  @Override
  public com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(com.raizlabs.android.dbflow.e.i_2 model) {
    return this.buildPrimaryCondition(((AppInfo)model));
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.a.a_2 getProperty(String columnName) {
    return AppItemColumns.columnProperty(columnName);
  }

  @Override
  public final String getTableName() {
    return "`HWAppItem`";
  }

  @Override
  public void loadFromCursor(Cursor cursor, com.raizlabs.android.dbflow.e.i_2 model) {
    this.fillFromCursor(cursor, ((AppInfo)model));
  }

  @Override
  public com.raizlabs.android.dbflow.e.i_2 newInstance() {
    return this.createModel();
  }
}
