/*
 * Lets the user pick how to pay for a team signing and then starts that payment. initData reads
 * the type, amount, balance, months and order record from the intent extras, and only type 2 fills
 * the price and order fields. The three radio buttons are kept mutually exclusive in
 * onCheckedChanged, which records selectedRadio. The confirm button dispatches on selectedRadio:
 * one choice sends a team-sign request through ApiRequests, one builds and RSA-signs an Alipay
 * order string and runs it on a new thread, and one only shows a notice. The WeChat API object is
 * registered with the configured app id in onCreate.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.ApplyRecordDetailInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.security.PayConfig;
import com.velrerel.laohu.security.RsaSigner;
import com.velrerel.laohu.utils.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TeamSignActivity extends BaseActivity  implements
	CompoundButton.OnCheckedChangeListener {
	/**
	 * Only the value 2 enables the data loading in initData and the request in submitTeamSign.
	 */
	int type;
	String payMethod;

	private ImageView backButton;
	private TextView titleText;
	private RadioButton unionRadio;
	private RadioButton alipayRadio;
	private RadioButton balanceRadio;
	private RelativeLayout alipayLayout;
	private RelativeLayout unionLayout;
	private RelativeLayout balanceLayout;
	private Button confirmButton;
	private TextView priceText;
	private RadioButton selectedRadio;
	private float payMoney;
	private float balance;
	private ApplyRecordDetailInfo applyRecord;
	int months;
	String logId;
	String orderSn;
	private TextView insufficientText;
	UserInfo userInfo;
	final IWXAPI payApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * Replaced with the text of payMoney when type is 2 and a record is present, and sent as
	 * total_fee in the Alipay order.
	 */
	private String defaultPrice = "0.01";
	String payChannel = "1";
	
	Handler handler = new TeamSignHandler(this);
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payApi.registerApp(PayConfig.wxAppId);
	}

	private void payByAlipay() {
		payMethod = "支付宝";
		payChannel = PayConfig.payTypeCode;
		startAlipayPay();

	}

	private void showUnsupportedTip() {
		showToast("该支付方式暂未开放，敬请期待");
	}

	private void submitTeamSign() {
		if(type == 2){
			try {
				// Only a negative amount is refused; zero goes through.
				if(payMoney<0){
					showToast("应付金额有误！");
					return;
				}
				// The catch dismisses this dialog, so a failed request does not leave it on
				// screen.
				loadingDialog = DialogUtils.createLoadingDialog(context, "加载数据中");
				loadingDialog.show();
				ApiRequests.teamSign(context, userInfo.getId(),
						applyRecord.getTeam_id(), months+"", applyRecord.getOrder_sn(),
						new TeamSignCallback(this));
			} catch (Exception e) {
				loadingDialog.dismiss();
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Unchecking is ignored. Checking one radio unchecks the other two, which fires this
		// listener again with isChecked false, so there is no loop.
		if (isChecked) {
			switch (button.getId()) {
			case R.id.unionRadio:
				selectedRadio = unionRadio;
				alipayRadio.setChecked(false);
				balanceRadio.setChecked(false);
				break;
			case R.id.alipayRadio:
				selectedRadio = alipayRadio;
				unionRadio.setChecked(false);
				balanceRadio.setChecked(false);
				break;
			case R.id.balanceRadio:
				
				selectedRadio = balanceRadio;
				unionRadio.setChecked(false);
				alipayRadio.setChecked(false);
				break;
			}

		}
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleText.setText("团队签约");
		userInfo = UserHelper.getUserInfo(context);
		Bundle bundle;
		try {
			bundle = getIntent().getExtras();
			// With no extras, getInt throws on the null bundle, and the catch leaves every field
			// at its default.
			type = bundle.getInt("type");
			payMoney = bundle.getFloat("pay_money");
			balance = bundle.getFloat("balance");
			months = bundle.getInt("months");
			if(type == 2){
				// For example, a balance of 50 and an amount of 80 give -30, so the warning is
				// shown. The balance row click later reads this visibility to enable or disable
				// confirm.
				if(balance-payMoney<0){
					insufficientText.setVisibility(View.VISIBLE);
				}else{
					insufficientText.setVisibility(View.GONE);
				}
				applyRecord = (ApplyRecordDetailInfo) bundle.getSerializable("payInfo");
				if (applyRecord != null) {
					orderSn = applyRecord.getOrder_sn();
					logId = applyRecord.getLog_id();
					// Float-to-string conversion, so 80f becomes "80.0".
					defaultPrice = payMoney+"";
					titleText
							.setText(((type == 2) ? "团队签约"
									: "上门会诊"));
					priceText.setText(defaultPrice);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		alipayRadio.setOnCheckedChangeListener(this);
		balanceRadio.setOnCheckedChangeListener(this);
		unionRadio.setOnCheckedChangeListener(this);
		confirmButton.setOnClickListener(this);
		unionLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
	}

	@Override
	public void initView() {
		confirmButton = (Button) findViewById(R.id.confirmButton);
		unionRadio = (RadioButton) findViewById(R.id.unionRadio);
		alipayRadio = (RadioButton) findViewById(R.id.alipayRadio);
		balanceRadio = (RadioButton) findViewById(R.id.balanceRadio);
		alipayLayout = (RelativeLayout) findViewById(R.id.alipayLayout);
		unionLayout = (RelativeLayout) findViewById(R.id.unionLayout);
		balanceLayout = (RelativeLayout) findViewById(R.id.balanceLayout);
		priceText = (TextView) findViewById(R.id.priceText);
		backButton = (ImageView) findViewById(R.id.backButton);
		titleText = (TextView) findViewById(R.id.titleText);
		insufficientText = (TextView) findViewById(R.id.insufficientText);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.unionLayout:
			confirmButton.setEnabled(true);
			balanceRadio.setChecked(true);
			break;
		case R.id.alipayLayout:
			confirmButton.setEnabled(true);
			alipayRadio.setChecked(true);
			break;
		case R.id.balanceLayout:
			// The confirm button is enabled only when initData hid the insufficient-balance
			// warning.
			if(insufficientText.getVisibility() == View.GONE){
				confirmButton.setEnabled(true);
			}else{
				confirmButton.setEnabled(false);
			}
			unionRadio.setChecked(true);
			break;
		case R.id.backButton:
			finish();
			return;
		case R.id.confirmButton:
			// selectedRadio stays null until a radio is checked, so confirming before any choice
			// only shows the prompt below.
			if (selectedRadio != null) {
				switch (selectedRadio.getId()) {
				case R.id.unionRadio:
					submitTeamSign();
					break;
				case R.id.alipayRadio:
					payByAlipay();
					break;
				case R.id.balanceRadio:
					showUnsupportedTip();
					break;
				}
				return;
			}
			showToast("请选择充值方式");
			return;
		}
	}

	/**
	 * 构造支付宝订单信息
	 */
	public String buildOrderInfo(String subject, String body, String price) {

		 // Builds key="value" pairs joined by &, with every value in double quotes. orderSn is the
		 // merchant order number, and notify_url joins two string resources.
		 StringBuilder orderInfo = new StringBuilder();  
		 
		// 签约合作者身份ID  
		 orderInfo.append("partner=").append("\"").append(PayConfig.partnerId).append("\"");

		// 签约卖家支付宝账号  
		 orderInfo.append("&seller_id=").append("\"").append(PayConfig.sellerId).append("\"");  

		 // 商户网站唯一订单号  
		 orderInfo.append("&out_trade_no=").append("\"").append(orderSn).append("\"");

		 // 商品名称  
		 orderInfo.append("&subject=").append("\"").append(subject).append("\"");  

		 // 商品详情  
		 orderInfo.append("&body=").append("\"").append(body).append("\""); 

		 // 商品金额  
		 orderInfo.append("&total_fee=").append("\"").append(price).append("\"");

		 // 服务器异步通知页面路径  
		 orderInfo.append("&notify_url=").append("\"").append(String.format("%s%s", getResources().getString(R.string.api_host_yl), getResources().getString(R.string.app_alipay_notify_success))).append("\"");  
		 
		 // 服务接口名称， 固定值  
		 orderInfo.append("&service=\"mobile.securitypay.pay\"");

		 // 支付类型， 固定值  
		 orderInfo.append("&payment_type=\"1\"");  

		 // 参数编码， 固定值  
		 orderInfo.append("&_input_charset=\"utf-8\"");  

		 // 设置未付款交易的超时时间为30分钟  
		 orderInfo.append("&it_b_pay=\"30m\"");
		 return orderInfo.toString();

	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	public String signContent(String content) {
		return RsaSigner.sign(content, PayConfig.rsaPrivateKey);
	}
	
	final void startAlipayPay(){
		// The subject and body are fixed, and the amount is defaultPrice as set in initData.
		String orderInfo = buildOrderInfo("充值", "用户充值", defaultPrice);
		String sign = signContent(orderInfo);
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException | NullPointerException e) {
			e.printStackTrace(); // RsaSigner gives no sign without a usable key
		}

		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();

		Runnable payRunnable = new TeamSignPayTask(this, payInfo);

		// The payment runs in TeamSignPayTask on a separate thread, not on the UI thread.
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	
	}

	final void showToast(final String text) {
		runOnUiThread(new TeamSignToastTask(this, text));
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TeamSignActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TeamSignActivity");
		MobclickAgent.onResume(this);
		
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_teamask_sign_choose;
	}

	final void onPayResult(String string) {
	}

}
