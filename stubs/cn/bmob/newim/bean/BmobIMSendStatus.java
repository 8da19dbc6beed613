// Stands in for the Bmob IM SDK's send states: the SEND_STATUS value stored with each message.
package cn.bmob.newim.bean;

public enum BmobIMSendStatus {
    SENT(1), SEND_FAILED(2);

    private final int status;

    BmobIMSendStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
