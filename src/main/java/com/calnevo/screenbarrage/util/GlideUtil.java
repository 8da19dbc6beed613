package com.calnevo.screenbarrage.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.d_2;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.a.a.c.b.i_2;
import com.a.a.g.a.f_2;
import com.a.a.g.b.b_2;
import com.a.a.g.e_2;
import com.a.a.h.c_2;
import com.calnevo.screenbarrage.HWApplication;

import java.io.File;

/**
 * Every helper casts view to ImageView, so any other View throws ClassCastException. All loads use
 * the application instance, not the view's context.
 */
public class GlideUtil {

    /**
     * A public, non-final field: changing it changes the size of every avatar that updateMyAvatar
     * scales afterwards.
     */
    public static int AVATAR_SIZE = 240;
    /**
     * 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, the window that loadCircleImage uses.
     */
    private static int EXPIRATION_TIME_AVATAR = 1 * 24 * 60 * 60 * 1000;
    private static final int EXPIRATION_TIME_DEFAULT = 450588672;
    public static final int FIT_CENTER = 1;
    public static final int CENTER_CROP = 2;

    public static void loadImage(String url, int placeholderResId, int type, View view) {
        e_2 options = new e_2();
        // Only this overload skips a placeholder id of 0 or less; the others pass it through as
        // given.
        if (placeholderResId > 0) {
            options = options.a(placeholderResId);
        }
        options = options.k()
                .j()
                .b(i_2.d);

        // A type other than FIT_CENTER or CENTER_CROP adds neither call.
        switch (type) {
            case FIT_CENTER:
                options = options.g();
                break;
            case CENTER_CROP:
                options = options.e();
                break;
        }

        // The string is the url plus the index of the current 450588672 ms window. If
        // currentTimeMillis / 450588672 = N, the string is url + N, and it changes only when the
        // time reaches (N + 1) * 450588672.
        options = options.b(new  c_2(url + System.currentTimeMillis() / EXPIRATION_TIME_DEFAULT));
        com.a.a.c_2.b(HWApplication.getInstance())
                .c()
                .a(url)
                .a(options)
                .a((ImageView) view);
    }

    public static void loadImage(String url, View view, int type) {
        e_2 options = new e_2()
                .k()    // 去除动画效果
                .j()
                .b(i_2.d);
        switch (type) {
            case FIT_CENTER:
                options = options.g();
                break;
            case CENTER_CROP:
                options = options.e();
                break;
        }

        options = options.b(new c_2(url + System.currentTimeMillis() / EXPIRATION_TIME_DEFAULT));
        com.a.a.c_2.b(HWApplication.getInstance())
                .c()
                .a(url)
                .a(options)
                .a((ImageView) view);
    }

    /**
     * This uses the default window, not EXPIRATION_TIME_AVATAR.
     */
    public static void loadAvatar(String url, int placeholderResId, int type, View view) {
        loadImage(url, placeholderResId, type, view);
    }

    /**
     * The File overloads add no time-based string, so the same file always gets the same options.
     */
    public static void loadImage(File file, int placeholderResId, View view) {
        e_2 options = new e_2()
                .a(placeholderResId)
                .k()
                .j()
                .b(i_2.d)
                .e();
        com.a.a.c_2.b(HWApplication.getInstance())
                .c()
                .a(file)
                .a(options)
                .a((ImageView) view);
    }

    /**
     * Nothing is called on the options except e(): there is no placeholder and no other option.
     */
    public static void loadImage(int resourceId, View view) {
        e_2 options = new e_2()
                .e();
        com.a.a.c_2.b(HWApplication.getInstance())
                .a(resourceId)
                .a(options)
                .a((ImageView) view);
    }

    public static void loadImage(File file, int placeholderResId, int type, View view) {
        e_2 options = new e_2()
                .a(placeholderResId)
                .k()
                .j()
                .b(i_2.d);

        switch (type) {
            case FIT_CENTER:
                options = options.g();
                break;
            case CENTER_CROP:
                options = options.e();
                break;
        }

        com.a.a.c_2.b(HWApplication.getInstance())
                .c()
                .a(file)
                .a(options)
                .a((ImageView) view);
    }

    public static void loadImage(String url, int placeholderResId, View view) {
        loadImage(url, placeholderResId, CENTER_CROP, view);
    }

    public static void loadImage(String url, View view) {
        loadImage(url, 0, CENTER_CROP, view);
    }

    public static void loadImage(String url, int widthSize, int heightSize, int placeholderResId, int type, View view) {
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

        e_2 options = new e_2()
                .a(placeholderResId)
                .k()
                .j()
                .b(i_2.d);
        switch (type) {
            case FIT_CENTER:
                options = options.g();
                break;
            case CENTER_CROP:
                options = options.e();
                break;
        }

        // The size override applies only when both dimensions are positive; otherwise neither is
        // passed.
        if (widthSize > 0 && heightSize > 0) {
            options = options.a(widthSize, heightSize);
        }
        // Rounding applies only when radius is positive; the six-argument overload passes 0.
        if (radius > 0) {
            options = options.a(new GlideRoundTransform(HWApplication.getInstance(), radius));
        }
        com.a.a.c_2.b(HWApplication.getInstance())
                .c()
                .a(url)
                .a(options)
                .a((ImageView) view);
    }

    /**
     * Delegates with no size override and radius 0.
     */
    public static void loadImage(String url, int placeholderResId, int type, int imageSize, View view) {
        loadImage(url, 0, 0, placeholderResId, type, 0, view);
    }

    public static void loadImage(File file, int widthSize, int heightSize, int placeholderResId, int type, View view) {
        e_2 options = new e_2()
                .a(placeholderResId)
                .k()
                .j()
                .b(i_2.d);

        switch (type) {
            case FIT_CENTER:
                options = options.g();
                break;
            case CENTER_CROP:
                options = options.e();
                break;
        }

        if (widthSize > 0 && heightSize > 0) {
            options = options.a(widthSize, heightSize);
        }

        com.a.a.c_2.b(HWApplication.getInstance())
                .c()
                .a(file)
                .a(options)
                .a((ImageView) view);
    }


    /**
     * Reuses the bitmap that HWApplication holds and loads from the network only when none is
     * stored yet.
     */
    public static void loadMyAvatar(String avatarURL, int placeholderResId, View view) {
        Bitmap myAvatar = HWApplication.getInstance().getMyAvatar();
        if (myAvatar == null) {
            updateMyAvatar(avatarURL, placeholderResId, view);
        } else {
            ((ImageView) view).setImageBitmap(myAvatar);
        }
    }

    public static void updateMyAvatar(String avatarURL, int placeholderResId, View view){
        com.a.a.c_2.b(HWApplication.getInstance())
                .c()
                .a(avatarURL)
                .a(new e_2()
                        .a(placeholderResId)
                        .b(false)
                        .b(i_2.d)
                )
                .a(new f_2<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, b_2<? super Bitmap> transition) {
                        // Scaled with filtering to an AVATAR_SIZE square, e.g. 240 x 240, before
                        // it is cached application-wide.
                        Bitmap result = Bitmap.createScaledBitmap(bitmap, AVATAR_SIZE, AVATAR_SIZE, true);
                        if (result == null) {
                            Log.e("HWApplication", "MyAvatar is null");
                        }
                        // Stored even when the result is null, so the next loadMyAvatar call loads
                        // again.
                        HWApplication.getInstance().setMyAvatar(result);
                        ((ImageView) view).setImageBitmap(result);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure the placeholder is shown, and the stored avatar is left as it
                        // was.
                        super.onLoadFailed(errorDrawable);
                        ((ImageView) view).setImageResource(placeholderResId);
                        Log.e("HWApplication", "onLoadFailed:" + avatarURL);
                    }
                });
    }

    /**
     * Uses "80x80" as the size marker that the failure fallback looks for.
     */
    public static void loadCircleImage(String url, int placeholderId, View view) {
        loadCircleImage(url, placeholderId, view, "80x80");
    }

    public static void loadCircleImage(String url, int placeholderId, View view, String wxImageSize) {

        com.a.a.c_2.b(HWApplication.getInstance())
                .c()
                .a(url)
                .a(new e_2()
                        .e()
                        .a(placeholderId)
                        .b(i_2.d)
                        .b(new c_2(url + System.currentTimeMillis() / EXPIRATION_TIME_AVATAR))
                )
                .a(new com.a.a.g.a.b_2((ImageView) view) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, b_2<? super Bitmap> glideAnimation) {
                        // super runs first; its image is then replaced with the drawable that
                        // d_2.a builds from the bitmap.
                        super.onResourceReady(bitmap, glideAnimation);
                        android.support.v4.graphics.drawable.b_2 circularBitmapDrawable =
                                d_2.a(HWApplication.getInstance().getResources(), bitmap);
                        ((ImageView) view).setImageDrawable(circularBitmapDrawable);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        // 带尺寸后缀的地址加载失败时，去掉最后一段改用原图
                        if (url != null && url.contains(wxImageSize)) {
                            int index = url.lastIndexOf("/");
                            // The retry goes through loadAvatar, which never falls back again, so
                            // a failing url cannot loop. The retried image is not built by d_2.a.
                            loadAvatar(url.substring(0, index), placeholderId, CENTER_CROP, view);
                        }
                    }
                });
    }

}
