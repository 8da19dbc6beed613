/*
 * Draws its drawable rotated about its centre and can animate to a new angle at 360 degrees per
 * second. On quarter turns it scales the drawable so the turned image fits the view. Colour
 * settings (mode, brightness, contrast, saturation, animation duration) are read from
 * StyleImageView XML attributes into an ImageEffect, which is applied once during construction.
 * rotateTo stores the target angle and start time; onDraw then advances currentAngle from the
 * elapsed time and keeps invalidating until the end time passes.
 */
package photoselector.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calnevo.screenbarrage.R;
import photoselector.effect.ImageEffect;

public class RotateImageView extends ImageView {
    private ImageEffect filter;
    /**
     * Bitmap size is known only through setImageBitmap; it stays 0 for images set any other way.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    private int currentAngle = 0;
    private int startAngle = 0;
    private int targetAngle = 0;
    private boolean clockwise = false;
    private long startTime = 0;
    /**
     * An end time of 0 means onDraw jumps straight to the target.
     */
    private long endTime = 0;
    /**
     * True when the target is 90 or 270, where width and height swap.
     */
    private boolean quarterTurn;


    public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createFilter();
        readAttributes(attrs, defStyle);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createFilter();
        readAttributes(attrs, 0);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray array = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.StyleImageView, defStyle, 0);

        // Values are read by index from the StyleImageView array; a mode default of -1 means no
        // mode was given.
        int mode = array.getInt(5, -1);
        int brightness = array.getInt(1, 0);
        filter.setMode(mode);
        filter.setBrightness(brightness);

        float contrast = array.getFloat(2, 1f);
        filter.setContrast(contrast);

        float saturation = array.getFloat(4, 1f);
        // A saturation other than 1 is accepted only when no mode was set (mode then becomes 0) or
        // the mode is already 0; any other mode throws.
        if (filter.getMode() != 0 && saturation != 1f) {
            if (filter.getMode() == -1) {
                filter.setMode(0);
                filter.setSaturation(saturation);
            } else {
                throw new IllegalStateException(
                        "Mode must be SATURATION when saturation is set in xml");
            }
        } else if (saturation != 1f) {
            filter.setSaturation(saturation);
        }

        boolean animate = array.getBoolean(3, false);
        long duration = array.getInt(0, 0);
        // A nonzero duration without animate throws; with animate, the duration (possibly 0) is
        // passed to the filter.
        if (!animate && duration != 0)
            throw new IllegalStateException(
                    "Animate can't be false when animation_duration is set");
        if (animate)
            filter.setAnimationDuration(duration);

        array.recycle();

        applyFilter();
    }

    private void createFilter() {
        filter = new ImageEffect.Builder(this, -1)
                .build();
    }

    /**
     * Used for quarter turns, where width and height swap: the turned bitmap is fitted inside the
     * view. A bitmap size that is not known (not set through setImageBitmap) gives 1.
     */
    private float getScale() {
        int dwidth = getWidth();
        int dheight = getHeight();

        float scale;
        // When one side already matches the view, the bitmap's swapped size decides which side
        // bounds the fit. For example, a 1080x1920 view and a 1080x720 bitmap give 720*1920/1080 =
        // 1280 ≥ 1080, so the scale is 1080/720 = 1.5. The turned image becomes 1080 wide and 1620
        // tall, which fits.
        if (bitmapWidth == dwidth) {
            if (bitmapHeight * 1f * dheight / bitmapWidth >= dwidth)
                scale = dwidth * 1f / bitmapHeight;
            else
                scale = dheight * 1f / bitmapWidth;
        } else if (bitmapHeight == dheight) {
            if (bitmapWidth * 1f * dwidth / bitmapHeight >= dheight)
                scale = dheight * 1f / bitmapWidth;
            else
                scale = dwidth * 1f / bitmapHeight;
        } else if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Otherwise the turned bitmap (height across, width down) is fitted by the tighter of
            // the two ratios.
            scale = Math.min(dwidth * 1f / bitmapHeight, dheight * 1f / bitmapWidth);
        } else {
            scale = 1;
        }
        return scale;
    }

    public void applyFilter() {
        filter.apply();
    }

    /**
     * rotate
     */

    public void rotateTo(int angle, boolean need_animation) {
        // Brings the angle into the 0–359 range, so -90 becomes 270.
        if (angle >= 0)
            angle = angle % 360;
        else
            angle = angle % 360 + 360;

        // Set before the early return, so it follows the requested angle even when the target is
        // unchanged.
        quarterTurn = ((angle / 90) % 2 == 1);

        if (angle == targetAngle)
            return;

        targetAngle = angle;
        startAngle = currentAngle;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        // Picks the shorter direction. For example, from 0 to 270 the difference 270 becomes -90,
        // a counter-clockwise turn of 90 degrees.
        int difference = targetAngle - currentAngle;
        if (difference < 0)
            difference += 360;
        if (difference > 180)
            difference -= 360;
        clockwise = (difference >= 0);

        // The duration is proportional to the distance at one full turn per second, so 90 degrees
        // takes 250 ms.
        if (need_animation)
            endTime = startTime + Math.abs(difference) * 1000 / 360;
        else
            endTime = 0;

        // repaint
        invalidate();
    }

    /**
     * get properties
     */

    public long getAnimationDuration() {
        return filter.getAnimationDuration();
    }

    public ImageEffect.AnimationListener getAnimationListener() {
        return filter.getAnimationListener();
    }

    public Bitmap getBitmap() {
        return filter.getBitmap();
    }

    public int[] getBitmapWH() {
        return new int[] { bitmapWidth, bitmapHeight };
    }

    public int getBrightness() {
        return filter.getBrightness();
    }

    public float getContrast() {
        return filter.getContrast();
    }

    public int getMode() {
        return filter.getMode();
    }

    public float getSaturation() {
        return filter.getSaturation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Rect bounds = drawable.getBounds();
        int w = bounds.right - bounds.left;// 图片的宽度
        int h = bounds.bottom - bounds.top;// 图片的高度

        if (w == 0 || h == 0) {
            return; // nothing to draw
        }

        if (currentAngle != targetAngle) {
            long tempTime = AnimationUtils.currentAnimationTimeMillis();
            if (tempTime < endTime) {
                // Elapsed milliseconds become degrees at 360 per 1000 ms; 125 ms into a clockwise
                // turn from 0 gives 45.
                int delta = (int) (tempTime - startTime);
                if (!clockwise)
                    delta = -delta;
                currentAngle = startAngle + delta * 360 / 1000;
                if (currentAngle >= 0)
                    currentAngle = currentAngle % 360;
                else
                    currentAngle = currentAngle % 360 + 360;

                // Requests another frame so the angle keeps advancing until the end time.
                invalidate();
            } else {
                // Snaps to the target once time runs out, or immediately when there is no
                // animation.
                currentAngle = targetAngle;
            }
        }

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        // The drawable is centred in the padded area; the rotation and scaling below pivot on its
        // own centre.
        int dwidth = getWidth() - left - right;
        int dheight = getHeight() - top - bottom;

        int saveCount = canvas.save();

        // translate
        canvas.translate(left + (dwidth - w) * 1f / 2f,
                top + (dheight - h) * 1f / 2f);

        // rotate
        canvas.rotate(currentAngle, w / 2, h / 2);

        // scale
        if (quarterTurn)
            canvas.scale(getScale(), getScale(), w / 2, h / 2);

        // draw
        drawable.draw(canvas);

        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A null bitmap keeps the previous size, so getScale still uses the old dimensions.
        if (bitmap != null) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        }
    }






}
