/*
 * Fills a rounded rectangle with a fixed color at alpha 200, for use as a view background. Each
 * bounds change rebuilds a RoundRectShape from the four 10-pixel corner radii and resizes it to
 * the new width and height. draw then renders that shape, so bounds must be set before the first
 * draw.
 */
package com.calnevo.screenbarrage.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class RoundRectDrawable extends Drawable {

    private Paint paint;
    private int color;
    private int baseColor;
    private RoundRectShape shape;
    private float topLeftRadius = 10;
    private float topRightRadius = 10;
    private float bottomRightRadius = 10;
    private float bottomLeftRadius = 10;
    private float[] radii;

    public RoundRectDrawable(int color) {
        paint = new Paint();
        this.color = color;
        this.baseColor = this.color;
        paint.setColor(this.color);
        paint.setAntiAlias(true);
        // This is applied after setColor, so it replaces whatever alpha the color carried.
        paint.setAlpha(200);
    }

    private void updateShape() {
        // RoundRectShape takes eight values, an x and a y radius per corner in turn; no inner
        // rectangle is passed, so the shape is filled solid.
        radii = new float[]{topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomRightRadius};
        shape = new RoundRectShape(radii, null, null);
    }

    @Override
    public void draw(Canvas canvas) {
        shape.draw(canvas, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShape();
        // Width and height come from the bounds, so a 200x80 rect yields a 200x80 shape.
        shape.resize(bounds.right - bounds.left, bounds.bottom - bounds.top);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

}
