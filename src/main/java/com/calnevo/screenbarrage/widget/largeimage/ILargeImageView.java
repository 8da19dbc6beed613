/*
 * Sets out a view that shows a possibly very large image from a resource, bitmap, drawable or
 * BitmapDecoderFactory, optionally with a preview drawable. It reports loading through
 * BlockImageLoader's listener and exposes the scale and the image size.
 */
package com.calnevo.screenbarrage.widget.largeimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.calnevo.screenbarrage.widget.largeimage.factory.BitmapDecoderFactory;

public interface ILargeImageView {

    void setImage(int resId);

    void setImage(Bitmap bitmap);

    void setImage(Drawable drawable);

    void setImage(BitmapDecoderFactory factory);

    void setImage(BitmapDecoderFactory factory, Drawable previewDrawable);

    void setImageDrawable(Drawable drawable);

    void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener listener);

    BlockImageLoader.OnImageLoadListener getOnImageLoadListener();

    void setScale(float scale);

    float getScale();

    boolean hasLoad();

    int getImageWidth();

    int getImageHeight();

}
