/*
 * Pages through the current user's red packets with pull-to-refresh and load-more on a
 * CustomListView. loadPage sends the request, the response callback stages rows in newRedPackets,
 * and refreshList merges them according to loadMode. pageIndex moves forward only once a non-empty
 * next page arrives.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.RedPacketsAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

/**
 * 我的红包列表
 */
public class RedPacketsListActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;
	CustomListView redPacketList;

	private ArrayList redPackets;
	ArrayList newRedPackets;
	private RedPacketsAdapter redPacketAdapter;

	private UserInfo userInfo;
	int loadMode = 0; // 0:刷新数据 1:加载下一页
	/**
	 * Index of the last page already shown; the next-page request asks for pageIndex + 1.
	 */
	private int pageIndex = 0; // 加载第几页数据
	private String pageSize = "6"; // 每页分多少数据

	@SuppressLint("HandlerLeak")
	Handler handler = new RedPacketsListHandler(this);

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_my_red_packets;
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		redPacketList = (CustomListView) findViewById(R.id.red_packet_list);
	}

	@Override
	public void initData() {
		titleText.setText("我的红包");
		redPackets = new ArrayList();
		newRedPackets = new ArrayList();
		userInfo = UserHelper.getUserInfo(context);
		// 设置适配器
		redPacketAdapter = new RedPacketsAdapter(context, redPackets);
		redPacketList.setAdapter(redPacketAdapter);
		// 刷新列表视图
		redPacketList.startRefresh();
		// 查询红包列表
		loadPage(0);
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		redPacketList.setOnRefreshListener(new RedPacketsListPullDownListener(this));
		redPacketList.setOnLoadListener(new RedPacketsListPullUpListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

	// 刷新数据
	final void refreshList() {
		// Mode 0 replaces all rows and ends the refresh. Mode 1 appends rows and ends load-more.
		if (loadMode == 0) {// 下拉刷新数据
			redPackets.clear();
			redPackets.addAll(newRedPackets);
			redPacketAdapter.notifyDataSetChanged();
			redPacketList.finishRefresh();
		} else if (loadMode == 1) {// 上啦加载下一页
			if (newRedPackets.size() == 0) {
				redPacketList.noMoreData = true;
			} else {
				// pageIndex advances only here, so an empty or failed page is requested again with
				// the same index. For example, with pageIndex 0 the request asks for 1, and a
				// non-empty reply makes pageIndex 1.
				pageIndex++;
				redPackets.addAll(newRedPackets);
				redPacketAdapter.notifyDataSetChanged();
			}
			redPacketList.finishLoadMore();
		}
	}

	// 请求对应页面
	void loadPage(int mode) {
		loadMode = mode;
		int requestIndex;
		if (loadMode == 0) {
			pageIndex = 0;
			requestIndex = 0;
		} else {
			// Computes the next index without changing pageIndex; refreshList commits it.
			requestIndex = pageIndex + 1;
		}
		ApiRequests.getRedPackets(context, userInfo.getId(),"1", requestIndex + "", pageSize, new RedPacketsListResponseCallback(this));
	}

	// 隐藏拉到刷新的提示信息
	void finishLoading(CustomListView listView) {
		((Activity) context).runOnUiThread(new RedPacketsListStopRefreshRunnable(this, listView));
	}

	/**
	 * Posts the toast through runOnUiThread on the activity held in context.
	 */
	void showToast(String msg) {
		((Activity) context).runOnUiThread(new RedPacketsListToastRunnable(this, msg));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The Umeng page tracking here is paired with onPageStart in onResume.
		MobclickAgent.onPageEnd("RedPacketsListActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RedPacketsListActivity");
		MobclickAgent.onResume(this);
	};

}
