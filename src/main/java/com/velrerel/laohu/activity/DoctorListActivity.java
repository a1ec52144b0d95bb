/*
 * Lets the user pick doctors from a searchable, paged list and submit a home-visit request for
 * them with a contact phone. loadList sets mode and pageIndex, then loadDoctors shows a loading
 * dialog and requests one page with the current keyword through loadCallback. updateAdapter then
 * replaces or appends newDoctors according to mode. submitBooking checks the phone, joins the ids
 * of the rows checked in the adapter and sends them through submitCallback. Both requests assign
 * the same dialog field.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.DoctorListAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.DoctorSimInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.InputValidator;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map.Entry;

public class DoctorListActivity extends BaseActivity {

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_doctor_list;
	}

	@Override
	public void initData() {
		hintView.setText("");
		listView.setAdapter(adapter);
		// Prefills the phone box with the account's number; userInfo comes from initView, which
		// must run first.
		phoneInput.setText(userInfo.getTelPhone());
		loadDoctors();
	}

	@Override
	public void initListener() {
		submitButton.setOnClickListener(this);
		backView.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		searchInput.setOnEditorActionListener(new DoctorListEditorActionListener(this));
		listView.setOnItemClickListener(new DoctorListItemClickListener(this));
		listView.setOnLoadListener(new DoctorListRefreshListener(this));
		listView.setOnRefreshListener(new DoctorListLoadMoreListener(this));
		adapter.setListener(new DoctorListSelectionListener(this));
	}

	private LinearLayout searchLayout;
	CustomListView listView;
	DoctorListAdapter adapter;
	private EditText searchInput;
	TextView searchButton;
	private ImageView backView;
	private TextView titleView;
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	private RelativeLayout emptyLayout;
	private UserInfo userInfo;
	private Button submitButton;
	private EditText phoneInput;
	
	@Override
	public void initView() {
		userInfo=UserHelper.getUserInfo(context);
		footerLayout=(LinearLayout)findViewById(R.id.ll_content_request_doctor);
		footerLayout.setVisibility(View.VISIBLE);
		submitButton=(Button)findViewById(R.id.btn_content_request_doctor_submit);
		headerLayout=(LinearLayout)findViewById(R.id.ll_custom_title);
		headerLayout.setVisibility(View.VISIBLE);
		titleView=(TextView)findViewById(R.id.tv_title_title);
		titleView.setText("上门会诊");
		phoneInput=(EditText)findViewById(R.id.edt_content_request_doctor_phone);
		backView=(ImageView)findViewById(R.id.iv_title_back);
		emptyLayout=(RelativeLayout)findViewById(R.id.rl_common_listview_empty);
		emptyLayout.setVisibility(View.GONE);
		hintView=(TextView)findViewById(R.id.tv_no_hospital);
		searchInput = (EditText) parentView.findViewById(R.id.et_custom_search);
		searchInput.clearFocus();
		searchButton = (TextView) parentView.findViewById(R.id.tv_custom_search);
		searchLayout=(LinearLayout)parentView.findViewById(R.id.ll_custom_search);
		listView=(CustomListView)parentView.findViewById(R.id.clv_list);
		adapter=new DoctorListAdapter(context);
		// editable is set so rows can be checked; submitBooking reads those checks from
		// checkedStates.
		adapter.editable=true;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "DoctorListActivity");
	    MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( "DoctorListActivity");
	    MobclickAgent.onResume(this);
	}
	@Override
	public Context getCurrentContext() {
		return this;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.tv_custom_search:
			// A search keeps the trimmed text as keyword and reloads from page 0, replacing the
			// current list.
			keyword=searchInput.getText().toString().trim();
			loadList(0);
			break;
		case R.id.btn_content_request_doctor_submit:
			submitBooking();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 上拉，下拉加载
	 */
	int mode=0;
	int pageIndex=0;
	private String pageSize="10";
	private String keyword="";
	
	Handler handler=new DoctorListHandler(this);
	Dialog dialog;
	/**
	 * Both callbacks are created once and reused for every load and submit.
	 */
	private HttpCallback loadCallback=new DoctorListLoadCallback(this);
	private HttpCallback submitCallback=new DoctorListSubmitCallback(this);
	ArrayList newDoctors;
	void loadList(int mode){
		this.mode=mode;
		// Mode 0 restarts at page 0; otherwise the page moves on by one, so the first load-more
		// requests page 1.
		if(mode==0){
			pageIndex=0;
		}else{
			pageIndex++;
		}
		loadDoctors();
	
	}
	void refreshListView(CustomListView lv) {
		runOnUiThread(new DoctorListLoadTask(this));
	}
	void showToast(String message){
		runOnUiThread(new DoctorListToastTask(this, message)); 
	}
	private void loadDoctors(){
		dialog=DialogUtils.createLoadingDialog(context, "加载数据中");
		dialog.show();
		// The page index goes as a string with a fixed size of "10"; keyword starts empty until a
		// search sets it.
		ApiRequests.getDoctorList(context, String.valueOf(pageIndex),pageSize,keyword, loadCallback);
	}
	
	private void submitBooking(){
		String phone=phoneInput.getText().toString().trim();
		// An empty phone box falls back to the account's number. A filled one must pass
		// isMobilePhone, or a toast is shown and nothing is sent.
		if (!TextUtils.isEmpty(phone)) {
			if (!InputValidator.isMobilePhone(phone)) {
				showToast("请填写正确的手机号");
				return;
			}
		}else {
			phone=userInfo.getTelPhone();
		}
		String doctors="";
		// Builds the comma-joined ids of checked positions by indexing adapter.doctors, so each
		// checked position must still point at a loaded row.
		Iterator<Entry<Integer, Boolean>> it=adapter.checkedStates.entrySet().iterator();
		while (it.hasNext()) {
			Entry<Integer, Boolean> entry=it.next();
			int position=entry.getKey();
			if (entry.getValue()) {
				doctors+=((DoctorSimInfo) adapter.doctors.get(position)).getId()+",";
			}
		}
		// Drops the trailing comma, so checked ids "5" and "9" give "5,9". With nothing checked,
		// "0" is sent.
		doctors=!TextUtils.isEmpty(doctors)?doctors.substring(0, doctors.lastIndexOf(",")):"0";
		dialog=DialogUtils.createLoadingDialog(context, "加载数据中");
		dialog.show();
		ApiRequests.requestHomeVisit(context, userInfo.getId(), doctors,phone,submitCallback);
	}
	protected void updateAdapter(){
		// For example, a search shows the new page 0 alone, and a following load-more appends page
		// 1 after it.
		if (mode==0) {
			adapter.doctors.clear();
		}
		adapter.doctors.addAll(newDoctors);
		adapter.notifyDataSetChanged();
	}
	private TextView hintView;
}
