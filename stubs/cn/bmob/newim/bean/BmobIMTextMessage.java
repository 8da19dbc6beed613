// Stands in for the Bmob IM SDK's text message: a message whose content is the text.
package cn.bmob.newim.bean;

public class BmobIMTextMessage extends BmobIMMessage {

    @Override
    public String getMsgType() {
        return BmobIMMessageType.TEXT.getType();
    }
}
