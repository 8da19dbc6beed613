// Borrowed copy, same signatures, of h4a-bmob's stand-in for the Bmob SDK's BmobException, so that
// this branch compiles alone. The lead deletes stubs/cn/bmob/newim/borrowed/ when h4a-bmob merges.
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
