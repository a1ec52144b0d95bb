/*
 * Lists the current user's posts with pull-to-refresh and paged load-more. onCreate builds the
 * view and listeners once. onResume and the refresh listener call requestPage(0), the load
 * listener calls requestPage(1), and fetchPosts sends the user id, page size and page index along
 * with a PostResponseCallback. That callback fills dataList and messages PostHandler, which merges
 * the page into the adapter or shows the empty layout, and ListRefreshTask then stops the
 * indicator. refreshMode is the shared flag that tells each of them whether to replace the list or
 * append to it.
 */
package com.velrerel.laohu.community;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.SunLifeTalkSendActivity;
import com.velrerel.laohu.adapter.ForumDetailAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的发帖fragment
 * 
 */
public class MyPostFragment extends Fragment implements View.OnClickListener {
	private String pageSize = "10";// 页面大小

	private TextView publishButton;
	LinearLayout emptyLayout;

	CustomListView listView;
	ForumDetailAdapter adapter;
	Context context;
	/**
	 * Page requested last: 0 on a refresh, incremented on each load-more, and stepped back by
	 * PostHandler when a load-more brings nothing.
	 */
	int pageIndex = 0;
	/**
	 * 0 means the current request replaces the list, and any other value means it appends. The
	 * callback, handler and ListRefreshTask read it after the reply, so it must be set before
	 * fetchPosts runs.
	 */
	int refreshMode;
	ArrayList dataList;
	Dialog loadingDialog;
	private View rootView;

	/**
	 * Built through the no-argument Handler constructor, so its messages run on the looper of the
	 * thread that constructs the fragment.
	 */
	Handler handler = new PostHandler(this);
	int clickedPosition;

	void requestPage(int pageOffset) {
		this.refreshMode = pageOffset;
		if (refreshMode == 0)
			pageIndex = 0;
		else
			pageIndex++;
		fetchPosts();
	}

	void notifyListLoaded(CustomListView listView) {
		getActivity().runOnUiThread(new ListRefreshTask(this, listView));
	}

	private void bindListeners() {
		publishButton.setOnClickListener(this);
		listView.setOnRefreshListener(new PostRefreshListener(this));
		listView.setOnLoadListener(new PostLoadListener(this));
	}

	private void fetchPosts() {
		loadingDialog = DialogUtils.createLoadingDialog(context, "数据获取中");
		loadingDialog.show();
		ApiRequests
				.getMyPostList(context, UserHelper.getUserInfo(context).getId(), pageSize, String.valueOf(pageIndex),
						new PostResponseCallback(this));
	}

	/** 初始化控件 */
	private void initViews() {

		listView = (CustomListView) rootView
				.findViewById(R.id.fragment_mypost_forum_listview);
		adapter = new ForumDetailAdapter(getActivity());
		publishButton = (TextView) rootView
				.findViewById(R.id.forum_publish_btn);
		emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.forum_empty_data);
		listView.setOnItemClickListener(new PostItemClickListener(this));

	}

	private void loadFirstPage() {
		requestPage(0);
	}

	/**
	 * With refreshMode 0 the old items are dropped, so the first page replaces the list; otherwise
	 * dataList, which holds only the latest page, is appended.
	 */
	protected void refreshAdapter() {
		if (refreshMode == 0)
			adapter.items.clear();
		adapter.items.addAll(dataList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 comes from PostItemClickListener; the post returned by the detail screen
		// replaces the one at clickedPosition.
		if (requestCode == 1) {

			ForumDetailInfo info = (ForumDetailInfo) data
					.getSerializableExtra("detailInfo");
			adapter.items.set(clickedPosition, info);
			Log.i("MyPostFragment", "---" + info.getZan_num());
			adapter.notifyDataSetChanged();

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.forum_publish_btn:// 发帖
			HashMap b = null;
			ActivityHelper.gotoNextActivity(context,
					SunLifeTalkSendActivity.class, b);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = getActivity();
		rootView = View.inflate(context, R.layout.fragment_mypost, null);

		// initViews must run before setAdapter and bindListeners, because it assigns the list
		// view, adapter and button they use.
		initViews();
		listView.setAdapter(adapter);
		bindListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("MyPostFragment");

	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("MyPostFragment");
		loadFirstPage();
	}
}
