/*
 * Wraps Glide in static overloads that load URLs, files or resources into an ImageView. Most of
 * them follow one pattern: build RequestOptions (optional placeholder, no animation, resource disk
 * cache, fitCenter or centerCrop from the type code), optionally add a cache signature, then load
 * as a bitmap using the application context from HWApplication. The shorter overloads forward to
 * longer ones with default values. The user's own avatar is kept as a scaled bitmap on
 * HWApplication: updateMyAvatar fills it and loadMyAvatar reads it. Every method casts the view to
 * ImageView, so any other view throws ClassCastException.
 */
package com.calnevo.screenbarrage.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.calnevo.screenbarrage.HWApplication;

import java.io.File;

public class GlideUtil {

    /**
     * Side in pixels of the square bitmap that updateMyAvatar stores. The field is public and not
     * final, so changing it affects every later avatar load.
     */
    public static int AVATAR_SIZE = 240;
    /**
     * 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, the period after which the cache key in
     * loadCircleImage changes.
     */
    private static int EXPIRATION_TIME_AVATAR = 1 * 24 * 60 * 60 * 1000;
    /**
     * Period in ms used as the divisor of the current time in the URL signatures below.
     */
    private static final int EXPIRATION_TIME_DEFAULT = 450588672;
    /**
     * Type codes checked by the switch statements; any other value applies neither fitCenter nor
     * centerCrop.
     */
    public static final int FIT_CENTER = 1;
    public static final int CENTER_CROP = 2;

    public static void loadImage(String url, int placeholderResId, int type, View view) {
        RequestOptions options = new RequestOptions();
        // 0 or less means no placeholder; loadImage(url, view) relies on this by passing 0.
        if (placeholderResId > 0) {
            options = options.placeholder(placeholderResId);
        }
        // dontTransform clears transformations before the switch, so the fitCenter or centerCrop
        // set afterwards is the one applied. RESOURCE caches the decoded, transformed result
        // rather than the source data.
        options = options.dontAnimate()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        switch (type) {
            case FIT_CENTER:
                options = options.fitCenter();
                break;
            case CENTER_CROP:
                options = options.centerCrop();
                break;
        }

        // The key changes each time the quotient steps, e.g. at 900,000,000 ms the quotient is 1
        // and the key is url + "1". From 901,177,344 ms it is 2, so Glide misses its cache and
        // loads the image again.
        options = options.signature(new ObjectKey(url + System.currentTimeMillis() / EXPIRATION_TIME_DEFAULT));
        Glide.with(HWApplication.getInstance())
                .asBitmap()
                .load(url)
                .apply(options)
                .into((ImageView) view);
    }

    /**
     * Same as the four-argument URL overload except that no placeholder is set at all.
     */
    public static void loadImage(String url, View view, int type) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()    // 去除动画效果
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        switch (type) {
            case FIT_CENTER:
                options = options.fitCenter();
                break;
            case CENTER_CROP:
                options = options.centerCrop();
                break;
        }

        options = options.signature(new ObjectKey(url + System.currentTimeMillis() / EXPIRATION_TIME_DEFAULT));
        Glide.with(HWApplication.getInstance())
                .asBitmap()
                .load(url)
                .apply(options)
                .into((ImageView) view);
    }

    /**
     * Avatars go through the plain URL loader, with its placeholder check and rotating signature.
     */
    public static void loadAvatar(String url, int placeholderResId, int type, View view) {
        loadImage(url, placeholderResId, type, view);
    }

    /**
     * File loads carry no signature, so the cache key depends on the file alone; this overload
     * always crops to the center.
     */
    public static void loadImage(File file, int placeholderResId, View view) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .dontAnimate()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
        Glide.with(HWApplication.getInstance())
                .asBitmap()
                .load(file)
                .apply(options)
                .into((ImageView) view);
    }

    /**
     * Nothing is called on the options except centerCrop(): there is no placeholder and no other option.
     */
    public static void loadImage(int resourceId, View view) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(HWApplication.getInstance())
                .load(resourceId)
                .apply(options)
                .into((ImageView) view);
    }

    /**
     * Like the file overload above, but the scale option comes from type.
     */
    public static void loadImage(File file, int placeholderResId, int type, View view) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .dontAnimate()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        switch (type) {
            case FIT_CENTER:
                options = options.fitCenter();
                break;
            case CENTER_CROP:
                options = options.centerCrop();
                break;
        }

        Glide.with(HWApplication.getInstance())
                .asBitmap()
                .load(file)
                .apply(options)
                .into((ImageView) view);
    }

    public static void loadImage(String url, int placeholderResId, View view) {
        loadImage(url, placeholderResId, CENTER_CROP, view);
    }

    /**
     * A placeholder of 0 is skipped by the check in the target overload, so nothing is shown while
     * loading.
     */
    public static void loadImage(String url, View view) {
        loadImage(url, 0, CENTER_CROP, view);
    }

    public static void loadImage(String url, int widthSize, int heightSize, int placeholderResId, int type, View view) {
        // Radius 0 makes the target overload skip the rounding step.
        loadImage(url, widthSize, heightSize, placeholderResId, type, 0, view);
    }

    public static void loadImage(
            String url,
            int widthSize,
            int heightSize,
            int placeholderResId,
            int type,
            int radius,
            View view) {

        // Unlike the short URL overloads, this one sets no signature, so cached copies do not
        // expire by time.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .dontAnimate()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        switch (type) {
            case FIT_CENTER:
                options = options.fitCenter();
                break;
            case CENTER_CROP:
                options = options.centerCrop();
                break;
        }

        // Both sizes must be positive; if either is 0, Glide sizes the image to the view.
        if (widthSize > 0 && heightSize > 0) {
            options = options.override(widthSize, heightSize);
        }
        if (radius > 0) {
            // Set last, so for bitmaps this transformation takes the place of the fitCenter or
            // centerCrop chosen above.
            options = options.transform(new GlideRoundTransform(HWApplication.getInstance(), radius));
        }
        Glide.with(HWApplication.getInstance())
                .asBitmap()
                .load(url)
                .apply(options)
                .into((ImageView) view);
    }

    public static void loadImage(String url, int placeholderResId, int type, int imageSize, View view) {
        // Zero width, height and radius mean no size override and no rounding.
        loadImage(url, 0, 0, placeholderResId, type, 0, view);
    }

    /**
     * File version of the sized loader, with no signature and no rounding.
     */
    public static void loadImage(File file, int widthSize, int heightSize, int placeholderResId, int type, View view) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .dontAnimate()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        switch (type) {
            case FIT_CENTER:
                options = options.fitCenter();
                break;
            case CENTER_CROP:
                options = options.centerCrop();
                break;
        }

        if (widthSize > 0 && heightSize > 0) {
            options = options.override(widthSize, heightSize);
        }

        Glide.with(HWApplication.getInstance())
                .asBitmap()
                .load(file)
                .apply(options)
                .into((ImageView) view);
    }


    public static void loadMyAvatar(String avatarURL, int placeholderResId, View view) {
        // The cached bitmap is shown directly without Glide; it is fetched only while it is null,
        // e.g. on the first call after the application starts.
        Bitmap myAvatar = HWApplication.getInstance().getMyAvatar();
        if (myAvatar == null) {
            updateMyAvatar(avatarURL, placeholderResId, view);
        } else {
            ((ImageView) view).setImageBitmap(myAvatar);
        }
    }

    public static void updateMyAvatar(String avatarURL, int placeholderResId, View view){
        // A SimpleTarget is used instead of loading straight into the view, so the bitmap can be
        // scaled and kept before it is shown.
        Glide.with(HWApplication.getInstance())
                .asBitmap()
                .load(avatarURL)
                .apply(new RequestOptions()
                        .placeholder(placeholderResId)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                )
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Scales to AVATAR_SIZE on both sides whatever the source shape, e.g. 480
                        // x 320 becomes 240 x 240.
                        Bitmap result = Bitmap.createScaledBitmap(bitmap, AVATAR_SIZE, AVATAR_SIZE, true);
                        if (result == null) {
                            Log.e("HWApplication", "MyAvatar is null");
                        }
                        // Stored before it is displayed, so later loadMyAvatar calls reuse it
                        // instead of loading again.
                        HWApplication.getInstance().setMyAvatar(result);
                        ((ImageView) view).setImageBitmap(result);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Nothing is stored on failure, so the next loadMyAvatar call tries the
                        // URL again; meanwhile the view shows placeholderResId.
                        super.onLoadFailed(errorDrawable);
                        ((ImageView) view).setImageResource(placeholderResId);
                        Log.e("HWApplication", "onLoadFailed:" + avatarURL);
                    }
                });
    }

    public static void loadCircleImage(String url, int placeholderId, View view) {
        // "80x80" is the default size suffix whose presence in the URL allows the fallback on
        // failure.
        loadCircleImage(url, placeholderId, view, "80x80");
    }

    public static void loadCircleImage(String url, int placeholderId, View view, String wxImageSize) {

        // The signature uses EXPIRATION_TIME_AVATAR, so the cache key changes once every
        // 86,400,000 ms.
        Glide.with(HWApplication.getInstance())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(placeholderId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .signature(new ObjectKey(url + System.currentTimeMillis() / EXPIRATION_TIME_AVATAR))
                )
                .into(new BitmapImageViewTarget((ImageView) view) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        // super runs first; its image is then replaced with the drawable that
                        // RoundedBitmapDrawableFactory.create builds from the bitmap.
                        super.onResourceReady(bitmap, glideAnimation);
                        android.support.v4.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(HWApplication.getInstance().getResources(), bitmap);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        // 带尺寸后缀的地址加载失败时，去掉最后一段改用原图
                        if (url != null && url.contains(wxImageSize)) {
                            // Example: ".../abc/80x80" has its last slash before "80x80", so the
                            // substring gives ".../abc".
                            int index = url.lastIndexOf("/");
                            // The retry goes through loadAvatar, which never falls back again, so
                            // a failing url cannot loop. The retried image is not built by RoundedBitmapDrawableFactory.create.
                            loadAvatar(url.substring(0, index), placeholderId, CENTER_CROP, view);
                        }
                    }
                });
    }

}
