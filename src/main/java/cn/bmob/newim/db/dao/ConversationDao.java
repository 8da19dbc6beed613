/*
 * Maps BmobIMConversation objects to rows of the SQLite "conversation" table and back, as a
 * greenDAO AbstractDao keyed by the Long _id. createTable and dropTable issue the schema
 * statements. bindValues fills a prepared statement from an entity, and the two readEntity methods
 * build or refill an entity from a cursor row that starts at a given column offset. The column
 * order set in createTable is shared by Properties, the bind slots and the cursor offsets. When
 * built with a DaoSession, attachEntity hands each attached entity that session.
 */
package cn.bmob.newim.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.bmob.newim.bean.BmobIMConversation;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "conversation".
*/
@NBSInstrumented
public class ConversationDao extends AbstractDao<BmobIMConversation, Long> {

    /**
     * Same name as in createTable's SQL and as the join target "conversation" in
     * MessageDao.getSelectDeep.
     */
    public static final String TABLENAME = "conversation";

    /**
     * Properties of entity BmobIMConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal equals its column's position in createTable and its cursor
         * offset in readEntity. The fourth argument, true only for Id, marks the primary key,
         * which is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property ConversationType = new Property(2, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property ConversationTitle = new Property(3, String.class, "conversationTitle", false, "CONVERSATION_TITLE");
        public final static Property ConversationIcon = new Property(4, String.class, "conversationIcon", false, "CONVERSATION_ICON");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Boolean wrapper, so isTop can be null; it is stored as INTEGER 1 or 0, or left NULL.
         */
        public final static Property IsTop = new Property(7, Boolean.class, "isTop", false, "IS_TOP");
        public final static Property Draft = new Property(8, String.class, "draft", false, "DRAFT");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so daoSession remains null.
     */
    public ConversationDao(DaoConfig config) {
        super(config);
    }
    
    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is reused for the index. With ifNotExists true the statement starts
        // "CREATE TABLE IF NOT EXISTS "conversation" (".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order sets the bind slots in bindValues (position + 1), the cursor offsets in
        // readEntity and the ordinals in Properties, so all four must change
        // together.
        String sql="CREATE TABLE " + constraint + "\"conversation\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONVERSATION_ID\" TEXT NOT NULL ," + // 1: conversationId
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," + // 2: conversationType
                "\"CONVERSATION_TITLE\" TEXT," + // 3: conversationTitle
                "\"CONVERSATION_ICON\" TEXT," + // 4: conversationIcon
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 5: unreadCount
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 6: updateTime
                "\"IS_TOP\" INTEGER," + // 7: isTop
                "\"DRAFT\" TEXT);"; // 8: draft
        // For any non-null db the test is false, so the statement goes through
        // NBSSQLiteInstrumentation.execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        }else{
            NBSSQLiteInstrumentation.execSQL(db,sql);
        }

        // Unique index: inserting a second row with an existing CONVERSATION_ID fails with a
        // constraint error instead of adding a duplicate conversation.
        String sql1="CREATE UNIQUE INDEX " + constraint + "IDX_conversation_CONVERSATION_ID" +
                " ON conversation" +
                " (\"CONVERSATION_ID\");";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql1);
        }else{
            NBSSQLiteInstrumentation.execSQL(db,sql1);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops the table's indexes with it, so the unique index needs no separate
        // statement.
        String sql="DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"conversation\"";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        }else{
            NBSSQLiteInstrumentation.execSQL(db,sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BmobIMConversation entity) {
        // The statement is reused across entities, and null fields below skip their bind. Clearing
        // first makes those slots NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so on insert AUTOINCREMENT assigns a new _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because the column is NOT NULL; on Android, bindString with
        // null throws IllegalArgumentException.
        stmt.bindString(2, entity.getConversationId());
        stmt.bindLong(3, entity.getConversationType());
 
        String conversationTitle = entity.getConversationTitle();
        if (conversationTitle != null) {
            stmt.bindString(4, conversationTitle);
        }
 
        String conversationIcon = entity.getConversationIcon();
        if (conversationIcon != null) {
            stmt.bindString(5, conversationIcon);
        }
        stmt.bindLong(6, entity.getUnreadCount());
        stmt.bindLong(7, entity.getUpdateTime());
 
        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            // true binds 1 and false binds 0, while null leaves the slot NULL after clearBindings.
            stmt.bindLong(8, isTop ? 1l: 0l);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(9, draft);
        }
    }

    @Override
    protected void attachEntity(BmobIMConversation entity) {
        super.attachEntity(entity);
        // Gives the entity the session held in daoSession, which is null if the one-argument
        // constructor built this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id, and a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BmobIMConversation readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and become null, while NOT NULL columns are
        // read directly. The offset is 0 for a plain query; in MessageDao's joined query it equals
        // the number of message columns.
        BmobIMConversation entity = new BmobIMConversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // conversationId
            cursor.getInt(offset + 2), // conversationType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // conversationTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // conversationIcon
            cursor.getInt(offset + 5), // unreadCount
            cursor.getLong(offset + 6), // updateTime
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isTop
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // draft
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BmobIMConversation entity, int offset) {
        // Same column mapping as the constructor form above, but overwrites the fields of an
        // existing entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationId(cursor.getString(offset + 1));
        entity.setConversationType(cursor.getInt(offset + 2));
        entity.setConversationTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConversationIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnreadCount(cursor.getInt(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
        entity.setIsTop(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDraft(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected Long updateKeyAfterInsert(BmobIMConversation entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite's rowId equals _id and is copied into the
        // entity after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BmobIMConversation entity) {
        // Returns null both for a null entity and for one whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true permits update calls on conversation entities.
        return true;
    }

}
