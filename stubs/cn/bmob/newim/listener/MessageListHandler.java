// Stands in for the Bmob IM SDK's MessageListHandler: a screen's listener for received messages
// (BmobIM.addMessageListHandler / removeMessageListHandler).
package cn.bmob.newim.listener;

import java.util.List;

import cn.bmob.newim.event.MessageEvent;

public interface MessageListHandler {
    void onMessageReceive(List<MessageEvent> list);
}
