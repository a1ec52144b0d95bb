/*
 * Callback with one notification, onReady, that takes no arguments.
 */
package com.velrerel.laohu.view;

public interface NoArgCallback {
	
	void onReady();

}
