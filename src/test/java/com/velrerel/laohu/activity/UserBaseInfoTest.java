/*
 * Starts the basic profile screen with a new user's id, phone and password, then types a nickname.
 * Confirming the date picker must put today's date in the birthday text. The photo is then picked
 * from the album, and the crop is answered with a 60 by 60 bitmap. The result must be a non-empty
 * temp_photo.jpg in the app's files directory.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.velrerel.laohu.R;

import org.junit.Test;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The basic profile after registering: nickname, birthday picker, photo from the album. */
public class UserBaseInfoTest extends AccountTestBase {

	@Test
	public void theBirthdayAndTheAlbumPhotoAreTakenIn() {
		UserBaseInfoActivity profile = start(UserBaseInfoActivity.class, new Intent(app, UserBaseInfoActivity.class)
				.putExtra("id", "1000").putExtra("telNo", "13900000001").putExtra("pwd", "secret1"));
		type(profile, R.id.name, "小明");

		profile.findViewById(R.id.birthday_layout).performClick();
		confirmDate();
		// The confirmed picker yields today in yyyy-MM-dd form, and the view that shows it has the
		// id height.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today, text(profile, R.id.height));

		profile.findViewById(R.id.avator_layout).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ReplyChoseAlbum).performClick();
		// The album pick returns a content URI for image 7, after which the screen asks for a
		// crop, answered with a bitmap in the data extra.
		answer(profile, Intent.ACTION_PICK, Activity.RESULT_OK,
				new Intent().setData(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7")));
		answer(profile, "com.android.camera.action.CROP", Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)));
		// Idling lets the bitmap be written before the path is read back from the view with the id
		// birthday.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		File photo = new File(text(profile, R.id.birthday));
		assertEquals(new File(profile.getFilesDir(), "temp_photo.jpg"), photo);
		assertTrue(photo.length() > 0);
	}
}
