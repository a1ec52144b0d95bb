/*
 * Paged list of the user's recovery teams, fetched 10 at a time. requestPage records whether the
 * load is a refresh or a load-more and moves pageIndex. requestData then shows a dialog and sends
 * the request, with this fragment as the callback. onResponse parses the body into recoveryTeams
 * and messages RecoveryTeamHandler, which appends or replaces rows through refreshAdapter or
 * undoes the page step. The list's refresh, load and item listeners are separate classes that call
 * back into this fragment through its package-visible fields.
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
import android.widget.LinearLayout;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.adapter.DoctorTeamAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.DoctorTeamDetailInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.view.CustomListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyRecoveryTeamItemFragment extends Fragment implements
		View.OnClickListener, HttpCallback {

	/**
	 * Sent to the API as a string, so each page asks for 10 teams.
	 */
	private String pageSize = "10";
	/**
	 * Zero-based page counter. A refresh sets it to 0, each load-more adds 1, and a failed
	 * load-more takes that 1 back. After a refresh and two load-mores it is 2.
	 */
	int pageIndex = 0;

	private View rootView;
	private CustomListView listView;
	private LinearLayout backLayout;
	DoctorTeamAdapter listAdapter;
	ArrayList recoveryTeams;
	/**
	 * 0 marks a refresh, which replaces the rows; any other value marks a load-more, which appends
	 * them. ListUpdateTask and RecoveryTeamHandler both read it.
	 */
	int loadType = 0;
	Context context;
	UserInfo userInfo;
	private String userId;
	private Dialog loadingDialog;

	/**
	 * Built with the no-argument constructor as a field, so it handles messages on the looper of
	 * the thread that created the fragment.
	 */
	Handler handler = new RecoveryTeamHandler(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_menu_button:
			((MainActivity) getActivity()).toggleMenu();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_recovery_team_item,
				container, false);
		initViews();
		bindListeners();
		loadFirstPage();
		return rootView;
	}

	public void initViews() {
		listView = (CustomListView) rootView.findViewById(R.id.team_list_view);
		backLayout = (LinearLayout) rootView.findViewById(R.id.left_menu_button);
		listAdapter = new DoctorTeamAdapter(context);
		listView.setAdapter(listAdapter);
	}

	private void loadFirstPage() {
		requestPage(0);
	}

	void requestPage(int type) {
		// For example, requestPage(1) with pageIndex 2 moves it to 3 before requesting, while
		// requestPage(0) resets it to 0 whatever its value.
		loadType = type;
		if (type == 0) {
			pageIndex = 0;
		} else {
			pageIndex++;
		}

		requestData();
	}

	private void finishListLoading(CustomListView listView) {
		// runOnUiThread is reached through getActivity(), so the fragment must still be attached
		// when a response arrives.
		getActivity().runOnUiThread(new ListUpdateTask(this, listView));
	}

	private void showToast(String message) {
		getActivity().runOnUiThread(new ToastTask(this, message));
	}

	public void bindListeners() {
		backLayout.setOnClickListener(this);
		listView.setOnLoadListener(new RecoveryLoadListener(this));
		listView.setOnRefreshListener(new RecoveryRefreshListener(this));
		listView.setOnItemClickListener(new RecoveryItemClickListener(this));
	}

	/**
	 * The parameter is the raw response body. An unparseable body toasts and, on a load-more,
	 * sends 2 to step the page back.
	 * Code "1" fills recoveryTeams from data.Data and sends 1; any other code marks the list empty
	 * and sends 2. The list spinner is stopped on every path.
	 */
	@Override
	public void onResponse(String code) {
		loadingDialog.dismiss();

		String result;
		try {
			result = JsonUtils.getStringFromJson(code, "code");
		} catch (Exception e) {
			if (loadType != 0) {
				handler.sendEmptyMessage(2);
			}
			finishListLoading(listView);
			showToast("访问服务器失败");
			return;
		}
		if (result.equals("1")) {
			listView.isEmpty = false;
			ArrayList list = JsonUtils.parseJsonArray(JsonUtils.getStringFromJson(
					JsonUtils.getStringFromJson(code, "data"), "Data"));
			recoveryTeams = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				DoctorTeamDetailInfo info = new DoctorTeamDetailInfo(
						(JSONObject) list.get(i));
				recoveryTeams.add(info);
			}
			handler.sendEmptyMessage(1);
		} else {
			listView.isEmpty = true;
			handler.sendEmptyMessage(2);
		}
		finishListLoading(listView);
	}

	protected void requestData() {
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "获取数据中");
		loadingDialog.show();
		// The stored user is reread on every request; RecoveryItemClickListener checks the perfect
		// flag on this field.
		userInfo = UserHelper.getUserInfo(getActivity());
		userId = userInfo.getId();
		ApiRequests.getRecoveryTeams(getActivity(), userId, pageSize,
				String.valueOf(pageIndex), this);
	}

	public void refreshAdapter() {
		// A refresh drops the old rows and a load-more appends. A refresh of 10 followed by a
		// load-more of 4 leaves 14 rows.
		if (loadType == 0) {
			listAdapter.items.clear();
		}
		listAdapter.items.addAll(recoveryTeams);
		listAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyRecoveryTeamItemFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyRecoveryTeamItemFragment");
		MainActivity.instance.selectTab(11);
	}
}
