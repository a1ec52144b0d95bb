/*
 * Callback interface that reports one boolean outcome through onResult.
 */
package com.velrerel.laohu.view;

public interface BooleanCallback {
	void onResult(boolean finish);
}
