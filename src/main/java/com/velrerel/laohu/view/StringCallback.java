/*
 * Callback that reports a changed string value through onValueChanged.
 */
package com.velrerel.laohu.view;

public interface StringCallback {
	
	void onValueChanged(String value);
	
}
