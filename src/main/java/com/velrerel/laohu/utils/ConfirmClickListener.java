/*
 * Click handler that dismisses its dialog and then calls the callback's onConfirm when a callback
 * was supplied.
 */
package com.velrerel.laohu.utils;

import android.app.AlertDialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{

    private final DialogCallback callback;
    private final AlertDialog dialog;

    ConfirmClickListener(AlertDialog dialog, DialogCallback callback)
    {
        super();
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        // Dismissal comes first, so the dialog is already closed when onConfirm runs.
        dialog.dismiss();

        if (callback != null)
        {
            callback.onConfirm();
        }
    }

}
