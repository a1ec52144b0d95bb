/*
 * Applies the insurance choice when the pay-type dialog's positive button is pressed. The selected
 * radio becomes the default, its label is read through radioTextMap and mapped to insuredTypeId,
 * and the label is shown in insuranceText. Other buttons change no field.
 */
package com.velrerel.laohu.activity;

import android.content.DialogInterface;
import android.widget.TextView;

class PayTypeDialogListener implements DialogInterface.OnClickListener {

    final IllnessRecordActivity activity;

    PayTypeDialogListener(final IllnessRecordActivity illnessRecordActivity) {
        activity = illnessRecordActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.defaultRadio = activity.selectedRadio;
            activity.insuranceName = ((TextView) activity.radioTextMap.get(activity.defaultRadio)).getText().toString().trim();
            // Labels map to ids "1" to "5", so 商业保险 gives "4". A label that matches none keeps the
            // previous insuredTypeId, while insuranceText still shows the new label.
            if (activity.insuranceName.equals("自费")) {
                activity.insuredTypeId = "5";
            } else if (activity.insuranceName.equals("商业保险")) {
                activity.insuredTypeId = "4";
            } else if (activity.insuranceName.equals("城镇居民")) {
                activity.insuredTypeId = "3";
            } else if (activity.insuranceName.equals("新农合")) {
                activity.insuredTypeId = "2";
            } else if (activity.insuranceName.equals("职工医保")) {
                activity.insuredTypeId = "1";
            }
            activity.insuranceText.setText(activity.insuranceName);
        }
    }
}
