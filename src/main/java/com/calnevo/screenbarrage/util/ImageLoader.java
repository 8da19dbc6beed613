/*
 * Loads images into views through Glide, always bound to the application instance, so requests
 * follow the application's lifetime and not a screen's. The URL loaders add a signature made from
 * the URL and a coarse time bucket, so cached copies stop matching when the bucket changes. The
 * file loader skips the disk cache instead. Every method casts the given View to ImageView, which
 * throws if it is another kind of view.
 */
package com.calnevo.screenbarrage.util;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import com.calnevo.screenbarrage.HWApplication;

import java.io.File;

public class ImageLoader {


    public static int size = 240;
    private static int dayMillis = 86400000;

    public static void loadFile(File file, int placecolder, View view) {
        RequestBuilder<Drawable> request = Glide.with(HWApplication.getInstance())
                .load(file);
        // A placeholder of 0 means no placeholder is set.
        if (placecolder != 0) {
            request = request.placeholder(placecolder);
        }

        // With no disk cache, the file is decoded again on every load.
        request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
        request = request.centerCrop();
        request.into((ImageView) view);

    }

    public static void loadUrlWithTransform(String url, int placecolder, int transform, View view) {
        RequestBuilder<Drawable> request = Glide.with(HWApplication.getInstance())
                .load(url);
        request = request.placeholder(placecolder);
        request = request.dontAnimate();
        // dontTransform clears transformations before the switch, so the switch decides the only
        // one applied: 1 fits the image inside the view, 2 crops to fill it, and any other value
        // leaves the image untransformed.
        request = request.dontTransform();
        // DATA caches the downloaded source bytes, not the resized result.
        request = request.diskCacheStrategy(DiskCacheStrategy.DATA);
        switch (transform) {
            case 1:
                request = request.fitCenter();
                break;
            case 2:
                request = request.centerCrop();
                break;
        }
        // The quotient stays the same within each window of 450588672 ms, so the key, and with it
        // the cached entry, is reused until the next window starts.
        request = request.signature(new ObjectKey(url + (System.currentTimeMillis() / 450588672L)));
        request.into((ImageView) view);
    }

    public static void loadUrlWithPlaceholder(String url, int placeholder, View view) {
        RequestBuilder<Drawable> request = Glide.with(HWApplication.getInstance())
                .load(url);
        request = request.placeholder(placeholder);
        request = request.diskCacheStrategy(DiskCacheStrategy.DATA);
        request = request.centerCrop();
        request = request.dontAnimate();
        request = request.signature(new ObjectKey(url + (System.currentTimeMillis() / 450588672L)));
        request.into((ImageView) view);

    }

    /**
     * No disk cache strategy or placeholder is set, so Glide's defaults apply.
     */
    public static void loadUrl(String url, View view) {
        RequestBuilder<Drawable> request = Glide.with(HWApplication.getInstance())
                .load(url);
        request = request.centerCrop();
        request = request.dontAnimate();
        request = request.signature(new ObjectKey(url + (System.currentTimeMillis() / 450588672L)));
        request.into((ImageView) view);

    }

}
