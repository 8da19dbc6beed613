/*
 * Shows a full-screen, centered overlay built from the tips layout, with a single OK button that
 * dismisses it. Dismissing removes the window and, when HWUtil.showRecentlyApp() returns false,
 * starts HWHelperActivity. The window parameters are built once in the constructor. A shown flag
 * keeps show() from adding the view a second time.
 */
package com.calnevo.screenbarrage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWHelperActivity;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 屏幕弹出的帮助提示
 */
public class HWSystemTips {
    WindowManager.LayoutParams mParams = null;
    /**
     * Set only after addView succeeds, and cleared by every removeView call, even when removal
     * throws.
     */
    private boolean mIsShow = false;
    private WindowManager mWdm = null;
    private View mToastView = null;
    private TextView mBtnOk = null;
    private Context mContext;
    private int screenWidth;



    @SuppressLint({"ShowToast", "InflateParams", "NewApi"})
    public HWSystemTips(final Context context, WindowManager wdm) {
        mContext = context;
        mIsShow = false;

        mWdm = wdm;
        mToastView = LayoutInflater.from(context).inflate(R.layout.hw_sys_tips_layout, null);
        mBtnOk = mToastView.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        screenWidth = ScreenUtil.getScreenWidth(mContext);
        setParams();
    }




    /**
     * A failed addView is printed and leaves the flag false, so a later call retries.
     */
    public void show() {
        if (mIsShow)
            return;

        try {
            mWdm.addView(mToastView, mParams);
            mIsShow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss(){
        removeView();
    }

    public boolean ismIsShow() {
        return mIsShow;
    }

    /**
     * The attached check on API 19 and later skips a view that was never added; any exception from
     * removal or from starting the activity is printed and skipped.
     */
    private void removeView(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                if (mToastView.isAttachedToWindow()) {
                    mWdm.removeView(mToastView);
                }
            }else{
                mWdm.removeView(mToastView);
            }
            // Removal happens first, so the helper screen opens only after the overlay has left.
            if (!HWUtil.showRecentlyApp()) {
                Intent main = new Intent(mContext, HWHelperActivity.class);
                mContext.startActivity(main);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mIsShow = false;
    }

    /**
     * Fills the whole screen and is not focusable, so key input goes to the window underneath.
     */
    private void setParams() {
        mParams = new WindowManager.LayoutParams();
        mParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.format = PixelFormat.TRANSPARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.CENTER;
    }

}
