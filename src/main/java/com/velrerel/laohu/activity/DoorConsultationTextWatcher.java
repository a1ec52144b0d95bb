package com.velrerel.laohu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the order button only when the edited text is non-empty and the time, area and content
 * fields all hold text. Along the way it copies those three fields into the activity's name,
 * address and description.
 */
class DoorConsultationTextWatcher implements TextWatcher {
	final DoorConsultationActivity1 activity;

	DoorConsultationTextWatcher(DoorConsultationActivity1 activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
			if (TextUtils.isEmpty(s.toString())) {
				activity.orderButton.setEnabled(false);
			} else {
				// name is read from timeText. All three values are stored whenever the edited text
				// is non-empty, even if the button then stays disabled.
				activity.name = activity.timeText.getText().toString();
				activity.address=activity.areaText.getText().toString();
				activity.description = activity.contentEdit.getText().toString();
				if (TextUtils.isEmpty(activity.name)||TextUtils.isEmpty(activity.address)|| TextUtils
						.isEmpty(activity.description)) {
					activity.orderButton.setEnabled(false);
				} else {
					activity.orderButton.setEnabled(true);
				}
			}

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
