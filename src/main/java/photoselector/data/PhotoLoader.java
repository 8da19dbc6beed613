/*
 * Loads the photos of the folder given to setFolder through PhotoQuery. It starts a fresh load
 * every time the loader starts and keeps the last delivered list for getPhotos.
 */
package photoselector.data;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import com.calnevo.screenbarrage.R;

import java.util.ArrayList;
import java.util.List;

import photoselector.model.PhotoEntity;

/**
 * Loads the photos of one album, or of all when the album is empty or named like the "all"
 * entry.
 */
public class PhotoLoader extends AsyncTaskLoader<List<PhotoEntity>> {
    private PhotoQuery query;
    /**
     * An empty folder name means all albums.
     */
    private String folder = "";
    private List<PhotoEntity> photos = new ArrayList<>();

    public PhotoLoader(Context context, PhotoQuery query) {
        super(context);
        this.query = query;
    }

    public List<PhotoEntity> getPhotos() {
        return photos;
    }

    public void setQuery(PhotoQuery query) {
        this.query = query;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<PhotoEntity> loadInBackground() {
        // Checking both all names means the all entry matches after a switch between photos and
        // videos.
        boolean all = TextUtils.isEmpty(folder) || folder.equals(getContext().getString(R.string.all_photos))
                || folder.equals(getContext().getString(R.string.all_videos));
        return query.query(all ? null : folder);
    }

    @Override
    public void deliverResult(List<PhotoEntity> data) {
        // Stored before delivery, so getPhotos returns the same list the callbacks receive.
        photos = data;
        super.deliverResult(data);
    }
}
