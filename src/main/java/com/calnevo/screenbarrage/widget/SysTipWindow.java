/*
 * Shows a full-screen, non-focusable overlay window holding a tip layout with an OK button. show
 * adds the view to the supplied WindowManager once, guarded by isShowing. Pressing OK goes through
 * dismiss, which removes the view and then asks AppHelper.toggleRecentApps to open the recent-apps
 * screen. If that reports failure, it opens a help web page in a browser.
 */
package com.calnevo.screenbarrage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.ScreenUtil;

public class SysTipWindow {

    WindowManager.LayoutParams layoutParams = null;
    private boolean isShowing = false;
    private WindowManager wm = null;
    private View contentView = null;
    private TextView okButton = null;
    private Context mContext;
    private int topOffset = 0;

    @SuppressLint({"ShowToast", "InflateParams", "NewApi"})
    public SysTipWindow(final Context context, WindowManager wm) {
        mContext = context;
        isShowing = false;
        this.wm = wm;
        // The layout is inflated without a parent because the WindowManager, not a view hierarchy,
        // becomes its host.
        contentView = LayoutInflater.from(context).inflate(R.layout.hw_sys_tips_layout,
                null);
        okButton = contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topOffset = ScreenUtil.getScreenWidth(mContext);
        initLayoutParams();
    }

    private void dismissAndOpenHelp() {
        try {
            // From API 19 on, the attachment check avoids removing a view that was never added or
            // was already removed; on older versions the removal is attempted directly and any
            // failure lands in the catch.
            if (Build.VERSION.SDK_INT >= 19) {
                if (contentView.isAttachedToWindow()) {
                    wm.removeView(contentView);
                }
            } else {
                wm.removeView(contentView);
            }
            boolean winSwitched = AppHelper.toggleRecentApps();
            // A false return from toggleRecentApps means the recent-apps screen was not opened, so
            // the help page is the fallback.
            if (!winSwitched) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://jingyan.baidu.com/article/9faa72319f8093473c28cb85.html"));
                mContext.startActivity(browserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reset even when the removal or the intent threw, so a later show will try to add
        // the view again.
        isShowing = false;
    }

    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.CENTER;

        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; earlier
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Not focusable, so key events keep going to the window behind the overlay.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    public void show() {
        if (!isShowing) {
            try {
                // If addView throws, isShowing stays false so a later call can retry.
                wm.addView(contentView, layoutParams);
                isShowing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        dismissAndOpenHelp();
    }

    public boolean isShowing() {
        return isShowing;
    }

}
