/*
 * Loads images for the Matisse picker through Glide. The two thumbnail methods decode a still
 * bitmap cropped to a square of side resize, shown over a placeholder. The two full-image methods
 * scale within resizeX by resizeY at high priority, and only loadGifImage keeps the animation
 * because it decodes the image as a GIF.
 */
package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.a.a_2;

public class Glide4Engine implements a_2 {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // override(resize, resize) asks for a square, and centerCrop fills it by cutting off the
        // longer side.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap turns the GIF thumbnail into a single still frame, so it is drawn exactly like
        // loadThumbnail.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole image inside resizeX by resizeY with its aspect ratio.
        // Priority.HIGH puts this request ahead of requests left at the default normal priority,
        // such as the thumbnails.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter()
                )
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // This is the same as loadImage, except that asGif() is called before the uri.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter()
                )
                .into(imageView);
    }

    /**
     * Returns true, in line with loadGifImage decoding animated GIFs.
     */
    public boolean supportAnimatedGif() {
        return true;
    }
}
