package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.a.a.c_2;
import com.a.a.g.e_2;
import com.a.a.g_2;
import com.zhihu.matisse.a.a_2;

/**
 * Both thumbnail methods run the same chain, so GIF thumbnails load exactly like still images.
 */
public class Glide4Engine implements a_2 {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The same resize value is passed for both dimensions.
        c_2.b(context)
                .c()
                .a(uri)
                .a(new e_2()
                        .a(resize, resize)
                        .a(placeholder)
                        .e())
                .a(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        c_2.b(context)
                .c()
                .a(uri)
                .a(new e_2()
                        .a(resize, resize)
                        .a(placeholder)
                        .e())
                .a(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        c_2.b(context)
                .a(uri)
                .a(new e_2()
                        .a(resizeX, resizeY)
                        . a(g_2.HIGH)
                        .g()
                )
                .a(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // This is the same as loadImage, except that d() is called before the uri.
        c_2.b(context)
                .d()
                .a(uri)
                .a(new e_2()
                        .a(resizeX, resizeY)
                        .a(g_2.HIGH)
                        .g()
                )
                .a(imageView);
    }

    /**
     * Always true, so animated GIFs go through loadGifImage.
     */
    public boolean supportAnimatedGif() {
        return true;
    }
}
