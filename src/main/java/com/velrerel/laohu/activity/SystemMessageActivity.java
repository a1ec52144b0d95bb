/*
 * Lists the current user's system messages page by page and lets the user select some or all of
 * them for deletion. initData starts the first fetch and also serves refresh and load-more through
 * loadMessages, with the result handed to SystemMessageLoadCallback. The edit button switches the
 * adapter into mode 1001, where refresh and load-more are turned off; cancel returns to 1002 and
 * clears all checks. Deleting goes from the delete bar to a confirm dialog, and deleteMessages
 * sends the ids together with a loading dialog passed to DeleteMessageCallback.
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
import com.velrerel.laohu.adapter.SystemMessageAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

public class SystemMessageActivity extends BaseActivity {
	private ImageView backButton;
	private String pageSize = "10";
	int pageIndex = 0;
	protected ArrayList messageList;
	Handler handler = new SystemMessageHandler(this);
	SystemMessageAdapter messageAdapter;
	int loadMode = 0;
	/**
	 * refreshMessageList appends this list to the adapter, so it must hold the latest fetched page
	 * before that call.
	 */
	ArrayList selectedMessages;
	CustomListView listView;
	private Button editButton;
	private Button cancelButton;
	private Button selectAllButton;
	RelativeLayout deleteBar;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Each call replaces loadingDialog with a newly shown dialog and sends the current pageIndex.
	 */
	@Override
	public void initData() {
		// Fetches page pageIndex of pageSize messages for the current user. loadMessages calls back
		// into this method for refresh and load more.
		String userId = UserHelper.getUserInfo(context).getId();
		loadingDialog = DialogUtils.createLoadingDialog(context, "正在获取数据");
		loadingDialog.show();
		ApiRequests.getSystemMessages(context, userId, pageSize,
				String.valueOf(pageIndex), new SystemMessageLoadCallback(this));

	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		// The adapter is attached here, after initView has created it.
		listView.setAdapter(messageAdapter);
		listView.setOnRefreshListener(new SystemMessageRefreshListener(this));
		listView.setOnLoadListener(new SystemMessageLoadMoreListener(this));
		editButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		selectAllButton.setOnClickListener(this);
		deleteBar.setOnClickListener(this);
		listView.setOnItemClickListener(new SystemMessageItemClickListener(this));
	}

	@Override
	public void initView() {
		messageAdapter = new SystemMessageAdapter(this);
		backButton = (ImageView) parentView
				.findViewById(R.id.add_complaint_back_imagebutton);
		listView = (CustomListView) parentView
				.findViewById(R.id.system_message_listview);
		editButton = (Button) parentView.findViewById(R.id.edit_button);
		cancelButton = (Button) parentView.findViewById(R.id.cancel_button);
		selectAllButton = (Button) parentView.findViewById(R.id.select_button);
		deleteBar = (RelativeLayout) parentView
				.findViewById(R.id.delete_bar_layout);
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_system_message;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_complaint_back_imagebutton:
			finish();
			break;
		case R.id.delete_bar_layout:
			confirmDelete();
			break;
		case R.id.edit_button:
			// Edit mode is entered only when at least one message is loaded; otherwise a toast
			// explains why.
			if (messageAdapter.messages.size() > 0) {
				setEditMode(1001);
			} else {
				showToast("暂时没有消息可以编辑");
			}
			break;
		case R.id.cancel_button:
			setEditMode(1002);
			break;
		case R.id.select_button:
			if (messageAdapter.messages.size() < 1) {
				showToast("亲，暂时没有内容可选！");
			} else {
				// Marks every loaded position as checked by index, then shows the delete bar so
				// the whole selection can be deleted.
				for (int i = 0; i < messageAdapter.messages.size(); i++) {
					messageAdapter.checkedStates.put(i, true);
				}
				messageAdapter.notifyDataSetChanged();
				deleteBar.setVisibility(View.VISIBLE);
			}
			break;
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SystemMessageActivity"); 
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SystemMessageActivity"); 
		MobclickAgent.onPause(this);
	}
	
	/**
	 * With loadMode 0 the loaded messages are replaced; any other mode appends the new page after
	 * them.
	 */
	final void refreshMessageList() {
		if (loadMode == 0) {
			messageAdapter.messages.clear();
		}
		messageAdapter.messages.addAll(selectedMessages);
		messageAdapter.notifyDataSetChanged();
	}

	/**
	 * Example: with page 2 shown, loadMessages(1) fetches page 3, while loadMessages(0) fetches
	 * page 0 and the refresh replaces the list.
	 */
	void loadMessages(int loadMode) {
		this.loadMode = loadMode;
		if (this.loadMode == 0) {
			pageIndex = 0;
		} else {
			pageIndex++;
		}
		initData();
	}

	/**
	 * runOnUiThread lets the network callbacks finish the list's refresh state from whatever
	 * thread they run on.
	 */
	void finishListRefresh(CustomListView listView2) {
		runOnUiThread(new SystemMessageRefreshRunnable(SystemMessageActivity.this,
				listView2));
	}

	void showToast(String string) {
		runOnUiThread(new SystemMessageToastRunnable(SystemMessageActivity.this, string));
	}


	/**
	 * Shows a loading dialog and hands it to DeleteMessageCallback along with the request for the
	 * given ids.
	 */
	void deleteMessages(ArrayList messageIds) {
		Dialog dialog = DialogUtils.createLoadingDialog(context, "获取数据中");
		dialog.show();
		ApiRequests.deleteSystemMessages(context, UserHelper.getUserInfo(context).getId(),
				new DeleteMessageCallback(SystemMessageActivity.this, dialog), messageIds);
	}

	private void confirmDelete() {
		DialogUtils.createConfirmDialog(context, "确定删除这几条系统消息？", "删除",
				new SelectedDeleteCallback(SystemMessageActivity.this));
	}

	// 1001 enters edit mode, 1002 leaves it and clears the selection
	final void setEditMode(int mode) {
		// Any mode other than 1001 re-enables refresh and load-more and shows the back and edit
		// buttons again.
		if (mode == 1002) {
			for (int i = 0; i < messageAdapter.messages.size(); ++i) {
				messageAdapter.checkedStates.put(i, false);
			}
			deleteBar.setVisibility(View.GONE);
		}
		listView.setCanRefresh(mode != 1001);
		listView.setCanLoadMore(mode != 1001);
		messageAdapter.mode = mode;
		backButton.setVisibility(mode == 1001 ? View.GONE
				: View.VISIBLE);
		editButton.setVisibility(mode == 1001 ? View.GONE
				: View.VISIBLE);
		selectAllButton.setVisibility(mode == 1001 ? View.VISIBLE
				: View.GONE);
		cancelButton.setVisibility(mode == 1001 ? View.VISIBLE
				: View.GONE);
		messageAdapter.notifyDataSetChanged();
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

}
