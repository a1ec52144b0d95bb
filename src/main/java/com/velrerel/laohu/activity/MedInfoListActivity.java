/*
 * Shows a paged, pull-to-refresh list of medicine entries chosen by the category and parent ids in
 * the start intent. loadPage sets loadMode and page and sends the request through
 * MedInfoListCallback, and updateList then merges pageData into the adapter's list. page and
 * loadMode are shared between the request and the merge, so each updateList call must answer the
 * most recent loadPage.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.MedicineAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

public class MedInfoListActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	
	CustomListView listView;
	private ArrayList adapterData;
	ArrayList pageData;
	private MedicineAdapter adapter;
	
	int page = 0;
	/**
	 * Six rows per request, sent as the page-size parameter.
	 */
	private int pageSize = 6;
	int loadMode = 0;
	
	private String parentId;
	private String catId;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new MedInfoListHandler(this);
	
	/**
	 * Expects pageData to hold the latest response. Mode 0 replaces the list; mode 1 appends, and
	 * an empty page steps page back and stops loading: after pages 0 to 3, an empty page 4 leaves
	 * page at 3.
	 */
	final void updateList(){
		if (loadMode == 0) {
			adapterData.clear();
			adapterData.addAll(pageData);
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
		} else if (loadMode == 1) {
			if (pageData.size() == 0) {
				page--;
				listView.noMoreData = true;
			} else {
				adapterData.addAll(pageData);
				adapter.notifyDataSetChanged();
			}
			listView.stopLoadMore();

		}
	}
	
	/**
	 * Refresh restarts at page 0; any other type increments page before sending, e.g. the second
	 * load-more after a refresh asks for page 2.
	 */
	void loadPage(int pageType){
		loadMode = pageType;
		if (loadMode == 0) {
			page = 0;
		} else {
			page++;
		}
		
		// catId and parentId go together with the page and size, which are sent as strings.
		ApiRequests.getMedInfoList(context, 
				catId,
				parentId,
				page+"", 
				pageSize+"", 
				new MedInfoListCallback(MedInfoListActivity.this));
	}
	
	void showMessage(String text){
		this.runOnUiThread(new MedInfoListToastRunnable(this,text));
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new MedInfoListItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public Context getCurrentContext() {
		return MedInfoListActivity.this;
	}
	
	@Override
	public void initData() {
		// catId, parentId and title come from the cat_id, p_id and title extras and stay fixed for
		// the life of the screen.
		catId = this.getIntent().getStringExtra("cat_id");
		parentId = this.getIntent().getStringExtra("p_id");
		final String title = this.getIntent().getStringExtra("title");
		titleView.setText(title);
		
		adapterData = new ArrayList();
		pageData = new ArrayList();
		
		adapter = new MedicineAdapter(context,adapterData);
		listView.setAdapter(adapter);
		listView.showRefreshing();
		loadPage(0);
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(itemClickListener);
		
		listView.setOnRefreshListener(new MedInfoListRefreshListener(this));
		listView.setOnLoadListener(new MedInfoListLoadMoreListener(this));
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		listView = (CustomListView) findViewById(R.id.list_view_items);
	}

	@Override
	public void onClick(View v) {
		// Any click finishes the screen; only the back button is registered with this listener.
		this.finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd here pairs with onPageStart in onResume for per-screen analytics.
		MobclickAgent.onPageEnd("MedInfoListActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MedInfoListActivity");
		MobclickAgent.onResume(this);
	}    
	
	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_med_info_list;
	}

}
