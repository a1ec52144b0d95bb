/*
 * Runs on the UI thread when the call disconnects. It stops the looping tone, freezes the call
 * timer and saves its text as callDuration, then picks one end message and, in most cases, a
 * CallStatus from the CallError. All reads and writes go to FastCallActivity fields through the
 * listener that created it.
 */
package com.velrerel.laohu.hxcall;

import com.easemob.chat.EMCallStateChangeListener.CallError;
import com.velrerel.laohu.R;

/**
 * 通话挂断
 */
final class CallEndRunnable implements Runnable {
	final CallStateListener listener;
	private final CallError error;
	
	CallEndRunnable(CallStateListener listener, CallError error) {
		this.listener = listener;
		this.error = error;
	}

	@Override
	public void run() {
		 
		// streamId is the id saved from the last playSoundEffect; stopping is skipped if no pool
		// was ever created.
		if (listener.activity.soundPool != null) {
			 listener.activity.soundPool.stop(listener.activity.streamId);
		}
		 
		//停止计时器
		listener.activity.timer.stop();
		//保存通话时长
		listener.activity.callDuration = listener.activity.timer.getText().toString();
		
		// Every end text is resolved from resources up front, though only one of them is shown.
		String refused = listener.activity.getResources().getString(R.string.refused);
		String internetTransToCallerError =listener.activity.getResources()
				.getString(R.string.Net_transmissions);
		String notAvailableError = listener.activity.getResources().getString(
				R.string.Is_available);
		String busyError = listener.activity.getResources().getString(
				R.string.busy);
		String noresponseError = listener.activity.getResources().getString(
				R.string.No_response);
		String unanswered = listener.activity.getResources().getString(
				R.string.did_not_answer);
		String canceled = listener.activity.getResources().getString(
				R.string.Has_been_cancel);
		String normalEnd = listener.activity.getResources().getString(
				R.string.The_call_terminated);
		
		//对方拒绝接听
		if (error == CallError.REJECTED) {
			listener.activity.callStatus = CallStatus.BEREFUESD;
			listener.activity.statusText.setText(refused);
		}
		//对方传输错误.
		else if (error == CallError.ERROR_TRANSPORT) {
			// A transport error only changes the text; callStatus keeps whatever value it had.
			listener.activity.statusText.setText(internetTransToCallerError);
		}
		//对方不在线
		else if (error == CallError.ERROR_INAVAILABLE) {
			listener.activity.callStatus = CallStatus.OFFLINE;
			listener.activity.statusText.setText(notAvailableError);
		}
		//对方忙
		else if (error == CallError.ERROR_BUSY) {
			listener.activity.callStatus = CallStatus.BUSY;
			listener.activity.statusText.setText(busyError);
		}
		//对方没有响应
		else if (error == CallError.ERROR_NORESPONSE) {
			listener.activity.callStatus = CallStatus.NORESPONSE;
			listener.activity.statusText.setText(noresponseError);
		}
		//未接听
		else if (listener.activity.callAnswered) {
			listener.activity.callStatus = CallStatus.UNANSWERED;
			listener.activity.statusText.setText(unanswered);
		}
		//其它
		else if (listener.activity.callStatus != CallStatus.NORMAL) {
			// With no listed error and callAnswered false, any status other than NORMAL (which
			// ConnectedRunnable sets on accept) becomes CANCED, e.g. hanging up while still
			// ringing.
			listener.activity.callStatus = CallStatus.CANCED;
			listener.activity.statusText.setText(canceled);
		}
		else {
			// Only an accepted call (status NORMAL) that ended with none of the listed errors gets
			// the normal end text.
			listener.activity.statusText.setText(normalEnd);
		}
		
	}
	
}
