/*
 * Lists the signed-in user's case cards: it requests them for the stored user's id behind a
 * loading dialog, and a tapped row opens the card detail page. recordList is the list the adapter
 * is built on, and the answer arrives through MyIllnessInfoCallback, which gets the activity; the
 * dialog is kept in a field rather than a local.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.IllnessRecordAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;

import java.util.ArrayList;

public class MyIllnessInfoActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	
	private ListView listView;
	IllnessRecordAdapter adapter;
	ArrayList recordList;
	
	Dialog loadingDialog;
	private UserInfo userInfo;
	
	Handler handler = new MyIllnessHandler(this);
	
	/**
	 * Finds the title bar views, registers the back button and sets the fixed title.
	 */
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		
		backButton.setOnClickListener(this);
		
		titleView.setText("我的病例卡");
	}
	
	final void showMessage(String text){
		this.runOnUiThread(new MyIllnessToastRunnable(this,text));
	}
	
	/**
	 * Needs userInfo to be set first; the dialog is a field because the answer arrives after this
	 * method returns.
	 */
	private void loadRecords(){
		loadingDialog = DialogUtils.createLoadingDialog(this, "发送中...");
		loadingDialog.show();
		ApiRequests.getIllnessCard(context, userInfo.getId(), new MyIllnessInfoCallback(MyIllnessInfoActivity.this));
	}
	
	@Override
	public Context getCurrentContext() {
		return MyIllnessInfoActivity.this;
	}

	@Override
	public void initData() {
		userInfo = UserHelper.getUserInfo(context);
		recordList = new ArrayList();
		// The request goes out before the adapter is created; both use the same recordList
		// instance.
		loadRecords();
		adapter = new IllnessRecordAdapter(recordList, context);
		listView.setAdapter(adapter);
	}

	@Override
	public void initListener() {
		// A tapped case card opens the card's detail page.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position is not passed, so the detail page opens with no extras.
				ActivityHelper.gotoNextActivity(context, UserIllnessCardDetailActivity.class, null);
			}
		});
	}

	@Override
	public void initView() {
		// initViews also registers the back button; initListener adds only the row taps.
		initViews();
		listView = (ListView) findViewById(R.id.list_illness_record);
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; other ids fall through with no
		// action.
		switch (v.getId()) {
		case R.id.title_back:
			this.finish();
			break;
		}
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_my_illness_info;
	}
}
