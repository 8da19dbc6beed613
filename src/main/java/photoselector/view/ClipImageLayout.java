/*
 * Stacks a ClipZoomImageView and a ClipImageBorderView, both filling this RelativeLayout, and
 * gives both the same horizontal padding. Images come from a file path through loadBitmap.
 * Cropping is passed straight to the zoom view.
 */
package photoselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.io.FileInputStream;

/**
 * 封装ClipZoomImageView AND ClipImageBorderView
 * */
public class ClipImageLayout extends RelativeLayout
{

    private ClipZoomImageView zoomImageView;
    private ClipImageBorderView borderView;

    /**
     * 边距
     */
    private int padding = 20;

    public ClipImageLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        zoomImageView = new ClipZoomImageView(context);
        borderView = new ClipImageBorderView(context);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // Order matters: the border view is added second, so it draws over the image.
        this.addView(zoomImageView, lp);
        this.addView(borderView, lp);

        // The default of 20 is treated as dp and converted to pixels; at a density of 3 it becomes
        // 60 px.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                padding, getResources().getDisplayMetrics());
        zoomImageView.setHorizontalPadding(padding);
        borderView.setHorizontalPadding(padding);
    }

    /**
     * Returns null when opening or decoding throws, and passes on whatever decodeStream returns
     * otherwise. The stream is closed in finally on both paths, and an error while closing is
     * ignored.
     */
    public static Bitmap loadBitmap(String path) {

        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }


    }


    /**
     * 对外公布设置边距的方法
     */
    public void setHorizontalPadding(int mHorizontalPadding)
    {
        // Unlike the constructor's value, this one is used as pixels with no dp conversion.
        this.padding = mHorizontalPadding;
        zoomImageView.setHorizontalPadding(padding);
        borderView.setHorizontalPadding(padding);
    }



    public void setImageURL(String path)
    {
        // A failed load still reaches setImageBitmap as null.
        Bitmap bitmap = loadBitmap(path);
        zoomImageView.setImageBitmap(bitmap);
    }

    /**
     * 裁切图片
     */
    public Bitmap getClippedBitmap()
    {
        return zoomImageView.getClippedBitmap();
    }

}
