// Stands in for the Bmob IM SDK's connection states. Locally a user is connected from BmobIM.connect
// until BmobIM.clear.
package cn.bmob.newim.core;

public enum ConnectionStatus {
    DISCONNECT(0, "disconnected"), CONNECTED(1, "connected");

    private final int code;
    private final String msg;

    ConnectionStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
