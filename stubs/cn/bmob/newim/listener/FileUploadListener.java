// Stands in for the Bmob IM SDK's FileUploadListener: the URL of an uploaded message file, or the error.
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class FileUploadListener {
    public abstract void done(String url, BmobException e);

    public void onProgress(Integer percent) {
    }

    public void internalDone(String url, BmobException e) {
        done(url, e);
    }

    public void internalDone(BmobException e) {
        done(null, e);
    }

    public void internalProgress(Integer percent) {
        onProgress(percent);
    }
}
