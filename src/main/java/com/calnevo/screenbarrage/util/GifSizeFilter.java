/*
 * Rejects GIF items in the Matisse picker whose size or byte count break the limits given to the
 * constructor. filter returns null to accept an item and an error object to reject it.
 */
package com.calnevo.screenbarrage.util;

import android.content.Context;
import android.graphics.Point;

import com.calnevo.screenbarrage.R;
import com.zhihu.matisse.b.a_2;
import com.zhihu.matisse.b_2;
import com.zhihu.matisse.internal.c.d_2;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends a_2 {

    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public Set<b_2> constraintTypes() {
        // The set holds only b_2.GIF.
        return new HashSet<b_2>() {{
            add(b_2.GIF);
        }};
    }

    @Override
    public com.zhihu.matisse.internal.entity.b_2 filter(Context context, Item item) {
        // Items that needFiltering declines are accepted with no size check.
        if (!needFiltering(context, item)) {
            return null;
        }

        Point size = d_2.a(context.getContentResolver(), item.a());
        // Any one failed test rejects the item, e.g. a width of 300 against mMinWidth 320 fails
        // even when the other values are within limits.
        if (size.x < mMinWidth || size.y < mMinHeight || item.d > mMaxSize) {
            // The error is built with code 1 and the error_gif text, formatted with mMinWidth and
            // d_2.a(mMaxSize) turned into a string.
            return new com.zhihu.matisse.internal.entity.b_2(1,
                    context.getString(R.string.error_gif, mMinWidth, String.valueOf(d_2.a(mMaxSize))));
        }
        return null;
    }
}
