/*
 * Shows and hides a ScreenBall view as a small system overlay window. The constructor builds fixed
 * window parameters once. show() adds the view and then hands the same parameter object to the
 * ball, while hide() removes it only if the flag says it is shown. The count is forwarded to the
 * ball unchanged.
 */
package com.calnevo.screenbarrage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.ScreenUtil;

public class HWScreenBall {
    WindowManager.LayoutParams mParams = null;
    private boolean mIsShow = false;
    private WindowManager mWdm = null;
    private ScreenBall mScreenBall;
    private Context mContext;
    Animation mAnimation;
    private int screenHeight = 0;



    @SuppressLint({"ShowToast", "InflateParams", "NewApi"})
    public HWScreenBall(final Context context, WindowManager wdm) {
        mContext = context;
        mIsShow = false;
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hw_right_to_left_anim);

        mWdm = wdm;
        screenHeight = -mWdm.getDefaultDisplay().getHeight()/3;
        mScreenBall = new ScreenBall(context);
        setParams();
    }

    /**
     * Delegates directly; valid whether or not the ball is currently attached.
     */
    public void setCount(int count){
        mScreenBall.setCount(count);
    }



    /**
     * Single-shot add. There is no try/catch here, so an addView failure propagates to the caller
     * and mIsShow stays false.
     */
    public void show() {
        if (mIsShow)
            return;

        mWdm.addView(mScreenBall, mParams);
        mIsShow = true;
        mScreenBall.setParams(mParams);
    }

    public boolean isShow() {
        return mIsShow;
    }

    /**
     * Removes only when shown, so calling it twice or before show does nothing.
     */
    public void hide() {
        if (mIsShow) {
            mWdm.removeView(mScreenBall);
            mIsShow = false;
        }
    }

    /**
     * Square window of the dimen_50 size, not focusable. It is anchored top-left with an x offset
     * equal to the screen width and y at 39% of the screen height, e.g. 2000 gives 780.
     */
    private void setParams() {
        mParams = new WindowManager.LayoutParams();
        mParams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_50);
        mParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_50);
        mParams.format = PixelFormat.TRANSPARENT;
        // From API 26 on, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
        // the system-alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        mParams.x = ScreenUtil.getScreenWidth(mContext);
        mParams.y = (int)(ScreenUtil.getScreenHeight(mContext)*0.39);
    }
}
