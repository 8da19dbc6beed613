package photoselector.image;

import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * True for an image more than three times as tall as it is wide.
     */
    public static boolean isLongImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > options.outWidth * 3;
    }
}
