/*
 * Click handler that dismisses the dialog it was built with and then, if a callback was supplied,
 * calls its onCancel.
 */
package com.velrerel.laohu.utils;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener
{

    private final DialogCallback callback;
    private final AlertDialog dialog;

    CancelClickListener(AlertDialog dialog, DialogCallback callback)
    {
        super();
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();

        // A null callback is allowed, and the dialog is still dismissed.
        if (callback != null)
        {
            callback.onCancel();
        }
    }

}
