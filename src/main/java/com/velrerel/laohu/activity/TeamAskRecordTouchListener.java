/*
 * Drives press-to-talk voice recording. Pressing starts a timer and a MediaRecorder writing a
 * random .3gp name in the sound directory. Moving toggles the hint views by finger position.
 * Releasing stops the recorder and sends the clip if it lasted a second or more and the finger
 * ended at or below the button's top. Cancel stops without sending. The recorder lives on the
 * activity, and a null recorder means nothing is recording.
 */
package com.velrerel.laohu.activity;

import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import com.velrerel.laohu.utils.LogUtils;
import com.velrerel.laohu.utils.StorageUtils;

import java.util.UUID;

class TeamAskRecordTouchListener implements View.OnTouchListener {

	final TeamAskActivity activity;
	
	TeamAskRecordTouchListener(TeamAskActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Coordinates are relative to the button, so a negative y means the finger has moved above
		// its top edge.
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 当按下语音按钮时，切换视图
			activity.footerText.setVisibility(View.GONE);
			activity.headerText.setVisibility(View.VISIBLE);

			v.setPressed(true);

			// 开始录音计时
			activity.elapsedSeconds = 0;
			activity.startTimer();

			activity.titleBar.setVisibility(View.VISIBLE);
			activity.hintText.setText("松开 结束");
			LogUtils.logError("开始录音");

			activity.voicePath = UUID.randomUUID().toString() + ".3gp";
			activity.recordStartTime = System.currentTimeMillis();

			// 开始录音
			activity.recorder = new MediaRecorder();
			activity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			// MediaRecorder needs this order: source, then format, then encoder and output file,
			// then prepare before start.
			activity.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			activity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			activity.recorder.setOutputFile(StorageUtils.getSoundDir() + "/"
					+ activity.voicePath);
			try {
				activity.recorder.prepare();
			} catch (Exception e) {
				LogUtils.logError(e.getMessage());
				activity.recorder.release();
				activity.recorder = null;
				break;
			}
			activity.recorder.start();

			break;
		case MotionEvent.ACTION_MOVE:
			v.setPressed(true);
			// Moving at or below the top edge restarts the count from zero. Moving above it stops
			// the timer and shows the footer hint.
			if (y >= 0) {
				// 停止上一个计数，重新计数
				activity.timer.cancel();
				activity.elapsedSeconds = 0;
				activity.startTimer();

				activity.footerText.setVisibility(View.GONE);
				activity.headerText.setVisibility(View.VISIBLE);

			} else {
				activity.timer.cancel();
				activity.footerText.setVisibility(View.VISIBLE);
				activity.headerText.setVisibility(View.GONE);
			}

			break;
		case MotionEvent.ACTION_CANCEL:
			activity.titleBar.setVisibility(View.GONE);
			v.setPressed(false);
			activity.timer.cancel();
			activity.hintText.setText("按住 说话");
			stopRecorder();
			break;
		case MotionEvent.ACTION_UP:
			activity.titleBar.setVisibility(View.GONE);
			v.setPressed(false);
			activity.timer.cancel();
			activity.hintText.setText("按住 说话");
			// 停止录音
			if (!stopRecorder())
				break;
			// 发送“录音”语句
			if (y >= 0.0f) {
				// recordStartTime now holds the duration in milliseconds. For example, 2500 ms
				// passes 2 seconds to sendVoice, while 900 ms only shows the too-short toast.
				activity.recordStartTime = System.currentTimeMillis()
						- activity.recordStartTime;
				if (activity.recordStartTime < 1000) {
					// 显示提示时间太短
					activity.showToast("录音时间太短");
				} else
					activity.sendVoice(activity.voicePath,
							activity.recordStartTime / 1000);
			}

			break;
		}
		// Returning true keeps the move and up events coming to this button after the down.
		return true;
	}

	// Stops and releases the recorder; returns false when no recorder was running.
	private boolean stopRecorder() {
		if (activity.recorder == null)
			return false;
		try {
			activity.recorder.stop();
		} catch (RuntimeException e) {
			LogUtils.logError(e.getMessage());
		}
		activity.recorder.release();
		activity.recorder = null;
		return true;
	}
}
