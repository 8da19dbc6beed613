// Stands in for the Bmob cloud SDK's UploadFileListener: null means the file is stored.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UploadFileListener {
    public abstract void done(BmobException e);

    public void onProgress(Integer percent) {
    }
}
