/*
 * From the settings screen, checks for an update, accepts the offered version 1.0.1, and expects
 * an install intent for a downloaded, non-empty APK file. The dialog already open at start is
 * remembered, so the wait can tell the later offer dialog apart from it.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Check for an update from 设置与帮助, download it and hand it to the installer. */
public class SettingsUpdateTest extends SignedInTestBase {

	@Test
	public void aNewerVersionIsDownloadedAndInstalled() {
		LeftMenuMySetActivity screen = start(LeftMenuMySetActivity.class);
		Dialog checking = ShadowDialog.getLatestDialog();
		screen.findViewById(R.id.check_update_item).performClick();
		idleUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != checking
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_content) != null);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("发现新版本1.0.1", ((TextView) offer.findViewById(R.id.txt_title)).getText().toString());
		offer.findViewById(R.id.dialog_confirm_content).performClick();

		// The install intent must view the file with the package-archive type and point at a file
		// that has data in it.
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}
}
