/*
 * Draws a translucent dark mask over the whole view and cuts a fully transparent circle out of its
 * centre. The circle's diameter is the view width minus twice the horizontal padding.
 * ClipImageLayout places this view above the zoomable image, so only the circle shows the image
 * clearly.
 */
package photoselector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 与ClipZoomImageView组合
 * */
public class ClipImageBorderView extends ImageView
{
    private int borderSize;
    private int horizontalPadding;
    private Paint paint;

    public ClipImageBorderView(Context context)
    {
        super(context);
        initPaint(context);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint(context);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initPaint(context);
    }


    private void initPaint(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#bb000000"));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Recomputed on every draw so the circle follows size changes; for example, width 1080
        // with padding 60 gives 960, a radius of 480.
        borderSize = getWidth() - horizontalPadding * 2;

        // The offscreen layer makes DST_OUT erase only the mask drawn into this layer, not
        // whatever lies beneath the view.
        int saveCount = canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), null, Canvas.ALL_SAVE_FLAG);
        //绘制背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        //绘制透明背景
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // With DST_OUT only the source alpha matters, so an opaque colour removes the mask
        // completely inside the circle.
        paint.setColor(Color.WHITE);
        //绘制圆形
        canvas.drawCircle(getWidth() / 2 , getHeight() / 2, borderSize / 2 , paint);

        // Restoring composites the holed mask onto the canvas; the paint is then reset so the next
        // draw starts with a plain fill again.
        canvas.restoreToCount(saveCount);
        paint.setXfermode(null);
        paint.setColor(Color.parseColor("#bb000000"));

    }

    public void setHorizontalPadding(int mHorizontalPadding)
    {
        this.horizontalPadding = mHorizontalPadding;
    }
}
