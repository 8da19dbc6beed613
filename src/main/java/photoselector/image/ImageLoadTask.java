package photoselector.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import photoselector.model.PhotoEntity;

/**
 * Prepares a picked photo: one larger than the limit (always when forceSample, otherwise only
 * past twice the limit) is decoded sampled down and written to the cache, and the entity then
 * points at that copy. Gifs stay as they are. The callback runs once on the UI thread, also when
 * the photo cannot be read.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, PhotoEntity> {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final PhotoEntity photo;
    private final boolean forceSample;
    private final ImageLoadCallback callback;

    public ImageLoadTask(Context context, PhotoEntity photo, boolean forceSample, ImageLoadCallback callback) {
        this.context = context.getApplicationContext();
        this.photo = photo;
        this.forceSample = forceSample;
        this.callback = callback;
    }

    @Override
    protected PhotoEntity doInBackground(Void... voids) {
        String path = photo.getPath();
        if (path == null || path.toLowerCase().endsWith("gif")) return photo;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int limit = forceSample ? MAX_SIDE : MAX_SIDE * 2;
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > limit) sample *= 2;
        if (sample == 1) return photo;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return photo;
        File dir = new File(context.getCacheDir(), "photoselector");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            photo.setPath(out.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
        return photo;
    }

    @Override
    protected void onPostExecute(PhotoEntity photoEntity) {
        callback.onImageLoaded(photoEntity);
    }
}
