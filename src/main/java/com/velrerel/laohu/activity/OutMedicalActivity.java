/*
 * Shows a list of entries for the CommonInfo passed in the launching Intent and uses its name as
 * the title. initData builds the adapter over the items list, shows a loading dialog and starts
 * the list request with a callback object that holds this activity. refreshList copies whatever is
 * in sourceItems into the list the adapter displays. The handler and the item click listener are
 * also built with a reference to this activity. Umeng page tracking runs in onResume and onPause.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.OutMedicalAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.utils.DialogUtils;

import java.util.ArrayList;

public class OutMedicalActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	private ListView listView;
	private OutMedicalAdapter adapter;
	Dialog progressDialog;
	/**
	 * List the adapter displays; the adapter holds this same instance, so it is changed in place
	 * and never reassigned after initData.
	 */
	ArrayList items;
	/**
	 * Staging list that refreshList copies from; it is kept apart from items, so clearing items
	 * never loses the fetched data.
	 */
	ArrayList sourceItems;
	private CommonInfo commonInfo;

	@SuppressLint("HandlerLeak")
	Handler handler = new OutMedicalHandler(this);

	/**
	 * Clears items first, so repeated calls do not duplicate rows: with 5 rows shown and 3 in
	 * sourceItems, the list ends with 3. A null or empty sourceItems leaves the list empty, and
	 * the adapter is still notified.
	 */
	final void refreshList() {
		items.clear();
		if ((sourceItems != null) && (sourceItems.size() > 0)) {
			items.addAll(sourceItems);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Posts the toast to the UI thread, so it can be called from request callbacks that may run
	 * off the main thread.
	 */
	final void showMessage(String message) {
		runOnUiThread(new OutMedicalToastRunnable(this, message));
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
		commonInfo = (CommonInfo) getIntent().getSerializableExtra("");
		// With no CommonInfo extra, none of the list fields, the adapter or the dialog are created
		// and no request is sent.
		if (commonInfo != null) {
			titleView.setText(commonInfo.getName());
			items = new ArrayList();
			sourceItems = new ArrayList();
			// Needs listView bound by initView before this runs.
			adapter = new OutMedicalAdapter(this.context, this.items);
			listView.setAdapter(adapter);
			// The dialog is shown before the request starts, so it covers the whole wait.
			progressDialog = DialogUtils.createLoadingDialog(this.context,"请求数据，请稍后...");
			progressDialog.show();
			ApiRequests.loadOutMedicalList(this.context, commonInfo.getId(),new OutMedicalListCallback(this));
		}
	}

	/**
	 * 初始化监听器
	 */
	@Override
	public void initListener() {
		this.backButton.setOnClickListener(this);
		// itemClickListener is a field set at construction, so it is already non-null here.
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 绑定布局中的控件
	 */
	@Override
	public void initView() {
		backButton = (ImageView) this.findViewById(R.id.imageLeft);
		titleView = (TextView) this.findViewById(R.id.title);
		listView = (ListView) this.findViewById(R.id.lv_out_medical);
	}

	@Override
	public void onClick(View paramView) {
		// Only the back button is handled; the activity is registered as the click listener for it
		// alone.
		switch (paramView.getId()) {
		case R.id.imageLeft:
			this.finish();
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
		return R.layout.activity_outmedical;
	}

	/**
	 * 列表项点击事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new OutMedicalItemClickListener(
			OutMedicalActivity.this);

	@Override
	public void onPause() {
		super.onPause();
		// Umeng page end and pause, paired with the start and resume calls in onResume.
		MobclickAgent.onPageEnd("OutMedicalActivity"); 
		MobclickAgent.onPause(this); 
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OutMedicalActivity"); 
		MobclickAgent.onResume(this); 
	}
}
