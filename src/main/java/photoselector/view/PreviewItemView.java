/*
 * Shows one preview page. bind stores the entity, position and listener and loads the image
 * through Glide, requested at 480x800 pixels into a zoomable PhotoView. A tap on the image hands
 * the bound entity and position to the listener. Taps are ignored until a listener has been bound.
 */
package photoselector.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.calnevo.screenbarrage.R;

import photoselector.model.PhotoEntity;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewItemView extends LinearLayout implements PhotoViewAttacher.OnPhotoTapListener {

    private PhotoView photoView;
    private PreviewClickListener listener;
    private PhotoEntity photo;
    private int position;

    public PreviewItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.preview_item, this);
        photoView = (PhotoView) findViewById(R.id.photo_pv);
        // The tap listener is registered once here, and later binds only swap the fields it reads.
        photoView.setOnPhotoTapListener(this);
    }

    private void loadPhoto(String path) {
        Glide.with(getContext())
                .load("file://" + path)
                .override(480, 800)
                .placeholder(R.drawable.icon_photo_default)
                .into(photoView);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (listener != null) {
            listener.onItemClick(photo, position);
        }
    }


    /**
     * Can be called again on the same view. Each call replaces what a tap reports and reloads the
     * image.
     */
    public void bind(PhotoEntity photo, int position, PreviewClickListener listener) {
        this.photo = photo;
        this.position = position;
        this.listener = listener;
        loadPhoto(photo.getPath());
    }

    public interface PreviewClickListener {
        void onItemClick(PhotoEntity photo, int position);
    }


}
