/*
 * Walks the avatar change as a chain of activity results. The photo uri picked from the gallery
 * goes into a crop request with request code 2, and the bitmap the crop returns in its data extra
 * is uploaded. Afterwards the server's user row and the saved user info both carry the url of the
 * uploaded file.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.velrerel.laohu.R;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.server.SunsServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Changing the avatar from the side menu. */
public class AvatarTest extends MainScreenTestBase {

	@Test
	public void aCroppedGalleryPhotoIsUploadedAndKeptAsTheAvatar() {
		openMainScreen();
		main.findViewById(R.id.layout_avatar).performClick();
		latestDialog().findViewById(R.id.layout_gallery).performClick();
		Uri photo = Uri.parse("content://media/external/images/media/7");
		// The pending ACTION_PICK is answered with the photo uri, and the main screen must pass
		// that same uri on to the crop intent.
		answer(main, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(photo));
		IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(photo, crop.intent.getData());
		assertEquals(2, crop.requestCode);

		Bitmap cropped = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// Waits until the saved avatar url points under the server's files/ path; it must then
		// equal the user_img of user 1 on the server.
		idleUntil("the saved avatar", () -> UserHelper.getUserInfo(app).getUserImgUrl().startsWith(SunsServer.BASE_URL + "files/"));
		assertEquals(server.find("users", "id", "1").optString("user_img"), UserHelper.getUserInfo(app).getUserImgUrl());
		assertTrue(server.find("users", "id", "1").optString("user_img").endsWith("temp_photo.jpg"));
	}
}
