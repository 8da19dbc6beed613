/*
 * Shows a content view as a bottom sheet: setContentView wraps it in a full-screen transparent
 * container aligned to the bottom. show slides the content in, and cancel slides it out before the
 * dialog really closes. A shared animating flag makes onClick ignore taps while either animation
 * runs. Tapping the backdrop closes the dialog only when the local cancelable flag is set, and
 * taps on the content itself are caught so they never reach the backdrop. setContentView must run
 * before show, since show uses the container and content view.
 */
package com.calnevo.screenbarrage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.calnevo.screenbarrage.R;

/**
 * Pop bottom dialog.
 */
public class BottomPopDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Read only by onClick, for taps on the backdrop.
	 */
	private boolean cancelable = true;
	private Context context;
	private View contentView;
	/**
	 * True from the start of the slide-in or slide-out animation until its end.
	 */
	private boolean animating;
	private RelativeLayout container;

	public BottomPopDialog(Context context) {
		super(context, R.style.PopBottomDialog);

		this.context = context;
	}

	private void animateOut() {
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_out);
		contentView.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				container.setVisibility(View.GONE);
				animating = false;
				dismissDialog();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				animating = true;
			}
		});
	}

	/**
	 * Calls the base cancel directly, because this class's cancel only starts the exit animation
	 * and would never close the dialog.
	 */
	private void dismissDialog() {
		super.cancel();
	}

	@Override
	public void cancel() {
		animateOut();
	}

	@Override
	public void onClick(View v) {
		if (animating) return;
		if (v == contentView) {
			if (cancelable) {
			}
		} else if (v == container) {
			if (cancelable) {
				cancel();
			}
		}
	}

	@Override
	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	@Override
	public void setContentView(View contentView) {
		this.setCanceledOnTouchOutside(true);
		container = new RelativeLayout(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		container.setBackgroundColor(Color.TRANSPARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		container.setLayoutParams(params);
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		childParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		container.addView(contentView, childParams);

		this.contentView = contentView;

		container.setOnClickListener(this);
		contentView.setOnClickListener(this);

		super.setContentView(container);
	}

	@Override
	public void show() {
		super.show();
		// Visibility is reset because a previous slide-out leaves the container GONE, so a reused
		// dialog would otherwise show nothing.
		container.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_in);
		contentView.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				animating = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
				animating = true;
			}
		});

	}
}
