/*
 * Screen for sending a red packet to the doctor passed as "docInfo". On open it shows both avatars
 * and requests the user's balance behind a loading dialog. On send it validates the typed amount,
 * which must be at least 10 and is formatted to two decimals, and posts it with a message. Results
 * come back through callback and handler objects that use the package-visible fields and
 * formatting helpers.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.DoctorDetailInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.StringHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.StringUtils;

/**
 * 发送红包页面
 */
public class RedPacketsActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;

	private ImageView userAvatar, doctorAvatar;
	private TextView doctorNameText;

	TextView balanceText;
	private TextView rechargeLink, redPacketListLink;
	TextView hintText;

	private EditText messageEdit;

	EditText amountEdit;
	private Button sendButton;

	private UserInfo userInfo;
	private DoctorDetailInfo doctorInfo;
	/**
	 * amount is the value parsed by validateAmount. validAmount is the two-decimal string actually
	 * sent. amountValue is set by formatAmount.
	 */
	double amount; // 红包金额
	String lastAmount, validAmount;
	double amountValue;

	Dialog progressDialog;

	@SuppressLint("HandlerLeak")
	Handler handler = new RedPacketsHandler(this);
	private TextWatcher amountWatcher = new AmountTextWatcher(this);

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_red_pockets;
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);

		userAvatar = (ImageView) findViewById(R.id.user_avatar);
		doctorAvatar = (ImageView) findViewById(R.id.doctor_avatar);
		doctorNameText = (TextView) findViewById(R.id.doctor_name);

		balanceText = (TextView) findViewById(R.id.balance);
		rechargeLink = (TextView) findViewById(R.id.recharge);
		hintText = (TextView) findViewById(R.id.hint_text);
		redPacketListLink = (TextView) findViewById(R.id.txt_red_packet_detail);
		amountEdit = (EditText) findViewById(R.id.amount);
		messageEdit = (EditText) findViewById(R.id.message);
		sendButton = (Button) findViewById(R.id.send);
	}

	@Override
	public void initData() {
		titleText.setText("发红包");
		doctorInfo = (DoctorDetailInfo) getIntent().getSerializableExtra("docInfo");

		// Finishes and returns before any doctorInfo field is used.
		if (doctorInfo == null) {
			showToast("获取医生数据失败！");
			finish();
			return;
		}
		amountValue = 0;
		userInfo = UserHelper.getUserInfo(context);
		// 头像和昵称
		ImageLoaderManager.getInstance(context).displayImage(userAvatar, userInfo.getUserImgUrl());
		ImageLoaderManager.getInstance(context).displayImage(doctorAvatar, doctorInfo.getD_user_img());
		doctorNameText.setText(doctorInfo.getUser_name() + "医生");

		// The same dialog field is reassigned by sendRedPacket, so callbacks dismiss whichever
		// dialog was shown last.
		progressDialog = DialogUtils.createLoadingDialog(context, "正在请求数据...");
		progressDialog.show();
		ApiRequests.getBalance(context, userInfo.getId(), new RedPacketsBalanceCallback(this));

	}

	@Override
	public void initListener() {

		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		rechargeLink.setOnClickListener(this);
		redPacketListLink.setOnClickListener(this);
		amountEdit.addTextChangedListener(amountWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		case R.id.recharge:
			// 跳转到充值页面
			ActivityHelper.gotoNextActivity(context, LeftMenuMyRechargeActivity.class, null);
			break;
		case R.id.txt_red_packet_detail:
			ActivityHelper.gotoNextActivity(context, RedPacketsListActivity.class, null);
			break;

		case R.id.send:
			// The input is trimmed before validation. A null result means a toast has already
			// explained the problem.
			validAmount = validateAmount(amountEdit.getText().toString().trim());
			if (validAmount != null) {
				sendRedPacket();
			}
			break;
		}
	}

	private void sendRedPacket() {
		String text = messageEdit.getText().toString().trim();
		// A blank message is replaced with the default greeting.
		String message = TextUtils.isEmpty(text) ? "恭喜发财，大吉大利！" : text;
		progressDialog = DialogUtils.createLoadingDialog(context, "发送中...");
		progressDialog.show();
		ApiRequests.sendRedPacket(context, userInfo.getId(), doctorInfo.getId(), validAmount, "0", message,
				new RedPacketsSendCallback(this));
	}

	/**
	 * Resets amount to 0 on every call. For example, "12.5" parses to 12.5, which passes the
	 * minimum and is formatted. "9.99" shows the minimum-amount toast, and "abc" shows the
	 * invalid-amount toast; both of these return null.
	 */
	private String validateAmount(String temp) {
		String amountStr = null;
		amount = 0;

		if (StringUtils.isEmpty(temp)) {
			showToast("请输入红包金额，最低10.0元哦！");
		} else {
			try {// 重置红包金额
				amount = Double.valueOf(temp);

				// The minimum is inclusive, so exactly 10 is accepted.
				if (amount >= 10) {
					amountStr = StringHelper.tranTwoDecimal(amount);
				} else {
					showToast("红包金额最低10.0元哦！");
				}
			} catch (NumberFormatException e) {
				showToast("请输入正确的红包金额！");
			} catch (Exception e) {
				showToast("请输入正确的红包金额！");
			}
		}

		return amountStr;
	}

	/**
	 * Returns the two-decimal form of a non-negative number, or null for empty, unparsable or
	 * negative input. It stores the parsed value in amountValue even when that value is negative.
	 */
	final String formatAmount(String amountStr) {
		String result = null;

		if (!StringUtils.isEmpty(amountStr)) {
			try {
				amountValue = Double.valueOf(amountStr);

				if (amountValue >= 0) {
					result = StringHelper.tranTwoDecimal(amountValue);
				}
			} catch (NumberFormatException e) {
			} catch (Exception e) {
			}
		}

		return result;
	}

	/**
	 * Same parsing as formatAmount, but it touches no fields and falls back to "0.00" for empty,
	 * unparsable or negative input.
	 */
	final String formatAmountOrDefault(String amountStr) {
		String result = "0.00";
		double value = 0;

		if (!StringUtils.isEmpty(amountStr)) {
			try {
				value = Double.valueOf(amountStr);

				if (value >= 0) {
					result = StringHelper.tranTwoDecimal(value);
				}
			} catch (NumberFormatException e) {
			} catch (Exception e) {
			}
		}

		return result;
	}

	/**
	 * Goes through runOnUiThread so callbacks can call it from any thread.
	 */
	final void showToast(String msg) {
		runOnUiThread(new RedPacketsToastRunnable(this, msg));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The Umeng page tracking here is paired with onPageStart in onResume.
		MobclickAgent.onPageEnd("RedPacketsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RedPacketsActivity");
		MobclickAgent.onResume(this);
	};

}
