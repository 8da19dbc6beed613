// Stands in for the pull-to-refresh library com.shinetech.pulltorefresh: PtrClassicFrameLayout, the frame as declared in layouts.
package com.shinetech.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
