/*
 * Paged list of the current user's forum replies. The whole view is built in onCreate, which also
 * starts the first request, and onCreateView returns that same view. requestPage sets loadType and
 * pageIndex, and loadReplies sends the request with a ReplyResponseCallback that is given this
 * fragment. ListMessageHandler is given the fragment too, and the package-visible fields are what
 * those two classes can reach. refreshAdapter replaces the adapter's rows on a refresh and appends
 * them on a load-more.
 */
package com.velrerel.laohu.community;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.LeftMenuMyApplyDetailActivity;
import com.velrerel.laohu.adapter.ForumReplyAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.ForumReplyInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.CustomListView;
import com.velrerel.laohu.view.NoArgCallback;
import com.velrerel.laohu.view.VoidCallback;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的回复.
 */
public class MyReplyFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	Context context;

	CustomListView replyListView;
	ForumReplyAdapter replyAdapter;
	ArrayList replies;
	Dialog loadingDialog;
	private String userId;
	private TextView refreshButton;
	LinearLayout emptyLayout;
	private String pageSize = "10";
	/**
	 * Zero-based page index; a refresh resets it to 0 and each load-more adds 1 before the request
	 * goes out.
	 */
	int pageIndex = 0;
	/**
	 * 0 means refresh and any other value means load-more; it decides both which spinner
	 * finishLoading stops and whether refreshAdapter clears the rows.
	 */
	int loadType;

	Handler handler = new ListMessageHandler(this);

	void requestPage(int type) {
		loadType = type;
		if (loadType == 0) {
			pageIndex = 0;
		} else {
			pageIndex++;
		}

		loadReplies();
	}

	/**
	 * 结束加载.
	 */
	void finishLoading(CustomListView list) {
		if (loadType == 0) {
			list.stopRefresh();
		} else {
			list.stopLoadMore();
		}
	}

	/**
	 * 初始化控件.
	 */
	private void initViews() {
		// The adapter receives rootView as well as the activity.
		replyAdapter = new ForumReplyAdapter(getActivity(), rootView);

		refreshButton = (TextView) rootView.findViewById(R.id.refresh_button);
		replyListView = (CustomListView) rootView
				.findViewById(R.id.reply_list_view);
		emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.empty_item_layout);
	}

	/**
	 * 绑定.
	 */
	private void bindListeners() {

		refreshButton.setOnClickListener(this);

		replyListView.setOnRefreshListener(new NoArgCallback() {
			@Override
			public void onReady() {
				requestPage(0);
			}
		});

		replyListView.setOnLoadListener(new VoidCallback() {
			@Override
			public void onEvent() {
				requestPage(1);
			}
		});
		// A reply opens its post with the reply below it; the list's first row is its header.
		replyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("replyInfo", (ForumReplyInfo) replyAdapter.replies.get(position - 1));
				ActivityHelper.gotoNextActivitySerializable(context, LeftMenuMyApplyDetailActivity.class, bundle);
			}
		});
	}

	/**
	 * 加载回复列表.
	 */
	private void loadReplies() {

		loadingDialog = DialogUtils.createLoadingDialog(context, "获取数据中");

		loadingDialog.show();

		// userId was read once in onCreate and is reused for every page.
		ApiRequests.getMyReplies(context, userId, pageSize,
				String.valueOf(pageIndex), new ReplyResponseCallback(this));
	}

	/**
	 * 刷新回复列表.
	 */
	private void reloadReplies() {
		emptyLayout.setVisibility(View.GONE);
		replyListView.setVisibility(View.GONE);
		requestPage(0);
	}

	protected void refreshAdapter() {
		if (loadType == 0) {
			replyAdapter.replies.clear();
		}

		// After a refresh that returns 10 replies, a load-more returning 3 leaves 13 rows.
		replyAdapter.replies.addAll(replies);
		replyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.refresh_button:
			reloadReplies();

			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = getActivity();

		// Inflated here without a parent rather than in onCreateView, so the views exist before
		// initViews and reloadReplies run below.
		rootView = View.inflate(context, R.layout.fragment_my_reply, null);

		userId = UserHelper.getUserInfo(context).getId();

		initViews();

		bindListeners();

		// The first request starts before the adapter is set on the list in the next step.
		reloadReplies();

		replyListView.setAdapter(replyAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyReplyFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyReplyFragment");
	}

}
