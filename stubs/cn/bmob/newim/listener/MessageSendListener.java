// Stands in for the Bmob IM SDK's MessageSendListener: the result of BmobIMConversation.sendMessage,
// the message as stored (SENT, or SEND_FAILED with the error).
package cn.bmob.newim.listener;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.v3.exception.BmobException;

public abstract class MessageSendListener {
    public abstract void done(BmobIMMessage msg, BmobException e);

    public void internalDone(BmobIMMessage msg, BmobException e) {
        done(msg, e);
    }

    public void internalFinish() {
    }
}
