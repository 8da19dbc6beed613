/*
 * Lets the user frame a square crop of a bitmap. On the first layout after setImageBitmap, the
 * image is scaled to just cover the crop square and centred. After that, one-finger drags and
 * pinches add translations and scales to a single matrix. After each step, keepCovered scales and
 * pans the image back so the square never shows an empty edge. getClippedBitmap redraws the
 * drawable through that matrix into a bitmap the size of the square.
 */
package photoselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that can be dragged and pinch-zoomed and always covers the centred square of side
 * width - 2 * padding; getClippedBitmap() cuts that square out.
 */
public class ClipZoomImageView extends ImageView {
    /**
     * The one transform from drawable to view coordinates, shared by layout, gestures and
     * clipping.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private int horizontalPadding;
    /**
     * Last touch point, the origin of the next one-finger drag step.
     */
    private float lastX, lastY;
    /**
     * Stays false until a layout places the current bitmap, so later layouts don't undo the user's
     * zoom and pan.
     */
    private boolean placed;

    public ClipZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Reset so the next layout fits the new bitmap from scratch.
        placed = false;
        requestLayout();
    }

    private RectF clipRect() {
        // The square is centred in the view. For example, width 1080 and padding 40 give side
        // 1000, and with height 1600 its top is 300.
        float side = getWidth() - 2 * horizontalPadding;
        float top = (getHeight() - side) / 2;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    private RectF imageRect() {
        // Maps the drawable's bounds through the matrix to get where the image lies now in view
        // coordinates.
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipped until a drawable is set and the view has a width.
        if (placed || getDrawable() == null || getWidth() == 0) return;
        RectF clip = clipRect();
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        // The larger ratio makes the image cover the square. For example, a 2000x1000 image and a
        // 1000 square give max(0.5, 1.0) = 1.0, which leaves the image wider than the square.
        float scale = Math.max(clip.width() / w, clip.height() / h);
        matrix.setScale(scale, scale);
        // Centres the image in the view; the square is centred too, so it lies inside the image.
        matrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        setImageMatrix(matrix);
        placed = true;
    }

    /**
     * Scales up and moves the image back so that it covers the clip square again.
     */
    private void keepCovered() {
        RectF clip = clipRect(), image = imageRect();
        // Above 1 only when a pinch has shrunk the image below the square. Scaling about the
        // square's centre restores cover.
        float scale = Math.max(clip.width() / image.width(), clip.height() / image.height());
        if (scale > 1) {
            matrix.postScale(scale, scale, clip.centerX(), clip.centerY());
            // Recomputed because the pan below must use the rect after the extra scale.
            image = imageRect();
        }
        // Pulls a gapping edge back to the square. For example, image.left 60 with clip.left 40
        // gives dx = -20. Once the image covers the square's size, at most one side per axis can
        // gap.
        float dx = image.left > clip.left ? clip.left - image.left : image.right < clip.right ? clip.right - image.right : 0;
        float dy = image.top > clip.top ? clip.top - image.top : image.bottom < clip.bottom ? clip.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return false;
        // The detector sees every event, so its pinch state stays current while dragging.
        scaleDetector.onTouchEvent(event);
        // Drags only with one finger and no pinch in progress, so the image doesn't jump when a
        // second finger lands or lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepCovered();
        }
        // When pointer 0 lifts, pointer 1 remains, so its coordinates become the drag origin;
        // otherwise pointer 0's are used.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Consumes every event, so the rest of the gesture keeps coming to this view.
        return true;
    }

    public Bitmap getClippedBitmap() {
        RectF clip = clipRect();
        // Sized in view pixels, not source pixels; in the example above that is 1000x1000.
        Bitmap bitmap = Bitmap.createBitmap((int) clip.width(), (int) clip.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the square's corner and then applying the image matrix draws exactly the
        // part of the image under the square.
        canvas.translate(-clip.left, -clip.top);
        canvas.concat(matrix);
        getDrawable().draw(canvas);
        return bitmap;
    }
}
