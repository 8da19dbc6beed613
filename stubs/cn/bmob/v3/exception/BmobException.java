// Stands in for the Bmob cloud SDK's BmobException: an error code and message from the local backend.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private int errorCode;

    public BmobException() {
    }

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
