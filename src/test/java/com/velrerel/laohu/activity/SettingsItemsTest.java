/*
 * Checks three pages of the settings menu. The notification page stores each switch through
 * PreferenceUtils as on or off. Each read uses the default opposite to the expected value, so a
 * missing key cannot pass, and a new instance must start from the stored off state so one click
 * turns it on again. The hotline page shows the server's number, and confirming its dialog starts
 * ACTION_CALL with a tel: uri. The rating page shows its title and finishes on back.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The items of 设置与帮助 — notification switches, the hotline, rating the app. */
public class SettingsItemsTest extends SignedInTestBase {

	@Test
	public void aSwitchTurnedOffIsKeptAndShownOffNextTime() {
		LeftMenuSetItemNotificationActivity screen = start(LeftMenuSetItemNotificationActivity.class);
		screen.findViewById(R.id.left_menu_set_item_notification_doctor_reply_toggle).performClick();
		// Reading with default on proves off was written, while healthy_news keeps the default on.
		assertEquals("off", PreferenceUtils.getString(app, "doctor_reply", "on"));
		assertEquals("on", PreferenceUtils.getString(app, "healthy_news", "on"));

		screen = start(LeftMenuSetItemNotificationActivity.class);
		screen.findViewById(R.id.left_menu_set_item_notification_doctor_reply_toggle).performClick();
		// The default here is off, so on must have been written by the second click.
		assertEquals("on", PreferenceUtils.getString(app, "doctor_reply", "off"));
	}

	@Test
	public void theServersHotlineIsShownAndCalled() {
		LeftMenuSetItemCustomServiceActivity screen = start(LeftMenuSetItemCustomServiceActivity.class);
		idleUntil("the hotline", () -> text(screen, R.id.left_menu_set_item_custom_service_hotline_text)
				.equals("客服热线:  400-800-1234"));
		screen.findViewById(R.id.left_menu_set_item_custom_service_hotline_text).performClick();
		// The call is confirmed by clicking the dialog_confirm_content view of the latest dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_content).performClick();
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-800-1234", call.getDataString());
	}

	@Test
	public void theRatingPageShowsItsTitleAndGoesBack() {
		LeftMenuSetItemScoreActivity screen = start(LeftMenuSetItemScoreActivity.class);
		assertEquals("为老虎打分", text(screen, R.id.left_menu_set_item_title));
		screen.findViewById(R.id.left_menu_set_item_back).performClick();
		assertTrue(screen.isFinishing());
	}
}
