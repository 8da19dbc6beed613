/*
 * Adds fixed gaps to a RecyclerView grid. Every item gets space on its right, and items from the
 * second row on get space on top, so the first row sits flush.
 */
package com.calnevo.screenbarrage.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ColumSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;           //数据项之间的间距
    private int columnCount;     //数据项显示的列数

    public ColumSpaceItemDecoration(int space, int columnCount) {
        super();
        this.space = space;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // 从第二行开始，各行顶部留出一段距离，达到各行数据项之间有固定间隙的效果
        if (position >= columnCount) {
            outRect.top = space;
        }

        // 每个数据项右侧留出一段距离，达到各列数据项之间有固定间隙的效果
        outRect.right = space;
    }
}
