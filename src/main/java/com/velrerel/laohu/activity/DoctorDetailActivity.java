/*
 * Shows one doctor's profile, fetched by the "user_id" intent extra, with links to the doctor's
 * team and to a consultation. initData shows a loading dialog and requests the detail with this
 * activity as the HttpCallback. onResponse parses the JSON into plain fields and a
 * DoctorDetailInfo, then sends message 0 to handler, whose handleMessage calls fillViews to set
 * the views on the thread that created it. The team and consult clicks read the team and
 * doctorInfo that onResponse fills.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.SunTeamInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.StringUtils;

public class DoctorDetailActivity extends BaseActivity implements HttpCallback{

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_department_detail;
	}

	@Override
	public void initData() {
		titleView.setText("医生详情");
		userInfo=UserHelper.getUserInfo(context);
		// doctorInfo starts empty so consult() always has an object. Its id is set only by a
		// successful response, so consult's id check fails until then.
		doctorInfo=new DoctorDetailInfo();
		userId=getIntent().getStringExtra("user_id");
		fromActivity=getIntent().getStringExtra("from_activity");
		if (!TextUtils.isEmpty(fromActivity)) {//隐藏来源布局
			fromLayout.setVisibility(View.GONE);
		}
		dialog =DialogUtils.createLoadingDialog(context, "加载中");
		dialog.show();
		// This activity is the callback, so the response lands in onResponse.
		ApiRequests.getDoctorDetail(context,userId,this);
	}

	@Override
	public void initListener() {
		backView.setOnClickListener(this);
		teamView.setOnClickListener(this);
		consultButton.setOnClickListener(this);
	}
	private LinearLayout fromLayout;
	private ImageView backView;
	private ImageView avatarView;
	private TextView nameView;
	private TextView titleView;
	private TextView sexView;
	private TextView ageView;
	private TextView positionView;
	private TextView hospitalView;
	private TextView teamView;
	private TextView departmentView;
	private TextView honorView;
	private TextView introView;
	private TextView consultButton;
	private DisplayImageOptions displayOptions;
	private UserInfo userInfo;
	private DoctorDetailInfo doctorInfo;
	@Override
	public void initView() {
		fromLayout=(LinearLayout)findViewById(R.id.ll_content_detail_doctor_from);
		backView = (ImageView) findViewById(R.id.iv_title_back);
		titleView=(TextView) findViewById(R.id.tv_title_title);
		// Avatars are cached in memory and on disk, and show the large default avatar while
		// loading and on failure.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.user_avator_default_large).showImageOnFail(R.drawable.user_avator_default_large).build();
		avatarView=(ImageView) findViewById(R.id.civ_content_doctor_icon);
		nameView = (TextView) findViewById(R.id.tv_content_doctor_name);
		teamView=(TextView) findViewById(R.id.tv_content_doctor_team);
		sexView=(TextView) findViewById(R.id.tv_content_doctor_sex);
		ageView=(TextView) findViewById(R.id.tv_content_doctor_age);
		positionView = (TextView) findViewById(R.id.tv_content_doctor_position);
		hospitalView = (TextView) findViewById(R.id.tv_content_doctor_hospital);
		honorView = (TextView) findViewById(R.id.tv_content_doctor_honor);
		introView=(TextView)findViewById(R.id.tv_content_doctor_intro);
		departmentView=(TextView)findViewById(R.id.tv_content_doctor_depart);
		consultButton=(TextView) findViewById(R.id.tv_content_doctor_consult);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "DoctorDetailActivity");
	    MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( "DoctorDetailActivity");
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.tv_content_doctor_team:
			// team stays null until a response with a non-empty "team" arrives, so tapping the
			// team before then does nothing.
			if (team!=null) {
				Bundle b=new Bundle();
				b.putSerializable("team_info", team);
				ActivityHelper.gotoNextActivitySerializable(context,SunTeamDetailActivity.class, b);
			}
			break;
		case R.id.tv_content_doctor_consult:
			consult();
			break;
		default:
			break;
		}
	}
	
	private void consult(){
		// Returns silently when UserHelper gave no user; an empty doctor id instead shows the
		// failure toast.
		if (userInfo==null||doctorInfo==null) {
			return;
		}
		if (StringUtils.isEmpty(doctorInfo.getId())) {
			showToast("获取医生数据失败！");
			return;
		}
		Bundle b=new Bundle();
		b.putSerializable("docInfo", doctorInfo);
		ActivityHelper.gotoNextActivitySerializable(context, RedPacketsActivity.class, b);
	}

	private String userId;
	private Dialog dialog;
	@Override
	public Context getCurrentContext() {
		return this;
	}
	@Override
	
	public void onResponse(String result) {
		// The dialog is dismissed first, so it closes on every outcome, including the parse
		// failure below.
		dialog.dismiss();
		String code;
		// A reply whose "code" cannot be read is reported as a connection failure, and no fields
		// are changed.
		try {
			code=JsonUtils.getStringFromJson(result, "code");
		} catch (Exception e1) {
			showToast("连接服务器失败");
			return;
		}
		// Only code "1" counts as success; any other value shows the generic failure toast.
		if (code.equals("1")) {
			String data=JsonUtils.getStringFromJson(result, "data");
			String teamData=JsonUtils.getStringFromJson(data, "team");
			// A team is built only when "team" is non-empty; the member key is read as
			// "team_menber" exactly.
			if (!TextUtils.isEmpty(teamData)) {
				team=new SunTeamInfo();
				team.setId(JsonUtils.getStringFromJson(teamData, "id"));
				team.setName(JsonUtils.getStringFromJson(teamData, "team_name"));
				team.setDesc(JsonUtils.getStringFromJson(teamData, "team_desc"));
				team.setMember(JsonUtils.getStringFromJson(teamData, "team_menber"));
				team.setCount(JsonUtils.getStringFromJson(teamData, "count"));
			}
			userName=JsonUtils.getStringFromJson(data, "user_name");
			sex=JsonUtils.getStringFromJson(data, "d_user_sex");
			age=JsonUtils.getStringFromJson(data, "age");
			staffName=JsonUtils.getStringFromJson(data, "staff_name_name");
			hospitalName=JsonUtils.getStringFromJson(data, "hospital_name");
			imageUrl=JsonUtils.getStringFromJson(data, "d_user_img");
			introduction=JsonUtils.getStringFromJson(data, "introduction");
			honor=JsonUtils.getStringFromJson(data, "chengjiu");
			// The id comes from the intent's user_id, not from the response. The hospital name is
			// stored as hospital_add, and department comes from "department", while the screen
			// shows "department_name".
			doctorInfo.setId(userId);
			doctorInfo.setUser_name(userName);
			doctorInfo.setD_user_img(imageUrl);
			doctorInfo.setHospital_add(hospitalName);
			doctorInfo.setDepartment(JsonUtils.getStringFromJson(data, "department"));
			doctorInfo.setIntroduction(introduction);
			doctorInfo.setStaff_name(staffName);
			departmentName=JsonUtils.getStringFromJson(data, "department_name");
			// onResponse fills only fields; the views are changed later in fillViews through
			// handler.
			handler.sendEmptyMessage(0);
		}else {
			showToast("获取数据失败");
		}
	}
	final void fillViews(){
		nameView.setText(userName);
		positionView.setText(StringUtils.isEmpty(staffName)?"职称暂无":staffName);
		ageView.setText(age);
		hospitalView.setText(StringUtils.isEmpty(hospitalName)?"医院暂无":hospitalName);
		// Sex code "0" shows unknown, "1" shows male, and any other value, for example "2", shows
		// female.
		sexView.setText(sex.equals("0")?"未知":sex.equals("1")?"男":"女");
		honorView.setText(TextUtils.isEmpty(honor)?"暂无":honor);
		introView.setText(TextUtils.isEmpty(introduction)?"暂无":introduction);
		departmentView.setText(StringUtils.isEmpty(departmentName)?"科室暂无":departmentName);
		// With a team, its name is underlined as a link. Without one, black text says the doctor
		// has no team, and the click does nothing.
		if (team!=null) {
			teamView.setText(Html.fromHtml("<u>"+team.getName()+"</u>"));	
		}else {
			teamView.setText("未加入医生团队");
			teamView.setTextColor(Color.BLACK);
		}
		
		ImageLoaderManager.getInstance(context).displayImageWithListener(displayOptions,avatarView, imageUrl);
	}
	/**
	 * Message 0 is the only one handled; it fills the views from the fields set in onResponse.
	 */
	@SuppressLint("HandlerLeak") private Handler handler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				fillViews();
				break;

			default:
				break;
			}
		};
	};
	private String imageUrl;
	private String hospitalName;
	private String staffName;
	private String age;
	private String sex;
	private String userName;
	private String introduction;
	private String honor;
	private SunTeamInfo team;
	private String departmentName;
	/**
	 * Posted with runOnUiThread so onResponse can call it whatever thread it runs on.
	 */
	private void showToast(String message){
		runOnUiThread(new DoctorDetailToastTask(this, message)); 
	}
	private String fromActivity;
}
