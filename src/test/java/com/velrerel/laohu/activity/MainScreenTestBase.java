package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;

import com.velrerel.laohu.ChatTestBase;
import com.velrerel.laohu.R;

import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the main-screen tests: logs the seed user in on the login screen (and so in to the chat)
 * and opens the main screen it starts.
 */
public abstract class MainScreenTestBase extends ChatTestBase {

	protected MainActivity main;
	/** The free consultation that the home tab opens once it loads (a new one for a user with none). */
	protected Intent consultation;

	/**
	 * Logs in as 13800000001, opens the main screen with the Intent the login screen starts and
	 * takes the free consultation that its home tab opens.
	 */
	protected MainActivity openMainScreen() {
		LoginActivity login = start(LoginActivity.class);
		((EditText) login.findViewById(R.id.login_username)).setText("13800000001");
		((EditText) login.findViewById(R.id.login_password)).setText("abc123");
		login.findViewById(R.id.login_button).performClick();
		main = start(MainActivity.class, nextStarted());
		consultation = next(FreeConsultationActivity.class);
		return main;
	}

	/** The dialog shown last if the main screen of this test shows it (an earlier test's screen may still show one), else null. */
	protected Dialog latestDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		Context context = dialog == null ? null : dialog.getContext();
		while (context instanceof ContextWrapper && context != main) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context == main ? dialog : null;
	}

	/** The fragment shown in the tab container. */
	protected Fragment shownFragment() {
		return main.getFragmentManager().findFragmentById(R.id.fl_container);
	}
}
