package cn.bmob.newim.db.dao;

import e.a.a.g_2;

/**
 * Properties of entity BmobIMConversation.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ConversationDao$Properties {
    /**
     * Each first argument equals the column's position in ConversationDao.createTable and its
     * cursor offset in readEntity, so reordering columns means renumbering here. Id is the only
     * entry passed true, matching the "_id" primary key.
     */
    public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
    public final static g_2 ConversationId = new g_2(1, String.class, "conversationId", false, "CONVERSATION_ID");
    public final static g_2 ConversationType = new g_2(2, int.class, "conversationType", false, "CONVERSATION_TYPE");
    public final static g_2 ConversationTitle = new g_2(3, String.class, "conversationTitle", false, "CONVERSATION_TITLE");
    public final static g_2 ConversationIcon = new g_2(4, String.class, "conversationIcon", false, "CONVERSATION_ICON");
    public final static g_2 UnreadCount = new g_2(5, int.class, "unreadCount", false, "UNREAD_COUNT");
    public final static g_2 UpdateTime = new g_2(6, long.class, "updateTime", false, "UPDATE_TIME");
    /**
     * This is a boxed Boolean because IS_TOP is the one nullable non-text column and can read back
     * as null.
     */
    public final static g_2 IsTop = new g_2(7, Boolean.class, "isTop", false, "IS_TOP");
    public final static g_2 Draft = new g_2(8, String.class, "draft", false, "DRAFT");
}
