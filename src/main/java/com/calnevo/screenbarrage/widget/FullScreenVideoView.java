/*
 * VideoView that measures itself as a 1:2 frame just large enough to cover the space it is offered
 * in both directions.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // scales a 1080x2160 frame to cover the measured area
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED spec, the frame's own side is used, which gives that axis a scale of
        // 1.
        int width = getDefaultSize(1080, widthMeasureSpec);
        int height = getDefaultSize(2160, heightMeasureSpec);
        int realWidth;
        int realHeight;

        // Each scale is frame size over available size. Dividing both frame sides by the smaller
        // scale makes the result at least as large as the space on both axes. Example: 1080 by
        // 1920 gives xScale 1.0 and yScale 1.125, so the result is 1080 by 2160.
        float xScale = 1080 / (float)width;
        float yScale = 2160 / (float) height;
        if (xScale > yScale) {
            realWidth = (int) (1080 / yScale);
            realHeight = (int) (2160 / yScale);
        } else if (xScale < yScale) {
            realHeight = (int) (2160 / xScale);
            realWidth = (int) (1080 / xScale);
        } else {
            realWidth = (int) (1080 / xScale);
            realHeight = (int) (2160 / yScale);
        }
        setMeasuredDimension(realWidth, realHeight);
    }
}
