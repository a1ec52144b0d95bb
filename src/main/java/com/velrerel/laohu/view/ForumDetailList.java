/*
 * Singleton controller for a paged list of forum posts. init takes the fragment's activity as
 * context, finds the list view, sets up the adapter and listeners, shows a loading dialog and
 * requests page 0. loadData records refreshType and page, then sends the request to
 * ForumPostListCallback. ForumListHandler applies the outcome: it either merges dataList through
 * updateList or undoes the page change. init must run first, because every other method uses
 * context, listView or adapter.
 */
package com.velrerel.laohu.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.SunLifeTalkContentActivity;
import com.velrerel.laohu.adapter.ForumPostAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;

import java.util.ArrayList;

public class ForumDetailList implements OnItemClickListener{
	CustomListView listView;// 列表视图
	Dialog loadingDialog; //加载数据对话框
	Context context;
	
	//数据
	ForumPostAdapter adapter;
	ArrayList dataList;// 数据列表
	int page = 0;// 列表数据当前显示页数
	private int pageSize = 10;// 列表数据每页条数
	
	int refreshType = 0;//刷新列表分类 0:下拉刷新  非0:加载更多
	
	private static ForumDetailList instance;

	@SuppressLint("HandlerLeak")
	Handler handler =  new ForumListHandler(this);

	private ForumDetailList() {

	}

	/**
	 * Synchronized lazy creation yields one shared instance, so page, context and listView carry
	 * over, and a later init overwrites them.
	 */
	public synchronized static ForumDetailList getInstance() {
		if (instance == null) {
			instance = new ForumDetailList();
		}
		return instance;
	}

	/**
	 * Type 0 resets page to 0; any other value moves to the next page (page 2 becomes 3). The page
	 * and pageSize 10 are sent as strings together with the current user's id.
	 */
	void loadData(int type){
		this.refreshType = type;
		if(refreshType == 0){
			page = 0;
		}else{
			page ++;
		}
		ApiRequests.getForumPostList(context, String.valueOf(page), String.valueOf(pageSize), UserHelper.getUserInfo(context).getId(), new ForumPostListCallback(this));	
	}

	private void findViews(View parentView){
		listView = (CustomListView) parentView.findViewById(R.id.post_list);
	}
	
	//刷新视图列表UI
	void refreshList(final CustomListView listView){
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				listView.onRefreshComplete();
				listView.onLoadComplete();
			}
		});
	}
	
	void showError(final String msg){
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * The refresh and load listeners receive this instance; onLoadComplete runs once before any
	 * request is made.
	 */
	private void setupList() {
		adapter = new ForumPostAdapter(context);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new ForumListRefreshListener(this));
		listView.setOnLoadListener(new ForumListLoadListener(this));
		listView.setAdapter(adapter);
		listView.onLoadComplete();
	}
	
	/**
	 * Passing type 0 here makes the first request start at page 0.
	 */
	private void showLoading() {
		loadingDialog = DialogUtils.createLoadingDialog(context, "加载数据");
		loadingDialog.show();
		loadData(0);
	}
	
	/**
	 * With refreshType 0 the existing posts are dropped first, so a refresh replaces the list;
	 * otherwise dataList is appended, so two 10-item pages give 20 rows.
	 */
	final void updateList(){	
		if (refreshType == 0){ adapter.posts.clear();}
		adapter.posts.addAll(dataList);
		adapter.notifyDataSetChanged();
	}


	@SuppressLint("NewApi")
	public void init(View parentView, Fragment fragment) {
		context = fragment.getActivity();
		findViews(parentView); // 获取视图
		setupList();
		showLoading();
	}

	@Override
	public void onItemClick(AdapterView parent, View parentView, int position, long id) {	
		ForumDetailInfo info  = (ForumDetailInfo) adapter.posts.get(position-1);
		Bundle bundle = new Bundle();
		bundle.putSerializable("detailInfo",info);
		ActivityHelper.gotoNextActivitySerializable(context, SunLifeTalkContentActivity.class, bundle);
	}
}
