/*
 * Loads the album list off the main thread through FolderQuery. It starts a fresh load every time
 * the loader starts and keeps no earlier result.
 */
package photoselector.data;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;

import photoselector.model.PhotoFolder;

/**
 * Loads the album list.
 */
public class FolderLoader extends AsyncTaskLoader<List<PhotoFolder>> {
    private FolderQuery query;

    public FolderLoader(Context context, FolderQuery query) {
        super(context);
        this.query = query;
    }

    /**
     * Only the next load uses the new query; nothing reloads here.
     */
    public void setQuery(FolderQuery query) {
        this.query = query;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<PhotoFolder> loadInBackground() {
        return query.queryFolders();
    }
}
