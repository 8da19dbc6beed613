/*
 * Feeds the album list. setData replaces the folders, setSelectedFolder marks one by name, and
 * each row is a FolderItemView bound to its folder, position, the current media type and the click
 * listener. Neither setter notifies the list, so callers must call notifyDataSetChanged after
 * them.
 */
package photoselector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import photoselector.model.PhotoFolder;
import photoselector.view.FolderItemView;

/**
 * The album list; the selected album is marked by name.
 */
public class FolderAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final: setMediaType changes it, and only rows bound afterwards see the new value.
     */
    private int mediaType;
    private final FolderItemView.FolderClickListener listener;
    private final List<PhotoFolder> folders = new ArrayList<>();

    public FolderAdapter(Context context, int mediaType, FolderItemView.FolderClickListener listener) {
        this.context = context;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setData(List<PhotoFolder> data) {
        folders.clear();
        // A null list leaves the adapter empty.
        if (data != null) folders.addAll(data);
    }

    public void setSelectedFolder(PhotoFolder folder) {
        for (PhotoFolder f : folders) {
            // Matching is by name, so every folder sharing the given name is marked and all others
            // are unmarked. A folder whose name is null is never marked, and the argument itself
            // must not be null.
            f.selected = f.name != null && f.name.equals(folder.name);
        }
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public PhotoFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a FolderItemView; otherwise a new one is
        // built.
        FolderItemView view = convertView instanceof FolderItemView ? (FolderItemView) convertView : new FolderItemView(context);
        view.bind(getItem(position), position, mediaType, listener);
        return view;
    }
}
