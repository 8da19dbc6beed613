// Borrowed copy, same signatures, of h4a-bmob's stand-in for the Bmob SDK's UploadFileListener.
// The lead deletes stubs/cn/bmob/newim/borrowed/ when h4a-bmob merges.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UploadFileListener {
    public abstract void done(BmobException e);

    public void onProgress(Integer percent) {
    }
}
