/*
 * Shows the page for a signed doctor team: it warns when the signing is close to expiry, sets the
 * title and fetches the team's doctors for the list. initData takes the team from the serializable
 * "teamInfo" extra, or builds one from separate string extras when that is absent. It then starts
 * ApiRequests.getTeamDoctorList with this activity as the callback. onResponse turns the reply
 * into a fresh list of DoctorDetailInfo and signals the handler with message 0. refreshDoctorList
 * copies that list into the adapter. initData and initListener use the views assigned in initView,
 * so initView must run before them.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.DoctorAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.DoctorTeamDetailInfo;
import com.velrerel.laohu.entity.SunTeamInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Description: 签约完成页面
 * 
 */
public class TeamSignFinishActivity extends BaseActivity implements HttpCallback {

	private ImageView backButton;
	private TextView titleView;
	private ListView listView;
	private LinearLayout askLayout;
	private LinearLayout doctorListLayout;
	private DoctorAdapter adapter;
	/** 团队信息 */
	private DoctorTeamDetailInfo teamInfo;
	private Dialog loadingDialog;
	/** 签约医生列表 */
	private ArrayList doctorList;
	private LinearLayout expireLayout;
	private TextView expireTipView;
	private TextView teamDetailView;

	@SuppressLint("HandlerLeak")
	private Handler handler = new TeamSignFinishHandler(this);
	/** 签约医生点击事件监听 */
	private View.OnClickListener itemListener = new TeamSignDoctorClickListener(this);
	/** 列表项操作点击事件监听 */
	private View.OnClickListener itemActionListener = new TeamSignFinishCallClickListener(this);

	/**
	 * Returns 100 when the text is not a whole number, for example "abc" or null, since
	 * Integer.valueOf throws NumberFormatException for both. 100 is above the 7-day limit, so an
	 * unknown value hides the expiry banner; "5" gives 5.
	 */
	private int parseIntOrDefault(String value) {
		int target = 100;
		try {
			target = Integer.valueOf(value);
		} catch (NumberFormatException nfe) {

		} catch (Exception e) {

		}
		return target;
	}

	/**
	 * 刷新适配器数据
	 */
	public void refreshDoctorList() {
		// Refills the adapter's own list instead of replacing it. doctorList must already be built
		// by onResponse, or addAll gets null.
		adapter.items.clear();
		adapter.items.addAll(doctorList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 查询签约医生请求
	 */
	@Override
	public void onResponse(String jsonString) {
		// Closes the loading dialog from initData before any parsing, so it goes away whether the
		// reply is good or bad.
		loadingDialog.dismiss();
		String code = null;
		try {
			code = JsonUtils.getStringFromJson(jsonString, "code");
		} catch (Exception e) {
			// A reply whose code cannot be read only shows a toast and leaves the list as it was.
			Toast.makeText(context, "",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Only code "1" is handled, and any other code is silently ignored with the dialog already
		// closed.
		if (code.equals("1")) {
			String resultString = JsonUtils.getStringFromJson(jsonString, "data");
			ArrayList tempList = JsonUtils.parseJsonArray(resultString);
			// A new list on every reply drops the doctors from any earlier response.
			doctorList = new ArrayList();
			for (int i = 0; i < tempList.size(); i++) {
				// Each element of the data array must be a JSON object, or this cast throws.
				JSONObject jsonObject = (JSONObject) tempList.get(i);
				DoctorDetailInfo doctorInfo = new DoctorDetailInfo(jsonObject);
				doctorList.add(doctorInfo);
			}
			// The adapter is not touched here; message 0 is handed to the handler to act on.
			handler.sendEmptyMessage(0);

		}

	}

	@Override
	public Context getCurrentContext() {

		return this;
	}

	@Override
	public void initData() {
		loadingDialog = DialogUtils.createLoadingDialog(
				this,
				"");
		loadingDialog.show();
		// getExtras() must not be null here. The serializable team wins, and only if it is missing
		// are the separate extras used.
		teamInfo = (DoctorTeamDetailInfo) getIntent().getExtras().getSerializable("teamInfo");
		if (teamInfo == null) {
			teamInfo = new DoctorTeamDetailInfo();
			String teamId = getIntent().getStringExtra("team_id");
			String teamName = getIntent().getStringExtra("team_name");
			String gxGroupId = getIntent().getStringExtra("gx_groupid");
			String endDate = getIntent().getStringExtra("end_date");
			// Each field is set only when its extra is non-empty, so missing extras leave the
			// defaults of a new DoctorTeamDetailInfo.
			if (!StringUtils.isEmpty(teamId)) {
				teamInfo.setId(teamId);
			}
			if (!StringUtils.isEmpty(teamName)) {
				teamInfo.setTeam_name(teamName);
			}
			if (!StringUtils.isEmpty(gxGroupId)) {
				teamInfo.setGx_groupid(gxGroupId);
			}
			if (!StringUtils.isEmpty(endDate)) {
				teamInfo.setEnd_days(endDate);
			}
		}
		// For example, end_days "3" gives 3 and shows the banner, "30" hides it, and a missing
		// value gives 100 and hides it. Zero and negative numbers also show it.
		int result = parseIntOrDefault(teamInfo.getEnd_days());

		if (result <= 7) {
			expireLayout.setVisibility(View.VISIBLE);
			expireTipView.setText(
					"你的签约即将到期，剩余" + teamInfo.getEnd_days()
							+ "");
		} else {
			expireLayout.setVisibility(View.GONE);
		}
		titleView.setText(teamInfo.getTeam_name());
		// The reply arrives in onResponse because this activity is passed as the HttpCallback.
		ApiRequests.getTeamDoctorList(context, teamInfo.getId(), this);

	}

	@Override
	public void initListener() {
		// Every clickable view sends its click to onClick, which tells them apart by view id.
		backButton.setOnClickListener(this);
		askLayout.setOnClickListener(this);
		doctorListLayout.setOnClickListener(this);
		teamDetailView.setOnClickListener(this);
		expireLayout.setOnClickListener(this);
		findViewById(R.id.door_consultation_layout).setOnClickListener(this);

	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.iv_title_back);
		titleView = (TextView) findViewById(R.id.tv_title_title);
		listView = (ListView) findViewById(R.id.listview);

		askLayout = (LinearLayout) findViewById(R.id.ask_layout);
		doctorListLayout = (LinearLayout) findViewById(R.id.doctor_list_layout);
		/** 签约到期后续处理提醒 */
		expireLayout = (LinearLayout) findViewById(R.id.expire_layout);
		expireTipView = (TextView) findViewById(R.id.expire_view);
		teamDetailView = (TextView) findViewById(R.id.team_detail_view);

		// The adapter gets one listener for tapping a doctor row and one for the action inside a
		// row.
		adapter = new DoctorAdapter(context, itemListener, itemActionListener);
		listView.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back: // 返回
			finish();
			break;
		case R.id.ask_layout: // 发起提问
			HashMap map = new HashMap();
			map.put("groupId", teamInfo.getGx_groupid());
			ActivityHelper.gotoNextActivity(context, TeamAskActivity.class,
					map);
			break;
		case R.id.doctor_list_layout: // 签约医生列表
			ActivityHelper.gotoNextActivity(context, DoctorListActivity.class,
					null);
			break;
		case R.id.expire_layout: // 即将到期：购买服务时间
			ActivityHelper.gotoNextActivity(context, BuyTimeActivity.class, null);
			break;
		case R.id.door_consultation_layout: // 预约上门会诊
			HashMap doorMap = new HashMap();
			doorMap.put("teamId", teamInfo.getId());
			ActivityHelper.gotoNextActivity(context, DoorConsultationActivity1.class, doorMap);
			break;
		case R.id.team_detail_view:
			// Only the team id is copied into the SunTeamInfo that the detail page receives.
			SunTeamInfo sunTeamInfo = new SunTeamInfo();
			sunTeamInfo.setId(teamInfo.getId());
			Bundle bundle = new Bundle();
			bundle.putSerializable("team_info", sunTeamInfo);
			bundle.putString("type", "");
			ActivityHelper.gotoNextActivitySerializable(context,
					SunTeamDetailActivity.class, bundle);
			break;
		default:
			break;
		}

	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_sign_finish;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	
	/**
	 * Umeng统计
	 */
	@Override
	public void onPause() {
	        super.onPause();
	        // The page end and pause here pair with the page start and resume in onResume, so the
	        // analytics time covers only the part when the page is visible.
	        MobclickAgent.onPageEnd("TeamSignFinishActivity");
	        MobclickAgent.onPause(this);
	}

	/**
	 * Umeng统计
	 */
	 @Override
	 public void onResume() {
	      super.onResume();
	      MobclickAgent.onPageStart("TeamSignFinishActivity");
	      MobclickAgent.onResume(this);
	 }

}
