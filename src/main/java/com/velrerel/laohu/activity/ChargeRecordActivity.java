/*
 * Lists the user's charge records page by page in a CustomListView, and in an edit mode lets rows
 * be marked and deleted. loadRecords sets the load mode and pageIndex, then calls initData, which
 * shows a loading dialog and requests one page with RecordsLoadCallback. updateAdapter then
 * replaces or appends newRecords according to that mode. Edit mode (1001) turns off refresh and
 * load-more and swaps the back and edit controls for delete and cancel. deleteRecords sends a list
 * of ids with its own loading dialog.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.ChargeRecordAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

public class ChargeRecordActivity extends BaseActivity {

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_record;
	}

	@Override
	public void initData() {
		loadingDialog = DialogUtils.createLoadingDialog(context, "正在获取数据");
		loadingDialog.show();
		// Sends the current pageIndex and pageSize as strings. loadRecords sets pageIndex before
		// calling this, so the first load, refresh and load-more all go through here.
		ApiRequests.getChargeRecords(context, UserHelper.getUserInfo(context).getId(),String.valueOf(pageSize),String.valueOf(pageIndex), new RecordsLoadCallback(this));
	}

	@Override
	public void initListener() {
		// Relies on initView having already created adapter and found every view used here.
		backView.setOnClickListener(this);
		listView.setOnRefreshListener(new FirstTabAction(this));
		listView.setOnLoadListener(new SecondTabAction(this));
		listView.setAdapter(adapter);
		editButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new ItemCheckListener(this));
	}

	@Override
	public void initView() {
		adapter=new ChargeRecordAdapter(this);
		backView = (ImageView) parentView.findViewById(R.id.iv_record_back);
		listView=(CustomListView)parentView.findViewById(R.id.clv_record);
		editButton=(Button)parentView.findViewById(R.id.btn_edit);
		cancelButton=(Button)parentView.findViewById(R.id.btn_cancel);
		deleteButton=(Button)parentView.findViewById(R.id.btn_delete);
		bottomLayout=(RelativeLayout)parentView.findViewById(R.id.rl_bottom);
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_record_back:
			finish();
			break;
		case R.id.btn_edit:
			// Edit mode is entered only when rows are loaded; with an empty list a toast is shown
			// instead.
			if (adapter.items.size()>0) {
				switchMode(1001);
			}else {
				showToast("无内容可以编辑");
			}
			break;
		case R.id.btn_cancel:
			switchMode(1002);
			break;
		case R.id.btn_delete:
			// Marks every loaded row as checked, keyed by position, and shows the bottom bar whose
			// tap asks for confirmation before deleting.
			for (int i = 0; i < adapter.items.size(); i++) {
				adapter.checkedStates.put(i, true);
			}
			adapter.notifyDataSetChanged();
			bottomLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.rl_bottom:
			confirmDelete();
			break;
		default:
			break;
		}
	}
	// 1001: edit mode, 1002: normal mode
	final void switchMode(int mode){
		// Leaving edit mode clears every check mark and hides the bottom bar, so the next edit
		// starts with nothing selected.
		if (mode==1002) {
			for (int i = 0; i < adapter.items.size(); i++) {
				adapter.checkedStates.put(i, false);
			}
			bottomLayout.setVisibility(View.GONE);
		}
		// While editing, a reload would change which row each position in checkedStates refers to,
		// so refresh and load-more are off in mode 1001.
		listView.setCanRefresh(mode!=1001);
		listView.setCanLoadMore(mode!=1001);
		adapter.mode=mode;
		backView.setVisibility(mode==1001?View.GONE:View.VISIBLE);
		editButton.setVisibility(mode==1001?View.GONE:View.VISIBLE);
		deleteButton.setVisibility(mode==1001?View.VISIBLE:View.GONE);
		cancelButton.setVisibility(mode==1001?View.VISIBLE:View.GONE);
		adapter.notifyDataSetChanged();
	}
	/**
	 * Page size sent with every request; pageIndex starts at 0 for the first page.
	 */
	private int pageSize=10;
	int pageIndex=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "ChargeRecordActivity");
	    MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart( "ChargeRecordActivity");
	    MobclickAgent.onResume(this);
	}
	ChargeRecordAdapter adapter;
	private ImageView backView;
	CustomListView listView;
	private Button editButton;
	private Button cancelButton;
	private Button deleteButton;
	RelativeLayout bottomLayout;
	Handler handler=new ChargeRecordHandler(this);
	protected ArrayList records;
	Dialog  loadingDialog;
	ArrayList newRecords;
	// 0: refresh, otherwise load more
	int mode=0;
	final void updateAdapter(){
		// For example, a refresh shows page 0's 10 rows, and a following load-more appends page 1
		// to reach 20 rows.
		if (mode==0) {
			adapter.items.clear();
		}
		adapter.items.addAll(newRecords);
		adapter.notifyDataSetChanged();
	}
	void loadRecords(int mode){
		// Mode 0 resets to page 0; any other value moves one page on, so two load-mores in a row
		// request pages 1 and 2.
		this.mode=mode;
		if(this.mode==0){
			pageIndex=0;
		}else{
			pageIndex++;
		}
		initData();
	
	}
	void refreshListView(CustomListView lv) {
		// Posted to the UI thread so that code running on other threads can call these two
		// helpers.
		runOnUiThread(new CompleteLoadTask(this,lv));
	}
	void showToast(String message){
		runOnUiThread(new ShowToastTask(this, message));
	}
	void deleteRecords(ArrayList ids){
		// This dialog is separate from loadingDialog and is handed to DeleteCallback together with
		// the activity.
		final Dialog d=DialogUtils.createLoadingDialog(context, "获取数据中");
		d.show();
		ApiRequests.deleteChargeRecords(context, UserHelper.getUserInfo(context).getId(), new DeleteCallback(this, d), ids);
	}
	private void confirmDelete(){
		DialogUtils.createConfirmDialog(context,"确定删除这几条充值记录？" ,"删除" ,new CollectSelectedCallback(this));
		
	}
	
	
}
