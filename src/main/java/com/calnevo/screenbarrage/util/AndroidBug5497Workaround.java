/*
 * Keeps an activity's content view sized to the part of the window the soft keyboard leaves
 * visible, and reports keyboard show and hide. The constructor hooks a global layout listener on
 * the first child of the content frame. On each layout pass, possiblyResizeChildOfContent compares
 * the visible frame's bottom with the root view height minus the virtual bar height. If the gap
 * exceeds a quarter of the root height, the child is shrunk; otherwise it is reset to the full
 * root height. The optional listener is then told which case occurred.
 */
package com.calnevo.screenbarrage.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calnevo.screenbarrage.HWApplication;

import java.lang.reflect.Method;

public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    private KeyboardShowListener mListener;

    /**
     * The content view must already be set. The constructor reads child 0 of android.R.id.content
     * at once and registers the layout listener on it.
     */
    public static AndroidBug5497Workaround assistActivity(Activity activity) {
        return new AndroidBug5497Workaround(activity);
    }

    public void setKeyBoardListener(KeyboardShowListener listener) {
        this.mListener = listener;
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always goes through the resize logic. It is updated
     * only when the value changes, so callbacks fire once per change.
     */
    private int usableHeightPrevious;
    /**
     * The child's existing layout params are cast to FrameLayout params, and their height is
     * changed in place on each resize.
     */
    private FrameLayout.LayoutParams frameLayoutParams;

    private Activity mContext;

    private AndroidBug5497Workaround(Activity context) {
        mContext = context;
        FrameLayout content = (FrameLayout) context.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }


    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Example: root 1920, visible bottom 1100, bar 0 gives a difference of 820. That is
            // more than 480 (1920/4), so the height becomes 1100 and onKeyboardVisible fires. With
            // a bar of 120 and a bottom of 1800, the difference is 0, so the height resets to
            // 1920.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow-getVirtualBarHeight();
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                mChildOfContent.requestLayout();
                if (null != mListener) {
                    mListener.onKeyboardVisible();
                }
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
                mChildOfContent.requestLayout();
                if (null != mListener) {
                    mListener.onKeyboardInvisible();
                }
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 底部虚拟按键栏的高度
     */
    public static int getVirtualBarHeight() {
        // Real display height is obtained through reflection on getRealMetrics, then reduced by
        // getHeight, which leaves out system decorations. The difference is taken as the bar
        // height. Any reflection failure leaves the result at 0.
        WindowManager windowManager = (WindowManager) HWApplication.getInstance().getSystemService("window");

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        int virtualBarHeight = 0;
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, outMetrics);
            virtualBarHeight = outMetrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return virtualBarHeight;
    }

    /**
     * The bottom of the visible display frame moves up when the keyboard covers part of the
     * window, so it serves as the usable height.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    /**
     * Both callbacks run from the layout listener, and only when the usable height has changed
     * since the last pass.
     */
    public interface KeyboardShowListener {
        void onKeyboardVisible();

        void onKeyboardInvisible();
    }


}
