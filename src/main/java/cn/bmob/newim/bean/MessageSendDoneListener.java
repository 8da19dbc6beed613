/*
 * Finishes sending one message. After the server replies, it stores the conversation and the
 * message in the user's local database, records a version, and reports to the caller's
 * MessageSendListener. internalDone is always followed by internalFinish, on success and failure
 * alike.
 */
package cn.bmob.newim.bean;

import android.text.TextUtils;

import cn.bmob.newim.db.BmobIMDBManager;
import cn.bmob.newim.listener.MessageListener;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.UserPreferences;
import cn.bmob.v3.exception.BmobException;

final class MessageSendDoneListener extends MessageListener {

    private BmobIMConversation conversation;
    private boolean isTransient;
    private BmobIMMessage message;
    private String userId;
    private String contentPrefix;
    private MessageSendListener listener;

    MessageSendDoneListener(BmobIMConversation conversation, boolean isTransient,
        BmobIMMessage message, String userId, String contentPrefix, MessageSendListener listener) {
        this.conversation = conversation;
        this.isTransient = isTransient;
        this.message = message;
        this.userId = userId;
        this.contentPrefix = contentPrefix;
        this.listener = listener;
    }

    @Override
    public final void done(BmobException e) {
        // The conversation's update time is saved for every non-transient send before the result
        // is checked, so a failed send still moves the conversation.
        if (!isTransient) {
            conversation.updateTime = message.getCreateTime();
            BmobIMDBManager.getInstance(userId).insertOrReplaceConversation(conversation);
        }
        if (e == null) {
            if (BmobIMFileMessage.class.isAssignableFrom(message.getClass())) {
                //文件类型的消息，将前缀与内容以 & 拼接后存储
                if (!TextUtils.isEmpty(contentPrefix)) {
                    // Example: prefix "a" and content "b" are stored as "a&b"; an empty prefix
                    // leaves the content unchanged.
                    message.setContent(contentPrefix + "&" + message.getContent());
                }
            }
            IMLogger.e("save content to db:" + message.getContent());
            message.setSendStatus(BmobIMSendStatus.SENT.getStatus());
            BmobIMDBManager.getInstance(userId).insertOrUpdateMessage(message);
            //记录最新消息的时间作为版本
            UserPreferences.getInstance(userId).put("version", message.getCreateTime());
            listener.internalDone(message, null);
        } else {
            // Transient messages that fail are not written to the database; only the callback
            // hears of them.
            if (!isTransient) {
                if (BmobIMFileMessage.class.isAssignableFrom(message.getClass())) {
                    //文件类型的消息，将前缀与内容以 & 拼接后存储
                    if (!TextUtils.isEmpty(contentPrefix)) {
                        message.setContent(contentPrefix + "&" + message.getContent());
                    }
                }
                message.setSendStatus(BmobIMSendStatus.SEND_FAILED.getStatus());
                BmobIMDBManager.getInstance(userId).insertOrUpdateMessage(message);
            }
            listener.internalDone(message, e);
        }
        // Runs after the database writes above, so the stored message is already in place when the
        // listener finishes.
        listener.internalFinish();
    }
}
