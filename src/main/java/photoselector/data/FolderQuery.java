/*
 * Builds the album list from one media store query, read newest first. Each row adds one to its
 * album's count and to the whole-library entry, which always comes first. The first row seen for
 * an album sets that album's cover, so the cover is its newest item. Albums keep the order of
 * their first appearance.
 */
package photoselector.data;

import android.content.Context;
import android.database.Cursor;

import com.calnevo.screenbarrage.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import photoselector.model.PhotoFolder;

/**
 * The albums of the media store's photos or videos: first the whole library, then one entry per
 * album, each with the newest item as cover and its count.
 */
public class FolderQuery extends PhotoQuery {

    public FolderQuery(Context context, int type) {
        super(context, type);
    }

    public List<PhotoFolder> queryFolders() {
        PhotoFolder all = new PhotoFolder();
        // Type 2 names this entry all videos, and any other type names it all photos. PhotoLoader
        // treats either name as meaning all.
        all.name = context.getString(type == 2 ? R.string.all_videos : R.string.all_photos);
        // Stays empty when the store returns no rows.
        all.coverPath = "";
        Map<String, PhotoFolder> albums = new LinkedHashMap<>();
        // A null album gives every row of the type, newest first.
        Cursor cursor = cursor(null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String name = cursor.getString(1);
                    // A null album name still works as a key, so such rows form one album of their
                    // own.
                    PhotoFolder folder = albums.get(name);
                    if (folder == null) {
                        folder = new PhotoFolder();
                        folder.name = name;
                        folder.coverPath = path;
                        albums.put(name, folder);
                    }
                    folder.count++;
                    // Post-increment: only the first row, counted while count is still 0, sets the
                    // cover. For example, rows A then B give cover A and count 2.
                    if (all.count++ == 0) all.coverPath = path;
                }
            } finally {
                cursor.close();
            }
        }
        List<PhotoFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(albums.values());
        return folders;
    }
}
