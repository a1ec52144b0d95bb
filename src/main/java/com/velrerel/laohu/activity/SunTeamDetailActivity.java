/*
 * Shows one team's details and lets the user apply to sign with it. initData starts two requests
 * at once: the team detail, answered by onResponse, and the user's sign list, handed to
 * TeamSignListCallback. onResponse parses the team with its doctors and posts 1001 to the handler.
 * refreshView fills the views and the doctor list from teamInfo, and updateSignButton sets the
 * button from teamSignList. A user whose perfect flag is "0" gets a confirm dialog instead of an
 * application. After a successful application, showSubmitSuccess fetches the sign list again.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.DoctorListAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.SunTeamInfo;
import com.velrerel.laohu.entity.TeamSignInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 团队详情：按 team_info 的 id 载入团队与医生，提交签约申请，并显示本团队的签约状态
 */
public class SunTeamDetailActivity extends BaseActivity implements HttpCallback {
	/**
	 * Holds the object passed in the intent until the detail response arrives; onResponse then
	 * replaces it with the one built from the server's data.
	 */
	SunTeamInfo teamInfo;
	Dialog submitDialog;
	Handler handler = new TeamDetailHandler(this);
	/**
	 * Read by updateSignButton. It starts empty, and while empty the button is left untouched.
	 */
	ArrayList<TeamSignInfo> teamSignList = new ArrayList<TeamSignInfo>();
	private Dialog loadingDialog;
	private UserInfo userInfo;
	private DoctorListAdapter doctorAdapter;
	private ImageView backView;
	private TextView titleView;
	private ImageView teamImageView;
	private TextView nameView;
	private TextView descView;
	private TextView memberView;
	private ListView doctorListView;
	private Button signButton;

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_sun_team_detail;
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initView() {
		backView = (ImageView) findViewById(R.id.iv_title_back);
		titleView = (TextView) findViewById(R.id.tv_title_title);
		teamImageView = (ImageView) findViewById(R.id.team_detail_img);
		nameView = (TextView) findViewById(R.id.team_detail_name);
		descView = (TextView) findViewById(R.id.team_detail_desc);
		memberView = (TextView) findViewById(R.id.team_detail_member);
		doctorListView = (ListView) findViewById(R.id.team_detail_doctors);
		signButton = (Button) findViewById(R.id.team_detail_sign_button);
		doctorAdapter = new DoctorListAdapter(context);
		doctorListView.setAdapter(doctorAdapter);
	}

	@Override
	public void initData() {
		titleView.setText("团队详情");
		userInfo = UserHelper.getUserInfo(context);
		teamInfo = (SunTeamInfo) getIntent().getSerializableExtra("team_info");
		loadingDialog = DialogUtils.createLoadingDialog(context, "加载数据中");
		loadingDialog.show();
		// Only the team id from the intent is needed here. loadingDialog is dismissed in
		// onResponse, the reply to this request.
		ApiRequests.getTeamDetail(context, teamInfo.getId(), this);
		// Sent at the same time on its own thread, so its reply may arrive before or after the
		// team detail.
		ApiRequests.getTeamSignList(context, userInfo.getId(), new TeamSignListCallback(this));
	}

	@Override
	public void initListener() {
		backView.setOnClickListener(this);
		signButton.setOnClickListener(this);
		doctorListView.setOnItemClickListener(new TeamDoctorClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.team_detail_sign_button:
			// 基础病例未完善时先去完善
			if ("0".equals(userInfo.getPerfect())) {
				DialogUtils.createConfirmDialog(context, "请先完善您的基础病例信息!", "去完善",
						new TeamDetailDialogCallback(this));
				break;
			}
			// Kept in a field rather than a local so it can be reached after this method returns.
			submitDialog = DialogUtils.createLoadingDialog(context, "提交申请中");
			submitDialog.show();
			ApiRequests.applyTeamSign(context, userInfo.getId(), teamInfo.getId(), new TeamSubmitCallback(this));
			break;
		}
	}

	/**
	 * 团队详情：data 为团队对象，其中 doctors 为团队医生
	 */
	@Override
	public void onResponse(String result) {
		// Dismissed before parsing, so the dialog closes on every outcome, including an unreadable
		// reply.
		loadingDialog.dismiss();
		String code;
		try {
			// Any exception while reading the code, such as a reply that is not JSON, ends in the
			// connection-failure toast.
			code = JsonUtils.getStringFromJson(result, "code");
		} catch (Exception e) {
			showToast("连接服务器失败");
			return;
		}
		if (code.equals("1")) {
			String data = JsonUtils.getStringFromJson(result, "data");
			teamInfo = new SunTeamInfo(JsonUtils.parseJsonObject(data));
			// The doctors array is read from the same data string and stored on the new
			// SunTeamInfo separately from its other fields.
			teamInfo.setDoc_sim_list(JsonUtils.parseJsonArray(JsonUtils.getStringFromJson(data, "doctors")));
			// Views are not touched here; the work is handed to the handler as message 1001.
			handler.sendEmptyMessage(1001);
		} else {
			showToast("获取数据失败");
		}
	}

	/**
	 * Requires teamInfo to hold the parsed server data, including the doctor list set in
	 * onResponse.
	 */
	final void refreshView() {
		nameView.setText(teamInfo.getName());
		descView.setText(teamInfo.getDesc());
		memberView.setText("团队成员：" + teamInfo.getMember() + "人");
		ImageLoaderManager.getInstance(context).displayImageWithListener(
				new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_photo).showImageOnFail(R.drawable.default_photo).build(),
				teamImageView, teamInfo.getTeam_img());
		// Cleared before adding, so a second refresh replaces the doctors instead of appending to
		// them.
		doctorAdapter.doctors.clear();
		doctorAdapter.doctors.addAll(teamInfo.getDoc_sim_list());
		doctorAdapter.notifyDataSetChanged();
	}

	final void showSubmitSuccess() {
		DialogUtils.createMessageDialog(context, "提交成功", "您的签约申请已提交，结果请在申请记录中查看");
		// Fetches the sign list again so the button can reflect the new application.
		ApiRequests.getTeamSignList(context, userInfo.getId(), new TeamSignListCallback(this));
	}

	/**
	 * is_qianyue：0 未通过，1 已通过待付款，2 已签约，3 已过期；未通过或过期可再申请
	 */
	final void updateSignButton() {
		// Every entry with this team's id updates the button, so when several match, the last one
		// wins. With no match the button keeps its current text and state.
		for (TeamSignInfo sign : teamSignList) {
			if (sign.getTeam_id().equals(teamInfo.getId())) {
				String state = sign.getTeam_status();
				// State 1 shows 已通过审核, 2 shows 已签约, 3 shows 已过期，重新申请, and any other value shows
				// 未通过审核，重新申请.
				signButton.setText(state.equals("1") ? "已通过审核" : state.equals("2") ? "已签约"
						: state.equals("3") ? "已过期，重新申请" : "未通过审核，重新申请");
				// Only states 0 and 3 enable the button. For example, state 2 disables it, and a
				// state such as 5 shows the not-passed text but also leaves it disabled.
				signButton.setEnabled(state.equals("0") || state.equals("3"));
			}
		}
	}

	void showToast(String message) {
		// runOnUiThread lets the network callbacks call this from their own threads.
		runOnUiThread(new TeamToastRunnable(this, message));
	}
}
