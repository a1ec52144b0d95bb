/*
 * Stops the icon animation and shows the still icon when a clip ends; the player stays allocated
 * until the next tap releases it.
 */
package com.velrerel.laohu.adapter;

import android.media.MediaPlayer;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final VoiceClickListener voicePlayer;
	
	VoicePlaybackCompletionListener(VoiceClickListener voicePlayer) {
		this.voicePlayer = voicePlayer;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		this.voicePlayer.animTimer.cancel();
		this.voicePlayer.imageView.setImageDrawable(this.voicePlayer.stoppedIcon);
	}
}
