/*
 * Links the load screen's animation to its launch logic: when the animation ends it calls
 * checkLaunchCount on the activity, and start and repeat are ignored.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.animation.Animation;

class LoadAnimationListener implements Animation.AnimationListener {

	final LoadActivity activity;

	LoadAnimationListener(LoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.checkLaunchCount();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
