/*
 * Feeds the picker grid. setData replaces the items and, for the whole library, puts a camera cell
 * first. Each cell is a PhotoItemView bound to its entity, position, listener and the current
 * media type. Callers must call notifyDataSetChanged themselves after setData or setMediaType.
 */
package photoselector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import photoselector.model.PhotoEntity;
import photoselector.view.PhotoItemView;

/**
 * The picker grid. The whole library starts with a camera cell, whose path is "FLAG_CAMERA".
 */
public class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final PhotoItemView.PhotoItemListener listener;
    private int mediaType;
    private final List<PhotoEntity> photos = new ArrayList<>();

    public PhotoGridAdapter(Context context, PhotoItemView.PhotoItemListener listener, int mediaType) {
        this.context = context;
        this.listener = listener;
        this.mediaType = mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * With isAllFolder the camera cell takes position 0, so each photo sits one place after its
     * index in data. For example, 3 photos give 4 items, with photo i at i + 1. A null list leaves
     * the grid empty, with no camera cell even for the whole library.
     */
    public void setData(List<PhotoEntity> data, boolean isAllFolder) {
        photos.clear();
        if (data == null) return;
        if (isAllFolder) {
            PhotoEntity camera = new PhotoEntity();
            // The cell has no file behind it; this path is only its marker.
            camera.setPath("FLAG_CAMERA");
            photos.add(camera);
        }
        photos.addAll(data);
    }

    /**
     * This form never adds the camera cell.
     */
    public void setData(List<PhotoEntity> data) {
        setData(data, false);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public PhotoEntity getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a PhotoItemView; otherwise a new one is built.
        PhotoItemView view = convertView instanceof PhotoItemView ? (PhotoItemView) convertView : new PhotoItemView(context);
        view.bind(getItem(position), position, listener, mediaType);
        return view;
    }
}
