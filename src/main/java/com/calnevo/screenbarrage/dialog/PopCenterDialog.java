/*
 * Wraps a caller's view in a transparent full-screen layout, centres it, and fades it in on show
 * and out on cancel. The dialog itself closes only when the fade-out ends. setContentView must run
 * before show or cancel, since both animate the wrapped view. setCancelable also turns off the
 * Dialog's own cancelability, so the back key stops cancelling it. After that, backdrop taps
 * governed by mCancelable are the only way to dismiss it by touch. Taps are ignored while either
 * fade runs.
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
public class PopCenterDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout mParentLayout;
    private View mContentView;
    private boolean mCancelable = true;
    private Context mContext;
    private boolean mAnimating;

    public PopCenterDialog(Context context) {
        super(context, R.style.PopBottomDialog);
        mContext = context;
    }

    public void setContentView(View contentView) {
        this.setCanceledOnTouchOutside(true);
        this.mParentLayout = new RelativeLayout(this.mContext);
        // -1 is MATCH_PARENT and rule 13 is CENTER_IN_PARENT, so the transparent backdrop covers
        // the whole window.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        this.mParentLayout.setBackgroundColor(0);
        params.addRule(13);
        this.mParentLayout.setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(-1, -2);
        // The content also uses CENTER_IN_PARENT, with full width and wrap-content height (-2), so
        // it sits in the middle of the screen.
        params.addRule(13);
        this.mParentLayout.addView(contentView, params);
        this.mContentView = contentView;
        this.mParentLayout.setOnClickListener(this);
        this.mContentView.setOnClickListener(this);
        super.setContentView(this.mParentLayout);
    }

    /**
     * Call this after setContentView, because that method calls setCanceledOnTouchOutside(true),
     * which makes the Dialog cancelable again. Whatever is passed, the Dialog's own flag becomes
     * false, and the argument only decides whether backdrop taps cancel.
     */
    public void setCancelable(boolean cancelable) {
        super.setCancelable(false);
        this.mCancelable = cancelable;
    }

    public void show() {
        super.show();
        this.mParentLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.fade_in);
        this.mContentView.startAnimation(animation);
        // Attached right after the fade starts but before the first frame is drawn, so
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
     * Overrides Dialog.cancel so every cancel path fades the content out first.
     */
    public void cancel() {
        this.resetAnimation();
    }

    private void resetAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this.mContext, R.anim.fade_out);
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
                // The real Dialog.cancel runs only after the fade-out ends and the backdrop is
                // hidden.
                cancelDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Bypasses the overridden cancel, which would start another fade-out instead of closing.
     */
    private void cancelDialog() {
        super.cancel();
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // While a fade runs mAnimating is true and every tap is ignored, so a backdrop tap during
        // the fade-in does not start the fade-out.
        if (!this.mAnimating) {
            if (v == this.mParentLayout) {
                // The content view's own listener keeps taps inside it from arriving here as
                // backdrop taps, so only taps outside the content can cancel.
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
