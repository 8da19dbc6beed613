package com.calnevo.screenbarrage.util;

import android.view.View;
import android.widget.ImageView;

import com.calnevo.screenbarrage.HWApplication;

import java.io.File;

public class ImageLoader {


    public static int size = 240;
    private static int dayMillis = 86400000;

    public static void loadFile(File file, int placecolder, View view) {
        com.a.a.b_2<File> request = com.a.a.g_2
                .c(HWApplication.getInstance())
                .a(file);
        // A placeholder of 0 means none is set here.
        if (placecolder != 0) {
            request.a(placecolder);
        }

        request.a(com.a.a.d.b.b_2.NONE);
        request.a();
        // view must be an ImageView, or the cast throws ClassCastException.
        request.a((ImageView) view);

    }

    public static void loadUrlWithTransform(String url, int placecolder, int transform, View view) {
        com.a.a.b_2<String> request = com.a.a.g_2.c(HWApplication.getInstance())
                .a(url);
        // Unlike loadFile, the placeholder is passed even when it is 0.
        request.a(placecolder);
        request.d();
        request.e();
        request.a(com.a.a.d.b.b_2.SOURCE);
        // Values other than 1 or 2 apply neither call.
        switch (transform) {
            case 1:
                request.b();
                break;
            case 2:
                request.a();
                break;
        }
        // The key appends the current time divided by 450588672 to url, so it changes every
        // 450,588,672 ms and a new key forces a fresh load.
        request.a(new com.a.a.i.b_2(url + (System.currentTimeMillis() / 450588672L)));
        request.a((ImageView) view);
    }

    public static void loadUrlWithPlaceholder(String url, int placeholder, View view) {
        com.a.a.b_2<String> request = com.a.a.g_2.c(HWApplication.getInstance())
                .a(url);
        request.a(placeholder);
        request.a(com.a.a.d.b.b_2.SOURCE);
        request.a();
        request.d();
        request.a(new com.a.a.i.b_2(url + (System.currentTimeMillis() / 450588672L)));
        request.a((ImageView) view);

    }

    public static void loadUrl(String url, View view) {
        com.a.a.b_2<String> request = com.a.a.g_2.c(HWApplication.getInstance())
                .a(url);
        request.a();
        request.d();
        request.a(new com.a.a.i.b_2(url + (System.currentTimeMillis() / 450588672L)));
        request.a((ImageView) view);

    }

}
