// Stands in for the Bmob IM SDK's MessageEvent: a received message with its conversation and sender.
package cn.bmob.newim.event;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;

public class MessageEvent {
    private final BmobIMMessage message;
    private final BmobIMConversation conversation;
    private final BmobIMUserInfo fromUserInfo;

    public MessageEvent(BmobIMMessage message, BmobIMConversation conversation, BmobIMUserInfo fromUserInfo) {
        this.message = message;
        this.conversation = conversation;
        this.fromUserInfo = fromUserInfo;
    }

    public BmobIMMessage getMessage() {
        return message;
    }

    public BmobIMConversation getConversation() {
        return conversation;
    }

    public BmobIMUserInfo getFromUserInfo() {
        return fromUserInfo;
    }
}
