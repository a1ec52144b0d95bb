/*
 * Plays a chat voice clip when its icon is tapped and animates the icon during playback. Each tap
 * releases any earlier player, cancels its timer and restores the still icon. It then prepares a
 * new MediaPlayer, starts it and schedules a frame task every 200 ms. On completion the timer is
 * cancelled and the icon restored.
 */
package com.velrerel.laohu.adapter;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.LogUtils;

import java.util.Timer;

class VoiceClickListener implements View.OnClickListener {

	final ChatAdapter adapter;
	
	Drawable animFrames[];
	Timer animTimer;
	Drawable stoppedIcon;
	/**
	 * Grows by one per frame and is never reset, so a replay continues the cycle where it stopped.
	 */
	int frameIndex;
	
	private String path;
	private MediaPlayer player;
	ImageView imageView;
	private int type;
	
	public VoiceClickListener(ChatAdapter adapter, String path, ImageView imageView, int type) {
		this.adapter = adapter;
		frameIndex = 0;
		
		this.path = path;
		this.imageView = imageView;
		this.type = type;
		
		initAnimation();
	}
	
	private void initAnimation() {
		// 10002 picks the received frames and icon, 10003 the sent ones.
		switch (type) {
		case 10002:
			animFrames = this.adapter.receiveFrames;
			stoppedIcon = this.adapter.activity.getResources().getDrawable(R.drawable.chatfrom_voice_playing);
			break;
		case 10003:
			animFrames = this.adapter.sendFrames;
			stoppedIcon = this.adapter.activity.getResources().getDrawable(R.drawable.chatto_voice_playing);
			break;
		}
	}
	
	public void startAnimation() {
		VoiceAnimationTask task = new VoiceAnimationTask(this);
		// A new Timer is made for each playback; the previous one was cancelled in onClick or on
		// completion.
		this.animTimer = new Timer();
		this.animTimer.schedule(task, 0L, 200L);	
	}
	
	@Override
	public void onClick(View view) {
		LogUtils.logError("播放录音:" + this.path);
		try {
			// After completion the player is kept, so the next tap stops and releases it here
			// before the new one is made.
			if (this.player != null) {
				this.player.stop();
				this.player.release();
				this.player = null;
				this.animTimer.cancel();
				this.imageView.setImageDrawable(this.stoppedIcon);
			}
			
			this.player = new MediaPlayer();
			player.setOnCompletionListener(new VoicePlaybackCompletionListener(this));
			player.setDataSource(this.path);
			player.prepare();
			player.start();
			startAnimation();
		} catch (Exception exception) {
			LogUtils.logError("播放录音失败:" + this.path + " " + exception);
			if (this.player != null) {
				this.player.release();
				this.player = null;
			}
		}
	}

}
