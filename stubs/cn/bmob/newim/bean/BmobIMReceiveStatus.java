// Stands in for the Bmob IM SDK's receive states: the RECEIVE_STATUS value stored with each message.
package cn.bmob.newim.bean;

public enum BmobIMReceiveStatus {
    UNREAD(0), READ(1);

    private final int status;

    BmobIMReceiveStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
