// Stands in for the image compressor com.compress.image.ImageCompressor, the same compressor as
// com.b.a.b_2 under its real name.
package com.compress.image;

import android.content.Context;

import java.io.File;

public class ImageCompressor extends com.b.a.b_2 {
    private ImageCompressor(Context context) {
        super(context);
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public File compress(File file) {
        return a(file);
    }
}
