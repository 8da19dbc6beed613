// Stands in for the Bmob cloud SDK's BmobFile: "uploading" copies the file into the app's own
// storage (files/bmob_files) and answers its file:// URL.
package cn.bmob.v3.datatype;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadBatchListener;
import cn.bmob.v3.listener.UploadFileListener;

/**
 * The copy runs on the calling thread and only the callback is posted. Progress is reported once,
 * at 100, where the Bmob SDK uploads to its cloud in the background and reports progress as it
 * goes.
 */
public class BmobFile implements Serializable {
    private String filename;
    private String url;
    private transient File file;

    public BmobFile(File file) {
        this.file = file;
        this.filename = file.getName();
    }

    public String getUrl() {
        return url;
    }

    public String getFileUrl() {
        return url;
    }

    private void store() throws IOException {
        File dir = new File(Bmob.getContext().getFilesDir(), "bmob_files");
        dir.mkdirs();
        File copy = new File(dir, UUID.randomUUID().toString().replace("-", "") + "_" + filename);
        InputStream in = new FileInputStream(file);
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
        url = Uri.fromFile(copy).toString();
    }

    public void upload(final UploadFileListener listener) {
        BmobException error = null;
        try {
            store();
        } catch (IOException e) {
            error = new BmobException(9016, e.toString());
        }
        final BmobException result = error;
        Bmob.post(new Runnable() {
            public void run() {
                if (result == null) listener.onProgress(100);
                listener.done(result);
            }
        });
    }

    /** Stores every file in order, then answers all of them; the first failure answers onError instead. */
    public static void uploadBatch(final String[] paths, final UploadBatchListener listener) {
        final List<BmobFile> files = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        String error = null;
        for (String path : paths) {
            BmobFile f = new BmobFile(new File(path));
            try {
                f.store();
            } catch (IOException e) {
                error = e.toString();
                break;
            }
            files.add(f);
            urls.add(f.url);
        }
        final String failure = error;
        Bmob.post(new Runnable() {
            public void run() {
                if (failure != null) {
                    listener.onError(9016, failure);
                    return;
                }
                listener.onProgress(paths.length, 100, paths.length, 100);
                listener.onSuccess(files, urls);
            }
        });
    }
}
