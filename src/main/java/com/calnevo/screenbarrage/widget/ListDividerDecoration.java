/*
 * Draws a separator after each visible item of a linear RecyclerView. The constructor fixes the
 * orientation and reads the theme's listDivider drawable, and the four-argument constructor also
 * sets the thickness and a fill paint of the given color. getItemOffsets reserves dividerSize
 * pixels below each item (vertical) or to its right (horizontal), and onDraw paints into that gap
 * with the theme drawable, the paint, or both when both exist.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;//从主题属性 listDivider 获取
    /**
     * A single-entry attribute list, so index 0 of the styled attributes is the listDivider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};//属性
    private Paint paint;
    /**
     * Thickness in pixels of both the reserved gap and the drawn strip; it stays 2 unless the
     * four-argument constructor sets it.
     */
    private int dividerSize = 2;
    private int orientation;//方向

    public ListDividerDecoration(Context context, int orientation) {


        // Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted and any other value throws,
        // which lets onDraw and getItemOffsets treat every non-vertical value as horizontal.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;


        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        // This is null if the theme defines no listDivider; the draw methods then skip the
        // drawable and rely on the paint alone.
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    public ListDividerDecoration(Context context, int orientation, int padding, int color) {
        this(context, orientation);
        // The padding argument becomes the divider thickness, so passing 1 gives a one-pixel line
        // instead of the default 2.
        this.dividerSize = padding;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    //纵向列表：在每个子项下方画分割线

    private void drawVertical(Canvas canvas, RecyclerView parent) {

        // Vertical strips span the list's width minus its left and right padding.
        final int left = parent.getPaddingLeft();

        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {

            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts just past the child's bottom margin: a child ending at y=300 with
            // bottomMargin 8 gets a strip from 308 to 310 at the default size, which is inside the
            // gap that getItemOffsets reserved.
            final int top = child.getBottom() + layoutParams.bottomMargin;

            final int bottom = top + dividerSize;

            if (divider != null) {

                divider.setBounds(left, top, right, bottom);

                divider.draw(canvas);

            }

            if (paint != null) {

                canvas.drawRect(left, top, right, bottom, paint);

            }

        }

    }

    //横向列表：在每个子项右侧画分割线

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {

        final int top = parent.getPaddingTop();

        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {

            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // This mirrors the vertical case along x: the strip starts after the right margin and
            // runs the padded height of the list.
            final int left = child.getRight() + layoutParams.rightMargin;

            final int right = left + dividerSize;

            if (divider != null) {

                divider.setBounds(left, top, right, bottom);

                divider.draw(canvas);

            }

            if (paint != null) {

                canvas.drawRect(left, top, right, bottom, paint);

            }

        }

    }

    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {

            // Only the bottom edge (or the right edge when horizontal) gets space, and every item
            // gets it, including the last, which matches where the draw methods paint.
            outRect.set(0, 0, 0, dividerSize);

        } else {

            outRect.set(0, 0, dividerSize, 0);

        }

    }

    @Override

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // ItemDecoration.onDraw runs before the children are drawn, so the strips lie beneath the
        // item views and show only because the offsets leave that area uncovered.
        super.onDraw(c, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {

            drawVertical(c, parent);

        } else {

            drawHorizontal(c, parent);

        }

    }

}
