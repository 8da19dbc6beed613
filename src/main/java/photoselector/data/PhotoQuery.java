package photoselector.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import photoselector.model.PhotoEntity;

/**
 * The media store's photos (type 1) or videos (type 2, with their duration in seconds), newest
 * first, of one album or of all.
 */
public class PhotoQuery {
    final Context context;
    final int type;

    public PhotoQuery(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    Uri uri() {
        return type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * Rows of path, album name and (videos only) duration in ms.
     */
    Cursor cursor(String album) {
        String[] columns = type == 2
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        String selection = album == null ? null : columns[1] + " = ?";
        String[] args = album == null ? null : new String[]{album};
        return context.getContentResolver().query(uri(), columns, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    /**
     * album null means all albums.
     */
    public List<PhotoEntity> query(String album) {
        List<PhotoEntity> photos = new ArrayList<>();
        Cursor cursor = cursor(album);
        if (cursor == null) return photos;
        try {
            while (cursor.moveToNext()) {
                PhotoEntity photo = new PhotoEntity();
                photo.setPath(cursor.getString(0));
                if (type == 2) photo.setDuration((int) (cursor.getLong(2) / 1000));
                photos.add(photo);
            }
        } finally {
            cursor.close();
        }
        return photos;
    }
}
