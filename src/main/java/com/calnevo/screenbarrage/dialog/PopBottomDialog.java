/*
 * Dialog that wraps a caller's view in a transparent full-screen layout and anchors it to the
 * bottom edge. It slides the view in on show and slides it out on cancel, closing the dialog only
 * when the exit animation ends. setContentView must run before show or cancel, since both animate
 * the wrapped view. Taps on the backdrop cancel it unless setCancelable(false) was called, and
 * taps are ignored while either animation runs.
 */
package com.calnevo.screenbarrage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.calnevo.screenbarrage.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PopBottomDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout mParentLayout;
    private View mContentView;
    /**
     * Governs only backdrop taps in onClick; the Dialog's own cancelable setting is left untouched
     * by setCancelable here.
     */
    private boolean mCancelable = true;
    private Context mContext;
    /**
     * True from the start to the end of the enter or exit animation; onClick ignores every tap
     * while it is set.
     */
    private boolean mAnimating;

    public PopBottomDialog(Context context) {
        super(context, R.style.PopBottomDialog);
        mContext = context;
    }

    public void setContentView(View contentView) {
        this.setCanceledOnTouchOutside(true);
        this.mParentLayout = new RelativeLayout(this.mContext);
        // -1 is MATCH_PARENT, so the backdrop covers the whole window, and rule 13 is
        // CENTER_IN_PARENT.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        this.mParentLayout.setBackgroundColor(0);
        params.addRule(13);
        this.mParentLayout.setLayoutParams(params);
        // The content gets full width and wrap-content height (-2), and rule 12,
        // ALIGN_PARENT_BOTTOM, pins it to the bottom edge.
        params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(12);
        this.mParentLayout.addView(contentView, params);
        this.mContentView = contentView;
        // The content view gets the same listener, so taps on it are consumed there and do not
        // fall through to the backdrop, where they would cancel.
        this.mParentLayout.setOnClickListener(this);
        this.mContentView.setOnClickListener(this);
        super.setContentView(this.mParentLayout);
    }

    public void setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
    }

    public void show() {
        super.show();
        this.mParentLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.dialog_bottom_in);
        this.mContentView.startAnimation(animation);
        // The listener is attached right after starting, before the first frame is drawn, so
        // onAnimationStart still fires and sets mAnimating.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Overrides Dialog.cancel, so the back key and callers such as the option sheet also play the
     * exit animation before the dialog really closes.
     */
    public void cancel() {
        this.resetAnimation();
    }

    private void resetAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.dialog_bottom_out);
        this.mContentView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mParentLayout.setVisibility(View.GONE);
                mAnimating = false;
                // Only here does the real Dialog.cancel run, after the view has slid out and been
                // hidden.
                cancelDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Reaches Dialog.cancel past the overridden cancel, which would otherwise just restart the
     * exit animation.
     */
    private void cancelDialog() {
        super.cancel();
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!this.mAnimating) {
            // A tap on the backdrop lands outside the content, and it cancels only when
            // mCancelable is true.
            if (v == this.mParentLayout) {
                if (this.mCancelable) {
                    this.cancel();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else if (v != this.mContentView) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else if (this.mCancelable) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
