/*
 * Callback that reports an integer progress value through onProgress.
 */
package com.velrerel.laohu.view;

public interface IndexCallback {
	
	void onProgress(int progress);
	
}
