/*
 * Swaps the chat input's action buttons as the text changes. Empty text shows the more button and
 * hides send, and any other text shows send and hides more, so exactly one of them is visible
 * after each edit.
 */
package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputEmptyWatcher implements TextWatcher {

    final FreeConsultationActivity activity;

    InputEmptyWatcher(FreeConsultationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Whitespace counts as text, so a single space already shows send.
        if (arg0.toString().equals("")) {
            activity.moreButton.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
        } else {
            activity.moreButton.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
