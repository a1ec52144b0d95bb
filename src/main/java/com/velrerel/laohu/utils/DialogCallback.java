/*
 * Receives the outcome of a confirm dialog: confirmed or cancelled.
 */
package com.velrerel.laohu.utils;

public interface DialogCallback
{
    public void onConfirm();

    public void onCancel();
}
