/*
 * Maps HWAppDetail objects to rows of the `HWAppDetail` table and back. Both write paths bind
 * packageName, app_id, createDate and count, take app_id from the linked HWAppItem's packageName
 * and call save() on that item; loadFromCursor reverses this and fetches the item by app_id. The
 * auto-increment id is left out of inserts, is written into the model by updateAutoIncrement, and
 * alone identifies the row for exists.
 */
package com.calnevo.screenbarrage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.e.c.e_2;
import com.raizlabs.android.dbflow.e.j_2;

public final class HWAppDetail_Adapter extends j_2<HWAppDetail> {
  /**
   * intValue narrows the Number, so 5L gives 5, but a value past the int range would wrap.
   */
  public final void updateAutoIncrement(HWAppDetail model, Number id) {
    model.id = id.intValue();
  }

  public final Number getAutoIncrementingId(HWAppDetail model) {
    return model.id;
  }

  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  public final String getTableName() {
    return "`HWAppDetail`";
  }

  public final void bindToInsertValues(ContentValues values, HWAppDetail model) {
    if (model.packageName != null) {
      values.put("`packageName`", model.packageName);
    } else {
      values.putNull("`packageName`");
    }

    if (model.getAppItem() != null) {
      if (model.getAppItem().packageName != null) {
        values.put("`app_id`", model.getAppItem().packageName);
      } else {
        values.putNull("`app_id`");
      }
      model.getAppItem().save();
    } else {
      values.putNull("`app_id`");
    }

    values.put("`createDate`", model.getCreateDate());
    values.put("`count`", model.getCount());
  }

  public final void bindToContentValues(ContentValues values, HWAppDetail model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  public final void bindToInsertStatement(e_2 statement, HWAppDetail model, int start) {
    if (model.packageName != null) {
      statement.a(1 + start, model.packageName);
    } else {
      statement.a(1 + start);
    }

    // Here save() runs before the key is bound, the reverse of bindToInsertValues; the
    // single-argument a calls are the null branches.
    if (model.getAppItem() != null) {
      model.getAppItem().save();
      if (model.getAppItem().packageName != null) {
        statement.a(2 + start, model.getAppItem().packageName);
      } else {
        statement.a(2 + start);
      }
    } else {
      statement.a(2 + start);
    }

    statement.a(3 + start, model.getCreateDate());
    statement.a(4 + start, model.getCount());
  }

  public final void bindToStatement(e_2 statement, HWAppDetail model) {
    // Binding id at 1 and passing start 1 shifts the other columns to positions 2 to 5, matching
    // the five placeholders of getCompiledStatementQuery; start 0 gives 1 to 4 for
    // getInsertStatementQuery.
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HWAppDetail`(`id`,`packageName`,`app_id`,`createDate`,`count`) VALUES (?,?,?,?,?)";
  }

  public final void loadFromCursor(Cursor cursor, HWAppDetail model) {
    // A missing column (index -1) or an SQL NULL resets the field to 0 or null.
    final int indexId = cursor.getColumnIndex("id");
    if(indexId != -1 && !cursor.isNull(indexId)) {
      model.id = cursor.getInt(indexId);
    } else {
      model.id = 0;
    }

    final int indexPackageName = cursor.getColumnIndex("packageName");
    if(indexPackageName != -1 && !cursor.isNull(indexPackageName)) {
      model.packageName = cursor.getString(indexPackageName);
    } else {
      model.packageName = null;
    }

    final int indexForeignKeyContainerAppItem = cursor.getColumnIndex("app_id");
    // Unlike the other columns, a missing or NULL app_id leaves the current item untouched.
    // Otherwise each row runs one more chain on HWAppItem with the stored app_id and sets its c()
    // result as the item.
    if(indexForeignKeyContainerAppItem != -1 && !cursor.isNull(indexForeignKeyContainerAppItem)) {
      com.calnevo.screenbarrage.db.HWAppItem refModel0 = new com.raizlabs.android.dbflow.d.a.o().a(com.calnevo.screenbarrage.db.HWAppItem.class).h()
        .a(HWAppItem_Table.packageName.a(cursor.getString(indexForeignKeyContainerAppItem))).c();
      model.setAppItem(refModel0);
    }

    final int indexCreateDate = cursor.getColumnIndex("createDate");
    if(indexCreateDate != -1 && !cursor.isNull(indexCreateDate)) {
      model.setCreateDate(cursor.getLong(indexCreateDate));
    } else {
      model.setCreateDate(0);
    }

    final int indexCount = cursor.getColumnIndex("count");
    if(indexCount != -1 && !cursor.isNull(indexCount)) {
      model.setCount(cursor.getInt(indexCount));
    } else {
      model.setCount(0);
    }

  }

  public final boolean exists(HWAppDetail model) {
    // An id of 0 or less returns false before any lookup; otherwise the e() result for the id
    // clause must exceed 0.
    return model.id > 0 && new com.raizlabs.android.dbflow.d.a.o(com.raizlabs.android.dbflow.d.a.j_2.a(new com.raizlabs.android.dbflow.d.a.a.b_2[0]))
        .a(HWAppDetail.class).a(getPrimaryConditionClause(model)).e() > 0;
  }

  public final com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(HWAppDetail model) {
    com.raizlabs.android.dbflow.d.a.e_2 clause = com.raizlabs.android.dbflow.d.a.e_2.h();
    clause.a(HWAppDetail_Table.id.a(model.id));
    return clause;
  }

  public final a_2 getProperty(String name) {
    return HWAppDetail_Table.getProperty(name);
  }

  public final String getCreationQuery() {
    // app_id references HWAppItem's packageName key with NO ACTION, so no cascading change reaches
    // these rows.
    return "CREATE TABLE IF NOT EXISTS `HWAppDetail`(`id` INTEGER,`packageName` TEXT,`app_id` TEXT,`createDate` INTEGER,`count` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`app_id`) REFERENCES " + FlowManager.a(com.calnevo.screenbarrage.db.HWAppItem.class) + "(`packageName`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  public final HWAppDetail newInstance() {
    return new HWAppDetail();
  }

  public final Class<HWAppDetail> getModelClass() {
    return HWAppDetail.class;
  }

  public final String getInsertStatementQuery() {
    // id is left out so SQLite assigns it, since an INTEGER PRIMARY KEY column aliases the rowid.
    return "INSERT INTO `HWAppDetail`(`packageName`,`app_id`,`createDate`,`count`) VALUES (?,?,?,?)";
  }


  public HWAppDetail_Adapter(c_2 holder) {
  }

}
