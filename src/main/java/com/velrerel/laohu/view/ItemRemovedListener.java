/*
 * Callback told the list position of a row whose reply was deleted.
 */
package com.velrerel.laohu.view;

public interface ItemRemovedListener {
	public void onItemRemoved(int position);
}
