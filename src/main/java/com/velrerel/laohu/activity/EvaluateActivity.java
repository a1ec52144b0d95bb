/*
 * Lets the user rate and comment on the doctor passed in the "doctorInfo" extra. initData fills
 * the doctor card and defaults the rating to "2". onCheckedChanged keeps the three rating buttons
 * mutually exclusive by hand. Submit sends the doctor id, user id, text and rating with this
 * activity as the HttpCallback. onResponse then closes the loading dialog and posts 1001 or 1002
 * to EvaluateHandler depending on the server's "code". Tapping the card opens DoctorDetailActivity
 * for the same doctor.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.HashMap;

public class EvaluateActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener, HttpCallback {

	private View doctorCard; // 点击之后跳转到医生具体信息的界面
	private ImageView doctorAvatar; // 医生头像
	private TextView hospitalNameText; // 医院名称
	private TextView doctorNameText; // 医生名字
	private TextView departmentNameText; // 科室名称
	private TextView staffNameText; // 职位

	private TextView submitText;
	private TextView titleText;
	private ImageView backButton;

	private RadioButton ratingOneRadio;
	private RadioButton ratingTwoRadio;
	private RadioButton ratingThreeRadio;
	EditText contentEdit;

	// 加载圈
	private Dialog loadingDialog;

	/*
	 * 用来加载医生头像的显示配置
	 */
	private DisplayImageOptions imageOptions;

	/**
	 * selectedRating is the value sent; ratingOne to ratingThree only record the last value set
	 * for their button and are not read in this class.
	 */
	private String selectedRating;
	private String ratingOne;
	private String ratingTwo;
	private String ratingThree;

	DoctorDetailInfo doctorInfo;

	// 评价的内容
	private String evalContent;
	// 用户ID
	private String userId;

	// 显示一些消息
	@SuppressLint("HandlerLeak")
	private Handler handler = new EvaluateHandler(this);;

	/**
	 * 显示结果对话框
	 */
	final void showResultDialog() {
		View view = View.inflate(this, R.layout.dialog_result, null);
    	AlertDialog dialog = new AlertDialog.Builder(this).create();
    	dialog.setView(view);
    	dialog.show();
    	// The listener is attached after show(); what happens on dismissal is left to
    	// EvaluateDismissListener.
    	dialog.setOnDismissListener(new EvaluateDismissListener(this));
	}

	/* 用来弹出一些消息 */
	final void showMessage(String message) {
		runOnUiThread(new EvaluateToastTask(this, message));
	}

	@Override
	public void onResponse(String response) {
		// Dismissed first so the spinner closes on every path, including a parse failure.
		loadingDialog.dismiss();
		String code = null;
		// A response that cannot be parsed is reported as a connection failure, and nothing is
		// posted to the handler.
		try {
			code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			showMessage("连接服务器失败");
			return;
		}
		// Only "1" counts as success (1001); any other code, e.g. "0", posts 1002.
		if (code.equals("1")) {
			handler.sendEmptyMessage(1001);
		} else {

			handler.sendEmptyMessage(1002);
		}
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void initData() {
		submitText.setText("提交");
		titleText.setText("评价");
		ratingTwo = "2";
		// Submitting without touching the buttons therefore sends rating "2".
		selectedRating = ratingTwo;
		evalContent = contentEdit.getText().toString();
		
		Bundle resultBundle = getIntent().getExtras();
		// The "doctorInfo" extra has to be a Serializable DoctorDetailInfo for the fields below to
		// be filled.
		doctorInfo = (DoctorDetailInfo) resultBundle.getSerializable("doctorInfo");
		doctorNameText.setText(doctorInfo.getUser_name());
		ImageLoaderManager.getInstance(context).displayImageWithListener(imageOptions, doctorAvatar, doctorInfo.getD_user_img());
		hospitalNameText.setText(doctorInfo.getHospital_name());
		departmentNameText.setText(doctorInfo.getDepartment_name());
		staffNameText.setText(doctorInfo.getStaff_name_name());
		// The user id comes from the in-memory user info, cast to UserInfo.
		userId = ((UserInfo)DataHelper.getUserInfoFromMemory(context)).getId();
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);
		submitText = (TextView) findViewById(R.id.submit_text);

		ratingOneRadio = (RadioButton) findViewById(R.id.rating_one_radio);
		ratingTwoRadio = (RadioButton) findViewById(R.id.rating_two_radio);
		ratingThreeRadio = (RadioButton) findViewById(R.id.rating_three_radio);
		contentEdit = (EditText) findViewById(R.id.evaluate_content_edit);
		
		doctorAvatar = (ImageView) findViewById(R.id.doctor_img);
		doctorNameText = (TextView)parentView.findViewById(R.id.doctor_name_text);
		hospitalNameText = (TextView)parentView.findViewById(R.id.hospital_name_text);
		departmentNameText = (TextView)parentView.findViewById(R.id.department_name_text);
		staffNameText = (TextView)parentView.findViewById(R.id.staff_name_text);
		doctorAvatar = (ImageView)parentView.findViewById(R.id.doctor_img);
		
		doctorCard = findViewById(R.id.doctor_info_layout);
		// The default doctor image shows while loading and on failure; loaded images are cached in
		// memory and on disk.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.img_doctor_default).showImageOnFail(R.drawable.img_doctor_default).build();

	}

	@Override
	public void initListener() {
		
		doctorCard.setOnClickListener(this);
		ratingOneRadio.setOnCheckedChangeListener(this);
		ratingTwoRadio.setOnCheckedChangeListener(this);
		ratingThreeRadio.setOnCheckedChangeListener(this);
		submitText.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the other two fires this again with isChecked false, which is ignored, so
		// there is no loop. Tapping three sets selectedRating to "3" and unchecks one and two.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.rating_one_radio:
				selectedRating = ratingOne = "1";
				ratingTwoRadio.setChecked(false);
				ratingThreeRadio.setChecked(false);
				break;
			case R.id.rating_two_radio:
				selectedRating = ratingTwo = "2";
				ratingOneRadio.setChecked(false);
				ratingThreeRadio.setChecked(false);
				break;

			case R.id.rating_three_radio:
				selectedRating = ratingThree = "3";
				ratingOneRadio.setChecked(false);
				ratingTwoRadio.setChecked(false);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> map = null;
		switch (v.getId()) {
		case R.id.submit_text:
			if (doctorInfo == null) {
				showMessage("还没有医生为您服务的");
				break;
			}
			// Reads the current text on each tap, shadowing the field of the same name.
			String evalContent = contentEdit.getText().toString();
			// Empty text only shows a prompt; text made of spaces still passes isEmpty and is
			// sent.
			if(!TextUtils.isEmpty(evalContent)){
				loadingDialog = DialogUtils.createLoadingDialog(context, "请求数据中");
				loadingDialog.show();
				// Passing this routes the server reply to onResponse above.
				ApiRequests.submitEvaluation(context, doctorInfo.getId(), userId, evalContent, selectedRating, this);
			}else{
				showMessage("亲，还是说点什么嘛");
			}
			break;
		case R.id.back_button:
			finish();
			break;
		case R.id.doctor_info_layout:
			map = new HashMap<String, String>();
			// The detail screen receives the doctor's id under the key "user_id".
			map.put("user_id", doctorInfo.getId());
			ActivityHelper.gotoNextActivity(context, DoctorDetailActivity.class, map);
			break;
		default:
			break;
		}
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_evaluate;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page view begun in onResume under the same name.
		MobclickAgent.onPageEnd("EvaluateActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("EvaluateActivity");
		MobclickAgent.onResume(this);
	}

}
