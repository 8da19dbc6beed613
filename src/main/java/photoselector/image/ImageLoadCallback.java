/*
 * Receives the prepared photo from ImageLoadTask on the UI thread.
 */
package photoselector.image;

import photoselector.model.PhotoEntity;

public interface ImageLoadCallback {
    void onImageLoaded(PhotoEntity photoEntity);
}
