// Stands in for the Bmob IM SDK's default message handler (BmobIM.registerDefaultMessageHandler): hears
// every message the connected user receives.
package cn.bmob.newim.listener;

import cn.bmob.newim.event.MessageEvent;

public abstract class BmobIMMessageHandler {
    public void onMessageReceive(MessageEvent event) {
    }
}
