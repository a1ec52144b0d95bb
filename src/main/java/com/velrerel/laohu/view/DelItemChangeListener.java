/*
 * Callback with no arguments, called after a reply delete succeeds.
 */
package com.velrerel.laohu.view;

public interface DelItemChangeListener {
	void onDeleted();
}
