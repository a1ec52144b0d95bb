package com.velrerel.laohu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.R;
import com.velrerel.laohu.entity.AreaInfo;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** Account tests: fill in the screens, pick from their lists and dialogs, and read the SMS code the server sent. */
abstract class AccountTestBase extends AppTestBase {

	/** The 4-digit code the server keeps for the phone (the app would read it from the SMS). */
	String smsCode(String phone) {
		JSONObject[] sms = new JSONObject[1];
		idleUntil("an SMS code", () -> (sms[0] = server.find("sms_codes", "telphone", phone)) != null);
		return sms[0].optString("code");
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Taps the row of the list that shows the given name. */
	static void pick(Activity screen, String name) {
		ListView list = screen.findViewById(R.id.listView);
		idleUntil(name + " in the list", () -> position(list, name) >= 0);
		int position = position(list, name);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int position(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((AreaInfo) list.getAdapter().getItem(i)).getName())) {
				return i;
			}
		}
		return -1;
	}

	/** Taps 确 定 on the date picker dialog that is showing. */
	static void confirmDate() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
