/*
 * Callback with one notification, onEvent, that takes no arguments.
 */
package com.velrerel.laohu.view;

public interface VoidCallback {

	void onEvent();

}
