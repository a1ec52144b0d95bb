/*
 * Shows and edits a patient's record card: profile fields taken from the stored user info, a list
 * of past records fetched from the server, and a footer grid where up to nine photos are attached
 * to the next record. initView looks up every view, including the list footer and the insurance
 * dialog, and has to run before initData, which fills the fields and requests the history list.
 * Edits come back in two ways: from the shared in-page picker, with pickerType choosing height,
 * weight or marriage, or from child activities whose results reach onActivityResult by request
 * code and are kept in fields such as provinceCode and hospitalId. Saving in onClick builds the
 * upload parameters from those fields and the photo paths in imageList. addRecord writes the
 * edited values into the stored user info and moves the sent photos into a new history entry.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.HistoryIllnessRecordItemAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.HospitalInfo;
import com.velrerel.laohu.entity.IllnessRecordInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.BitmapUtils;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.PhotoSaver;
import com.velrerel.laohu.utils.StringUtils;
import com.velrerel.laohu.view.MyPickerView;
import com.velrerel.laohu.view.NoScrollListView;
import com.velrerel.laohu.view.StringCallback;
import com.velrerel.laohu.view.StringListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 患者信息
 */
public class IllnessRecordActivity extends BaseActivity implements StringCallback, StringListener {

	/**
	 * Set from the "perfect" intent extra in initData; when it is non-empty, addRecord closes the
	 * screen after a save.
	 */
	private String perfectFlag;// 完善

	/**
	 * Region codes for the address, sent as the province, city and town parameters; initData fills
	 * them from the user info, and a result for request code 1004 replaces them.
	 */
	private String provinceCode;

	private String provinceName;// 省名称

	private String cityCode;// 地级市

	private String cityName;// 市名称

	private String districtCode;// 区ID

	private String districtName;// 区名称

	AlertDialog photoDialog;

	Dialog loadingDialog;

	private NoScrollListView historyListView;

	private View footerView;// 列表页脚

	TextView tipText;

	GridLayout imageGrid;

	ImageView addImageButton;

	HistoryIllnessRecordItemAdapter historyAdapter;

	ArrayList recordList;// 历史病历

	/**
	 * Picker selections reach the fields through onItemSelected only while this is true;
	 * onValueChanged has no such gate.
	 */
	boolean pickerActive;

	private View insuranceDialogView;
	private TextView insuranceTitleText;
	private AlertDialog insuranceDialog;
	private RadioButton radioOption1;
	private RadioButton radioOption2;
	private RadioButton radioOption3;
	private RadioButton radioOption4;
	private RadioButton radioOption5;

	private TextView nameText;// 姓名

	private ImageView backButton;// 返回按钮

	private TextView saveText, titleText;// 保存按钮

	private LinearLayout saveLayout;

	private RelativeLayout option1Layout, option2Layout, option3Layout, option4Layout, option5Layout;

	/**
	 * Pairs each insurance radio button with its label, so the dialog title can show the text of
	 * whichever option is chosen.
	 */
	HashMap<RadioButton, TextView> radioTextMap;

	private TextView option1Text;
	private TextView option2Text;
	private TextView option3Text;
	private TextView option4Text;
	private TextView option5Text;

	/**
	 * The last option passed to selectInsurance; initData starts it at radioOption1.
	 */
	RadioButton selectedRadio;

	/**
	 * When this is null, showInsuranceDialog preselects the first option instead.
	 */
	RadioButton defaultRadio;// 默认选中

	private LinearLayout nameLayout, admissionLayout;

	private LinearLayout hospitalLayout;

	private TextView gendText;// 性别

	private TextView ageText;// 年龄

	private TextView illNameText;// 名称

	private TextView heightText;// 身高

	private TextView weightText;// 体重

	private TextView marryText;// 婚姻 已婚，未婚...

	private TextView addressText;// 省市县地址

	TextView insuranceText;// 医保类型

	private LinearLayout insuranceLayout;

	private TextView detailAddressText;// 详细地址

	private RelativeLayout illNameLayout;// 名称布局

	private RelativeLayout heightLayout;// 身高布局

	private RelativeLayout weightLayout;// 体重布局

	private RelativeLayout marryLayout;// 婚姻布局

	private LinearLayout addressLayout;// 省市县显示布局

	private LinearLayout saveButton;

	private RelativeLayout detailAddressLayout;

	private UserInfo userInfo;// 用户信息

	/**
	 * Lives inside pickerLayout, which is inflated once and reused as the content of every picker
	 * dialog, so its data is replaced before each show.
	 */
	MyPickerView pickerView;// 滚筒选择

	private View pickerLayout;// 滚筒布局

	private PopupWindow popupWindow;

	/**
	 * Id returned by the illness-type screen (request 1000); buildParams sends it only when the
	 * shown name differs from the stored one.
	 */
	private String illnessTypeId;// 疾病类型

	private String illnessTypeName;

	/**
	 * Which field the shared picker fills: 1001 height, 1002 weight, 1003 marriage. onClick sets
	 * it before the picker opens, and it is read again when a value comes back.
	 */
	private int pickerType;

	/**
	 * Marriage code from the picker: "0" unmarried, "1" married, "2" divorced. It stays null until
	 * the picker is used, so saveUserInfo keeps the stored state otherwise.
	 */
	private String marryCode;// 婚姻

	private TextView hospitalText;

	private TextView firstHospitalText;// 首次就诊医院

	private TextView admissionNumberText;// 住院号
	/**
	 * File paths of the photos for the next record, in grid order; the grid holds one child per
	 * path, in front of the add button.
	 */
	ArrayList imageList = new ArrayList();

	/**
	 * Grid slot the photo dialog was opened for; addImage compares it with the add button's slot
	 * to choose between appending a view and replacing one.
	 */
	private int imageIndex;

	/**
	 * An empty value means the Insuredtype_id parameter is left out of the upload; hospitalId and
	 * firstHospitalId follow the same rule.
	 */
	String insuredTypeId = "";

	String insuranceName = "";

	private String hospitalId = "";

	private String hospitalName = "";

	private String admissionNumber = "";

	private String firstHospitalId = "";

	private String firstHospitalName = "";

	/**
	 * Message 1008 is posted to this handler after a new photo view joins the grid.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new IllnessRecordHandler(this);

	@Override
	public void onClick(View v) {
		List data = new ArrayList();
		switch (v.getId()) {
		case R.id.saverecord_layout:
			// The save is refused only when the shown illness name and a freshly picked type id
			// are both empty.
			if (StringUtils.isEmpty(illNameText.getText().toString()) && StringUtils.isEmpty(illnessTypeId)) {
				showToast("请选择您的患病类型！");
				return;
			}
			HashMap<String, String> params = new HashMap<String, String>();
			// Files are keyed by file name; a name already taken gets the image's index in front.
			Map<String, File> files = new HashMap<String, File>();
			for (int i = 0; i < imageList.size(); i++) {
				File file = new File((String) imageList.get(i));
				// 2097152 bytes is 2 × 1024 × 1024, so a single photo over 2 MB stops the whole
				// save before the loading dialog appears.
				if (PhotoSaver.isFileLargerThan(file, 2097152L)) {
					showToast("上传文件过大！");
					return;
				}
				String key = file.getName();
				// For example, two photos both named a.jpg at positions 0 and 1 are sent as
				// "a.jpg" and "1_a.jpg".
				if (files.containsKey(key)) {
					key = i + "_" + key;
				}
				files.put(key, file);
			}
			// Stored in the same loadingDialog field that loadRecords uses, so starting a save
			// replaces the reference to any earlier loading dialog.
			loadingDialog = DialogUtils.createLoadingDialog(IllnessRecordActivity.this, "发送中...");
			loadingDialog.show();
			// buildParams fills the empty map in place and returns that same map.
			ApiRequests.uploadIllnessRecord(IllnessRecordActivity.this, (HashMap) buildParams(params), files, new SaveRecordCallback(this));
			break;
		case R.id.iv_save_back:
			finish();
			break;
		case R.id.height_layout:
			// Height, weight and marriage share one picker; the code set here tells the later
			// callbacks which text view receives the value.
			pickerType = 1001;
			data.clear();
			data.addAll(Arrays.asList(getResources().getStringArray(R.array.heights)));
			showPicker(data);
			break;
		case R.id.marry_layout:
			pickerType = 1003;
			data.clear();
			data.addAll(Arrays.asList(getResources().getStringArray(R.array.marry_types)));
			showPicker(data);
			break;
		case R.id.weight_layout:
			pickerType = 1002;
			data.clear();
			data.addAll(Arrays.asList(getResources().getStringArray(R.array.weights)));
			showPicker(data);
			break;
		case R.id.address_layout:
			HashMap map = new HashMap();
			map.put("type", "address");
			map.put("province_name", provinceName);
			map.put("city_name", cityName);
			map.put("town_name", districtName);
			// PerfectInfoLocalCityActivity is started for the address and for both hospitals. The
			// calls differ in the "type" entry and the current name passed along, and the request
			// code (1004, 1012 or 1013) decides which fields onActivityResult fills.
			ActivityHelper.gotoNextActivityForResult(this, PerfectInfoLocalCityActivity.class, map, 1004);
			break;
		case R.id.iv_addimage_record:
			// The add button's own index is passed, so addImage appends a new photo view instead
			// of replacing one.
			showPhotoDialog(imageGrid.indexOfChild(addImageButton));
			break;
		case R.id.ill_name_layout:
			HashMap map1 = new HashMap();
			map1.put("illName", illNameText.getText().toString());
			ActivityHelper.gotoNextActivityForResult(this, IllTypeActivity.class, map1, 1000);
			break;
		case R.id.name_layout:
			HashMap hospitalMap = new HashMap();
			hospitalMap.put("type", "hospital");
			hospitalMap.put("hospital_name", hospitalName);
			ActivityHelper.gotoNextActivityForResult(this, PerfectInfoLocalCityActivity.class, hospitalMap, 1012);
			break;
		case R.id.ll_first_hospital_record:
			HashMap fhospitalMap = new HashMap();
			fhospitalMap.put("type", "hospital");
			fhospitalMap.put("hospital_name", firstHospitalName);
			ActivityHelper.gotoNextActivityForResult(this, PerfectInfoLocalCityActivity.class, fhospitalMap, 1013);
			break;
		case R.id.admission_layout:
			HashMap map2 = new HashMap();
			map2.put("requestCode", "2");
			// Both edit screens use RegistEditInfoActivity, with the request code passed both as a
			// string extra and as the request code itself; the result comes back in the "editInfo"
			// extra.
			ActivityHelper.gotoNextActivityForResult(this, RegistEditInfoActivity.class, map2, 2);
			break;
		case R.id.insurance_layout:
			HashMap map3 = new HashMap();
			map3.put("requestCode", "1");
			ActivityHelper.gotoNextActivityForResult(this, RegistEditInfoActivity.class, map3, 1);
			break;
		case R.id.save_button:
			// This id opens the insurance dialog; the upload itself starts from saverecord_layout.
			showInsuranceDialog();
			break;
		case R.id.rl_myillnessinfo_record:
			ActivityHelper.gotoNextActivity(context, MyIllnessInfoActivity.class, null);
			break;
		case R.id.rl_option1_insurance:
			// Tapping an option row only checks its radio button; the check-change listeners
			// handle the rest.
			radioOption1.setChecked(true);
			break;
		case R.id.rl_option2_insurance:
			radioOption2.setChecked(true);
			break;
		case R.id.rl_option3_insurance:
			radioOption3.setChecked(true);
			break;
		case R.id.rl_option4_insurance:
			radioOption4.setChecked(true);
			break;
		case R.id.rl_option5_insurance:
			radioOption5.setChecked(true);
			break;
		}
	}

	/**
	 * Collects the form into upload parameters. Height, weight, marriage, detail address and
	 * admission number are read from the views at call time. The region codes, ids and insurance
	 * type come from fields that onActivityResult sets. It also stores the admission number text
	 * in its field, which saveUserInfo later reuses.
	 */
	private Map buildParams(Map params) {
		String illNameString = illNameText.getText().toString();
		String heightString = heightText.getText().toString();
		String weightString = weightText.getText().toString();
		String marryString = marryText.getText().toString();
		String detailAddress = detailAddressText.getText().toString();
		admissionNumber = admissionNumberText.getText().toString();
		params.put("id", userInfo.getId());

		// Example: if the stored name is X with type "5" and the field still shows X, then "5" is
		// sent, whatever illnessTypeId holds.
		if (!userInfo.getIllness_name().equals(illNameString)) {
			params.put("illness_type", illnessTypeId);
		} else {
			params.put("illness_type", userInfo.getIllnessType());
		}
		params.put("height", heightString);
		params.put("weight", weightString);
		params.put("marry", marryStateToCode(marryString));
		params.put("detailAdress", detailAddress);
		params.put("town", districtCode);
		params.put("city", cityCode);
		params.put("province", provinceCode);
		// Optional ids are left out when empty instead of being sent as empty strings, while
		// patient_num is always sent.
		if (!StringUtils.isEmpty(insuredTypeId)) {
			params.put("Insuredtype_id", insuredTypeId);
		}
		if (!StringUtils.isEmpty(hospitalId)) {
			params.put("patient_hospital", hospitalId);
		}
		params.put("patient_num", admissionNumber);
		if (!StringUtils.isEmpty(firstHospitalId)) {
			params.put("first_hospital", firstHospitalId);
		}
		return params;
	}

	/**
	 * Remembers which grid slot the photo is for, then shows a two-choice dialog, take a photo or
	 * pick from the gallery, whose buttons share one AddPhotoClickListener. Each call builds a new
	 * dialog.
	 */
	void showPhotoDialog(int index) {
		imageIndex = index;
		photoDialog = new AlertDialog.Builder(this).create();
		AddPhotoClickListener listener = new AddPhotoClickListener(this);
		View view = View.inflate(this, R.layout.dialog_msg, null);
		LinearLayout takePhotoButton = (LinearLayout) view.findViewById(R.id.ll_take_photo);
		takePhotoButton.setOnClickListener(listener);// 拍照
		LinearLayout choosePhotoButton = (LinearLayout) view.findViewById(R.id.ll_choose_photo);
		choosePhotoButton.setOnClickListener(listener);// 从相册选择
		photoDialog.setView(view);
		photoDialog.show();
	}

	/**
	 * Puts a scaled bitmap into the grid. Both callers add the path to imageList first, so the
	 * size already counts this photo. When imageIndex is the last child, the add button, a new
	 * view is inflated and inserted at size - 1, just before the button. For example, with two
	 * photos the grid holds 3 children; the third photo makes the size 3, goes in at index 2 and
	 * pushes the button to 3. Any other index reuses that child's view and only swaps its picture
	 * and listeners.
	 */
	private void addImage(Bitmap photo) {
		// Nine photos is the limit; once the list holds nine, the add button is hidden.
		if (imageList.size() == 9) {
			addImageButton.setVisibility(View.GONE);
		}
		View photoView = null;
		if (imageIndex != imageGrid.getChildCount() - 1) {
			photoView = imageGrid.getChildAt(imageIndex);
		} else {
			photoView = View.inflate(this, R.layout.view_record_photo, null);
		}

		ImageView imageView = (ImageView) photoView.findViewById(R.id.iv_illness_record_photo);
		ImageView removeButton = (ImageView) photoView.findViewById(R.id.iv_del_photo);
		removeButton.setOnClickListener(new RemovePhotoClickListener(this, photoView));
		imageView.setImageBitmap(photo);
		imageView.setOnClickListener(new PreviewPhotoClickListener(this, photoView));
		if (imageIndex == imageGrid.getChildCount() - 1) {
			imageGrid.addView(photoView, imageList.size() - 1);
			handler.sendEmptyMessage(1008);
		}
	}

	/**
	 * Makes the given option the only checked one by unchecking every other button in
	 * radioTextMap, matched by view id, and shows the chosen label in the dialog title.
	 */
	void selectInsurance(RadioButton radioButton) {
		selectedRadio = radioButton;
		for (Map.Entry<RadioButton, TextView> entry : radioTextMap.entrySet()) {
			RadioButton button = entry.getKey();
			if (button.getId() != radioButton.getId()) {
				button.setChecked(false);
			} else {
				TextView textView = entry.getValue();
				insuranceTitleText.setText(String.format("参保类型（%s）", textView.getText()));
			}
		}
	}

	/**
	 * setData has to come before showOptionPicker because all three pickers share one picker view.
	 */
	private void showPicker(List data) {
		pickerView.setData(data);
		showOptionPicker();
	}

	/**
	 * Fetches the history list for the current user id, with a loading dialog shown while the
	 * request runs.
	 */
	private void loadRecords() {
		loadingDialog = DialogUtils.createLoadingDialog(IllnessRecordActivity.this, "请求数据中");
		loadingDialog.show();
		ApiRequests.getIllnessRecords(context, userInfo.getId(), new IllnessListCallback(this));
	}

	/**
	 * The title bar shows "病例卡" with a "保存" action; both the save area and the back button route
	 * to onClick.
	 */
	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.iv_save_back);
		saveText = (TextView) findViewById(R.id.tv_save_text);
		titleText = (TextView) findViewById(R.id.tv_behavior_title);
		saveLayout = (LinearLayout) findViewById(R.id.saverecord_layout);
		titleText.setText("病例卡");
		saveText.setText("保存");
		saveLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	// 设置婚姻状态
	private void setMarryState(String marrystr) {
		// Codes other than "0", "1" and "2" leave the shown text unchanged.
		if (marrystr.equals("0")) {// 未婚
			marryText.setText("未婚");
		} else if (marrystr.equals("1")) {// 已婚
			marryText.setText("已婚");
		} else if (marrystr.equals("2")) {// 离异
			marryText.setText("离异");
		}
	}

	/**
	 * Turns marriage text back into a code for the upload: null stays null, "未婚" gives "0", "已婚"
	 * gives "1", and any other text, including an empty field, gives "2".
	 */
	private String marryStateToCode(String marry) {
		if (marry == null) {
			return null;
		}
		return marry.equals("未婚") ? "0" : (marry.equals("已婚") ? "1" : "2");
	}

	/**
	 * 显示数据选择器
	 * */
	private void showOptionPicker() {
		// The title depends on pickerType; only the three codes set in onClick lead to a dialog,
		// and the shared pickerLayout becomes its content.
		IllnessProgressDialog dialog = null;
		if (pickerType == 1001) {
			dialog = new IllnessProgressDialog(this, context, "选择身高");
		} else if (pickerType == 1003) {
			dialog = new IllnessProgressDialog(this, context, "选择婚姻状态");
		} else if (pickerType == 1002) {
			dialog = new IllnessProgressDialog(this, context, "选择体重");
		}
		dialog.addContentView(pickerLayout);
		dialog.show();
	}

	/**
	 * Applies a completed save locally. It stores the edited profile, puts a new entry at the top
	 * of the history list stamped with the current time and the photo paths just sent, and then
	 * empties the photo grid for the next record.
	 */
	final void addRecord() {
		saveUserInfo();
		IllnessRecordInfo incompleteInfo = new IllnessRecordInfo();
		incompleteInfo.setLasttime(String.valueOf(System.currentTimeMillis()));
		incompleteInfo.setPic_urls(imageList);
		historyAdapter.infoList.add(0, incompleteInfo);
		historyAdapter.notifyDataSetChanged();
		// Removes only the first imageList.size() children, so the add button, kept last in the
		// grid, stays. The sent paths stay with the entry; the next photos go to a new list.
		imageGrid.removeViews(0, imageList.size());
		imageList = new ArrayList();
		addImageButton.setVisibility(View.VISIBLE);
		// The grid is empty again, so the full allowance of nine photos is offered.
		tipText.setText("您还可以上传9张图片");
		if (!StringUtils.isEmpty(perfectFlag)) {
			finish();
		}
	}

	/**
	 * Posts to the UI thread, so callers on any thread can use it.
	 */
	final void showToast(String msg) {
		runOnUiThread(new IllnessToastRunnable(this, msg));
	}

	/**
	 * The dialog is built on first use and reused afterwards; each button gets its own
	 * PayTypeDialogListener.
	 */
	private void showInsuranceDialog() {
		if (insuranceDialog == null) {
			insuranceDialog = new AlertDialog.Builder(context).create();
			insuranceDialog.setView(insuranceDialogView);
			insuranceDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new PayTypeDialogListener(this));
			insuranceDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new PayTypeDialogListener(this));
		}
		if (defaultRadio != null) {
			TextView textView = radioTextMap.get(defaultRadio);
			insuranceTitleText.setText(String.format("参保类型（%s）", textView.getText()));
			defaultRadio.setChecked(true);
		} else {
			insuranceTitleText.setText(String.format("参保类型（%s）", option1Text.getText()));
			radioOption1.setChecked(true);
		}
		insuranceDialog.show();
	}

	/**
	 * Maps the picked marriage text to its code; text other than the three known values leaves
	 * marryCode unchanged.
	 */
	private void setMarryCode(String marry) {
		if (marry.equals("已婚")) {
			marryCode = "1";
		} else if (marry.equals("未婚")) {
			marryCode = "0";
		} else if (marry.equals("离异")) {
			marryCode = "2";
		}
	}

	/**
	 * Copies the screen's values into userInfo, marks the profile complete with "1", and persists
	 * it through DataHelper. The current hospital is replaced only when an id was chosen, while
	 * the first hospital and admission number are overwritten even when empty.
	 */
	private void saveUserInfo() {
		userInfo.setPerfect("1");
		userInfo.setIllness_name(illNameText.getText().toString());
		if (!StringUtils.isEmpty(illnessTypeId)) {
			userInfo.setIllnessType(illnessTypeId);
		}
		userInfo.setHeight(heightText.getText().toString());
		userInfo.setWeight(weightText.getText().toString());
		userInfo.setProvince(provinceCode);
		userInfo.setCity(cityCode);
		userInfo.setDistrict(districtCode);
		// marryCode is set only by the marriage picker, so the stored state is replaced only when a
		// value was picked on this screen.
		if (!StringUtils.isEmpty(marryCode)) {
			userInfo.setMarryState(marryCode);
		}
		userInfo.setProvince_name(provinceName);
		userInfo.setCity_name(cityName);
		userInfo.setDistrict_name(districtName);
		userInfo.setDetailedAddress(detailAddressText.getText().toString());
		userInfo.setInsurance(insuranceName);
		if (!StringUtils.isEmpty(hospitalId)) {
			HospitalInfo hi = new HospitalInfo();
			hi.setId(hospitalId);
			hi.setName(hospitalName);
			userInfo.setHospitalInfo(hi);
		}
		userInfo.setAdmissionNumber(admissionNumber);
		userInfo.setFirst_hospital_id(firstHospitalId);
		userInfo.setFirst_hospital_name(firstHospitalName);
		DataHelper.saveUserInfo(context, userInfo);
	}

	/**
	 * Starts the system camera without an output file, so only the bitmap in the "data" extra
	 * comes back to request 1005.
	 */
	public void openCamera() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		startActivityForResult(intent, 1005);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_PAN makes the window pan to the focused field when the keyboard opens, instead of
		// resizing the layout.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result returns before anything else, including super.onActivityResult.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// Request 1005 is handled ahead of the data == null check below; all later branches are
		// reached only with a non-null intent.
		if (requestCode == 1005) {
			Bitmap bm = null;
			// The file name is the current time in milliseconds.
			String fileName = String.valueOf(System.currentTimeMillis());
			bm = (Bitmap) data.getParcelableExtra("data");
			if (bm != null) {
				PhotoSaver.saveBitmapAsJpeg(getFilesDir().getAbsolutePath(), bm, fileName);
				// This path must name the file saveBitmapAsJpeg just wrote, since the upload in onClick
				// reads from it. Only the scaled copy below is shown in the grid.
				String photoPath = new StringBuilder(getFilesDir().getAbsolutePath()).append(PhotoSaver.photoDir).append(fileName).append(".JPEG").toString();
				imageList.add(photoPath);
				bm = BitmapUtils.scaleBitmap(bm, addImageButton.getWidth(), addImageButton.getHeight());
				addImage(bm);
			}
		} else if (data == null) {
			return;
		}
		else if (requestCode == 1000) {
			illnessTypeName = data.getStringExtra("type");
			illnessTypeId = data.getStringExtra("typeId");
			illNameText.setText(illnessTypeName);
		} else if (requestCode == 1004) {
			// The parts are joined with "/": province "A", city "B" and no district give "A/B",
			// and an empty province with city "B" gives "/B".
			StringBuilder addressBuilder = new StringBuilder();
			provinceCode = data.getStringExtra("province");
			provinceName = data.getStringExtra("province_name");
			if (!StringUtils.isEmpty(provinceName)) {
				addressBuilder.append(provinceName);
			}
			cityCode = data.getStringExtra("city");
			cityName = data.getStringExtra("city_name");
			if (!StringUtils.isEmpty(cityName)) {
				addressBuilder.append("/" + cityName);
			}
			districtCode = data.getStringExtra("town");
			districtName = data.getStringExtra("town_name");
			if (!StringUtils.isEmpty(districtName)) {
				addressBuilder.append("/" + districtName);
			}
			addressText.setText(addressBuilder.toString());
		} else if (requestCode == 1006) {
			// Gallery result: the stream is decoded only for display and closed in finally. The
			// stored path, which the upload later reads, is resolved separately by
			// BitmapUtils.getPathFromUri.
			Uri uri = data.getData();
			if (uri == null) {
				return;
			}
			Bitmap bm = null;
			ContentResolver resolver = getContentResolver();
			InputStream in = null;
			try {
				in = resolver.openInputStream(uri);
				bm = BitmapFactory.decodeStream(in);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			String photoPath = BitmapUtils.getPathFromUri(this, uri);
			imageList.add(photoPath);
			if (imageList.size() == 9) {
				addImageButton.setVisibility(View.GONE);
			}
			bm = BitmapUtils.scaleBitmap(bm, addImageButton.getWidth(), addImageButton.getHeight());
			addImage(bm);
		} else if (requestCode == 1012) {
			// The id is stored even when no name comes back; the shown text changes only for a
			// non-empty name.
			hospitalId = data.getStringExtra("hospital_id");
			hospitalName = data.getStringExtra("hospital_name");
			if (!StringUtils.isEmpty(hospitalName)) {
				hospitalText.setText(hospitalName);
			}
		} else if (requestCode == 1013) {
			firstHospitalId = data.getStringExtra("hospital_id");
			firstHospitalName = data.getStringExtra("hospital_name");
			if (!StringUtils.isEmpty(firstHospitalName)) {
				firstHospitalText.setText(firstHospitalName);
			}
		} else if (requestCode == 1) {
			String insureTypeName = data.getStringExtra("editInfo");
			detailAddressText.setText(insureTypeName);
		} else if (requestCode == 2) {
			String admissionNumber = data.getStringExtra("editInfo");
			admissionNumberText.setText(admissionNumber);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemSelected(String result) {
		// Applies the picked value to the field chosen by pickerType; a marriage pick also updates
		// marryCode for saveUserInfo.
		if (pickerActive) {
			if (pickerType == 1001) {// 身高
				heightText.setText(result);
			} else if (pickerType == 1002) {// 体重
				weightText.setText(result);
			} else if (pickerType == 1003) {
				marryText.setText(result);
				setMarryCode(result);
			}
		}
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_illness_record;
	}

	@Override
	public void onValueChanged(String value) {
		// Same mapping as onItemSelected but without the pickerActive gate, followed by closing
		// popupWindow when one exists.
		if (pickerType == 1001) {
			heightText.setText(value);
		} else if (pickerType == 1002) {
			weightText.setText(value);
		} else if (pickerType == 1003) {
			marryText.setText(value);
			setMarryCode(value);
		}
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		// Relies on initView having run: it writes to the looked-up views, and selectedRadio takes
		// the radioOption1 that initView assigned.
		userInfo = UserHelper.getUserInfo(context);
		selectedRadio = radioOption1;
		cityCode = userInfo.getCity();
		districtCode = userInfo.getDistrict();
		provinceCode = userInfo.getProvince();
		perfectFlag = getIntent().getStringExtra("perfect");
		if (!StringUtils.isEmpty(userInfo.getUserName())) {
			nameText.setText(userInfo.getUserName());// 姓名
		}
		// 性别
		if (!StringUtils.isEmpty(userInfo.getUserSex())) {
			String userSex = userInfo.getUserSex();
			// "1" shows 男, "2" shows 女, and any other number shows 未知. A non-numeric value is
			// shown as it is, because the caught exception leaves userSex unchanged.
			try {
				int sex = Integer.parseInt(userSex);
				if (sex == 1) {
					userSex = ("男");
				} else if (sex == 2) {
					userSex = ("女");
				} else {
					userSex = ("未知");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			gendText.setText(userSex);
		}
		// 年龄
		if (!StringUtils.isEmpty(userInfo.getBirTime())) {
			// The birth date is parsed as yyyy-MM-dd into milliseconds, passed as a string to
			// getAgeByBirthTime, and shown with "岁" appended. An IllegalArgumentException leaves
			// the age field as it was.
			Long bTime = TimeHelper.StringTime2Millis(userInfo.getBirTime(), "yyyy-MM-dd");
			try {
				ageText.setText(new StringBuilder(String.valueOf(TimeHelper.getAgeByBirthTime("" + bTime))).append("岁").toString());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		// 疾病类型
		if (!StringUtils.isEmpty(userInfo.getIllness_name())) {
			illNameText.setText(userInfo.getIllness_name());
		}
		if (!StringUtils.isEmpty(userInfo.getHeight())) {
			heightText.setText(userInfo.getHeight());
		}
		if (!StringUtils.isEmpty(userInfo.getWeight())) {
			weightText.setText(userInfo.getWeight());
		}
		// Builds the same "/"-joined address as the 1004 result in onActivityResult.
		StringBuilder addressBuilder = new StringBuilder();
		provinceName = userInfo.getProvince_name();
		if (!StringUtils.isEmpty(provinceName)) {
			addressBuilder.append(provinceName);
		}
		cityName = userInfo.getCity_name();
		if (!StringUtils.isEmpty(cityName)) {
			addressBuilder.append("/" + cityName);
		}
		districtName = userInfo.getDistrict_name();
		if (!StringUtils.isEmpty(districtName)) {
			addressBuilder.append("/" + districtName);
		}
		addressText.setText(addressBuilder);
		if (!StringUtils.isEmpty(userInfo.getDetailedAddress())) {
			detailAddressText.setText(userInfo.getDetailedAddress());
		}
		if (!StringUtils.isEmpty(userInfo.getMarryState())) {
			setMarryState(userInfo.getMarryState());
		}
		if (!StringUtils.isEmpty(userInfo.getInsurance())) {
			insuranceText.setText(userInfo.getInsurance());
			insuranceName = userInfo.getInsurance();
		}
		firstHospitalName = userInfo.getFirst_hospital_name();
		firstHospitalId = userInfo.getFirst_hospital_id();
		// The first hospital is shown only when both name and id exist, though both fields are
		// copied regardless.
		if (!StringUtils.isEmpty(firstHospitalName) && !StringUtils.isEmpty(firstHospitalId)) {
			firstHospitalText.setText(userInfo.getFirst_hospital_name());
		}
		if (userInfo.getHospitalInfo() != null) {
			if (!StringUtils.isEmpty(userInfo.getHospitalInfo().getName())) {
				hospitalName = userInfo.getHospitalInfo().getName();
				hospitalText.setText(userInfo.getHospitalInfo().getName());
			}
		}
		if (!StringUtils.isEmpty(userInfo.getAdmissionNumber())) {
			admissionNumberText.setText(userInfo.getAdmissionNumber());
			admissionNumber = userInfo.getAdmissionNumber();
		}
		recordList = new ArrayList();
		// The footer was added in initView before this setAdapter call; on older platform versions
		// ListView requires addFooterView to come before setAdapter.
		historyAdapter = new HistoryIllnessRecordItemAdapter(context);
		historyListView.setAdapter(historyAdapter);
		loadRecords();
	}

	@Override
	public void initListener() {
		// Every form row and dialog option row routes to onClick; each radio button gets its own
		// CheckedChangeListener.
		saveButton.setOnClickListener(this);
		heightLayout.setOnClickListener(this);// 身高
		illNameLayout.setOnClickListener(this);// 名称
		marryLayout.setOnClickListener(this);// 婚姻
		weightLayout.setOnClickListener(this);// 体重
		addressLayout.setOnClickListener(this);// 地址
		// This is the rl_myillnessinfo_record row, which onClick uses to open
		// MyIllnessInfoActivity.
		detailAddressLayout.setOnClickListener(this);
		addImageButton.setOnClickListener(this);// 上传图片
		// nameLayout picks the current hospital (request 1012) and hospitalLayout the first
		// hospital (request 1013).
		nameLayout.setOnClickListener(this);
		hospitalLayout.setOnClickListener(this);
		admissionLayout.setOnClickListener(this);
		insuranceLayout.setOnClickListener(this);
		option1Layout.setOnClickListener(this);
		option2Layout.setOnClickListener(this);
		option3Layout.setOnClickListener(this);
		option4Layout.setOnClickListener(this);
		option5Layout.setOnClickListener(this);
		radioOption1.setOnCheckedChangeListener(new CheckedChangeListener(this));
		radioOption2.setOnCheckedChangeListener(new CheckedChangeListener(this));
		radioOption3.setOnCheckedChangeListener(new CheckedChangeListener(this));
		radioOption4.setOnCheckedChangeListener(new CheckedChangeListener(this));
		radioOption5.setOnCheckedChangeListener(new CheckedChangeListener(this));
	}

	@Override
	public void initView() {
		initTitleBar();
		nameText = (TextView) findViewById(R.id.tv_user_name_record);
		gendText = (TextView) findViewById(R.id.tv_user_gender_record);
		ageText = (TextView) findViewById(R.id.tv_user_age_record);
		illNameText = (TextView) findViewById(R.id.ill_name_val);
		heightText = (TextView) findViewById(R.id.height_val);
		weightText = (TextView) findViewById(R.id.weight_val);
		marryText = (TextView) findViewById(R.id.marry_val);
		addressText = (TextView) findViewById(R.id.address_val);
		insuranceText = (TextView) findViewById(R.id.insurance_val);
		insuranceLayout = (LinearLayout) findViewById(R.id.insurance_layout);
		detailAddressText = (TextView) findViewById(R.id.detail_address_val);
		illNameLayout = (RelativeLayout) findViewById(R.id.ill_name_layout);
		heightLayout = (RelativeLayout) findViewById(R.id.height_layout);
		weightLayout = (RelativeLayout) findViewById(R.id.weight_layout);
		marryLayout = (RelativeLayout) findViewById(R.id.marry_layout);
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		saveButton = (LinearLayout) findViewById(R.id.save_button);
		detailAddressLayout = (RelativeLayout) findViewById(R.id.rl_myillnessinfo_record);
		hospitalText = (TextView) findViewById(R.id.hospital_val);
		nameLayout = (LinearLayout) findViewById(R.id.name_layout);
		admissionLayout = (LinearLayout) findViewById(R.id.admission_layout);
		hospitalLayout = (LinearLayout) findViewById(R.id.ll_first_hospital_record);
		firstHospitalText = (TextView) findViewById(R.id.tv_first_hospital_record);
		admissionNumberText = (TextView) findViewById(R.id.admissionnumber_val);
		// The picker layout and the insurance dialog view are inflated once here without a parent
		// and reused each time their dialogs open.
		pickerLayout = View.inflate(this, R.layout.dialog_picker_option, null);
		insuranceDialogView = getLayoutInflater().inflate(R.layout.dialog_insurance, null);
		insuranceTitleText = (TextView) insuranceDialogView.findViewById(R.id.insurance_title_text);
		option1Text = (TextView) insuranceDialogView.findViewById(R.id.option1_text);
		option2Text = (TextView) insuranceDialogView.findViewById(R.id.option2_text);
		option3Text = (TextView) insuranceDialogView.findViewById(R.id.option3_text);
		option4Text = (TextView) insuranceDialogView.findViewById(R.id.option4_text);
		option5Text = (TextView) insuranceDialogView.findViewById(R.id.option5_text);
		radioOption1 = (RadioButton) insuranceDialogView.findViewById(R.id.rb_option1_insurance);
		radioOption2 = (RadioButton) insuranceDialogView.findViewById(R.id.rb_option2_insurance);
		radioOption3 = (RadioButton) insuranceDialogView.findViewById(R.id.rb_option3_insurance);
		radioOption4 = (RadioButton) insuranceDialogView.findViewById(R.id.rb_option4_insurance);
		radioOption5 = (RadioButton) insuranceDialogView.findViewById(R.id.rb_option5_insurance);
		radioTextMap = new HashMap<RadioButton, TextView>();
		radioTextMap.put(radioOption1, option1Text);
		radioTextMap.put(radioOption2, option2Text);
		radioTextMap.put(radioOption3, option3Text);
		radioTextMap.put(radioOption4, option4Text);
		radioTextMap.put(radioOption5, option5Text);
		option1Layout = (RelativeLayout) insuranceDialogView.findViewById(R.id.rl_option1_insurance);
		option2Layout = (RelativeLayout) insuranceDialogView.findViewById(R.id.rl_option2_insurance);
		option3Layout = (RelativeLayout) insuranceDialogView.findViewById(R.id.rl_option3_insurance);
		option4Layout = (RelativeLayout) insuranceDialogView.findViewById(R.id.rl_option4_insurance);
		option5Layout = (RelativeLayout) insuranceDialogView.findViewById(R.id.rl_option5_insurance);
		pickerView = (MyPickerView) pickerLayout.findViewById(R.id.ageview);
		pickerView.setOnSelectListener(this);
		// The photo grid, tip text and add button sit in a footer below the history list, so they
		// scroll with the records.
		historyListView = (NoScrollListView) findViewById(R.id.lv_illness_records);
		footerView = View.inflate(context, R.layout.view_illness_record_add, null);
		tipText = (TextView) footerView.findViewById(R.id.tv_tip_record);
		imageGrid = (GridLayout) footerView.findViewById(R.id.gl_record_image);
		addImageButton = (ImageView) footerView.findViewById(R.id.iv_addimage_record);
		historyListView.addFooterView(footerView);
	}
}
