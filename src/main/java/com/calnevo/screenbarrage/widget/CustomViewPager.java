/*
 * Wraps ViewPager so swipe paging can be turned off through one flag that both touch overrides
 * read.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private boolean touchScrollEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchScrollEnabled) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            // When disabled, every event is intercepted so children never see it, and onTouchEvent
            // then declines it.
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchScrollEnabled ? super.onTouchEvent(ev) : false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setEnableTouchScroll(boolean enable) {
        touchScrollEnabled = enable;
    }
}
