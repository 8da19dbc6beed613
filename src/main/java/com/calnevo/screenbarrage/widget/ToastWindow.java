/*
 * Builds a small floating overlay that shows one notification's ticker text and hides itself after
 * a configurable time. The constructor reads an AppInfo and a Notification to pick the background
 * color and text and to wire clicks. setupLayoutParams, also run from the constructor, picks the
 * slide direction from the ANIMATION_STYLE setting and a vertical slot shared by all instances.
 * show adds the view and schedules its removal on a Timer after ANIMATION_TIME seconds; the cancel
 * button, a tap on the text and the timer each remove it through dismiss.
 */
package com.calnevo.screenbarrage.widget;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.GlobalProvider;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.calnevo.screenbarrage.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ToastWindow {

    WindowManager.LayoutParams mWmParams = null;
    Animation rtlAnimation;
    Animation ltrAnimation;
    private boolean isAutoHide = false;
    private int topOffset = 0;
    private boolean isShowing = false;
    private WindowManager wm = null;
    private View contentView = null;
    private TextView txt = null;
    private ScrollView scrollView;
    private Timer hideTimer = null;
    private ImageView cancel;
    private Context mContext;
    /**
     * Static, so consecutive windows across all instances cycle through five stacked positions.
     */
    private static int slotIndex = 0;
    /**
     * Vertical distance in pixels between neighbouring slots.
     */
    private int slotSpacing = 150;

    @SuppressLint({"ShowToast", "InflateParams", "NewApi"})
    public ToastWindow(final Context context, final AppInfo appInfo, final Notification notification, boolean isAutoHide, WindowManager wm) {
        mContext = context;
        this.isAutoHide = isAutoHide;
        isShowing = false;
        rtlAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hw_dissappear_rtl);
        ltrAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hw_dissappear_ltr);
        this.wm = wm;
        contentView = LayoutInflater.from(context).inflate(R.layout.hw_toast_layout,
                null);
        txt = (TextView) contentView.findViewById(R.id.message);
        cancel = contentView.findViewById(R.id.btn_cancel);
        scrollView = contentView.findViewById(R.id.scrollView);
        // A usage count of 0 is replaced by the hw_toast_bg color and written back into appInfo,
        // so that object keeps this color for later windows; the value is then used as the
        // background color.
        if (appInfo.getUsageCount() == 0) {
            appInfo.setUsageCount(context.getResources().getColor(R.color.hw_toast_bg));
        }
        scrollView.setBackgroundDrawable(new RoundRectDrawable(appInfo.getUsageCount()));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topOffset = ScreenUtil.getScreenWidth(mContext);

        final String appName = appInfo.getAppName();
        final String packageName = appInfo.getPackageName();
        boolean isWeixin = packageName.equals("com.tencent.mm");
        boolean isQQ = packageName.equals("com.tencent.mobileqq");
        String txttip;
        // A missing ticker becomes an empty string, so the text is never built from null.
        CharSequence ticker = notification.tickerText != null ? notification.tickerText : "";
        // Two specific packages and this app's own notifications show the ticker alone; any other
        // app gets a name prefix, so name Mail and ticker New message give Mail:New message.
        if (isWeixin || isQQ || packageName.equals(mContext.getPackageName())) {
            txttip = ticker.toString();
        } else {
            txttip = appName + ":" + ticker.toString();
        }

        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on this app's own notifications do nothing.
                if (packageName.equals(mContext.getPackageName())) {
                    return;
                }
                try {
                    // If sending the intent throws, the error is printed and the window stays up,
                    // because dismiss is skipped.
                    notification.contentIntent.send();
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt.setText(txttip);
        // Each window gets its own Timer, which show uses for the single auto-hide task.
        hideTimer = new Timer();

        setupLayoutParams();
    }

    public static ToastWindow create(final Context context, final AppInfo appInfo, final Notification notification, boolean isAutoHide, WindowManager wm) {
        return new ToastWindow(context, appInfo, notification, isAutoHide, wm);
    }

    private void dismiss() {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                // Returning early when the view is not attached lets dismiss run twice, such as
                // button then timer, without an exception; before API 19 a second removal just
                // lands in the catch.
                if (!contentView.isAttachedToWindow()) {
                    return;
                }
                wm.removeView(contentView);
            } else {
                wm.removeView(contentView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupLayoutParams() {
        mWmParams = new WindowManager.LayoutParams();
        mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWmParams.format = -3;
        // Any stored value other than ANIMATION_LEFT_TO_RIGHT, the default included, selects the
        // right-to-left style with top-left gravity.
        String animationStyle = GlobalProvider.getString(mContext, "ANIMATION_STYLE", "ANIMATION_RIGHT_TO_LEFT");
        if (animationStyle.equals("ANIMATION_LEFT_TO_RIGHT")) {
            mWmParams.windowAnimations = R.style.anim_left_to_right;
            mWmParams.gravity = Gravity.TOP | Gravity.RIGHT;
        } else {
            mWmParams.windowAnimations = R.style.anim_right_to_left;
            mWmParams.gravity = Gravity.TOP | Gravity.LEFT;
        }


        if (Build.VERSION.SDK_INT >= 26) {
            mWmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mWmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Not focusable, so the app underneath keeps key input; FLAG_KEEP_SCREEN_ON keeps the
        // display awake while the window is attached.
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // 最多 5 个位置依次向下错开
        mWmParams.y = slotSpacing * (slotIndex + 1) + 100;
        // The y just computed is slotSpacing*(slotIndex+1)+100, so slots 0 to 4 give 250, 400,
        // 550, 700 and 850 pixels from the top; the index advances after use and wraps from 5 back
        // to 0.
        slotIndex++;
        if (slotIndex == 5) slotIndex = 0;
    }

    public void show() {
        if (!isShowing) {
            // This is set before the attempt, so repeated calls never add the view twice.
            isShowing = true;
            try {
                String timeout = GlobalProvider.getString(mContext, "ANIMATION_TIME", null);
                int timeoutInt;
                // ANIMATION_TIME is read as whole seconds and an empty or missing value means 10;
                // a non-numeric value throws before addView and lands in the outer catch.
                if (StringUtils.isEmpty(timeout)) timeoutInt = 10;
                else
                    timeoutInt = Integer.parseInt(timeout);
                wm.addView(contentView, mWmParams);
                // The delay is seconds times 1000, so 10 gives 10000 ms; the task runs on the
                // Timer's own thread, not the UI thread.
                hideTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // The task runs only once, so the timer is cancelled first to end its
                        // thread.
                        hideTimer.cancel();
                        try {
                            dismiss();
                            // isShowing is cleared only here, after the timed removal.
                            isShowing = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, timeoutInt * 1000);
            } catch (Exception e) {
                // On failure the timer is cancelled so that no removal task is left pending.
                hideTimer.cancel();
                e.printStackTrace();
            }
        }
    }

}
