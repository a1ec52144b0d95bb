/*
 * Shows a paged, pull-to-refresh list of guide entries for the category passed in the start
 * intent. loadPage picks refresh or load-more, updates page and sends the request through
 * MedGuideListCallback, and updateList then merges pageData into the adapter's list according to
 * loadMode. page and loadMode are shared between the request and the merge, so each updateList
 * call must answer the most recent loadPage.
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
import com.velrerel.laohu.adapter.MedGuideAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

public class MedGuideActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	
	CustomListView listView ;
	private ArrayList adapterData ;
	ArrayList pageData;
	private MedGuideAdapter adapter;
	
	private CommonInfo catInfo;
	/**
	 * Zero-based page index sent to the server.
	 */
	int page = 0;
	private int pageSize = 15;
	/**
	 * 0 means refresh and 1 means load more; updateList reads it to decide how to merge.
	 */
	int loadMode = 0;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new MedGuideHandler(this);
	
	/**
	 * Expects pageData to hold the latest response. Refresh replaces the whole list, and load more
	 * appends. An empty page rolls page back and stops further loading: after pages 0 and 1, an
	 * empty page 2 leaves page at 1. Any other mode does nothing.
	 */
	final void updateList(){
		if (loadMode == 0 ) {
			adapterData.clear();
			adapterData.addAll(pageData);
			adapter.notifyDataSetChanged(); 
			listView.stopRefresh() ;
		}else if (loadMode == 1) {
			if (pageData.size() == 0) {
				this.page-- ;
				listView.noMoreData = true ;
			}else {
				adapterData.addAll(pageData);
				adapter.notifyDataSetChanged(); 
			}
			
			listView.stopLoadMore() ;
		}
	}
	
	/**
	 * Refresh resets page to 0; any non-zero type increments it before the request, which is why
	 * updateList undoes the increment on an empty page.
	 */
	void loadPage(int pageType){
		loadMode = pageType;
		if (loadMode == 0) {
			page = 0;
		} else {
			page++;
		}
		
		// Page and size go as strings, e.g. "2" and "15" for the third page.
		ApiRequests.getMedGuideList(context,
				catInfo.getId(), 
				String.valueOf(page), 
				String.valueOf(pageSize), 
				new MedGuideListCallback(MedGuideActivity.this));
	}
	
	void showMessage(String text){
		this.runOnUiThread(new MedGuideToastRunnable(this,text));
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new MedGuideItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public Context getCurrentContext() {
		return this;
	}
	
	@Override
	public void initData() {
		// catInfo comes from the cat_info extra; its name becomes the title and its id picks the
		// category for every request.
		catInfo = (CommonInfo) this.getIntent().getSerializableExtra(
				"cat_info");
		titleView.setText(catInfo.getName());
		pageData = new ArrayList();
		adapterData = new ArrayList();
		adapter = new MedGuideAdapter(context,adapterData);
		listView.setAdapter(adapter);
		// Shows the refresh indicator, then loads page 0 in refresh mode.
		listView.showRefreshing() ;
		loadPage(0);
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(itemClickListener);
		
		listView.setOnRefreshListener(new MedGuideRefreshListener(this));
		listView.setOnLoadListener(new MedGuideLoadMoreListener(this));
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		listView = (CustomListView) findViewById(R.id.lv_med_guide);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			this.finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd here pairs with onPageStart in onResume for per-screen analytics.
		MobclickAgent.onPageEnd("MedGuideActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MedGuideActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_med_guide;
	}

}
