/*
 * Callback that receives the new checked state as a single boolean.
 */
package com.velrerel.laohu.view;

public interface CheckedChangeListener{
	void onCheckedChanged(boolean checked);
}
