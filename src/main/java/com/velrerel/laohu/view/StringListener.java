/*
 * Listener that receives a selected string value through onItemSelected.
 */
package com.velrerel.laohu.view;

public interface StringListener {
	public void onItemSelected(String value);
}
