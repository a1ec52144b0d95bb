/*
 * Lets the user top up the balance by entering an amount and choosing one of three payment radios.
 * Only the first radio (Alipay) goes on to payment; the other two show a not-yet-open toast.
 * Submitting with Alipay asks the server to create a recharge order and passes a
 * RechargeInfoCallback that holds the loading dialog. startPay then builds an Alipay order string
 * from payInfo's order number and the entered amount, RSA-signs it with the key in PayConfig, and
 * runs an AlipayRunnable on a new thread. A WeChat API object is also created and registered in
 * onCreate.
 */
package com.velrerel.laohu.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.PaySimInfo;
import com.velrerel.laohu.entity.RechargeInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.security.PayConfig;
import com.velrerel.laohu.security.RsaSigner;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ToastUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 余额充值
 * 
 */
public class LeftMenuMyRechargeActivity extends BaseActivity
		implements
			CompoundButton.OnCheckedChangeListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView payName1View;
	private TextView payDesc1View;
	private TextView payName2View;
	private TextView payDesc2View;
	private TextView payName3View;
	private TextView payDesc3View;
	private EditText amountInput;
	private RadioButton alipayRadio;
	private RadioButton payRadio2;
	private RadioButton payRadio3;
	private RadioButton selectedRadio;
	private Button submitButton;
	private RelativeLayout alipayItem;
	private RelativeLayout option2Item;
	/**
	 * bindRechargeInfos casts each entry of this untyped list to RechargeInfo and needs at least
	 * three entries.
	 */
	private ArrayList rechargeInfos;
	UserInfo userInfo;
	/**
	 * Holds the amount text from the last submitAlipay call; startPay sends it as total_fee.
	 */
	private String amount;
	final IWXAPI payApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * Default values; submitAlipay overwrites both before each order request.
	 */
	String payType = "支付宝";
	String channel = "1";
	/**
	 * getOrderInfo reads this for out_trade_no, so it must be set before startPay runs.
	 */
	PaySimInfo payInfo;
	Dialog loadingDialog;

	Handler handler = new RechargeHandler(this);

	final void showNotice(String message) {

	}

	private void submitAlipay() {
		// 支付类型
		this.payType = "支付宝";
		// 充值渠道
		this.channel = PayConfig.payTypeCode;
		// 充值金额
		amount = amountInput.getText().toString().trim();
		// The amount is trimmed and only tested for being empty. For example, "  50 " becomes
		// "50", while blank input shows a toast and sends no request.
		if (TextUtils.isEmpty(amount)) {
			ToastUtils.showToast(context, "请输入充值金额", 0);
		} else {
			// 用户ID
			userInfo = UserHelper.getUserInfo(context);

			// This dialog is a local variable handed to the callback, so it is not stored in
			// loadingDialog.
			Dialog dialog = DialogUtils.createLoadingDialog(context, "正在获取数据");
			dialog.show();

			// 生成充值订单
			ApiRequests.createRechargeOrder(context, amount, userInfo.getId(), channel, payType,
					"1", new RechargeInfoCallback(this, dialog));

		}
	}

	private void showNotOpen() {
		showToast("该支付方式暂未开放，敬请期待");
	}

	final void showToast(String message) {
		runOnUiThread(new ToastRunnable(this, message));
	}

	final void startPay() {
		String orderInfo = getOrderInfo("充值", "用户充值", amount);

		// The signature covers orderInfo exactly as built, before the sign and sign_type fields
		// are added.
		String sign = sign(orderInfo);
		try {
			/**
			 * 仅需对sign 做URL编码
			 */
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException | NullPointerException e) {
			e.printStackTrace(); // RsaSigner gives no sign without a usable key
		}

		/**
		 * 完整的符合支付宝参数规范的订单信息
		 */
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();

		Runnable payRunnable = new AlipayRunnable(this, payInfo);

		// The pay call runs on its own thread, so it is off the UI thread.
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Fills the three name and description pairs from entries 0, 1 and 2 in order. A list with
	 * fewer than three entries throws IndexOutOfBoundsException, and a null list throws
	 * NullPointerException.
	 */
	final void bindRechargeInfos() {
		payName1View.setText(((RechargeInfo) rechargeInfos.get(0))
				.getPay_name());
		payDesc1View.setText(((RechargeInfo) rechargeInfos.get(0))
				.getPay_desc());

		payName2View.setText(((RechargeInfo) rechargeInfos.get(1))
				.getPay_name());
		payDesc2View.setText(((RechargeInfo) rechargeInfos.get(1))
				.getPay_desc());

		payName3View.setText(((RechargeInfo) rechargeInfos.get(2))
				.getPay_name());
		payDesc3View.setText(((RechargeInfo) rechargeInfos.get(2))
				.getPay_desc());

	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content) {
		return RsaSigner.sign(content, PayConfig.rsaPrivateKey);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo(String subject, String body, String price) {
		// 合作者身份ID
		String orderInfo = "partner=" + "\"" + PayConfig.partnerId + "\"";

		// 卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + PayConfig.sellerId + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + payInfo.getOrder_sn() + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		String notifyUrl = String.format("%s%s",
				getResources().getString(R.string.api_server_host),
				getResources().getString(R.string.sun_pay_callback_url));
		// notify_url joins the host string and the callback path with no separator, so the host
		// must end exactly where the path begins, for example with a trailing slash.
		orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// Each value is wrapped in double quotes and the pairs are joined with &, as in
		// partner="..."&seller_id="...". The fixed fields set the service name, payment type 1,
		// the utf-8 charset and a 30-minute timeout for unpaid orders.
		return orderInfo;
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		titleView.setText("充值");
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		alipayRadio.setOnCheckedChangeListener(this);
		payRadio2.setOnCheckedChangeListener(this);
		payRadio3.setOnCheckedChangeListener(this);
		submitButton.setOnClickListener(this);
		option2Item.setOnClickListener(this);
		alipayItem.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = (ImageView) this.findViewById(R.id.header_home_button);
		titleView = (TextView) this.findViewById(R.id.header_home_title);

		payName1View = (TextView) this.findViewById(R.id.pay_name_1);
		payDesc1View = (TextView) this.findViewById(R.id.pay_desc_1);
		payName2View = (TextView) this.findViewById(R.id.pay_name_2);
		payDesc2View = (TextView) this.findViewById(R.id.pay_desc_2);
		payName3View = (TextView) this.findViewById(R.id.pay_name_3);
		payDesc3View = (TextView) this.findViewById(R.id.pay_desc_3);
		amountInput = (EditText) this.findViewById(R.id.amount);

		alipayRadio = (RadioButton) this.findViewById(R.id.radio_0);
		payRadio2 = (RadioButton) this.findViewById(R.id.radio_1);
		payRadio3 = (RadioButton) this.findViewById(R.id.radio_2);

		submitButton = (Button) this.findViewById(R.id.sunbmit);

		alipayItem = (RelativeLayout) this.findViewById(R.id.apay_item);
		option2Item = (RelativeLayout) this.findViewById(R.id.pay_item_2);

	}

	@Override
	public void onCheckedChanged(CompoundButton radio, boolean checked) {
		// A newly checked radio unchecks the other two, so at most one stays checked and
		// selectedRadio points at it. The setChecked(false) calls re-enter this method with
		// checked false and are ignored.
		if (checked) {
			switch (radio.getId()) {
			case R.id.radio_0:
				this.selectedRadio = alipayRadio;
				payRadio2.setChecked(false);
				payRadio3.setChecked(false);
				break;
			case R.id.radio_1:
				this.selectedRadio = payRadio2;
				alipayRadio.setChecked(false);
				payRadio3.setChecked(false);
				break;
			case R.id.radio_2:
				this.selectedRadio = payRadio3;
				payRadio2.setChecked(false);
				alipayRadio.setChecked(false);
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the first two rows pass taps on to their radios; the third radio responds only when
		// it is tapped directly.
		case R.id.apay_item:
			alipayRadio.setChecked(true);
			break;
		case R.id.pay_item_2:
			payRadio2.setChecked(true);
			break;
		case R.id.header_home_button:
			this.finish();
			break;
		case R.id.sunbmit:
			// selectedRadio stays null until some radio is checked, so a submit before that only
			// asks the user to pick a method.
			if (this.selectedRadio == null) {
				showToast("请选择充值方式");
			} else {
				switch (selectedRadio.getId()) {
				case R.id.radio_0:
					submitAlipay();
					break;
				case R.id.radio_1:
					showNotOpen();
					break;
				case R.id.radio_2:
					showNotOpen();
					break;
				}
			}

			break;
		}
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_left_menu_my_recharge;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// payApi was built during field initialization, and here it is registered with the WeChat
		// app id right after the base setup.
		super.onCreate(savedInstanceState);
		// 注册微信支付
		payApi.registerApp(PayConfig.wxAppId);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LeftMenuMyRechargeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeftMenuMyRechargeActivity");
		MobclickAgent.onResume(this);
	}
}
