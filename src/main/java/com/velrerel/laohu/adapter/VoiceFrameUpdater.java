/*
 * Shows the next voice frame and advances the shared counter; with three frames, counter values 0,
 * 1, 2, 3, 4 show frames 0, 1, 2, 0, 1.
 */
package com.velrerel.laohu.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class VoiceFrameUpdater implements Runnable {

	final VoiceAnimationTask task;
	
	VoiceFrameUpdater(VoiceAnimationTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		ImageView imageView = this.task.voicePlayer.imageView;
		Drawable anims[] = this.task.voicePlayer.animFrames;
		
		VoiceClickListener voicePlayer = this.task.voicePlayer;
		int frameIndex = voicePlayer.frameIndex;
		voicePlayer.frameIndex = voicePlayer.frameIndex + 1;
		
		imageView.setImageDrawable(anims[frameIndex % this.task.voicePlayer.animFrames.length]);
	}
}
