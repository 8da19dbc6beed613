/*
 * Maps BlackApp objects to and from the `HWBlackApp` table, whose primary key is the integer id.
 * Inserts bind only the five non-id fields, and the id is later set on the model through
 * updateAutoIncrement and setIdFromNumber. writeContentValues adds the id in front of the same
 * five values. fillFromCursor reads all six columns back, and existsInDb and buildPrimaryCondition
 * find rows by id alone.
 */
package com.calnevo.screenbarrage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.d.a.o;

public final class BlackAppAdapter extends com.raizlabs.android.dbflow.e.j {
  public BlackAppAdapter(com.raizlabs.android.dbflow.config.c_2 definition) {
  }

  public final BlackApp createModel() {
    return new BlackApp();
  }

  /**
   * Boxes the int id, and getAutoIncrementingId returns this value.
   */
  public final Number idAsNumber(BlackApp model) {
    return Integer.valueOf(model.id);
  }

  /**
   * Writes the five non-id columns: duration and preTime as Long, and times and maxTimes as
   * Integer.
   */
  public final void putValues(ContentValues values, BlackApp model) {
    if(model.packageName != null) {
      values.put("`packageName`", model.packageName);
    }
    else {
      values.putNull("`packageName`");
    }

    values.put("`duration`", Long.valueOf(model.getDuration()));
    values.put("`times`", Integer.valueOf(model.getTimes()));
    values.put("`maxTimes`", Integer.valueOf(model.getMaxTimes()));
    values.put("`preTime`", Long.valueOf(model.getPreTime()));
  }

  /**
   * An absent or null column resets its field. Duration then becomes 0 instead of the 500 default
   * from BlackApp, and id falls to 0, which existsInDb treats as not stored.
   */
  public final void fillFromCursor(Cursor cursor, BlackApp model) {
    int index = cursor.getColumnIndex("id");
    if(index == -1 || (cursor.isNull(index))) {
      model.id = 0;
    }
    else {
      model.id = cursor.getInt(index);
    }

    index = cursor.getColumnIndex("packageName");
    if(index == -1 || (cursor.isNull(index))) {
      model.packageName = null;
    }
    else {
      model.packageName = cursor.getString(index);
    }

    index = cursor.getColumnIndex("duration");
    if(index == -1 || (cursor.isNull(index))) {
      model.setDuration(0L);
    }
    else {
      model.setDuration(cursor.getLong(index));
    }

    index = cursor.getColumnIndex("times");
    if(index == -1 || (cursor.isNull(index))) {
      model.setTimes(0);
    }
    else {
      model.setTimes(cursor.getInt(index));
    }

    index = cursor.getColumnIndex("maxTimes");
    if(index == -1 || (cursor.isNull(index))) {
      model.setMaxTimes(0);
    }
    else {
      model.setMaxTimes(cursor.getInt(index));
    }

    index = cursor.getColumnIndex("preTime");
    if(index == -1 || (cursor.isNull(index))) {
      model.setPreTime(0L);
    }
    else {
      model.setPreTime(cursor.getLong(index));
    }
  }

  /**
   * A null id throws NullPointerException here, and a value outside the int range is narrowed by
   * intValue().
   */
  public final void setIdFromNumber(BlackApp model, Number id) {
    model.id = id.intValue();
  }

  /**
   * Slots start+1 to start+5 match the five columns of getInsertStatementQuery, which leaves out
   * id. With start 0, packageName is slot 1 and preTime slot 5. Only packageName can be null, and
   * it then uses the one-argument a form.
   */
  public final void bindInsertValues(com.raizlabs.android.dbflow.e.b.e_2 statement, BlackApp model, int start) {
    if(model.packageName != null) {
      statement.a(start + 1, model.packageName);
    }
    else {
      statement.a(start + 1);
    }

    statement.a(start + 2, model.getDuration());
    statement.a(start + 3, model.getTimes());
    statement.a(start + 4, model.getMaxTimes());
    statement.a(start + 5, model.getPreTime());
  }

  /**
   * The id is put first, so writes based on ContentValues carry the current id, including 0 for an
   * object that has not been inserted yet.
   */
  public final void writeContentValues(ContentValues values, BlackApp model) {
    values.put("`id`", Integer.valueOf(model.id));
    this.putValues(values, model);
  }

  public final boolean existsInDb(BlackApp model) {
    boolean found = true;
    // The id > 0 test short-circuits, so a model with id 0 or below returns false without running
    // the query. Otherwise the method returns true only when e() on the id-filtered query is above
    // zero.
    if(model.id > 0 && (new o(com.raizlabs.android.dbflow.d.a.j.a(new com.raizlabs.android.dbflow.d.a.a.b_2[0])).a(BlackApp.class).a(this.buildPrimaryCondition(model)).e() > 0L)) {
      return found;
    }

    return false;
  }

  @Override
  public void bindToContentValues(ContentValues values, com.raizlabs.android.dbflow.e.i_2 model) {
    this.writeContentValues(values, ((BlackApp)model));
  }

  @Override
  public void bindToInsertStatement(com.raizlabs.android.dbflow.e.b.e_2 statement, com.raizlabs.android.dbflow.e.i_2 model, int start) {
    this.bindInsertValues(statement, ((BlackApp)model), start);
  }

  public final com.raizlabs.android.dbflow.d.a.e_2 buildPrimaryCondition(BlackApp model) {
    com.raizlabs.android.dbflow.d.a.e_2 condition = com.raizlabs.android.dbflow.d.a.e_2.h();
    condition.a(BlackAppColumns.idProperty.a(model.id));
    return condition;
  }

  @Override
  public boolean exists(com.raizlabs.android.dbflow.e.i_2 model) {
    return this.existsInDb(((BlackApp)model));
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the `id` column name used in fillFromCursor and getCreationQuery.
    return "id";
  }

  @Override
  public Number getAutoIncrementingId(com.raizlabs.android.dbflow.e.i_2 model) {
    return this.idAsNumber(((BlackApp)model));
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists id among six placeholders, while the five-column form below is the one whose slot
    // order bindInsertValues follows.
    return "INSERT INTO `HWBlackApp`(`id`,`packageName`,`duration`,`times`,`maxTimes`,`preTime`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only id is a key, so several rows may share one packageName.
    return "CREATE TABLE IF NOT EXISTS `HWBlackApp`(`id` INTEGER,`packageName` TEXT,`duration` INTEGER,`times` INTEGER,`maxTimes` INTEGER,`preTime` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `HWBlackApp`(`packageName`,`duration`,`times`,`maxTimes`,`preTime`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final Class<BlackApp> getModelClass() {
    return BlackApp.class;
  }

  @Override
  public com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(com.raizlabs.android.dbflow.e.i_2 model) {
    return this.buildPrimaryCondition(((BlackApp)model));
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.a.a_2 getProperty(String columnName) {
    return BlackAppColumns.columnProperty(columnName);
  }

  @Override
  public final String getTableName() {
    return "`HWBlackApp`";
  }

  @Override
  public void loadFromCursor(Cursor cursor, com.raizlabs.android.dbflow.e.i_2 model) {
    this.fillFromCursor(cursor, ((BlackApp)model));
  }

  @Override
  public com.raizlabs.android.dbflow.e.i_2 newInstance() {
    return this.createModel();
  }

  @Override
  public void updateAutoIncrement(com.raizlabs.android.dbflow.e.i_2 model, Number id) {
    // Puts the id given after an insert onto the model, narrowed to int by setIdFromNumber.
    this.setIdFromNumber(((BlackApp)model), id);
  }
}
