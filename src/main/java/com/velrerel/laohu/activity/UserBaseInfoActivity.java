/*
 * Lets a user complete their profile: an avatar, a nickname and a gender, plus the region,
 * birthday and height shown on the page. The avatar goes through request codes 1 (camera into
 * temp_photo.jpg on external storage), 2 (gallery pick) and 3 (square crop). The cropped bitmap is
 * saved as temp_photo.jpg in the app's files directory, and photoFile points at it. The save
 * button turns on only when the nickname, region, height and birthday texts are all non-empty.
 * Save needs a nickname of 2 to 5 characters; it shows a loading dialog and sends the data with
 * this activity as callback. A successful reply stores the UserInfo locally and posts message 5 to
 * the handler. loginChat signs into the chat service with an MD5 of the password unless the
 * password is already 32 or more characters.
 */
package com.velrerel.laohu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.BitmapUtils;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.Md5Utils;
import com.velrerel.laohu.utils.StorageUtils;
import com.velrerel.laohu.view.DatePickerDialog;
import com.velrerel.laohu.view.ReplyPopupWindow;

import java.io.File;
import java.util.Calendar;

/**
 * @Description: 用户基本信息页面
 * 
 */
public class UserBaseInfoActivity extends BaseActivity implements
		TextWatcher, CompoundButton.OnCheckedChangeListener, HttpCallback {

	private ImageView backButton;
	private TextView titleView;
	/** 用户头像编辑布局 */
	private RelativeLayout avatarLayout;
	/** 头像位图 */
	private Bitmap avatarBitmap;
	/** 用户头像 */
	private ImageView avatarView;
	private File tempPhotoFile;
	private String photoFileName;
	/** 昵称 */
	private EditText nameEdit;
	/** 保存 */
	private View saveButton;
	/** 性别布局 */
	private RelativeLayout genderLayout;
	/** 性别选择弹窗布局 */
	private View genderDialogView;
	/** 男性选项 */
	private RadioButton maleRadio;
	/** 女性选项 */
	private RadioButton femaleRadio;
	/** 男性布局 */
	private RelativeLayout maleLayout;
	/** 女性布局 */
	private RelativeLayout femaleLayout;
	/** 性别选择弹窗 */
	private AlertDialog genderDialog;
	/** 地区输入View */
	private TextView regionView;
	/** 生日输入布局 */
	private RelativeLayout birthdayLayout;
	/** 生日输入View */
	TextView birthdayView;
	/** 身高输入View */
	TextView heightView;
	/** 头像弹出窗口 */
	private ReplyPopupWindow photoPopup;
	String loginName;
	String password;
	private String userCode;
	/** 用户性别 */
	private String genderValue = "";
	/** 昵称 */
	private String nickname;
	/** 签名 */
	String signature;
	/** 生日选择弹窗 */
	private DatePickerDialog birthdayPicker;
	Dialog loadingDialog;
	/** 头像文件 */
	File photoFile;
	/**
	 * Receives message 4 after a new avatar is saved and message 5 after the user info is stored.
	 */
	private Handler handler = new UserBaseInfoHandler(this);

	/**
	 * 改变窗口的透明度
	 * 
	 * @param alpha
	 *            透明度 0.0～1.0（完全透明～不透明）
	 */
	void setWindowAlpha(float alpha) {
		// The alpha applies to the whole activity window; showPhotoPopup dims it to 0.4 while the
		// popup is open.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * 裁剪图片
	 * 
	 * @param uri
	 *            图片的URI
	 * @param outputX
	 *            输出X
	 * @param outputY
	 *            输出Y
	 */
	private void cropImage(Uri uri, int outputX, int outputY) {

		// Asks the system crop activity for a 1:1 image of the given size. With return-data true
		// the bitmap comes back in the "data" extra, which onActivityResult reads under request
		// code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * 打开相机
	 */
	public void openCamera() {
		// When storage is mounted, the camera writes the full photo to temp_photo.jpg in the
		// external storage root. onActivityResult code 1 rebuilds that same path, so the two file
		// names must match.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断SD卡状态
		if (StorageUtils.isExternalStorageMounted()) {
			// 图片目录
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "temp_photo.jpg")));
		}
		startActivityForResult(intent, 1);
	}

	/**
	 * 打开相册
	 */
	public void openGallery() {
		// The picked image's Uri comes back in data.getData() under request code 2.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 2);
	}

	/**
	 * Toast提示
	 * 
	 * @param hint
	 *            提示文本
	 */
	private void showToast(String hint) {
		// runOnUiThread lets this be called from HTTP or chat callbacks that may not run on the
		// main thread.
		runOnUiThread(new UserBaseInfoToastTask(this, hint));
	}

	/**
	 * 环信登录
	 */
	final void loginChat() {
		String currentPassword = password;
		try {
			// A password of 32 or more characters is sent unchanged, and a shorter one is
			// MD5-encoded; for example a 6-character password is encoded. If encoding throws, the
			// raw password is used.
			if (currentPassword.length() < 32) {
				currentPassword = Md5Utils.encode(password);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		EMChatManager.getInstance().login(loginName,
				currentPassword, new UserBaseInfoEmCallback(this));
	}

	/**
	 * 显示头像弹窗
	 */
	private void showPhotoPopup() {
		// A new popup is built on each show with this activity passed in, and onClick handles its
		// ReplyTakePhoto and ReplyChoseAlbum ids.
		photoPopup = new ReplyPopupWindow(this, this);
		photoPopup.showAtLocation((View) findViewById(R.id.register_layout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		photoPopup.setOnDismissListener(new UserBaseInfoDismissListener(this));
		setWindowAlpha(0.4f);

	}

	/**
	 * 显示选择生日弹窗
	 */
	private void showBirthdayPicker() {
		Calendar calendar = Calendar.getInstance();
		Log.i("", "---" + calendar.get(Calendar.YEAR));
		// The picker is built once and reused, so its start date is worked out only on the first
		// show. The start year is the current year minus 40, on the current month and day.
		if (birthdayPicker == null) {
			birthdayPicker = new DatePickerDialog(this,
					0,
					new UserBaseInfoDateSetListener(this),
					calendar.get(Calendar.YEAR) - 40,
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true,
					System.currentTimeMillis(),
					TimeHelper.StringTime2Millis("", ""));
			birthdayPicker.setHeaderText("");
		}
		birthdayPicker.show();
	}

	/**
	 * 补充用户信息请求
	 */
	@Override
	public void onResponse(String jsonString) {
		// On a parse failure or a code other than "1", the dialog is closed here. On success it
		// stays open and is left to the handler's message 5.
		String code = null;
		try {
			code = JsonUtils.getStringFromJson(jsonString, "code");
		} catch (Exception e) {
			loadingDialog.dismiss();
			showToast("");
			return;
		}
		if (code.equals("1")) {
			// 存储用户信息
			String resultString = JsonUtils.getStringFromJson(jsonString, "data");
			UserInfo userInfo = new UserInfo(resultString);
			// The user info is stored before the handler is signalled, so whatever handles message
			// 5 can read it.
			DataHelper.saveUserInfo(this, userInfo);
			handler.sendEmptyMessage(5);
		} else {
			loadingDialog.dismiss();
			showToast("");
		}

	}

	/**
	 * 输入内容监听
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Runs for changes in the name, region or height fields. nickname is refreshed here, and
		// onClick's length check relies on it.
		nickname = nameEdit.getText().toString();
		String regionString = regionView.getText().toString();
		String heightString = heightView.getText().toString();
		String birthdayString = birthdayView.getText().toString();
		if (!TextUtils.isEmpty(regionString)
				&& !TextUtils.isEmpty(heightString)
				&& !TextUtils.isEmpty(birthdayString)
				&& !TextUtils.isEmpty(nickname)) {
			saveButton.setEnabled(true);
		} else {
			saveButton.setEnabled(false);
		}
	}

	/**
	 * 文本变化前监听
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public Context getCurrentContext() {

		return this;
	}

	@Override
	public void initData() {

		titleView.setText("");
		userCode = getIntent().getStringExtra("");
		loginName = getIntent().getStringExtra("");
		password = getIntent().getStringExtra("");
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		nameEdit.addTextChangedListener(this);
		maleRadio.setOnCheckedChangeListener(this);
		femaleRadio.setOnCheckedChangeListener(this);
		genderLayout.setOnClickListener(this);
		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);
		regionView.addTextChangedListener(this);
		birthdayLayout.setOnClickListener(this);
		heightView.addTextChangedListener(this);
		saveButton.setOnClickListener(this);

	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.iv_title_back);
		titleView = (TextView) findViewById(R.id.tv_title_title);
		avatarLayout = (RelativeLayout) findViewById(R.id.avator_layout);
		avatarView = (ImageView) findViewById(R.id.avator);
		birthdayView = (TextView) findViewById(R.id.birthday);
		nameEdit = (EditText) findViewById(R.id.name);
		saveButton = findViewById(R.id.save);
		genderLayout = (RelativeLayout) findViewById(R.id.gender_layout);
		// The gender radios and rows live in this separately inflated view, not in the activity
		// layout, so they are looked up on genderDialogView. The view is created once and reused
		// by the dialog.
		genderDialogView = getLayoutInflater().inflate(
				R.layout.gender_dialog_layout, null);
		maleRadio = (RadioButton) genderDialogView.findViewById(R.id.male);
		femaleRadio = (RadioButton) genderDialogView.findViewById(R.id.female);
		maleLayout = (RelativeLayout) genderDialogView
				.findViewById(R.id.male_layout);
		femaleLayout = (RelativeLayout) genderDialogView
				.findViewById(R.id.female_layout);

		genderDialog = new AlertDialog.Builder(this).create();
		genderDialog.setView(genderDialogView);

		regionView = (TextView) findViewById(R.id.region);
		birthdayLayout = (RelativeLayout) findViewById(R.id.birthday_layout);
		heightView = (TextView) findViewById(R.id.height);
	}

	/**
	 * 打开相机或相册，裁剪后显示头像
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0 is RESULT_CANCELED, so a cancelled camera, gallery or crop returns at once without
		// calling super.
		if (resultCode == 0) {
			return;
		}
		if (requestCode == 1) {
			if (StorageUtils.isExternalStorageMounted()) {
				tempPhotoFile = new File(Environment
						.getExternalStorageDirectory(), "temp_photo.jpg");
				// The crop size is the avatar view's current size in pixels, so the cropped image
				// matches the avatar view's shape.
				cropImage(Uri.fromFile(tempPhotoFile), avatarView.getWidth(),
						avatarView.getHeight());
			} else {
				Toast.makeText(this, "未找到存储卡，无法存储照片！",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// The gallery and crop results both depend on the returned intent, so a null intent
			// ends handling.
			if (data == null) {
				return;
			}
			if (requestCode == 2) {
				Uri uri = data.getData();
				if (uri == null) {
					return;
				}
				cropImage(uri, avatarView.getWidth(), avatarView.getHeight());
			} else if (requestCode == 3) {
				try {
					avatarBitmap = data.getParcelableExtra("data");
					// The bitmap is processed and then saved, and photoFile is built from the same
					// directory and name, so the file sent on save is this image.
					avatarBitmap = BitmapUtils.processBitmap(avatarBitmap);
					photoFileName = "temp_photo.jpg";
					BitmapUtils.saveBitmap(avatarBitmap, getFilesDir().getAbsolutePath(),
							photoFileName);
					avatarView.setImageBitmap(avatarBitmap);
					photoFile = new File(getFilesDir().getAbsoluteFile() + "/"
							+ photoFileName);
					handler.sendEmptyMessage(4);
					tempPhotoFile.delete();
				} catch (Exception e) {
					e.printStackTrace();

				}

			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 性别选择事件
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a newly checked button changes state. Clearing the other radio keeps one selected,
		// and the call that clearing causes only reaches the dismiss. Every change, checked or
		// not, closes the dialog.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.male:
				genderValue = "";
				regionView.setText("");
				femaleRadio.setChecked(!isChecked);
				break;
			case R.id.female:
				genderValue = "";
				regionView.setText("");
				maleRadio.setChecked(!isChecked);
				break;
			}
		}
		genderDialog.dismiss();
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back: // 返回
			finish();
			break;
		case R.id.avator_layout: // 编辑头像
			showPhotoPopup();

			break;
		case R.id.ReplyTakePhoto:
			photoPopup.dismiss();
			openCamera();
			break;
		case R.id.ReplyChoseAlbum:
			photoPopup.dismiss();
			openGallery();
			break;
		case R.id.gender_layout: // 性别选择
			genderDialog.show();
			break;
		case R.id.male_layout:
			// Tapping a row checks its radio, and that goes through onCheckedChanged.
			maleRadio.setChecked(true);
			break;
		case R.id.female_layout:
			femaleRadio.setChecked(true);
			break;
		case R.id.birthday_layout:
			showBirthdayPicker();
			break;
		case R.id.save: // 补充完成
			// Accepts nicknames of 2 to 5 characters inclusive; "Tom" (3) passes, "A" (1) and a
			// 6-character name fail. The button is enabled only after afterTextChanged has set
			// nickname.
			if (nickname.length() <= 5 && nickname.length() >= 2) {
				loadingDialog = DialogUtils.createLoadingDialog(this, "正在保存数据");
				loadingDialog.show();
				// photoFile is still null if no avatar was cropped in this session.
				ApiRequests.saveUserBaseInfo(this, nickname, userCode,
						genderValue, signature, photoFile, this);
			} else {
				showToast("");
			}

			break;
		default:
			break;
		}

	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_user_base_information;
	}
	
	/**
	 * Umeng统计
	 */
	@Override
	public void onPause() {
		    super.onPause();
	        // These end calls pair with the start calls in onResume, so the analytics time covers
	        // only the part when the page is visible.
	        MobclickAgent.onPageEnd("UserBaseInfoActivity");
	        MobclickAgent.onPause(this);
	}

	/**
	 * Umeng统计
	 */
	 @Override
	 public void onResume() {
	      super.onResume();
	      MobclickAgent.onPageStart("UserBaseInfoActivity");
	      MobclickAgent.onResume(this);
	 }
	 
	/**
	 * 文本变化监听
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
