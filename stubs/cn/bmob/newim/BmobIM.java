// Stands in for the Bmob IM SDK's entry point. There is no server: "connecting" makes a user the
// current one on this device, each user's conversations, messages and contacts live in that user's
// own greenDAO store (cn.bmob.newim.db.BmobIMDBManager, "<uid>.db"), and a message sent to a user is
// written into that user's store; the message handler hears it while that user is connected, or,
// pushed on the main looper, after that user's next connect returns.
package cn.bmob.newim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.newim.db.BmobIMDBManager;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.listener.BmobIMMessageHandler;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.listener.ConnectStatusChangeListener;
import cn.bmob.newim.listener.ConversationListener;
import cn.bmob.newim.util.UserPreferences;
import cn.bmob.v3.exception.BmobException;

public class BmobIM {
    public static Context appContext;
    private static final BmobIM INSTANCE = new BmobIM();

    private String uid;
    private ConnectionStatus status = ConnectionStatus.DISCONNECT;
    private ConnectStatusChangeListener statusListener;
    private BmobIMMessageHandler defaultHandler;

    /** The one call the Application makes, in onCreate. */
    public static void init(Context context) {
        BmobIMClient.init(context);
    }

    public static BmobIM getInstance() {
        return INSTANCE;
    }

    /**
     * Makes uid the current user; what reached uid while it was away comes after connect returns,
     * as the server's push would.
     */
    public static void connect(final String uid, ConnectListener listener) {
        final BmobIMDBManager db = BmobIMDBManager.getInstance(uid);
        if (db == null) {
            if (listener != null) {
                listener.done(uid, new BmobException(9001, "uid is null"));
            }
            return;
        }
        INSTANCE.uid = uid;
        INSTANCE.setStatus(ConnectionStatus.CONNECTED);
        if (listener != null) {
            listener.done(uid, null);
        }
        // As a server's push, on the main looper once the caller's work there is done.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                deliverWaiting(uid, db);
            }
        });
    }

    private static void deliverWaiting(String uid, BmobIMDBManager db) {
        long version = UserPreferences.getInstance(uid).get("version", 0);
        for (BmobIMConversation c : db.getAllConversation()) {
            List<BmobIMMessage> msgs = c.getMessages();
            for (int i = msgs.size() - 1; i >= 0; i--) {
                BmobIMMessage m = msgs.get(i);
                if (m.getCreateTime() > version && uid.equals(m.getToId())) {
                    INSTANCE.onReceive(new MessageEvent(m, c));
                }
            }
        }
    }

    public String getCurrentUid() {
        return status == ConnectionStatus.CONNECTED ? uid : null;
    }

    public ConnectionStatus getCurrentStatus() {
        return status;
    }

    public void setOnConnectStatusChangeListener(ConnectStatusChangeListener listener) {
        statusListener = listener;
    }

    private void setStatus(ConnectionStatus s) {
        status = s;
        if (statusListener != null) {
            statusListener.onChange(s);
        }
    }

    /** Disconnects the current user (MainActivity calls it when it is destroyed). */
    public void clear() {
        statusListener = null;
        setStatus(ConnectionStatus.DISCONNECT);
        uid = null;
    }

    /**
     * Stores info (a contact, or the user itself) in the current user's store, or in its own user's
     * when nobody is connected, and renames the conversation with that user.
     */
    public void updateUserInfo(BmobIMUserInfo info) {
        String owner = uid != null ? uid : info.getUserId();
        BmobIMDBManager db = BmobIMDBManager.getInstance(owner);
        if (db == null || info.getUserId() == null) {
            return;
        }
        saveUserInfo(db, info);
        BmobIMConversation c = db.getConversation(info.getUserId());
        if (c != null) {
            c.setConversationTitle(info.getName());
            c.setConversationIcon(info.getAvatar());
            db.insertOrReplaceConversation(c);
        }
    }

    /** Inserts info or updates the row of its user id; info gets the row id. */
    public static BmobIMUserInfo saveUserInfo(BmobIMDBManager db, BmobIMUserInfo info) {
        BmobIMUserInfo old = db.getUserInfo(info.getUserId());
        if (old == null) {
            db.insertUserInfo(info);
        } else {
            info.setId(old.getId());
            db.updateUserInfo(info);
        }
        return info;
    }

    /** Opens (creating it the first time) the current user's conversation with info's user. */
    public void startPrivateConversation(BmobIMUserInfo info, ConversationListener listener) {
        if (getCurrentUid() == null) {
            listener.done(null, new BmobException(9000, "not connected"));
            return;
        }
        BmobIMDBManager db = BmobIMDBManager.getInstance(uid);
        saveUserInfo(db, info);
        BmobIMConversation c = new BmobIMConversation(null, info.getUserId(), BmobIMConversation.PRIVATE,
                info.getName(), info.getAvatar(), 0, System.currentTimeMillis(), null, null);
        listener.done(db.getOrCreateConversation(c, null), null);
    }

    /** The handler that hears every message the current user receives (the app's notifications). */
    public static void registerDefaultMessageHandler(BmobIMMessageHandler handler) {
        INSTANCE.defaultHandler = handler;
    }

    /** A message has reached its receiver's store: the handler hears it if that user is connected. */
    public void onReceive(MessageEvent event) {
        BmobIMMessage msg = event.getMessage();
        if (getCurrentUid() == null || !uid.equals(msg.getToId())) {
            return;
        }
        UserPreferences prefs = UserPreferences.getInstance(uid);
        prefs.put("version", Math.max(prefs.get("version", 0), msg.getCreateTime()));
        if (defaultHandler != null) {
            defaultHandler.onMessageReceive(event);
        }
    }
}
