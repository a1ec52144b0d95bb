/*
 * Press-to-talk recording for the consultation chat. Pressing starts a timer and a MediaRecorder
 * that writes an AMR file named with a random UUID under the sound directory. Releasing stops the
 * recorder and sends the file, with its length in whole seconds, through sendVoiceMessage.
 * Releasing above the view, a cancel, a recording under one second or a failed recorder sends
 * nothing.
 */
package com.velrerel.laohu.activity;

import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import com.velrerel.laohu.utils.LogUtils;
import com.velrerel.laohu.utils.StorageUtils;

import java.util.UUID;

class RecordTouchListener implements View.OnTouchListener {

    final FreeConsultationActivity activity;

    RecordTouchListener(FreeConsultationActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                activity.statusText.setVisibility(View.GONE);
                activity.sessionHintText.setVisibility(View.VISIBLE);
                v.setPressed(true);
                activity.pendingCount = 0;
                activity.startRecordTimer();
                activity.headerLayout.setVisibility(View.VISIBLE);
                activity.recordHintText.setText("松开 结束");

                LogUtils.logError("开始录音");
                // The file name is kept in pendingText so the release branch sends the same file.
                activity.pendingText = UUID.randomUUID() + ".3gp";
                activity.recordStartMillis = System.currentTimeMillis();
                // The setters follow MediaRecorder's required order: source, output format,
                // encoder and output file, then prepare and start.
                activity.mediaRecorder = new MediaRecorder();
                activity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                activity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                activity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                activity.mediaRecorder.setOutputFile(StorageUtils.getSoundDir() + "/" + activity.pendingText);
                try {
                    activity.mediaRecorder.prepare();
                    activity.mediaRecorder.start();
                } catch (Exception e) {
                    LogUtils.logError(e.getMessage());
                    activity.mediaRecorder.release();
                    activity.mediaRecorder = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                activity.headerLayout.setVisibility(View.GONE);
                v.setPressed(false);
                activity.refreshTimer.cancel();
                activity.recordHintText.setText("按住 说话");
                // Stopped before the position check, so the recorder is released whether or not a
                // message is sent.
                boolean recorded = stopRecorder();

                // 手指在按钮范围内松开才发送
                if (event.getY() >= 0) {
                    // recordStartMillis now holds the elapsed time. For example, 2600 ms passes
                    // the one-second check and is sent as 2 seconds by integer division.
                    activity.recordStartMillis = System.currentTimeMillis() - activity.recordStartMillis;

                    if (activity.recordStartMillis < 1000L) {
                        activity.showToast("录音时间太短");
                        return true;
                    }
                    if (!recorded) {
                        return true;
                    }
                    activity.sendVoiceMessage(activity.pendingText, activity.recordStartMillis / 1000L);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                activity.headerLayout.setVisibility(View.GONE);
                v.setPressed(false);
                activity.refreshTimer.cancel();
                activity.recordHintText.setText("按住 说话");
                stopRecorder();
                break;
            case MotionEvent.ACTION_MOVE:
                v.setPressed(true);
                // Only the top edge is tested. Moving above the view stops the timer and shows
                // statusText, and moving back restarts the timer from 0 and shows the session
                // hint.
                if (event.getY() >= 0) {
                    activity.refreshTimer.cancel();
                    activity.pendingCount = 0;
                    activity.startRecordTimer();
                    activity.statusText.setVisibility(View.GONE);
                    activity.sessionHintText.setVisibility(View.VISIBLE);

                } else {
                    activity.refreshTimer.cancel();
                    activity.statusText.setVisibility(View.VISIBLE);
                    activity.sessionHintText.setVisibility(View.GONE);
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android requires for later MOVE and UP events
        // to reach this listener.
        return true;
    }

    /**
     * Returns false when there is no recorder or stop throws. In both cases the recorder is
     * released and nulled, so the next press builds a fresh one.
     */
    private boolean stopRecorder() {
        if (activity.mediaRecorder == null) {
            return false;
        }
        boolean stopped = true;
        try {
            activity.mediaRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
            LogUtils.logError(e.getMessage());
        }
        activity.mediaRecorder.release();
        activity.mediaRecorder = null;
        return stopped;
    }

}
