/*
 * Callback that reports a changed integer value through onIndexChanged.
 */
package com.velrerel.laohu.view;

public interface IntCallback {
	
	void onIndexChanged(int value);
	
}
