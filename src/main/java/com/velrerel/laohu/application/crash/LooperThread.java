/*
 * Thread that prepares a Looper and runs its loop, blocking until the looper quits;
 * CrashHandler.handleException starts it.
 */
package com.velrerel.laohu.application.crash;

import android.os.Looper;

class LooperThread extends Thread {
	final CrashHandler owner;

	LooperThread(CrashHandler crashHandler) {
		super();
		owner = crashHandler;
	}

	@Override
	public void run() {
		// 开启循环
		Looper.prepare();
		Looper.loop();
	}

}
