/*
 * Draws the theme's list divider below each child of a vertical list, or to the right of each
 * child of a horizontal list. It also reserves matching space through item offsets. One
 * orientation field drives both the drawing routine and the offset side, so the two agree.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = {
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    private Drawable mDivider;

    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        //获取分割线drawable
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        // Taken from android:listDivider in the context's theme. Its intrinsic height or width
        // sets the divider thickness.
        mDivider = ta.getDrawable(0);
        ta.recycle();
        setOrientation(orientation);
    }

    //设置当前分割线的方向
    public void setOrientation(int orientation) {
        // Only the two constants are accepted; any other value throws before mOrientation changes.
        if ((orientation != HORIZONTAL_LIST)&&(orientation != VERTICAL_LIST)){
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            //垂直方向绘制
            drawVertical(c, parent);
        } else {
            //水平方向绘制
            drawHorizontal(c, parent);
        }
    }

    /**
     * 画垂直列表的分割线
     */
    public void drawVertical(Canvas canvas,
                             RecyclerView recyclerView) {
        final int left = recyclerView.getPaddingLeft(); //分割线左边界
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight(); //分割线右边界
        final int childCount = recyclerView.getChildCount(); //获取child的数量

        for (int i = 0; i < childCount; i++) {
            //获取每个child
            final View child = recyclerView.getChildAt(i);
            new RecyclerView(recyclerView.getContext());

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The divider starts just past the child's bottom margin and spans the padded width.
            // For example, bottom 300, margin 8 and a 2 px drawable give vertical bounds 308 to
            // 310.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            //分割线的范围
            mDivider.setBounds(left, top, right, bottom);
            //调用draw 方法画出要画的区域
            mDivider.draw(canvas);
        }
    }

    /**
     * 画水平列表的分割线
     */
    public void drawHorizontal(Canvas canvas,
                               RecyclerView recyclerView) {
        final int top = recyclerView.getPaddingTop(); //分割线上边界
        final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom(); //分割线下边界
        final int childCount = recyclerView.getChildCount(); //获取child的数量

        for (int i = 0; i < childCount; i++) {
            //获取每个child
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // Mirrors the vertical case: the divider starts just past the child's right margin and
            // spans the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            //分割线的范围
            mDivider.setBounds(left, top, right, bottom);
            //调用draw 方法画出要画的区域
            mDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The offset equals the drawable's intrinsic size, the same band the draw methods fill, so
        // every item, the last one included, gets the gap.
        if (mOrientation == VERTICAL_LIST) {
            //竖直方向下预留一个分割线的大小
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            //水平方向预留一个分割线的大小
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
