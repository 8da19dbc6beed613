// Stands in for the Bmob IM SDK's BmobIMConversation: a private chat with one other user (its
// conversationId is that user's id), the greenDAO entity of the "conversation" table that
// cn.bmob.newim.db.dao.ConversationDao maps, and the messenger that sends and loads its messages.
// There is no server: a message sent here is stored in the sender's store and delivered into the
// receiver's store (one "<uid>.db" per user, through BmobIMDBManager) on this device.
package cn.bmob.newim.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.db.BmobIMDBManager;
import cn.bmob.newim.db.dao.DaoSession;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.newim.listener.MessagesQueryListener;
import cn.bmob.v3.exception.BmobException;
import de.greenrobot.dao.DaoException;

public class BmobIMConversation implements Serializable {
    /** CONVERSATION_TYPE of a chat between two users. */
    public static final int PRIVATE = 1;
    private static long lastTime;

    private Long id;
    private String conversationId;
    private int conversationType;
    private String conversationTitle;
    private String conversationIcon;
    private int unreadCount;
    long updateTime;
    private Boolean isTop;
    private String draft;

    private transient DaoSession daoSession;
    private transient List<BmobIMMessage> messages;

    public BmobIMConversation() {
    }

    public BmobIMConversation(Long id, String conversationId, int conversationType, String conversationTitle,
                              String conversationIcon, int unreadCount, long updateTime, Boolean isTop, String draft) {
        this.id = id;
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.conversationTitle = conversationTitle;
        this.conversationIcon = conversationIcon;
        this.unreadCount = unreadCount;
        this.updateTime = updateTime;
        this.isTop = isTop;
        this.draft = draft;
    }

    /** Sends msg from the connected user to this conversation's user; listener hears the stored result. */
    public void sendMessage(BmobIMMessage msg, MessageSendListener listener) {
        String uid = BmobIM.getInstance().getCurrentUid();
        if (uid == null) {
            listener.internalDone(msg, new BmobException(9000, "not connected"));
            listener.internalFinish();
            return;
        }
        BmobIMDBManager db = BmobIMDBManager.getInstance(uid);
        BmobIMUserInfo me = db.getUserInfo(uid);
        if (me == null) {
            me = BmobIM.saveUserInfo(db, new BmobIMUserInfo(uid, null, null));
        }
        if (id == null && !msg.isTransient()) {
            id = db.getOrCreateConversation(this, null).getId();
        }
        synchronized (BmobIMConversation.class) {
            lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
            msg.setCreateTime(lastTime);
        }
        msg.setUpdateTime(msg.getCreateTime());
        msg.setConversationId(conversationId);
        msg.setConversationType(conversationType);
        msg.setFromId(uid);
        msg.setToId(conversationId);
        msg.setReceiveStatus(BmobIMReceiveStatus.READ.getStatus());
        msg.setCkeyId(id == null ? 0 : id);
        msg.setUKeyId(me.getId());
        if (TextUtils.isEmpty(msg.getExtra())) {
            Map<String, String> sender = new HashMap<>();
            sender.put("nick", me.getName());
            sender.put("avatar", me.getAvatar());
            msg.setExtra(new Gson().toJson(sender));
        }
        BmobException e = null;
        try {
            deliver(msg, me);
        } catch (RuntimeException ex) {
            e = new BmobException(9015, String.valueOf(ex));
        }
        // The listener hears the result before sendMessage returns, because nothing here waits on
        // a network round trip as the Bmob IM SDK's send does. A runtime failure while writing the
        // receiver's copy reaches the listener as error 9015 instead of being thrown.
        new MessageSendDoneListener(this, msg.isTransient(), msg, uid, null, listener).done(e);
    }

    /** The receiver's side: its copy of msg, unread, in its conversation with the sender. */
    private static void deliver(BmobIMMessage msg, BmobIMUserInfo me) {
        String from = msg.getFromId();
        BmobIMUserInfo sender = new BmobIMUserInfo(from, me.getName(), me.getAvatar());
        BmobIMConversation c = new BmobIMConversation(null, from, msg.getConversationType(), me.getName(),
                me.getAvatar(), 0, msg.getCreateTime(), null, null);
        BmobIMMessage copy = new BmobIMMessage(null, 0, 0, from, msg.getConversationType(), from, msg.getToId(),
                msg.getContent(), msg.getMsgType(), msg.getExtra(), BmobIMSendStatus.SENT.getStatus(),
                BmobIMReceiveStatus.UNREAD.getStatus(), msg.getCreateTime(), msg.getUpdateTime());
        if (!msg.isTransient()) {
            BmobIMDBManager db = BmobIMDBManager.getInstance(msg.getToId());
            BmobIM.saveUserInfo(db, sender);
            c = db.getOrCreateConversation(c, null);
            copy.setCkeyId(c.getId());
            copy.setUKeyId(sender.getId());
            db.insertOrUpdateMessage(copy);
            c.setConversationTitle(sender.getName());
            c.setConversationIcon(sender.getAvatar());
            c.updateTime = copy.getCreateTime();
            c.setUnreadCount((int) db.getUnReadCount(from));
            db.insertOrReplaceConversation(c);
        }
        BmobIM.getInstance().onReceive(new MessageEvent(copy, c));
    }

    /**
     * Loads a page of limit messages, oldest first: the newest page when msg is null (its unread
     * messages become read), else the page before msg.
     */
    public void queryMessages(BmobIMMessage msg, int limit, MessagesQueryListener listener) {
        String uid = BmobIM.getInstance().getCurrentUid();
        if (uid == null) {
            listener.done(null, new BmobException(9000, "not connected"));
            return;
        }
        BmobIMDBManager db = BmobIMDBManager.getInstance(uid);
        if (msg != null) {
            db.loadMoreMessages(conversationId, msg.getCreateTime(), limit, listener);
            return;
        }
        BmobIMConversation stored = db.getConversation(conversationId);
        if (stored != null) {
            stored.setUnreadCount(0);
            db.insertOrReplaceConversation(stored);
        }
        unreadCount = 0;
        db.loadMessages(conversationId, limit, listener);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-many relationship (newest first), resolved on first access. */
    public List<BmobIMMessage> getMessages() {
        if (messages == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            messages = daoSession.getMessageDao()._queryBmobIMConversation_Messages(id);
        }
        return messages;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getConversationIcon() {
        return conversationIcon;
    }

    public void setConversationIcon(String conversationIcon) {
        this.conversationIcon = conversationIcon;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
