/*
 * Lists the phone's contacts in letter sections and lets the user send an invite to one of them.
 * Each onResume starts an asynchronous query for phone numbers through ContactsQueryHandler,
 * sorted by the contacts' sort key. The contacts list is the one object shared by ContactIndexer,
 * ContactAdapter and the invite step. Tapping a contact remembers its position and opens a menu
 * dialog. The dialog's invite button sends that contact's number, with the current user's id,
 * through ApiRequests, and InviteCallback handles the answer.
 */
package com.velrerel.laohu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.ContactAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.ContactIndexer;
import com.velrerel.laohu.view.LetterView;
import com.velrerel.laohu.view.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		ValueCallback {

	TextView titleView;
	ImageView backButton;
	/**
	 * Created once in the constructor and never replaced, so the indexer and adapter built over it
	 * see later changes to its contents. Entries are read as ContentValues with a "number" key.
	 */
	public List contacts;
	private ListView listView;
	private ContactsQueryHandler queryHandler;
	private ContactAdapter adapter;
	private LetterView letterView;
	private ContactIndexer indexer;
	private RelativeLayout headerLayout;
	private TextView letterHeader;
	private AlertDialog contactMenu;
	private View contactMenuView;
	private TextView inviteButton;
	Dialog loadingDialog;

	/**
	 * Fields set here exist before any lifecycle method runs, so initData can hand contacts to the
	 * indexer.
	 */
	public InviteFriendsActivity() {
		contacts = new ArrayList();
		selectedPosition = 0;
		requestCallback = new InviteCallback(this);
	}

	/**
	 * 初始化联系人信息Adapter
	 */
	final void initAdapter() {
		// The adapter wraps the same contacts list the indexer uses, which keeps list positions
		// and section positions aligned.
		this.adapter = new ContactAdapter(context, contacts);
		this.listView.setAdapter(adapter);
	}
	private int selectedPosition;

	/**
	 * On first use the dialog is shown before setContentView, because an AlertDialog lays out its
	 * own content when first shown and would replace a view set earlier. Later calls just show the
	 * same dialog again.
	 */
	private void showContactMenu() {
		if (contactMenu == null) {
			contactMenu = new AlertDialog.Builder(context).create();
			contactMenu.show();
			contactMenu.setContentView(contactMenuView);
		} else {
			contactMenu.show();
		}
	}

	@Override
	public void onSelected(int index) {
		int position = this.indexer.getPositionForSection(index);
		this.listView.setSelection(position);
		this.headerLayout.setPadding(0, 0, 0, 0);
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleView.setText("我的通讯录");
		indexer = new ContactIndexer(contacts);
		queryHandler = new ContactsQueryHandler(this, getContentResolver());
	}

	private HttpCallback requestCallback;
	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		letterView.setOnLetterChangeLisentener(this);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void initView() {
		// The invite button lives in the popup layout, not the activity layout, so it is looked up
		// inside contactMenuView.
		contactMenuView = View.inflate(context, R.layout.popup_contact, null);
		inviteButton = (TextView) contactMenuView.findViewById(R.id.tv_invite);
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.text_title);
		letterHeader = (TextView) findViewById(R.id.sideBarHeader);
		letterView = (LetterView) findViewById(R.id.sideBar);
		headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
		listView = (ListView) parentView.findViewById(R.id.lv_group);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_invite_friend;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Uses selectedPosition from the last item tap. The menu is dismissed and a loading dialog
		// shown before the request goes out.
		case R.id.tv_invite:
			contactMenu.dismiss();
			loadingDialog = DialogUtils.createLoadingDialog(context, "请求数据中");
			loadingDialog.show();
			ApiRequests.sendInvite(context, ((ContentValues)contacts.get(selectedPosition)).getAsString("number"), UserHelper.getUserInfo(context).getId(), "1", requestCallback);
			break;
		case R.id.button_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView aadapterview, View view, int position,long id) {
		selectedPosition = position;
		showContactMenu();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("InviteFriendsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("InviteFriendsActivity");
		MobclickAgent.onResume(this);
		// The query reruns on every resume, so contact changes made while away are picked up. The
		// projection asks for the row id, name, number and sort key. The localized collation
		// orders names by the device locale.
		Uri uri = Uri.parse("content://com.android.contacts/data/phones");
		String projection[] = new String[] { "_id", "display_name", "data1",
				"sort_key" };
		queryHandler.startQuery(0, null, uri, projection, null, null,
				"sort_key COLLATE LOCALIZED asc");
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Same pinned-header push-up as the section list: the first child's bottom minus the
		// header height, when negative, moves the header up while a new section arrives.
		if (this.indexer.isFirstInSection(1 + firstVisibleItem)) {
			View seperatorView = absListView.getChildAt(0);
			if (seperatorView == null) {
				return;
			}
			int bottom = seperatorView.getBottom()
					- this.letterHeader.getHeight();
			if (bottom <= 0) {
				this.headerLayout.setPadding(0, bottom, 0, 0);
			}
		} else {
			this.headerLayout.setPadding(0, 0, 0, 0);
		}
		this.letterView.setSelectLetter(this.indexer
				.getSectionChar(firstVisibleItem));
		this.letterHeader.setText(new StringBuilder().append(
				(char) this.indexer.getSectionChar(firstVisibleItem))
				.toString());
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}
}
