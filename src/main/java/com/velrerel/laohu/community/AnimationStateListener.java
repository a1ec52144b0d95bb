/*
 * Tracks whether the nav bar's show or hide animation is running, so TabClickListener can ignore
 * taps meanwhile.
 */
package com.velrerel.laohu.community;

import android.view.animation.Animation;

final class AnimationStateListener implements Animation.AnimationListener {
	
	AnimationStateListener(CommunityFragment fragment) {
		this.fragment = fragment;
	}
	
	final CommunityFragment fragment;

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the end of an animation re-enables taps.
		fragment.navAnimationIdle = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		fragment.navAnimationIdle = false;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.navAnimationIdle = false;
	}
}
