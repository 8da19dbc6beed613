/*
 * Shows a modal spinner with an optional message. The constructor builds a rotation, and show
 * starts it on the image view found in onCreate. A listener restarts the rotation each time it
 * ends, so it keeps turning until dismiss detaches it from the view.
 */
package com.calnevo.screenbarrage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

public class LoadingDialog extends Dialog {
	private static LoadingDialog sInstance;
	private View animView;
	private RotateAnimation spinAnimation;
	private String message;

	public LoadingDialog(Context context) {
		super(context, R.style.ProgressLoading);

		createSpinAnimation();
	}

	public LoadingDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	public void createSpinAnimation() {
		// One full turn about the view's center every 1000 ms; with a repeat count of 1 each run
		// plays twice, 2 seconds, before the loop listener starts it again.
		spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spinAnimation.setInterpolator(new LinearInterpolator());
		spinAnimation.setRepeatCount(1);
		spinAnimation.setFillAfter(true);
		spinAnimation.setDuration(1000);
		spinAnimation.setAnimationListener(new LoopAnimationListener());
	}

	@Override
	public void dismiss() {
		if (animView != null) {
			animView.clearAnimation();
		}
		sInstance = null;
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// onCreate runs only on the first show, so setMessage must be called before then to take
		// effect.
		setContentView(R.layout.dialog_loading);
		animView = findViewById(R.id.img_loading);

		if (!TextUtils.isEmpty(message)) {
			TextView messageView = (TextView) findViewById(R.id.txt_message);
			messageView.setText(message);
		} else {
			findViewById(R.id.txt_message).setVisibility(View.GONE);
		}
	}

	@Override
	public void show() {
		super.show();
		// super.show triggers onCreate on first use, which is what makes animView non-null here.
		animView.startAnimation(spinAnimation);
	}

	// Restarts the rotation every time it ends so it keeps spinning
	private class LoopAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationEnd(Animation animation) {
			animation.reset();
			animation.setAnimationListener(new LoopAnimationListener());
			animation.start();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {}

		@Override
		public void onAnimationStart(Animation animation) {}
	}
}
