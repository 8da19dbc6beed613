// Stands in for the Bmob IM SDK's BmobIMMessage: one chat message, the greenDAO entity of the "message"
// table that cn.bmob.newim.db.dao.MessageDao maps (ckeyId = its conversation's row, uKeyId = its
// sender's user row).
package cn.bmob.newim.bean;

import java.io.Serializable;

import cn.bmob.newim.db.dao.DaoSession;

public class BmobIMMessage implements Serializable {
    private Long id;
    private long ckeyId;
    private long uKeyId;
    private String conversationId;
    private int conversationType;
    private String fromId;
    private String toId;
    private String content;
    private String msgType;
    private String extra;
    private int sendStatus;
    private int receiveStatus;
    private long createTime;
    private long updateTime;

    private transient DaoSession daoSession;
    private transient BmobIMConversation bmobIMConversation;
    private transient BmobIMUserInfo bmobIMUserInfo;
    private boolean isTransient;

    public BmobIMMessage() {
    }

    public BmobIMMessage(Long id, long ckeyId, long uKeyId, String conversationId, int conversationType, String fromId,
                         String toId, String content, String msgType, String extra, int sendStatus,
                         int receiveStatus, long createTime, long updateTime) {
        this.id = id;
        this.ckeyId = ckeyId;
        this.uKeyId = uKeyId;
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.fromId = fromId;
        this.toId = toId;
        this.content = content;
        this.msgType = msgType;
        this.extra = extra;
        this.sendStatus = sendStatus;
        this.receiveStatus = receiveStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCkeyId() {
        return ckeyId;
    }

    public void setCkeyId(long ckeyId) {
        this.ckeyId = ckeyId;
    }

    public long getUKeyId() {
        return uKeyId;
    }

    public void setUKeyId(long uKeyId) {
        this.uKeyId = uKeyId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** A transient message reaches a connected receiver but is stored nowhere. */
    public boolean isTransient() {
        return isTransient;
    }

    public void setIsTransient(boolean isTransient) {
        this.isTransient = isTransient;
    }

    /** To-one relationship, resolved on first access through the session that loaded this message. */
    public BmobIMConversation getBmobIMConversation() {
        // A detached message (no session) gives null here, and the conversation loaded once is
        // kept even after setCkeyId changes the key; greenDAO's generated to-one getters instead
        // throw DaoException when detached and reload when the key changes.
        if (bmobIMConversation == null && daoSession != null) {
            bmobIMConversation = daoSession.getConversationDao().load(ckeyId);
        }
        return bmobIMConversation;
    }

    /** Throws for null or an unsaved conversation: CKEY_ID is not null. */
    public void setBmobIMConversation(BmobIMConversation bmobIMConversation) {
        this.ckeyId = bmobIMConversation.getId();
        this.bmobIMConversation = bmobIMConversation;
    }

    public BmobIMUserInfo getBmobIMUserInfo() {
        // Likewise for the user: null when detached, and no reload after setUKeyId, where a
        // greenDAO-generated getter throws or reloads.
        if (bmobIMUserInfo == null && daoSession != null) {
            bmobIMUserInfo = daoSession.getUserDao().load(uKeyId);
        }
        return bmobIMUserInfo;
    }

    /** Throws for null or an unsaved user: U_KEY_ID is not null. */
    public void setBmobIMUserInfo(BmobIMUserInfo bmobIMUserInfo) {
        this.uKeyId = bmobIMUserInfo.getId();
        this.bmobIMUserInfo = bmobIMUserInfo;
    }
}
