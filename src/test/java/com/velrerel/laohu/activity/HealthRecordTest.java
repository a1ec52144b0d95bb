/*
 * Drives the illness record screen end to end against the test server. Each test opens the card
 * through openCard, which waits for the one seeded past upload. Fields are filled by clicking rows
 * and feeding results back with answer, photos are added with takePhoto, and the card is saved.
 * Checks then read the server's users and illness_records tables and the cached user from
 * UserHelper. Other tests cover the oversize-photo stop, a refused save, the image viewer opened
 * from a past upload, the text editor's empty check, and the case cards with their detail and drug
 * grids.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.adapter.GridMenuAdapter;
import com.velrerel.laohu.adapter.MenuGridAdapter;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.helper.UserHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

/** Health jobs 1, 2, 4 and 9: the record card with photos, past uploads, case cards and the card detail. */
public class HealthRecordTest extends SignedInTestBase {

	/**
	 * First photo URL of the seeded past upload; the viewer test expects it, followed by health_b,
	 * in the URL list the viewer receives.
	 */
	static final String PHOTO_A = "http://127.0.0.1:18089/files/health_a.png";

	/** The record card as the side menu opens it, with the past uploads loaded. */
	IllnessRecordActivity openCard() {
		IllnessRecordActivity card = start(IllnessRecordActivity.class, new Intent(app, IllnessRecordActivity.class));
		// Waits for the history adapter to fill, so every test starts with the seeded upload
		// listed; the later checks for 2 rows count that upload plus the new one.
		idleUntil("the past uploads", () -> card.historyAdapter.getCount() > 0);
		return card;
	}

	/** Adds a photo to the card with the camera. */
	void takePhoto(IllnessRecordActivity card) {
		card.findViewById(R.id.iv_addimage_record).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_take_photo).performClick();
		// Answers the camera Intent with RESULT_OK and a 40 by 30 bitmap in the "data" extra, the
		// form a camera thumbnail result takes.
		answer(card, "android.media.action.IMAGE_CAPTURE", Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		// Runs the main looper's queued work so the grid and the remaining-photos tip are updated
		// before the caller checks them.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void theCardIsSavedWithAPhotoAndShowsAsTheLatestUpload() throws Exception {
		IllnessRecordActivity card = openCard();
		card.findViewById(R.id.ill_name_layout).performClick();
		// Hands the illness type picker's result back with request code 10, as if the user had
		// picked the type with id "2".
		answer(card, IllTypeActivity.class.getName(), 10, new Intent().putExtra("type", "胃癌").putExtra("typeId", "2"));

		card.findViewById(R.id.height_layout).performClick();
		card.pickerView.setSelected(3);
		// Closing the picker dialog leaves the height row showing the value selected at index 3.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn_cancel).performClick();
		assertEquals("180cm", text(card, R.id.height_val));

		card.findViewById(R.id.save_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_option4_insurance).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
		// Idles so the dialog's choice reaches the insurance row before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("商业保险", text(card, R.id.insurance_val));

		card.findViewById(R.id.admission_layout).performClick();
		// Peeks at the Intent the card started for a result and runs the real editor with it, so
		// the admission number travels back through the editor's own result.
		Intent edit = shadowOf(card).peekNextStartedActivityForResult().intent;
		RegistEditInfoActivity editor = start(RegistEditInfoActivity.class, edit);
		((TextView) editor.findViewById(R.id.input_edt)).setText("ZY-2024-001");
		editor.findViewById(R.id.confirm_btn).performClick();
		// Feeds the editor's result code and Intent back to the card exactly as the editor set
		// them.
		answer(card, RegistEditInfoActivity.class.getName(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

		card.findViewById(R.id.name_layout).performClick();
		// Returns the hospital picker's answer with result code 100, the same code
		// HospitalPickerTest sees the picker set.
		answer(card, PerfectInfoLocalCityActivity.class.getName(), 100,
				new Intent().putExtra("hospital_id", "502").putExtra("hospital_name", "北京胸科医院"));

		takePhoto(card);
		// The card allows 9 photos: one taken leaves 9 - 1 = 8, and the refused-save test sees the
		// tip go back to 9.
		assertEquals("您还可以上传8张图片", text(card, R.id.tv_tip_record));

		card.findViewById(R.id.saverecord_layout).performClick();
		// The list grows from the one seeded upload to 2 once the save has gone through.
		idleUntil("the new upload in the list", () -> card.historyAdapter.getCount() == 2);
		JSONObject user = server.find("users", "id", "1");
		assertEquals("胃癌", user.getString("illness_name"));
		assertEquals("180cm", user.getString("height"));
		assertEquals("商业保险", user.getString("insuredtype_name"));
		assertEquals("ZY-2024-001", user.getString("patient_num"));
		assertEquals("北京胸科医院", user.getJSONObject("patient_hospital").getString("name"));
		// Row 1 of illness_records is the new upload, after the seeded row 0.
		String photos = server.table("illness_records").getJSONObject(1).getString("pic_urls");
		// Expects exactly one uploaded photo URL, named by two digit runs and .JPEG, followed by a
		// trailing comma.
		assertTrue(photos, photos.matches("http://127\\.0\\.0\\.1:18089/files/\\d+_\\d+\\.JPEG,"));
		// After the save the grid is down to one child, the same count the refused-save test sees
		// once the photos are dropped.
		assertEquals(1, ((GridLayout) card.findViewById(R.id.gl_record_image)).getChildCount());
		// The cached user carries the new illness name, as the server does.
		assertEquals("胃癌", UserHelper.getUserInfo(app).getIllness_name());
	}

	/** A save without new picks keeps the stored illness type and marital state. */
	@Test
	public void aSaveKeepsWhatWasNotPickedAgain() {
		IllnessRecordActivity card = openCard();
		card.findViewById(R.id.saverecord_layout).performClick();
		idleUntil("the new upload in the list", () -> card.historyAdapter.getCount() == 2);
		// Both values stay "1" as stored before, because nothing new was picked for them.
		assertEquals("1", UserHelper.getUserInfo(app).getIllnessType());
		assertEquals("1", UserHelper.getUserInfo(app).getMarryState());
	}

	/** A save the server refuses drops the pending photos from the grid as well as from the upload. */
	@Test
	public void aRefusedSaveClearsThePhotosShown() throws Exception {
		IllnessRecordActivity card = openCard();
		takePhoto(card);
		// Changes the seed user's id so that the save for user "1" is refused; the toast must
		// carry error code 3.
		server.find("users", "id", "1").put("id", "gone");
		card.findViewById(R.id.saverecord_layout).performClick();
		awaitToast("保存失败!ErrorCode=[3]");
		// The pending photo is dropped from the grid too, leaving one child, and the tip counts 9
		// free places again.
		assertEquals(1, ((GridLayout) card.findViewById(R.id.gl_record_image)).getChildCount());
		assertEquals("您还可以上传9张图片", text(card, R.id.tv_tip_record));
	}

	@Test
	public void aPhotoOverTwoMegabytesStopsTheSave() throws Exception {
		IllnessRecordActivity card = openCard();
		File big = new File(app.getFilesDir(), "big.jpg");
		RandomAccessFile file = new RandomAccessFile(big, "rw");
		// 2097153 bytes is 2 * 1024 * 1024 + 1, one byte over two megabytes; setLength sizes the
		// file without writing any content.
		file.setLength(2097153L);
		file.close();
		card.findViewById(R.id.iv_addimage_record).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_choose_photo).performClick();
		// Answers the gallery pick with a file Uri pointing at the big file.
		answer(card, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
		card.findViewById(R.id.saverecord_layout).performClick();
		awaitToast("上传文件过大！");
		// illness_records still holds only the seeded row, so the save stopped before any upload.
		assertEquals(1, server.table("illness_records").length());
	}

	@Test
	public void aPastUploadsPhotoOpensInTheImageViewer() {
		IllnessRecordActivity card = openCard();
		ListView history = card.findViewById(R.id.lv_illness_records);
		// Builds the first history row's view through the list's adapter and takes the photo grid
		// inside it.
		GridView photos = history.getAdapter().getView(0, null, history).findViewById(R.id.history_record_pics);
		// Taps the second photo, at position 1; the viewer must receive every photo of that upload
		// and start at index 1.
		photos.performItemClick(null, 1, 1);
		Intent viewer = nextStarted();
		assertEquals("com.velrerel.laohu.activity.ImagePagerActivity", viewer.getComponent().getClassName());
		assertEquals(Arrays.asList(PHOTO_A, "http://127.0.0.1:18089/files/health_b.png"),
				(ArrayList<?>) viewer.getSerializableExtra("image_urls"));
		assertEquals(1, viewer.getIntExtra("image_index", -1));
	}

	@Test
	public void theEditorWantsSomeText() {
		RegistEditInfoActivity editor = start(RegistEditInfoActivity.class,
				new Intent(app, RegistEditInfoActivity.class).putExtra("requestCode", "1"));
		editor.findViewById(R.id.confirm_btn).performClick();
		awaitToast("请输入内容！");
		// An empty confirm keeps the editor open.
		assertTrue(!editor.isFinishing());
	}

	@Test
	public void theCaseCardsOpenTheirDetailAndItsDrugGrids() {
		IllnessRecordActivity card = openCard();
		card.findViewById(R.id.rl_myillnessinfo_record).performClick();
		MyIllnessInfoActivity cards = follow(MyIllnessInfoActivity.class);
		ListView list = cards.findViewById(R.id.list_illness_record);
		// Waits for the 2 case cards that the list loads for user 1.
		idleUntil("the case cards", () -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("编号0", text(row, R.id.my_illness_item_illnesDetail));
		assertEquals("恢复良好", text(row, R.id.my_illness_item_out_hospital_situation));
		assertEquals("肺腺癌", text(row, R.id.my_illness_item_out_hospital_diagnoss));

		list.performItemClick(row, 0, 0);
		UserIllnessCardDetailActivity detail = follow(UserIllnessCardDetailActivity.class);
		detail.findViewById(R.id.pain_drug1).performClick();
		// The pain drug row opens the drug list backed by a MenuGridAdapter.
		ListView painGrid = follow(PaintTreatmentDrugActivity.class).findViewById(R.id.listView);
		assertTrue(painGrid.getAdapter() instanceof MenuGridAdapter);
		detail.findViewById(R.id.past_drug5).performClick();
		ListView drugGrid = follow(PaintTreatmentDrugActivity.class).findViewById(R.id.listView);
		// The past-drug row opens the same screen backed by a GridMenuAdapter with 8 entries.
		assertTrue(drugGrid.getAdapter() instanceof GridMenuAdapter);
		assertEquals(8, drugGrid.getAdapter().getCount());
	}

	@Test
	public void withoutCaseCardsTheScreenSaysSoAndCloses() {
		// Replaces the cached user with one whose only field is id "2", a user for whom the screen
		// finds no case cards.
		DataHelper.saveUserInfo(app, new UserInfo("{\"id\":\"2\"}"));
		MyIllnessInfoActivity cards = start(MyIllnessInfoActivity.class, new Intent(app, MyIllnessInfoActivity.class));
		awaitToast("还没有生成您的病例卡的");
		// With nothing to show, the screen toasts and finishes itself.
		assertTrue(cards.isFinishing());
	}
}
