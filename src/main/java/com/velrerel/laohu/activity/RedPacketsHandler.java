/*
 * Applies red-packet results to the screen on the handler's thread. Message 1000 clears the amount
 * field and shows the balance left after a send; 1001 shows the fetched lastAmount through
 * formatAmount.
 */
package com.velrerel.laohu.activity;

import android.os.Handler;
import android.os.Message;

import com.velrerel.laohu.helper.StringHelper;

class RedPacketsHandler extends Handler {

    RedPacketsHandler(final RedPacketsActivity activity) {
        this.activity = activity;
    }

    private final RedPacketsActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1000:
            activity.amountEdit.setText("");
            // After a send, the balance is computed locally as amountValue minus amount, not
            // fetched again.
            String balance = StringHelper.tranTwoDecimal(activity.amountValue - activity.amount);
            activity.balanceText.setText(balance);
            break;
        case 1001:
            activity.balanceText.setText(activity.formatAmount(activity.lastAmount));
            break;
        default:
            break;
        }
    }
}
