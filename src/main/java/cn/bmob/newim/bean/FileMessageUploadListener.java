/*
 * Adapts the storage library's upload callback to FileUploadListener, forwarding progress and the
 * final result for one file message.
 */
package cn.bmob.newim.bean;

import cn.bmob.newim.listener.FileUploadListener;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

/**
 * 文件上传监听，将上传结果与进度转交给 FileUploadListener
 */
final class FileMessageUploadListener extends UploadFileListener {
    private BmobIMFileMessage message;
    private FileUploadListener listener;

    FileMessageUploadListener(BmobIMFileMessage message, FileUploadListener listener) {
        this.message = message;
        this.listener = listener;
    }

    @Override
    public final void done(BmobException e) {
        if (e == null) {
            // On success the URL is read from the message's bmobFile at completion time.
            listener.internalDone(message.bmobFile.getFileUrl(), null);
        } else {
            // Failure passes on a new exception carrying the same code and message.
            listener.internalDone(new BmobException(e.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public final void onProgress(Integer i) {
        listener.internalProgress(i);
    }
}
