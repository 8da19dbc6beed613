// Stands in for the Bmob IM SDK's file metadata reader: a file's name and, for audio or video, its
// duration in seconds.
package cn.bmob.newim.core.file;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileMetaDataUtil {

    public static Map<String, Object> getMetaData(File file) {
        Map<String, Object> meta = new HashMap<>();
        meta.put("name", file.getName());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) {
                meta.put("duration", Long.parseLong(ms) / 1000.0);
            }
        } catch (RuntimeException e) {
            // not a media file: name only
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return meta;
    }
}
