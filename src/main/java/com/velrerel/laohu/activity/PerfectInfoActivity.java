/*
 * Collects a user's profile choices (sex, birthday, illness date, relation, illness type, region,
 * one option from a five-item list, and an avatar photo) into fields, then sends them all in one
 * request when save is tapped. In-place dialogs (sex, relation, option list, two date pickers) are
 * inflated once in initView and set the fields and labels. Region and illness type come back from
 * child activities through onActivityResult with request codes 5 and 4. The avatar goes from a
 * popup to the camera (code 1) or gallery (code 2), then through the system crop (code 3), and is
 * saved to internal storage as avatarFile. onResponse handles the submit reply: on code "1" it
 * stores the returned user data and sends message 7 to the handler, and loginIm signs into Easemob
 * chat with the account and password from the Intent.
 */
package com.velrerel.laohu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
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
import com.velrerel.laohu.helper.ActivityHelper;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 完善个人信息
 */

public class PerfectInfoActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener, HttpCallback {
	/**
	 * Relation choice used to re-check a radio and set the dialog label when the relation dialog
	 * is reopened; pendingRelationRadio is the one checked most recently inside the dialog.
	 */
	RadioButton selectedRelationRadio;
	RadioButton pendingRelationRadio;// 被点击的关系单选框
	TextView relationOptionText1;
	TextView relationOptionText2;
	TextView relationOptionText3;
	private AlertDialog relationDialog;
	private TextView relationLabel;
	private RelativeLayout localCityLayout; // 所在地区布局
	private RelativeLayout maleLayout;
	private RelativeLayout femaleLayout;
	private RelativeLayout relationOptionLayout1;
	private RelativeLayout relationOptionLayout2;
	private RelativeLayout relationOptionLayout3;
	/**
	 * Each of these starts empty and is sent as is by the save request when the user never sets
	 * it.
	 */
	private String sex = "";
	String relationType = "";
	/**
	 * Region ids are filled from the region result (request code 5) and sent on save.
	 */
	private String provinceId = "";
	private String cityId = "";
	private String townId = "";
	private String userId = "";
	/**
	 * Both stay null until set, and are passed as is to the save request.
	 */
	String illnessDate;
	String birthday;
	Dialog savingDialog; // 正在保存数据弹框
	private String photoFileName; // 头像文件名
	/**
	 * Internal-storage copy of the cropped avatar; it is null until a crop result is handled and
	 * is sent on save.
	 */
	File avatarFile;
	private String illTypeId;
	String account;
	private RelativeLayout sexLayout;
	TextView headerInfoText;
	private ImageView backButton;
	private TextView titleView;
	String password;
	/**
	 * Links each of the five option radios to its label TextView, so the label of a given radio
	 * can be looked up when setting the dialog title.
	 */
	HashMap optionMap; // 单选框与对应文字
	private RelativeLayout avatarLayout;
	private RelativeLayout optionEntryLayout;
	private View optionDialogView;
	private TextView optionTitle;
	private RadioButton optionRadio1;
	private RadioButton optionRadio2;
	private RadioButton optionRadio3;
	private RadioButton optionRadio4;
	private RadioButton optionRadio5;
	private AlertDialog optionDialog;
	private RelativeLayout optionLayout1;
	private RelativeLayout optionLayout2;
	private RelativeLayout optionLayout3;
	private RelativeLayout optionLayout4;
	private RelativeLayout optionLayout5;
	private TextView optionText1;
	private TextView optionText2;
	private TextView optionText4;
	private TextView optionText5;
	private TextView optionText3;
	/**
	 * selectedOption is the option currently being picked; confirmedOption, when set, is the one
	 * showOptionDialog checks on reopen.
	 */
	RadioButton selectedOption;
	RadioButton confirmedOption;
	TextView remarkText;
	private RelativeLayout illTypeLayout;
	private RelativeLayout relationLayout;
	View saveButton;
	private View sexDialogView; // 选择性别弹出框
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private AlertDialog sexDialog;
	private ImageView avatarImage;// 头像
	private File photoFile;// 图片文件
	private ReplyPopupWindow photoPopup;// 请选择调用相册或者拍照
	private Bitmap avatarBitmap; // 头像bitmap
	TextView sexText;
	TextView birthdayText;
	TextView userLocalText;
	TextView illTypeText;
	TextView userTimeText;
	TextView regionText;
	private RelativeLayout birthdayLayout;
	private DatePickerDialog birthdayPicker;
	private RelativeLayout illnessDateLayout;
	private DatePickerDialog illnessDatePicker;
	private View relationDialogView;
	private RadioButton relationRadio1;
	private RadioButton relationRadio2;
	private RadioButton relationRadio3;

	private Handler handler = new PerfectInfoHandler(this);

	String illnessLevel = "";

	/**
	 * Changes the opacity of the whole activity window; showPhotoPopup sets 0.7 to dim the screen
	 * behind the popup.
	 */
	void setWindowAlpha(float paramFloat) {
		WindowManager.LayoutParams localLayoutParams = getWindow()
				.getAttributes();
		localLayoutParams.alpha = paramFloat;
		getWindow().setAttributes(localLayoutParams);
	}

	/**
	 * Starts the system crop activity with a 1:1 aspect ratio and an output size in pixels equal
	 * to the arguments; for example, a 200x200 avatar view gives a 200x200 crop. Because
	 * "return-data" is true, the cropped bitmap comes back in the "data" extra and is read under
	 * request code 3.
	 */
	private void cropImage(Uri paramUri, int paramInt1, int paramInt2) {
		Intent localIntent = new Intent("com.android.camera.action.CROP");
		localIntent.setDataAndType(paramUri, "image/*");
		localIntent.putExtra("crop", "true");
		localIntent.putExtra("aspectX", 1);
		localIntent.putExtra("aspectY", 1);
		localIntent.putExtra("outputX", paramInt1);
		localIntent.putExtra("outputY", paramInt2);
		localIntent.putExtra("outputFormat", "JPEG");
		localIntent.putExtra("noFaceDetection", true);
		localIntent.putExtra("return-data", true);
		startActivityForResult(localIntent, 3);
	}

	/**
	 * Records the given radio and walks all five map entries, matching by view id. It unchecks
	 * every other radio and copies the matching label into the dialog title.
	 */
	void selectOption(RadioButton paramRadioButton) {
		selectedOption = paramRadioButton;
		Iterator localIterator = optionMap.entrySet().iterator();
		while (true) {
			if (!localIterator.hasNext())
				return;
			Map.Entry localEntry = (Map.Entry) localIterator.next();
			RadioButton localRadioButton = (RadioButton) localEntry.getKey();
			if (localRadioButton.getId() != paramRadioButton.getId()) {
				localRadioButton.setChecked(false);
				continue;
			}
			TextView localTextView = (TextView) localEntry.getValue();
			this.optionTitle.setText(String.format("", localTextView.getText()));
		}
	}

	// toast提示框
	private void showMessage(String paramString) {
		runOnUiThread(new ToastRunnable2(this, paramString));
	}

	/**
	 * The dialog is built on first use and reused after that; -2 and -1 are the AlertDialog
	 * negative and positive button slots. On each open it re-checks confirmedOption, or the first
	 * option when nothing is confirmed yet.
	 */
	private void showOptionDialog() {
		if (optionDialog == null) {
			optionDialog = new AlertDialog.Builder(this).create();
			optionDialog.setView(optionDialogView);
			optionDialog.setButton(-2, "", new InsuranceTypeDialogListener(this));
			optionDialog.setButton(-1, "", new InsuranceTypeDialogListener(this));
		}
		if (confirmedOption != null) {
			TextView localTextView = (TextView) optionMap.get(confirmedOption);
			this.optionTitle.setText(String.format("", new Object[] {
					localTextView.getText() }));
			confirmedOption.setChecked(true);
		} else {
			this.optionTitle.setText(String.format("", new Object[] { optionText1.getText() }));
			optionRadio1.setChecked(true);
		}
		optionDialog.show();
	}

	/**
	 * Built once with today's date, since Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH
	 * and DAY_OF_MONTH. Later opens reuse the same picker rather than resetting it.
	 */
	private void showDatePicker() {
		Calendar localCalendar = Calendar.getInstance();
		if (illnessDatePicker == null) {
			illnessDatePicker = new DatePickerDialog(this, 0, new IllnessDatePickListener(
					this), localCalendar.get(1), localCalendar.get(2),
					localCalendar.get(5), true, System.currentTimeMillis(),
					TimeHelper.StringTime2Millis("", ""));
			illnessDatePicker.setHeaderText("");
		}
		illnessDatePicker.show();
	}

	/**
	 * Same lazy construction as the illness date picker, with its own listener, so the two dates
	 * are kept apart.
	 */
	private void showBirthdayPicker() {
		Calendar localCalendar = Calendar.getInstance();
		if (birthdayPicker == null) {
			birthdayPicker = new DatePickerDialog(this, 0, new BirthDatePickListener(this),
					localCalendar.get(1), localCalendar.get(2),
					localCalendar.get(5), true, System.currentTimeMillis(),
					TimeHelper.StringTime2Millis("", ""));
			birthdayPicker.setHeaderText("");
		}
		birthdayPicker.show();
	}

	/**
	 * A new popup is made on each tap, with this activity as its click listener. Gravity 81
	 * (BOTTOM | CENTER_HORIZONTAL) anchors it at the bottom of the scroll view. Its take-photo and
	 * album buttons reach the ReplyTakePhoto and ReplyChoseAlbum cases in onClick.
	 */
	private void showPhotoPopup() {
		photoPopup = new ReplyPopupWindow(this, this);
		photoPopup.showAtLocation((View) findViewById(R.id.scrollView), 81, 0, 0);
		photoPopup.setOnDismissListener(new PerfectInfoDismissListener(this));
		setWindowAlpha(0.7F);
	}
	
	/**
	 * 登录环信系统
	 */
	final void loginIm() {
		// The password is MD5-hashed before it goes to the chat login; account and password come
		// from the launching Intent in initData.
		EMChatManager.getInstance().login(this.account, Md5Utils.md5(this.password),
				new LoginChatCallback(this));
	}
	
	/**
	 * Gallery pick; the result arrives as request code 2 with the image Uri in the returned Intent
	 * data.
	 */
	public void openGallery() {
		Intent localIntent = new Intent("android.intent.action.PICK");
		localIntent.setType("image/*");
		startActivityForResult(localIntent, 2);
	}
	
	@Override
	public void onResponse(String paramString) {
		String str1;
		try {
			str1 = JsonUtils.getStringFromJson(paramString, "code");
		} catch (Exception localJSONException) {
			savingDialog.dismiss();
			showMessage("");
			return;
		}
		if (str1.equals("1")) {
			String str2 = JsonUtils.getStringFromJson(paramString, "data");
			DataHelper.saveUserInfo(this, new UserInfo(str2));
			handler.sendEmptyMessage(7);
		} else {
			savingDialog.dismiss();
			showMessage("");
		}
	}
	
	public void takePhoto() {
		// With external storage mounted, the camera writes the full image to temp_photo.jpg there.
		// Without it, no output is set, and the code 1 result path shows the no-card toast instead
		// of cropping.
		Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		if (StorageUtils.isExternalStorageMounted()) {
			localIntent.putExtra("output", Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), "temp_photo.jpg")));
		}
		startActivityForResult(localIntent, 1);
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		// 默认第一个单选按钮
		selectedOption = optionRadio1;

		// 默认标题
		titleView.setText("");

		userId = getIntent().getStringExtra("");
		account = getIntent().getStringExtra("");
		password = getIntent().getStringExtra("");
	}

	/**
	 * 初始化监听器
	 */
	@Override
	public void initListener() {
		// The activity is the click listener both for rows on the main screen and for rows inside
		// the inflated dialog views, so one onClick switch serves all of them. It is also the
		// checked listener for the sex and relation radios.
		backButton.setOnClickListener(this);
		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);
		relationOptionLayout1.setOnClickListener(this);
		relationOptionLayout2.setOnClickListener(this);
		relationOptionLayout3.setOnClickListener(this);
		optionLayout1.setOnClickListener(this);
		optionLayout2.setOnClickListener(this);
		optionLayout3.setOnClickListener(this);
		optionLayout4.setOnClickListener(this);
		optionLayout5.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		optionEntryLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		illTypeLayout.setOnClickListener(this);
		illnessDateLayout.setOnClickListener(this);
		localCityLayout.setOnClickListener(this);
		relationLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		maleRadio.setOnCheckedChangeListener(this);
		femaleRadio.setOnCheckedChangeListener(this);
		avatarLayout.setOnClickListener(this);
		relationRadio1.setOnCheckedChangeListener(this);
		relationRadio2.setOnCheckedChangeListener(this);
		relationRadio3.setOnCheckedChangeListener(this);

		// 监听输入项
		sexText.addTextChangedListener(new PerfectInfoTextWatcher(this));
		birthdayText.addTextChangedListener(new PerfectInfoTextWatcher(this));
		userLocalText.addTextChangedListener(new PerfectInfoTextWatcher(this));
		illTypeText.addTextChangedListener(new PerfectInfoTextWatcher(this));
		userTimeText.addTextChangedListener(new PerfectInfoTextWatcher(this));
		regionText.addTextChangedListener(new PerfectInfoTextWatcher(this));
		remarkText.addTextChangedListener(new PerfectInfoTextWatcher(this));
		headerInfoText.addTextChangedListener(new PerfectInfoTextWatcher(this));

		// 监听选项变化
		optionRadio1.setOnCheckedChangeListener(new RadioCheckedListener(this));
		optionRadio2.setOnCheckedChangeListener(new RadioCheckedListener(this));
		optionRadio3.setOnCheckedChangeListener(new RadioCheckedListener(this));
		optionRadio4.setOnCheckedChangeListener(new RadioCheckedListener(this));
		optionRadio5.setOnCheckedChangeListener(new RadioCheckedListener(this));

	}

	/**
	 * 绑定布局中的控件
	 */
	@Override
	public void initView() {

		// Every dialog view is inflated once here, so the fields pointing into them stay valid for
		// the activity's life. optionMap must be filled before showOptionDialog or selectOption
		// runs.
		backButton = (ImageView) findViewById(R.id.imageLeft);
		titleView = (TextView) findViewById(R.id.title);
		optionMap = new HashMap();
		optionDialogView = getLayoutInflater().inflate(R.layout.dialog_select_one, null);
		optionTitle = (TextView) optionDialogView.findViewById(R.id.tv_title);
		optionText1 = (TextView) optionDialogView.findViewById(R.id.tv_item_1);
		optionText2 = (TextView) optionDialogView.findViewById(R.id.tv_item_2);
		optionText3 = (TextView) optionDialogView.findViewById(R.id.tv_item_3);
		optionText4 = (TextView) optionDialogView.findViewById(R.id.tv_item_4);
		optionText5 = (TextView) optionDialogView.findViewById(R.id.tv_item_5);

		optionRadio1 = (RadioButton) optionDialogView.findViewById(R.id.cb_select_1);
		optionRadio2 = (RadioButton) optionDialogView.findViewById(R.id.cb_select_2);
		optionRadio3 = (RadioButton) optionDialogView.findViewById(R.id.cb_select_3);
		optionRadio4 = (RadioButton) optionDialogView.findViewById(R.id.cb_select_4);
		optionRadio5 = (RadioButton) optionDialogView.findViewById(R.id.cb_select_5);
		// 添加集合
		optionMap.put(optionRadio1, this.optionText1);
		optionMap.put(optionRadio2, this.optionText2);
		optionMap.put(optionRadio3, this.optionText3);
		optionMap.put(optionRadio4, this.optionText4);
		optionMap.put(optionRadio5, this.optionText5);

		optionLayout1 = (RelativeLayout) optionDialogView.findViewById(R.id.rl_select_1);
		optionLayout2 = (RelativeLayout) optionDialogView.findViewById(R.id.rl_select_2);
		optionLayout3 = (RelativeLayout) optionDialogView.findViewById(R.id.rl_select_3);
		optionLayout4 = (RelativeLayout) optionDialogView.findViewById(R.id.rl_select_4);
		optionLayout5 = (RelativeLayout) optionDialogView.findViewById(R.id.rl_select_5);

		// 关系弹出框
		relationDialogView = getLayoutInflater().inflate(R.layout.layout_select_relation, null);
		relationOptionText1 = (TextView) relationDialogView.findViewById(R.id.tv_relation_1);
		relationOptionText2 = (TextView) relationDialogView.findViewById(R.id.tv_relation_2);
		relationOptionText3 = (TextView) relationDialogView.findViewById(R.id.tv_relation_3);
		relationLabel = (TextView) relationDialogView.findViewById(R.id.tv_relation_item_title);
		relationRadio1 = (RadioButton) relationDialogView.findViewById(R.id.rb_checkbox_1);
		relationRadio2 = (RadioButton) relationDialogView.findViewById(R.id.rb_checkbox_2);
		relationRadio3 = (RadioButton) relationDialogView.findViewById(R.id.rb_checkbox_3);
		// 选择性别弹出框
		sexDialogView = getLayoutInflater().inflate(R.layout.layout_select_sex, null);
		maleRadio = (RadioButton) sexDialogView.findViewById(R.id.rb_male_select);
		femaleRadio = (RadioButton) sexDialogView.findViewById(R.id.rb_female_select);
		// The sex dialog is created here, unlike the option dialog and the date pickers, which are
		// built on first open.
		sexDialog = new AlertDialog.Builder(this).create();
		sexDialog.setView(sexDialogView);
		// 选择性别布局
		sexLayout = (RelativeLayout) findViewById(R.id.p_p);
		maleLayout = (RelativeLayout) sexDialogView.findViewById(R.id.rl_select_male);
		femaleLayout = (RelativeLayout) sexDialogView.findViewById(R.id.rl_select_female);
		// 关系选项布局
		relationOptionLayout1 = (RelativeLayout) relationDialogView.findViewById(R.id.rl_relation_1);
		relationOptionLayout2 = (RelativeLayout) relationDialogView.findViewById(R.id.rl_relation_2);
		relationOptionLayout3 = (RelativeLayout) relationDialogView.findViewById(R.id.rl_relation_3);
		illnessDateLayout = (RelativeLayout) findViewById(R.id.ss2);
		illTypeLayout = (RelativeLayout) findViewById(R.id.nn2);
		relationLayout=(RelativeLayout)findViewById(R.id.tt2);
		birthdayLayout = (RelativeLayout) findViewById(R.id.pp);
		// 所在地区布局
		localCityLayout = (RelativeLayout) findViewById(R.id.QQ);
		saveButton=findViewById(R.id.save);//保存按钮
		// 头像布局
		avatarLayout = (RelativeLayout) findViewById(R.id.getINFO_1);
		optionEntryLayout = (RelativeLayout) findViewById(R.id.totalRemark);
		// 头像
		avatarImage = (ImageView) findViewById(R.id.sign);
		sexText = (TextView) findViewById(R.id.p1);
		birthdayText = (TextView) findViewById(R.id.p2);
		userLocalText = (TextView) findViewById(R.id.p_user_local);
		illTypeText = (TextView) findViewById(R.id.p_user_heart);
		userTimeText = (TextView) findViewById(R.id.p_user_time);
		regionText = (TextView) findViewById(R.id.p_user_region);
		remarkText = (TextView) findViewById(R.id.remarks2);
		headerInfoText = (TextView) findViewById(R.id.p3);
		
	
		// The positive button of the relation dialog goes to RadioSelectClickListener, and the
		// negative button to NoOpDialogListener.
		AlertDialog.Builder rbuilder = new AlertDialog.Builder(this);
		rbuilder.setView(relationDialogView);
		rbuilder.setPositiveButton("", new RadioSelectClickListener(
				this));
		rbuilder
				.setNegativeButton("", new NoOpDialogListener(this));
		relationDialog = rbuilder.create();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent paramIntent) {
		String provinName = null;
		// Cancelled results are ignored entirely, and super is only called for results that were
		// not cancelled.
		if (resultCode != RESULT_CANCELED) {
			// The camera result is not checked for a null Intent, because with an output file set
			// the image is read back from external storage instead.
			if (requestCode == 1) {
				if (StorageUtils.isExternalStorageMounted()) {
					photoFile = new File(Environment.getExternalStorageDirectory(),
							"temp_photo.jpg");
					cropImage(Uri.fromFile(photoFile), avatarImage.getWidth(), avatarImage.getHeight());
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Gallery, crop and child-activity results all need the returned Intent, so a null
				// Intent ends handling here.
				if (paramIntent == null) {
					return;
				}
				if (requestCode == 2) {
					Uri data = paramIntent.getData();
					if (data == null) {
						return;
					}
					cropImage(data, avatarImage.getWidth(), avatarImage.getHeight());
				} else if (requestCode == 3) {
					try {
						// 获取系统传递过来的值 即bitmap
						Bitmap bit = paramIntent.getParcelableExtra("data");

						// The bitmap is compressed, saved under the same file name in the internal
						// files directory, shown, and kept as avatarFile, and then message 6 goes
						// to the handler.
						this.avatarBitmap = BitmapUtils.compressBitmap(bit);
						this.photoFileName = "temp_photo.jpg";
						BitmapUtils.saveBitmap(this.avatarBitmap, getFilesDir()
								.getAbsolutePath(), this.photoFileName);
						avatarImage.setImageBitmap(this.avatarBitmap);

						this.avatarFile = new File(getFilesDir()
								.getAbsoluteFile()
								+ "/"
								+ this.photoFileName);

						handler.sendEmptyMessage(6);
						// photoFile is assigned only on the camera path, so after a gallery crop
						// it may be null or point at an earlier photo. A resulting exception is
						// caught below, after the avatar has already been set.
						this.photoFile.delete();
					} catch (Exception jsonException) {
						jsonException.printStackTrace();
					}
				} else if (requestCode == 4) {
					String type = null;
					try {
						// illTypeId is overwritten even when it comes back null, but the label
						// only changes when a type name is present.
						type = paramIntent.getExtras().getString("type");
						illTypeId = paramIntent.getExtras().getString("typeId");
					} catch (Exception e) {

					}
					if (type != null)
						illTypeText.setText(paramIntent.getExtras().getString("type"));
				} else if (requestCode == 5) {// 所在地区
					String townName = null;// 区县
					String cityName = null; // 城市
					try {
						// All three ids are overwritten from the result, and the label shows the
						// most specific non-empty name. For example, an empty town with a city
						// name set shows the city name.
						townId = paramIntent.getExtras()
								.getString("town");
						townName = paramIntent.getExtras().getString(
								"town_name");
						cityId = paramIntent.getExtras().getString("city");
						cityName = paramIntent.getExtras().getString("city_name");
						provinceId = paramIntent.getExtras().getString(
								"province");
						provinName = paramIntent.getExtras().getString(
								"province_name");
					} catch (Exception jsonException) {

					}
					if (!TextUtils.isEmpty(townName)) {
						regionText.setText(townName);
					} else if (!TextUtils.isEmpty(cityName)) {
						regionText.setText(cityName);
					} else if (!TextUtils.isEmpty(provinName)) {
						regionText.setText(provinName);
					}
				}
			}
			super.onActivityResult(requestCode, resultCode, paramIntent);
		}
	}

	/** 设置勾选框状态 **/
	@Override
	public void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		// The relation and sex radios are kept exclusive by hand: checking one unchecks the
		// others, which re-enters this method with false and changes nothing more. The sex dialog
		// is dismissed after every change event, including relation ones, and dismissing a dialog
		// that is not showing does nothing.
		switch (paramCompoundButton.getId()) {
		case R.id.rb_checkbox_1:
			if (paramBoolean) {
				pendingRelationRadio = relationRadio1;// 被点击的选项
				relationRadio2.setChecked(false);
				relationRadio3.setChecked(false);
			}
			break;
		case R.id.rb_checkbox_2:
			if (paramBoolean) {
				pendingRelationRadio = relationRadio2;// 被点击的选项
				relationRadio1.setChecked(false);
				relationRadio3.setChecked(false);
			}
			break;
		case R.id.rb_checkbox_3:
			if (paramBoolean) {
				pendingRelationRadio = relationRadio3;// 被点击的选项
				relationRadio2.setChecked(false);
				relationRadio1.setChecked(false);
			}
			break;
		case R.id.rb_male_select:
			if (paramBoolean) {
				// 选择性别是“男”的时候
				sexText.setText("");
				sex = "";
				femaleRadio.setChecked(!paramBoolean);
			}
			break;
		case R.id.rb_female_select:
			if (paramBoolean) {
				// 选择性别是“女”的时候
				sex = "";
				sexText.setText("");
				maleRadio.setChecked(!paramBoolean);
			}
			break;
		}
		sexDialog.dismiss();
	}

	/** 按钮监听 **/
	@Override
	public void onClick(View paramView) {
		// One switch serves the main screen, the sex, relation and option dialog rows, and the
		// photo popup buttons. Tapping a dialog row checks its radio, and the change is then
		// handled by the radio's own listener.
		switch (paramView.getId()) {
		// 顶部
		case R.id.imageLeft:
			// 返回
			finish();
			break;
		case R.id.getINFO_1:// 上传头像弹出框
			// 拍照或者选择照片
			showPhotoPopup();
			break;
		// 性别信息
		case R.id.p_p:
			sexDialog.show();
			break;
		case R.id.rl_select_male:
			maleRadio.setChecked(true);
			break;
		case R.id.rl_select_female:
			femaleRadio.setChecked(true);
			break;
		// 生日
		case R.id.pp:
			showBirthdayPicker();
			break;
		// 所在地区
		case R.id.QQ:
			// The region picker is told to run in "address" mode, and its reply comes back as
			// request code 5.
			HashMap addressType = new HashMap();
			addressType.put("type", "address");
			ActivityHelper.gotoNextActivityForResult(this, PerfectInfoLocalCityActivity.class,
					addressType, 5);
			break;
		// 病情类型
		case R.id.nn2:
			ActivityHelper.gotoNextActivityForResult(this, IllTypeActivity.class,
					null, 4);
			break;
		// 提交数据
		case R.id.save:
			// The loading dialog is shown before sending, and onResponse dismisses it on failure.
			// Every field is sent as it currently stands, including empty strings, nulls and a
			// null avatarFile.
			savingDialog = DialogUtils.createLoadingDialog(PerfectInfoActivity.this, "正在保存数据");
			savingDialog.show();
			ApiRequests.submitPerfectInfo(this,
					userId, sex, illnessDate, birthday, relationType, illTypeId, provinceId, cityId, townId, illnessLevel, avatarFile, this);
			break;
		case R.id.totalRemark:
			showOptionDialog();
			break;
		// 单选弹出框选项
		case R.id.rl_select_1:
			optionRadio1.setChecked(true);
			break;
		case R.id.rl_select_2:
			optionRadio2.setChecked(true);
			break;
		case R.id.rl_select_3:
			optionRadio3.setChecked(true);
			break;
		case R.id.rl_select_4:
			optionRadio4.setChecked(true);
			break;
		case R.id.rl_select_5:
			optionRadio5.setChecked(true);
			break;
		// 患者本次生病时间
		case R.id.ss2:
			showDatePicker();
			break;
		// 关系类型弹出框选项
		case R.id.rl_relation_1:
			relationRadio1.setChecked(true);
			break;
		case R.id.rl_relation_2:
			relationRadio2.setChecked(true);
			break;
		case R.id.rl_relation_3:
			relationRadio3.setChecked(true);
			break;
		/** 自定义对话框-关系类型 **/
		case R.id.tt2:
			// Re-checks the last confirmed relation and puts its text in the dialog label before
			// showing, so reopening shows the earlier choice.
			if (selectedRelationRadio != null) {
				selectedRelationRadio.setChecked(true);
				switch (selectedRelationRadio.getId()) {
				case R.id.rb_checkbox_1:
					relationLabel.setText("" + relationOptionText1.getText() + ")");
					break;
				case R.id.rb_checkbox_2:
					relationLabel.setText("" + relationOptionText2.getText() + ")");
					break;
				case R.id.rb_checkbox_3:
					relationLabel.setText("" + relationOptionText3.getText() + ")");
					break;
				}
			}
			relationDialog.show();
			break;

		// 选择拍照或者选择已有照片
		case R.id.ReplyTakePhoto:// 拍照
			// The popup is dismissed before the camera or gallery is launched.
			photoPopup.dismiss();
			takePhoto();
			break;
		case R.id.ReplyChoseAlbum:// 已有照片
			photoPopup.dismiss();
			openGallery();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
	}

	/**
	 * 设置当前布局文件
	 */
	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_perfectinfo;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng page end and pause, paired with the start and resume calls in onResume.
		MobclickAgent.onPageEnd("PerfectInfoActivity"); 
		MobclickAgent.onPause(this); 
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PerfectInfoActivity"); 
		MobclickAgent.onResume(this); 
	}
}
