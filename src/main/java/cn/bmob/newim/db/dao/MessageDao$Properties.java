package cn.bmob.newim.db.dao;

import e.a.a.g_2;

/**
 * Properties of entity BmobIMMessage.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class MessageDao$Properties {
    /**
     * Ordinals match the column positions in MessageDao.createTable and the readEntity offsets, so
     * reordering one requires changing the others.
     */
    public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
    /**
     * CkeyId and UKeyId are primitive long, so they always hold a value. getSelectDeep joins them
     * to the conversation and user _id columns.
     */
    public final static g_2 CkeyId = new g_2(1, long.class, "ckeyId", false, "CKEY_ID");
    public final static g_2 UKeyId = new g_2(2, long.class, "uKeyId", false, "U_KEY_ID");
    public final static g_2 ConversationId = new g_2(3, String.class, "conversationId", false, "CONVERSATION_ID");
    public final static g_2 ConversationType = new g_2(4, int.class, "conversationType", false, "CONVERSATION_TYPE");
    public final static g_2 FromId = new g_2(5, String.class, "fromId", false, "FROM_ID");
    public final static g_2 ToId = new g_2(6, String.class, "toId", false, "TO_ID");
    public final static g_2 Content = new g_2(7, String.class, "content", false, "CONTENT");
    public final static g_2 MsgType = new g_2(8, String.class, "msgType", false, "MSG_TYPE");
    /**
     * Extra is the only nullable column besides Id.
     */
    public final static g_2 Extra = new g_2(9, String.class, "extra", false, "EXTRA");
    public final static g_2 SendStatus = new g_2(10, int.class, "sendStatus", false, "SEND_STATUS");
    public final static g_2 ReceiveStatus = new g_2(11, int.class, "receiveStatus", false, "RECEIVE_STATUS");
    public final static g_2 CreateTime = new g_2(12, long.class, "createTime", false, "CREATE_TIME");
    public final static g_2 UpdateTime = new g_2(13, long.class, "updateTime", false, "UPDATE_TIME");
}
