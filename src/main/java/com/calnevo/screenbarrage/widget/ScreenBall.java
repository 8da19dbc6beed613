/*
 * Shows a draggable overlay holding an animated number ticker. setCount changes the number. A tap
 * on the inflated content sends a notification through HWUtil. Touches on this view go to a
 * GestureDetector whose listener records the start point in onDown and moves the window in
 * onScroll. Dragging reads and writes the LayoutParams passed to setParams and calls
 * updateViewLayout on this view. So before the first drag, setParams must be given the params the
 * view was added with, and the view must already be attached to the window manager.
 */
package com.calnevo.screenbarrage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.HWUtil;
import com.robinhood.ticker.TickerView;
import com.robinhood.ticker.TickerUtils;

public class ScreenBall extends LinearLayout {
    private static final String TAG = "ScreenBall";
    private Context mContext;
    private WindowManager windowManager;
    private View mToastView =null;
    private TickerView count;
    WindowManager.LayoutParams mParams;
    GestureDetector mGestureDetector;
    int width,height;

    public ScreenBall(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ScreenBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public ScreenBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // With a null root, the layout_ attributes on the inflated root are ignored; the view is
        // attached by the addView call below.
        mToastView = LayoutInflater.from(mContext).inflate(R.layout.dialog_screen, null);
        count= (TickerView) mToastView.findViewById(R.id.txt_count);
        // The digit character list lets the ticker roll each digit when the count changes; each
        // roll lasts 2000 ms and overshoots slightly at the end.
        count.setCharacterLists(TickerUtils.provideNumberList());
        count.setAnimationDuration(2000);
        count.setAnimationInterpolator(new OvershootInterpolator());
        mToastView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HWUtil.sendNotify(mContext);
            }
        });
        this.addView(mToastView);

        mGestureDetector = new GestureDetector(mContext,mOnGestureListener);
    }

    public void setCount(int i) {
        if (count != null) {
            count.setText(i + "");
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        private float mX;
        private float mY;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Moves the window by the raw distance the finger travelled since the previous event.
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            // Raw screen coordinates are used because the view itself moves under the finger. The
            // delta is truncated to int and mX/mY advance by exactly that amount, so the fraction
            // carries into the next event: last 100, now 105.7 gives a 5 px move and leaves mX at
            // 105.
            int durX = (int) (e2.getRawX() - mX);
            int durY = (int) (e2.getRawY() - mY);
            mX += durX;
            mY += durY;
            Log.d(TAG, (width + durX) + "-durX");
            Log.d(TAG, (height + durY) + "-durY");
            updateViewPosition(mParams.x + durX, mParams.y + durY);
            return true;
        }
        // Returning true from onDown lets the detector go on to deliver onScroll for this gesture.
        @Override
        public boolean onDown(MotionEvent event){
            mX = event.getRawX();
            mY = event.getRawY();
            return true;
        }
    };

    public void setParams(WindowManager.LayoutParams params){
        mParams = params;
    }
    private void updateViewPosition(int x, int y){
        mParams.x=x;
        mParams.y=y;
        windowManager.updateViewLayout(this, mParams);
    }

}
