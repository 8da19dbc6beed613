/*
 * Maps User objects to the `User` table and back. It binds the four fields into insert statements
 * or ContentValues, rebuilds a User from a Cursor row, and builds the uuid primary-key clause used
 * by exists. The creation SQL, the insert SQL and the bind indexes all share the column order
 * uuid, backgroundImage, headerAvatar, nickName, so the three must change together.
 */
package com.calnevo.screenbarrage.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.e.c.e_2;
import com.raizlabs.android.dbflow.e.j_2;

public final class User_Adapter extends j_2<User> {
  /**
   * The database definition argument is not kept, so the adapter holds no state.
   */
  public User_Adapter(c_2 dBDefinition) {
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    return "`User`";
  }

  @Override
  public final a_2 getProperty(String nameStr) {
    return User_Table.getProperty(nameStr);
  }

  @Override
  public final void bindToInsertStatement(e_2 databaseStatement, User model, int start) {
    // Bind positions are start plus 1 through start plus 4. With start 0, uuid fills the first ?
    // of the insert SQL and nickName fills the fourth. A null field still takes its slot through
    // the one-argument call, so the later indexes stay aligned.
    if (model.uuid != null) {
      databaseStatement.a(start + 1, model.uuid);
    } else {
      databaseStatement.a(start + 1);
    }
    if (model.backgroundImage != null) {
      databaseStatement.a(start + 2, model.backgroundImage);
    } else {
      databaseStatement.a(start + 2);
    }
    if (model.headerAvatar != null) {
      databaseStatement.a(start + 3, model.headerAvatar);
    } else {
      databaseStatement.a(start + 3);
    }
    if (model.nickName != null) {
      databaseStatement.a(start + 4, model.nickName);
    } else {
      databaseStatement.a(start + 4);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    // The keys are backtick-quoted to match the column names in the creation query. A null field
    // is written with putNull, so the column is set to NULL rather than left out of the values.
    if (model.uuid != null) {
      values.put("`uuid`", model.uuid);
    } else {
      values.putNull("`uuid`");
    }
    if (model.backgroundImage != null) {
      values.put("`backgroundImage`", model.backgroundImage);
    } else {
      values.putNull("`backgroundImage`");
    }
    if (model.headerAvatar != null) {
      values.put("`headerAvatar`", model.headerAvatar);
    } else {
      values.putNull("`headerAvatar`");
    }
    if (model.nickName != null) {
      values.put("`nickName`", model.nickName);
    } else {
      values.putNull("`nickName`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, User model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(e_2 databaseStatement, User model) {
    // A start offset of 0 lines the four bindings up with the four placeholders of the insert SQL.
    bindToInsertStatement(databaseStatement, model, 0);
  }

  @Override
  public final boolean exists(User model) {
    // Builds a query over User limited by the uuid clause and returns true only when its numeric
    // result is above zero.
    return new com.raizlabs.android.dbflow.d.a.o(com.raizlabs.android.dbflow.d.a.j_2.a(new b_2[0])).a(User.class).a(getPrimaryConditionClause(model)).e() > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(User model) {
    com.raizlabs.android.dbflow.d.a.e_2 clause = com.raizlabs.android.dbflow.d.a.e_2.h();
    // The clause compares only uuid, the table's primary key, so the other three fields play no
    // part in matching a row.
    clause.a(User_Table.uuid.a(model.uuid));
    return clause;
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public final void loadFromCursor(Cursor cursor, User model) {
    // Columns are looked up by their unquoted names. A column missing from the cursor (index -1)
    // or holding SQL NULL sets the field to null, so a reused model never keeps a value from an
    // earlier row.
    int index_uuid = cursor.getColumnIndex("uuid");
    if(index_uuid != -1 && !cursor.isNull(index_uuid)) {
      model.uuid = cursor.getString(index_uuid);
    } else {
      model.uuid = null;
    }
    int index_backgroundImage = cursor.getColumnIndex("backgroundImage");
    if(index_backgroundImage != -1 && !cursor.isNull(index_backgroundImage)) {
      model.backgroundImage = cursor.getString(index_backgroundImage);
    } else {
      model.backgroundImage = null;
    }
    int index_headerAvatar = cursor.getColumnIndex("headerAvatar");
    if(index_headerAvatar != -1 && !cursor.isNull(index_headerAvatar)) {
      model.headerAvatar = cursor.getString(index_headerAvatar);
    } else {
      model.headerAvatar = null;
    }
    int index_nickName = cursor.getColumnIndex("nickName");
    if(index_nickName != -1 && !cursor.isNull(index_nickName)) {
      model.nickName = cursor.getString(index_nickName);
    } else {
      model.nickName = null;
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless, and the four TEXT columns match the fields
    // of User.
    return "CREATE TABLE IF NOT EXISTS `User`(`uuid` TEXT,`backgroundImage` TEXT,`headerAvatar` TEXT,`nickName` TEXT, PRIMARY KEY(`uuid`));";
  }

	@Override
  public final String getCompiledStatementQuery() {
    // This is the same statement as the insert query below, with its placeholders in the order
    // used by bindToInsertStatement.
    return "INSERT INTO `User`(`uuid`,`backgroundImage`,`headerAvatar`,`nickName`) VALUES (?,?,?,?)";
  }

	@Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `User`(`uuid`,`backgroundImage`,`headerAvatar`,`nickName`) VALUES (?,?,?,?)";
  }

}
