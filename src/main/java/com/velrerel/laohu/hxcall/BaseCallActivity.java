/*
 * Base activity for voice call screens that holds the audio manager, sound pool, ringtone and
 * call-state fields, which subclasses and helper runnables read and write. onCreate fetches the
 * system audio manager that every audio method here uses. playSoundEffect loops the loaded tone,
 * and enableSpeaker and disableSpeaker switch the speakerphone in communication mode. onDestroy
 * releases the pool, stops a playing ringtone, resets audio mode and microphone, and unregisters
 * any listener a subclass stored in callListener.
 */
package com.velrerel.laohu.hxcall;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChatManager;

public class BaseCallActivity extends Activity {

	/**
	 * 音频管理器
	 */
	protected AudioManager audioManager;
	/**
	 * 声音池
	 */
	protected SoundPool soundPool;
	/**
	 * 铃声
	 */
	protected Ringtone ringtone;
	/**
	 * 声音ID
	 */
	protected int soundId;

	/**
	 * 通话时长
	 */
	protected String callDuration;

	/**
	 * 通话结束时用于判断是否为未接听
	 */
	protected boolean callAnswered;

	/**
	 * 通话状态
	 */
	protected CallStatus callStatus = CallStatus.CANCED;

	/**
	 * 通话状态监听
	 */
	protected EMCallStateChangeListener callListener;

	/**
	 * 播放通知，等待接听，挂断等铃声
	 * 
	 * @return 播放流ID，失败时为-1
	 */
	protected int playSoundEffect() {

		// Stays -1 if anything in the try block throws, so callers get -1 instead of an exception.
		int streamId = -1;

		try {
			float streamVolumeCurrent = audioManager
					.getStreamVolume(AudioManager.STREAM_RING);
			float streamVolumeMax = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_RING);
			float volume = streamVolumeCurrent / streamVolumeMax;

			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(false);
			// Loop count -1 repeats the sound until it is stopped with the returned stream id;
			// soundId must already be loaded into soundPool, and a null pool ends in the empty
			// catch.
			streamId = this.soundPool.play(this.soundId, 0.8f, 0.8f, 1, -1,
					1.0f);
		} catch (Exception e) {
		}

		return streamId;
	}

	/**
	 * 语音通话中打开扬声器
	 * 
	 */
	protected void enableSpeaker() {
		try {
			// The speakerphone is only switched when it is off, and the mode is set to
			// in-communication afterwards in either case.
			if (!this.audioManager.isSpeakerphoneOn()) {
				this.audioManager.setSpeakerphoneOn(true);
			}

			this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 语音通话中关闭扬声器
	 * 
	 */
	protected void disableSpeaker() {
		try {
			// Unlike enableSpeaker, this checks for a null audio manager, so a tap before onCreate
			// has run does nothing.
			if (this.audioManager != null) {
				if (this.audioManager.isSpeakerphoneOn()) {
					this.audioManager.setSpeakerphoneOn(false);
				}

				this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any audio method here, since they all dereference audioManager.
		this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	}

	
	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Teardown frees the pool, stops the ringtone, restores normal audio mode, unmutes the
		// microphone, then unregisters the listener so no more call-state callbacks reach this
		// activity.
		if (this.soundPool != null)
			this.soundPool.release();
		if (ringtone != null && ringtone.isPlaying())
			this.ringtone.stop();

		this.audioManager.setMode(AudioManager.MODE_NORMAL);
		this.audioManager.setMicrophoneMute(false);

		// Only set by subclasses that registered a listener; FastCallActivity assigns it in
		// initListeners.
		if (this.callListener != null) {
			EMChatManager.getInstance()
					.removeCallStateChangeListener(this.callListener);
		}

	}

}
