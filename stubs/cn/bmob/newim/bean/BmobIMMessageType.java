// Stands in for the Bmob IM SDK's message types: the MSG_TYPE value stored with each message.
package cn.bmob.newim.bean;

public enum BmobIMMessageType {
    TEXT("txt"), FILE("file"), LOCATION("location"), VIDEO("video");

    private final String type;

    BmobIMMessageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
