/*
 * Callback that reports a selected integer id through onSelected.
 */
package com.velrerel.laohu.view;

public interface ValueCallback {

	void onSelected(int nativeId);

}
