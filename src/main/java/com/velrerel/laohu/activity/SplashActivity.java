/*
 * Picks the screen to leave the splash for, based on the username and password stored on the
 * application singleton. If either is empty, it sets LoginActivity as the target and schedules a
 * one-shot jump after 3000 ms. If both are set, it loads the chat conversations and sends a login
 * request whose callback holds this activity. Page analytics start in onResume and end in onPause.
 */
package com.velrerel.laohu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.easemob.chat.EMChatManager;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.SunsApplication;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

	Handler	handler	= new SplashHandler(this);
	Class	targetClass;
	long	startTime;

	void scheduleJump(long milliseconds) {
		// Each call makes its own Timer. Cancelling it in finally after the single run ends the
		// timer's background thread, even if the task throws.
		final Timer timer = new Timer();
		final TimerTask task = new SplashTimerTask(this);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					task.run();
				} finally {
					timer.cancel();
				}
			}
		}, milliseconds);
	}

	void showToast(String msg) {
		// Callers may be off the UI thread, such as the Timer thread, so the toast is posted to
		// the UI thread instead of shown directly.
		this.runOnUiThread(new SplashToastRunnable(this, msg));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		SunsApplication application = SunsApplication.getInstance();
		String username = application.getUsername();
		String password = application.getPassword();
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			targetClass = LoginActivity.class;
			scheduleJump(3000);
		} else {
			// Any failure while loading conversations is swallowed, so the login request below is
			// still sent.
			try {
				EMChatManager.getInstance().loadAllConversations();
			} catch (Exception e) {
			}
			// Recorded just before the login request goes out, so it marks when the request began.
			startTime = System.currentTimeMillis();
			ApiRequests.login(this, username, password, new SplashLoginCallback(this));
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashActivity");
		MobclickAgent.onResume(this);
	}

}
