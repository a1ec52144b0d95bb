/*
 * Dialog click listener that deliberately ignores every button, for dialogs whose buttons only
 * need to close.
 */
package com.velrerel.laohu.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

	final PerfectInfoActivity activity;

	NoOpDialogListener(PerfectInfoActivity hostActivity) {
		activity = hostActivity;
	}

	public void onClick(DialogInterface dialog, int which) {

	}
	
}
