/*
 * Maps BmobIMMessage objects to rows of the "message" table, following the same pattern as
 * ConversationDao, and adds relation loading. _queryBmobIMConversation_Messages lists the messages
 * whose CKEY_ID equals a given value, newest first, using a query that is built once and reused.
 * getSelectDeep builds a SELECT that puts the message, conversation and user columns side by side
 * through two LEFT JOINs, and loadCurrentDeep reads one row of it in that order. loadDeep,
 * queryDeep and loadAllDeepFromCursor all pass cursors from that SELECT to loadCurrentDeep. Those
 * deep methods reach the other DAOs through daoSession.
 */
package cn.bmob.newim.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "message".
*/
@NBSInstrumented
public class MessageDao extends AbstractDao<BmobIMMessage, Long> {

    /**
     * Also appears literally in getSelectDeep as "FROM message T".
     */
    public static final String TABLENAME = "message";

    /**
     * Properties of entity BmobIMMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable, its bind slot minus one and
         * its cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long, so never null. CKEY_ID and U_KEY_ID are compared with the _id of
         * conversation and user in getSelectDeep.
         */
        public final static Property CkeyId = new Property(1, long.class, "ckeyId", false, "CKEY_ID");
        public final static Property UKeyId = new Property(2, long.class, "uKeyId", false, "U_KEY_ID");
        public final static Property ConversationId = new Property(3, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property ConversationType = new Property(4, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property FromId = new Property(5, String.class, "fromId", false, "FROM_ID");
        public final static Property ToId = new Property(6, String.class, "toId", false, "TO_ID");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property MsgType = new Property(8, String.class, "msgType", false, "MSG_TYPE");
        public final static Property Extra = new Property(9, String.class, "extra", false, "EXTRA");
        public final static Property SendStatus = new Property(10, int.class, "sendStatus", false, "SEND_STATUS");
        public final static Property ReceiveStatus = new Property(11, int.class, "receiveStatus", false, "RECEIVE_STATUS");
        public final static Property CreateTime = new Property(12, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(13, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Built lazily on first use and then shared. Each call works on a per-thread instance obtained
     * from it.
     */
    private Query<BmobIMMessage> conversationMessagesQuery;
    /**
     * Null if the one-argument constructor was used. getSelectDeep and loadCurrentDeep dereference
     * it, so the deep methods need the session constructor.
     */
    private DaoSession daoSession;


    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the table and all three index statements carry "IF NOT EXISTS ".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order sets the bind slots (position + 1), the cursor offsets and the
        // Properties ordinals. CKEY_ID and U_KEY_ID are matched against the
        // conversation and user _id columns in getSelectDeep.
        String sql="CREATE TABLE " + constraint + "\"message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CKEY_ID\" INTEGER NOT NULL ," + // 1: ckeyId
                "\"U_KEY_ID\" INTEGER NOT NULL ," + // 2: uKeyId
                "\"CONVERSATION_ID\" TEXT NOT NULL ," + // 3: conversationId
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," + // 4: conversationType
                "\"FROM_ID\" TEXT NOT NULL ," + // 5: fromId
                "\"TO_ID\" TEXT NOT NULL ," + // 6: toId
                "\"CONTENT\" TEXT NOT NULL ," + // 7: content
                "\"MSG_TYPE\" TEXT NOT NULL ," + // 8: msgType
                "\"EXTRA\" TEXT," + // 9: extra
                "\"SEND_STATUS\" INTEGER NOT NULL ," + // 10: sendStatus
                "\"RECEIVE_STATUS\" INTEGER NOT NULL ," + // 11: receiveStatus
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 12: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL );"; // 13: updateTime
        // For any non-null db the test is false, so NBSSQLiteInstrumentation.execSQL runs.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        }else{
            NBSSQLiteInstrumentation.execSQL(db,sql);
        }
        // Plain, non-unique indexes on SEND_STATUS, RECEIVE_STATUS and CREATE_TIME. Unlike the
        // conversation index, they allow repeated values.
        String sql1 = "CREATE INDEX " + constraint + "IDX_message_SEND_STATUS" +
                " ON message" +
                " (\"SEND_STATUS\");";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql1);
        }else{
            NBSSQLiteInstrumentation.execSQL(db,sql1);
        }

        String sql2 = "CREATE INDEX " + constraint + "IDX_message_RECEIVE_STATUS" +
                " ON message" +
                " (\"RECEIVE_STATUS\");";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql2);
        }else{
            NBSSQLiteInstrumentation.execSQL(db,sql2);
        }

        String sql3 = "CREATE INDEX " + constraint + "IDX_message_CREATE_TIME" +
                " ON message" +
                " (\"CREATE_TIME\");";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql3);
        }else{
            NBSSQLiteInstrumentation.execSQL(db,sql3);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql="DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"message\"";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        }else{
            NBSSQLiteInstrumentation.execSQL(db,sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BmobIMMessage entity) {
        // Only id and extra are bound conditionally. Clearing first leaves their slots NULL
        // instead of holding values from the previously bound message.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCkeyId());
        stmt.bindLong(3, entity.getUKeyId());
        // These string columns are NOT NULL and are bound unchecked, so a null field makes
        // bindString throw IllegalArgumentException.
        stmt.bindString(4, entity.getConversationId());
        stmt.bindLong(5, entity.getConversationType());
        stmt.bindString(6, entity.getFromId());
        stmt.bindString(7, entity.getToId());
        stmt.bindString(8, entity.getContent());
        stmt.bindString(9, entity.getMsgType());
 
        // The only nullable text column; null leaves slot 10 NULL.
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
        stmt.bindLong(11, entity.getSendStatus());
        stmt.bindLong(12, entity.getReceiveStatus());
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getUpdateTime());
    }

    @Override
    protected void attachEntity(BmobIMMessage entity) {
        super.attachEntity(entity);
        // Gives the message the session from daoSession, which is null without the session
        // constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is at offset + 0, and NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BmobIMMessage readEntity(Cursor cursor, int offset) {
        // Only id and extra are checked with isNull. The other twelve columns are NOT NULL and are
        // read directly at offsets 1 through 13.
        BmobIMMessage entity = new BmobIMMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // ckeyId
            cursor.getLong(offset + 2), // uKeyId
            cursor.getString(offset + 3), // conversationId
            cursor.getInt(offset + 4), // conversationType
            cursor.getString(offset + 5), // fromId
            cursor.getString(offset + 6), // toId
            cursor.getString(offset + 7), // content
            cursor.getString(offset + 8), // msgType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extra
            cursor.getInt(offset + 10), // sendStatus
            cursor.getInt(offset + 11), // receiveStatus
            cursor.getLong(offset + 12), // createTime
            cursor.getLong(offset + 13) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BmobIMMessage entity, int offset) {
        // Refills an existing entity with the same offset mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCkeyId(cursor.getLong(offset + 1));
        entity.setUKeyId(cursor.getLong(offset + 2));
        entity.setConversationId(cursor.getString(offset + 3));
        entity.setConversationType(cursor.getInt(offset + 4));
        entity.setFromId(cursor.getString(offset + 5));
        entity.setToId(cursor.getString(offset + 6));
        entity.setContent(cursor.getString(offset + 7));
        entity.setMsgType(cursor.getString(offset + 8));
        entity.setExtra(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendStatus(cursor.getInt(offset + 10));
        entity.setReceiveStatus(cursor.getInt(offset + 11));
        entity.setCreateTime(cursor.getLong(offset + 12));
        entity.setUpdateTime(cursor.getLong(offset + 13));
     }
    
    @Override
    protected Long updateKeyAfterInsert(BmobIMMessage entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the insert's rowId is the new id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BmobIMMessage entity) {
        // Null for a null entity or for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true permits updates of message entities.
        return true;
    }
    
    /** Internal query to resolve the "messages" to-many relationship of BmobIMConversation. */
    public List<BmobIMMessage> _queryBmobIMConversation_Messages(long ckeyId) {
        // Locking only around the lazy build prevents two threads from each building and assigning
        // the shared query.
        synchronized (this) {
            if (conversationMessagesQuery == null) {
                QueryBuilder<BmobIMMessage> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder as parameter 0, which setParameter fills with
                // ckeyId on every call.
                queryBuilder.where(Properties.CkeyId.eq(null), new WhereCondition[0]);
                // Sorts newest first: a message with CREATE_TIME 200 comes before one with 100.
                queryBuilder.orderRaw("T.'CREATE_TIME' DESC");
                conversationMessagesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting the parameter
        // does not disturb other threads using the shared query.
        Query<BmobIMMessage> query = conversationMessagesQuery.forCurrentThread();
        query.setParameter(0, ckeyId);
        return query.list();
    }

    /**
     * Holds the joined SELECT text once it is built, so the string is assembled only once.
     */
    private String selectDeep;

    /**
     * Produces "SELECT <T columns>,<T0 columns>,<T1 columns> FROM message T LEFT JOIN conversation
     * T0 ON T."CKEY_ID"=T0."_id" LEFT JOIN user T1 ON T."U_KEY_ID"=T1."_id" ". LEFT JOIN keeps
     * messages that have no matching conversation or user, and returns NULL in those columns.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getConversationDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getUserDao().getAllColumns());
            builder.append(" FROM message T");
            builder.append(" LEFT JOIN conversation T0 ON T.\"CKEY_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN user T1 ON T.\"U_KEY_ID\"=T1.\"_id\"");
            // The trailing space lets callers append a clause directly: loadDeep adds "WHERE ",
            // and queryDeep adds its where argument.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected BmobIMMessage loadCurrentDeep(Cursor cursor, boolean lock) {
        // The message part starts at column 0. The lock flag is passed on to loadCurrent.
        BmobIMMessage entity = loadCurrent(cursor, 0, lock);
        // Moves past the message columns. With the 14 message and 9 conversation columns listed in
        // Properties, the conversation part starts at index 14 and the user part at 23.
        int offset = getAllColumns().length;

        // The setter runs only when a conversation comes back, so a row with no joined
        // conversation leaves the relation untouched.
        BmobIMConversation bmobIMConversation = loadCurrentOther(daoSession.getConversationDao(), cursor, offset);
        if (bmobIMConversation != null) {
            entity.setBmobIMConversation(bmobIMConversation);
        }

        // Must follow the conversation read, because the user columns come after the conversation
        // columns in the SELECT.
        offset += daoSession.getConversationDao().getAllColumns().length;
        BmobIMUserInfo bmobIMUserInfo = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        if (bmobIMUserInfo != null) {
            entity.setBmobIMUserInfo(bmobIMUserInfo);
        }

        return entity;    
    }
    
    public BmobIMMessage loadDeep(Long key) {
        // A null key returns null without running any query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a ? placeholder on T's primary-key column, which is bound
        // from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes only string arguments, so the key goes in as text, for example 42L
        // becomes "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor ;
        SQLiteDatabase db = this.db;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(sql, keyArray);
        }else{
            cursor=NBSSQLiteInstrumentation.rawQuery(db,sql,keyArray);
        }
        
        try {
            // No row gives null. More than one row throws IllegalStateException with the row
            // count, because a lookup by _id through joins on _id columns should produce at most
            // one row.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true, since this single read is not inside a scope lock held by a loop.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new BmobIMMessage objects. */
    public List<BmobIMMessage> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front.
        int count = cursor.getCount();
        List<BmobIMMessage> list = new ArrayList<BmobIMMessage>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identityScope calls wrap the whole loop, and the finally runs unlock() even if a row
            // fails to load.
            if (identityScope != null) {
                identityScope.lock();
                // Makes room for count entries before the rows are loaded.
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    // Passes lock false because the scope is already locked around the whole loop.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * loadAllDeepFromCursor leaves the cursor open, and this wrapper closes it even if loading
     * throws.
     */
    protected List<BmobIMMessage> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<BmobIMMessage> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after getSelectDeep's trailing space, so it must supply
        // its own keyword, for example queryDeep("WHERE T.\"CONVERSATION_ID\"=?", id).
        // selectionArg values fill the ? placeholders in order.
        SQLiteDatabase db = this.db;
        Cursor cursor ;
        String sql= getSelectDeep() + where;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(sql, selectionArg);
        }else{
            cursor=NBSSQLiteInstrumentation.rawQuery(db,sql,selectionArg);
        }
        
        // Reads every row into messages with their joined conversation and user, then closes the
        // cursor.
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
