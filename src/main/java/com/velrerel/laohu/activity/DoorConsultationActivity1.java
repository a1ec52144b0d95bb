/*
 * Lets the signed-in user request a home consultation from one team. initData loads the team's
 * doctors for the grid. The user then picks a service date, a duration and an area, and the order
 * button opens a confirmation dialog whose confirm button submits the request. The area comes back
 * from PerfectInfoLocalCityActivity through onActivityResult, which stores the province, city and
 * town ids used at submit time. Separate callback, handler and watcher classes receive this
 * activity and work on its package-visible fields, such as dataList, loadingDialog, timeText and
 * name. showSuccessDialog's cancel finishes the screen through onCancel.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.DoctorSimpleAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class DoorConsultationActivity1 extends BaseActivity  implements DialogInterface.OnCancelListener{

	private TextView titleText;
	private ImageView backButton;

	private Spinner durationSpinner;
	TextView timeText;
	private RelativeLayout timeLayout;

	private RelativeLayout areaLayout;
	TextView areaText;

	EditText contentEdit;
	Button orderButton;

	private GridView serviceGrid;
	private DoctorSimpleAdapter gridAdapter;

	// 请求，上门会诊用到的几个字段
	private UserInfo userInfo;
	/**
	 * Read from the "teamId" intent extra and sent both when loading the team's doctors and when
	 * submitting.
	 */
	private String teamId;
	/**
	 * The three id fields are what the submit call sends; the three name fields only build the
	 * area label.
	 */
	private String provinceId;
	private String provinceName;
	private String cityId;
	private String cityName;
	private String townId;
	private String townName;

	private DatePickerDialog datePickerDialog; // 时间日期选择框
	/**
	 * Inflated once in initView and used as the confirm dialog's content, so the confirm* views
	 * below belong to it, not to the activity layout.
	 */
	private View dialogView; // 用来填充对话框的view
	private AlertDialog confirmDialog;

	private TextView confirmNameText;
	private TextView confirmDurationText;
	private TextView confirmAddressText;
	private TextView confirmDescriptionText;
	private Button cancelButton;
	private Button confirmButton;

	// 显示一些提醒信息
	@SuppressLint("HandlerLeak")
	Handler handler = new DoorConsultationHandler(this);;

	Dialog loadingDialog;
	Dialog submitDialog;
	ArrayList dataList;
	
	String name;
	String address;
	String description;

	private TextWatcher textWatcher = new DoorConsultationTextWatcher(this);


	// 提交申请回调
	private HttpCallback httpCallback = new DoorConsultationSubmitCallback(this);

	/**
	 * 显示提交成功的对话框，取消时关闭界面
	 */
	final void showSuccessDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		View view = View.inflate(this, R.layout.dialog_result, null);
		((TextView)view.findViewById(R.id.result_message_text)).setText("您已成功提交申请，后台正在审核中。。。");
		((TextView)view.findViewById(R.id.result_text)).setText("提交成功");
		// Cancelling this dialog with back or an outside touch runs onCancel, which finishes the
		// activity; a plain dismiss does not.
		dialog.setOnCancelListener(this);
		dialog.setView(view);
		dialog.show();
	}

	/*
	 * 显示一个消息
	 */
	final void showMessage(String message) {
		// Posting to the UI thread lets callers on any thread show a message.
		runOnUiThread(new DoorConsultationToastTask(this, message));
	}

	/**
	 * Appends to whatever the adapter already holds, so calling this twice with the same dataList
	 * shows each doctor twice.
	 */
	protected void refreshList() {
		gridAdapter.items.addAll(dataList);
		gridAdapter.notifyDataSetChanged();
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
		userInfo = UserHelper.getUserInfo(context);
		// titleText is set in initView, so initView has to run before this.
		titleText.setText("上门会诊");
		teamId = getIntent().getStringExtra("teamId");
		loadingDialog = DialogUtils.createLoadingDialog(context, "获取数据中");
		// Shown before the request starts so it covers the whole wait for the doctor list.
		loadingDialog.show();
		ApiRequests.getTeamDoctors(context, teamId, new DoorConsultationDoctorCallback(this));
	}

	/**
	 * 弹出服务时间选择框
	 */
	private void showTimePicker() {
		Calendar c = Calendar.getInstance();
		// The picker is built once; today's year, month and day only seed that first build, and
		// later calls reopen the same instance as it stands.
		if (datePickerDialog == null) {
			// The last argument is a timestamp 20 hours ahead: 20 * 3600 * 1000 = 72,000,000 ms
			// added to the current time.
			datePickerDialog = new DatePickerDialog(this,
					0,
					new DoorConsultationDateListener(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true,
					null, System.currentTimeMillis() + 20 * 3600 * 1000);
			datePickerDialog.setHeaderText("服务时间");
		}
		datePickerDialog.show();
	}

	
	
	
	
	/**
	 * 弹出对话框确认提交前的信息
	 */
	private void showConfirmDialog() {
		// Built lazily and reused; the texts below are refilled on every call, so reopening after
		// edits shows current values.
		if (confirmDialog == null) {
			confirmDialog = new AlertDialog.Builder(context).create();
			confirmDialog.setView(dialogView);
		}
		confirmNameText.setText(name);
		confirmDurationText.setText(durationSpinner.getSelectedItem().toString());
		confirmAddressText.setText(address);
		confirmDescriptionText.setText(description);
		confirmDialog.show();
	}


	@Override
	public void initView() {
		dialogView = View.inflate(context, R.layout.dialog_confirm_doorconsultation, null);
		confirmNameText = (TextView)dialogView.findViewById(R.id.select_patient_name_text);
		confirmDurationText = (TextView)dialogView.findViewById(R.id.select_duration_text);
		confirmAddressText = (TextView)dialogView.findViewById(R.id.select_address_text);
		confirmDescriptionText = (TextView)dialogView.findViewById(R.id.select_description_text);
		cancelButton = (Button)dialogView.findViewById(R.id.cancel_button);
		confirmButton = (Button)dialogView.findViewById(R.id.confirm_button);
		
		
		contentEdit = (EditText) findViewById(R.id.content_edit);
		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);
		areaText = (TextView) findViewById(R.id.area_text);
		durationSpinner = (Spinner) findViewById(R.id.duration_spinner);
		gridAdapter = new DoctorSimpleAdapter(context);
		timeText = (TextView) findViewById(R.id.time_text);
		timeLayout = (RelativeLayout) findViewById(R.id.time_layout);
		areaLayout = (RelativeLayout) findViewById(R.id.area_layout);
		orderButton = (Button) findViewById(R.id.order_button);

		serviceGrid = (GridView) findViewById(R.id.service_grid);
		serviceGrid.setAdapter(gridAdapter);

	}

	@Override
	public void initListener() {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		areaText.addTextChangedListener(textWatcher);
		timeText.addTextChangedListener(textWatcher);
		contentEdit.addTextChangedListener(textWatcher);
		
		orderButton.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A null result, as when the picker is left without choosing, keeps the previous area;
		// request code 0 matches the one used for area_layout in onClick.
		if (data != null) {
			switch (requestCode) {
			case 0:
				StringBuilder stringBuilder = new StringBuilder();
				provinceId = data.getStringExtra("province");
				provinceName = data.getStringExtra("province_name");
				// Each part is added only if non-empty, and the separator goes before city and
				// town. So province "P", no city and town "T" give "P/T", while no province and
				// city "C" give "/C".
				if (!TextUtils.isEmpty(provinceName)) {
					stringBuilder.append(provinceName);
				}
				cityId = data.getStringExtra("city");
				cityName = data.getStringExtra("city_name");
				if (!TextUtils.isEmpty(cityName)) {
					stringBuilder.append("/" + cityName);
				}
				townId = data.getStringExtra("town");
				townName = data.getStringExtra("town_name");
				if (!TextUtils.isEmpty(townName)) {
					stringBuilder.append("/" + townName);
				}
				areaText.setText(stringBuilder.toString());
				break;

			default:
				break;
			}

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_layout:
			showTimePicker();
			break;
		case R.id.order_button:
			showConfirmDialog();
			break;
		case R.id.back_button:
			finish();
			break;
		case R.id.area_layout:
			ActivityHelper.gotoNextActivityForResult(this,
					PerfectInfoLocalCityActivity.class, null, 0);
			break;
		case R.id.confirm_button:
			// The confirm dialog is closed first so the loading dialog does not stack on it.
			confirmDialog.dismiss();
			submitDialog = com.velrerel.laohu.utils.DialogUtils.createLoadingDialog(
					context, "提交数据中");
			submitDialog.show();

			String duration = durationSpinner.getSelectedItem().toString();
			// Drops the last character of the selected item, so an item "12X" is sent as "12".
			duration = duration.substring(0, duration.length() - 1);
			// timeText must hold a date in exactly this pattern for the parse to work.
			Long time = TimeHelper.StringTime2Millis(timeText.getText()
					.toString(), "yyyy年MM月dd日");
			// Milliseconds are turned into whole seconds by long division, e.g. 1,500,000,000,999
			// ms is sent as "1500000000".
			ApiRequests.submitDoorConsultation(context, userInfo.getId(), teamId,
					String.valueOf(time / 1000), duration, description, provinceId, cityId,
					townId, httpCallback);
			break;
		case R.id.cancel_button:
			confirmDialog.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_doorconsultation1;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page view begun in onResume under the same name.
		MobclickAgent.onPageEnd("DoorConsultationActivity1");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DoorConsultationActivity1");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		finish();
		
	}
}
