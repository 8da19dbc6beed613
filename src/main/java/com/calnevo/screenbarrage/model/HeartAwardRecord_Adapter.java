/*
 * Maps HeartAwardRecord objects to and from the local HeartAwardRecord SQL table for the DBFlow
 * runtime. Writes use one of two column layouts. The insert form leaves autoId out so the database
 * assigns it, and updateAutoIncrement copies a generated key into the model. The full form binds
 * autoId first and the other twelve columns after it. Reads go through loadFromCursor, while
 * exists and getPrimaryConditionClause identify a row by autoId alone, so column order in the SQL
 * strings and the bind positions must stay in step.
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

public final class HeartAwardRecord_Adapter extends j_2<HeartAwardRecord> {

    public HeartAwardRecord_Adapter(c_2 databaseHolder) {
    }

    public final Class<HeartAwardRecord> getModelClass() {
        return HeartAwardRecord.class;
    }

    /**
     * Backtick-quoted to match the table name used in the creation and insert SQL below.
     */
    public final String getTableName() {
        return "`HeartAwardRecord`";
    }

    public final HeartAwardRecord newInstance() {
        return new HeartAwardRecord();
    }

    /**
     * Names the column the insert SQL leaves out; updateAutoIncrement and getAutoIncrementingId
     * write and read it on the model.
     */
    public final String getAutoIncrementingColumnName() {
        return "autoId";
    }

    public final a_2 getProperty(String columnName) {
        return HeartAwardRecord_Table.getProperty(columnName);
    }

    /**
     * Looks every column up by name, so cursor column order does not matter. A column missing from
     * the cursor (-1) or holding NULL resets the field to 0, false or null instead of keeping the
     * old value, so a reused model carries nothing over. Flags are true only for a stored 1; for
     * example, 0 and 5 both give false.
     */
    public final void loadFromCursor(Cursor cursor, HeartAwardRecord model) {
        int index_autoId = cursor.getColumnIndex("autoId");
        if (index_autoId != -1 && !cursor.isNull(index_autoId)) {
            model.autoId = cursor.getInt(index_autoId);
        } else {
            model.autoId = 0;
        }
        int index_userObjectId = cursor.getColumnIndex("userObjectId");
        if (index_userObjectId != -1 && !cursor.isNull(index_userObjectId)) {
            model.setUserObjectId(cursor.getString(index_userObjectId));
        } else {
            model.setUserObjectId(null);
        }
        int index_loginTime = cursor.getColumnIndex("loginTime");
        if (index_loginTime != -1 && !cursor.isNull(index_loginTime)) {
            model.setLoginTime(cursor.getLong(index_loginTime));
        } else {
            model.setLoginTime(0);
        }
        int index_sign = cursor.getColumnIndex("sign");
        if (index_sign != -1 && !cursor.isNull(index_sign)) {
            model.setSign(cursor.getInt(index_sign) == 1);
        } else {
            model.setSign(false);
        }

        int index_publish = cursor.getColumnIndex("publish");
        if (index_publish != -1 && !cursor.isNull(index_publish)) {
            model.setPublish(cursor.getInt(index_publish) == 1);
        } else {
            model.setPublish(false);
        }

        int index_publishCount = cursor.getColumnIndex("publishCount");
        if (index_publishCount != -1 && !cursor.isNull(index_publishCount)) {
            model.setPublishCount(cursor.getInt(index_publishCount));
        } else {
            model.setPublishCount(0);
        }


        int index_comment = cursor.getColumnIndex("comment");
        if (index_comment != -1 && !cursor.isNull(index_comment)) {
            model.setComment(cursor.getInt(index_comment) == 1);
        } else {
            model.setComment(false);
        }

        int index_commentCount = cursor.getColumnIndex("commentCount");
        if (index_commentCount != -1 && !cursor.isNull(index_commentCount)) {
            model.setCommentCount(cursor.getInt(index_commentCount));
        } else {
            model.setCommentCount(0);
        }


        int index_readCount = cursor.getColumnIndex("readCount");
        if (index_readCount != -1 && !cursor.isNull(index_readCount)) {
            model.setReadCount(cursor.getInt(index_readCount));
        } else {
            model.setReadCount(0);
        }

        int index_likeCount = cursor.getColumnIndex("likeCount");
        if (index_likeCount != -1 && !cursor.isNull(index_likeCount)) {
            model.setLikeCount(cursor.getInt(index_likeCount));
        } else {
            model.setLikeCount(0);
        }

        int index_pkCount = cursor.getColumnIndex("pkCount");
        if (index_pkCount != -1 && !cursor.isNull(index_pkCount)) {
            model.setPkCount(cursor.getInt(index_pkCount));
        } else {
            model.setPkCount(0);
        }

        int index_avatarBg = cursor.getColumnIndex("avatarBg");
        if (index_avatarBg != -1 && !cursor.isNull(index_avatarBg)) {
            model.setAvatarBg(cursor.getInt(index_avatarBg) == 1);
        } else {
            model.setAvatarBg(false);
        }

        int index_market = cursor.getColumnIndex("market");
        if (index_market != -1 && !cursor.isNull(index_market)) {
            model.setMarket(cursor.getInt(index_market) == 1);
        } else {
            model.setMarket(false);
        }
    }

    /**
     * Short-circuits: an autoId of 0 or below returns false without touching the database.
     * Otherwise it runs a query on HeartAwardRecord limited by the autoId clause and answers true
     * when the long it returns is above 0.
     */
    public final boolean exists(HeartAwardRecord model) {
        return model.autoId > 0 &&
                new o(com.raizlabs.android.dbflow.d.a.j_2.a(new b_2[0]))
                        .a(HeartAwardRecord.class)
                        .a(getPrimaryConditionClause(model))
                        .e() > 0L;
    }

    /**
     * Adds a single autoId match for the model's current value (for example 7), so a row is
     * identified by autoId alone.
     */
    public final com.raizlabs.android.dbflow.d.a.e_2 getPrimaryConditionClause(HeartAwardRecord model) {
        com.raizlabs.android.dbflow.d.a.e_2 clause = com.raizlabs.android.dbflow.d.a.e_2.h();
        clause.a(HeartAwardRecord_Table.autoId.a(model.autoId));
        return clause;
    }

    /**
     * Leaves autoId out so the database can assign it. Keys carry backticks like the SQL column
     * names, a null userObjectId is put as an explicit NULL, and each flag becomes 1 or 0.
     */
    public final void bindToInsertValues(ContentValues values, HeartAwardRecord model) {
        if (model.getUserObjectId() != null) {
            values.put("`userObjectId`", model.getUserObjectId());
        } else {
            values.putNull("`userObjectId`");
        }
        values.put("`loginTime`", model.getLoginTime());
        values.put("`sign`", model.getSign() ? 1 : 0);
        values.put("`publish`", model.getPublish() ? 1 : 0);
        values.put("`publishCount`", model.getPublishCount());
        values.put("`comment`", model.getComment() ? 1 : 0);
        values.put("`commentCount`", model.getCommentCount());
        values.put("`readCount`", model.getReadCount());
        values.put("`likeCount`", model.getLikeCount());
        values.put("`pkCount`", model.getPkCount());
        values.put("`avatarBg`", model.getAvatarBg() ? 1 : 0);
        values.put("`market`", model.getMarket() ? 1 : 0);
    }

    /**
     * Puts autoId first and then reuses the insert values, giving all thirteen columns.
     */
    public final void bindToContentValues(ContentValues values, HeartAwardRecord model) {
        values.put("`autoId`", model.autoId);
        bindToInsertValues(values, model);
    }

    /**
     * Positions start+1 to start+12 follow the column order of getInsertStatementQuery; with start
     * 0, userObjectId lands on placeholder 1 and market on 12. Reordering columns in either place
     * shifts every later value into the wrong column. A null userObjectId goes through the
     * one-argument call instead of a value.
     */
    public final void bindToInsertStatement(e_2 statement, HeartAwardRecord model, int start) {
        if (model.getUserObjectId() != null) {
            statement.a(start + 1, model.getUserObjectId());
        } else {
            statement.a(start + 1);
        }

        statement.a(start + 2, model.getLoginTime());
        statement.a(start + 3, model.getSign() ? 1L : 0L);
        statement.a(start + 4, model.getPublish() ? 1L : 0L);
        statement.a(start + 5, model.getPublishCount());
        statement.a(start + 6, model.getComment() ? 1L : 0L);
        statement.a(start + 7, model.getCommentCount());
        statement.a(start + 8, model.getReadCount());
        statement.a(start + 9, model.getLikeCount());
        statement.a(start + 10, model.getPkCount());
        statement.a(start + 11, model.getAvatarBg() ? 1L : 0L);
        statement.a(start + 12, model.getMarket() ? 1L : 0L);
    }

    /**
     * Binds autoId to placeholder 1, then passes start 1 so the other twelve fields fill
     * placeholders 2 to 13, matching the column list of getCompiledStatementQuery.
     */
    public final void bindToStatement(e_2 statement, HeartAwardRecord model) {
        statement.a(1, model.autoId);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * autoId is declared INTEGER with PRIMARY KEY, which in SQLite makes it the rowid, so an
     * insert that omits it still gets a fresh key. Because of IF NOT EXISTS, running this against
     * an existing table changes nothing.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `HeartAwardRecord`(`autoId` INTEGER,`userObjectId` TEXT,`loginTime` INTEGER,`sign` INTEGER,`publish` INTEGER,`publishCount` INTEGER,`comment` INTEGER,`commentCount` INTEGER,`readCount` INTEGER,`likeCount` INTEGER,`pkCount` INTEGER,`avatarBg` INTEGER,`market` INTEGER, PRIMARY KEY(`autoId`));";
    }

    /**
     * Twelve columns and twelve placeholders with no autoId; its column order must match the
     * positions used in bindToInsertStatement.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `HeartAwardRecord`(`userObjectId`,`loginTime`,`sign`,`publish`,`publishCount`,`comment`,`commentCount`,`readCount`,`likeCount`,`pkCount`,`avatarBg`,`market`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Thirteen columns including autoId, in the order bindToStatement binds them.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `HeartAwardRecord`(`autoId`,`userObjectId`,`loginTime`,`sign`,`publish`,`publishCount`,`comment`,`commentCount`,`readCount`,`likeCount`,`pkCount`,`avatarBg`,`market`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Narrows the key with intValue, so a key above Integer.MAX_VALUE wraps: 2147483648 becomes
     * -2147483648, and exists would then answer false.
     */
    public final void updateAutoIncrement(HeartAwardRecord model, Number id) {
        model.autoId = id.intValue();
    }

    /**
     * Boxes the current int key, which stays 0 until a key has been stored.
     */
    public final Number getAutoIncrementingId(HeartAwardRecord model) {
        return model.autoId;
    }


}
