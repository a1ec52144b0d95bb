/*
 * Covers the upgrade flow on the main screen. One TimerTickTask tick brings up the offer for
 * version 1.0.1, whose confirm starts the download to suns_user.apk. A download signed like the
 * installed package is handed to the package installer with ACTION_VIEW. A download not signed
 * that way is deleted with the update-failed toast. A version file the server cannot serve also
 * ends with that toast and leaves no file.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.utils.StorageUtils;

import org.junit.Test;

import java.io.File;

/** The update check, the download and the installer. */
public class UpdateTest extends MainScreenTestBase {

	/**
	 * The download path all three tests check; the first test registers its archive info for
	 * exactly this path.
	 */
	private final File apk = new File(StorageUtils.getDownloadDir() + "/suns_user.apk");

	/** The timer's tick; the new version's dialog; its confirm image starts the download. */
	private void acceptTheOfferedUpdate() {
		openMainScreen();
		// The tick is run directly on the test thread instead of waiting for a timer.
		new TimerTickTask(main).run();
		// The wait needs a dialog with the title view, not just any latest dialog, before the
		// offer is read.
		idleUntil("the update dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.txt_title) != null);
		Dialog offer = latestDialog();
		assertEquals("发现新版本1.0.1", ((TextView) offer.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("修复已知问题，优化首页体验", ((TextView) offer.findViewById(R.id.dialog_confirm_title)).getText().toString());
		offer.findViewById(R.id.dialog_confirm_confirm).performClick();
	}

	@Test
	public void anUpdateSignedLikeTheAppIsDownloadedAndHandedToTheInstaller() {
		// The same signature is given to the installed package and to the archive info for the apk
		// path, so the two match.
		Signature key = new Signature("0a0b0c");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { key };
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.signatures = new Signature[] { key };
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

		acceptTheOfferedUpdate();
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The progress text has reached 100% and the dialog is closed once the installer is
		// started.
		assertEquals("正在下载安装文件，已下载100%", ((TextView) main.upgradeDialog.findViewById(R.id.upgrade_progress_text)).getText().toString());
		assertFalse(main.upgradeDialog.isShowing());
	}

	@Test
	public void aDownloadNotSignedLikeTheAppIsDeletedAndNotInstalled() {
		// No archive info is registered for the apk path here, so the download is not treated as
		// signed like the app.
		acceptTheOfferedUpdate();
		awaitToast("更新失败!");
		assertFalse(apk.exists());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aFileTheServerCannotServeEndsTheDownload() throws Exception {
		// The seeded version's file name is changed to one the server has no file for; the
		// download fails, the dialog closes and no apk is left.
		server.table("versions").getJSONObject(0).put("name", "suns_user_9.9.9.apk");
		acceptTheOfferedUpdate();
		awaitToast("更新失败!");
		assertFalse(main.upgradeDialog.isShowing());
		assertFalse(apk.exists());
	}
}
