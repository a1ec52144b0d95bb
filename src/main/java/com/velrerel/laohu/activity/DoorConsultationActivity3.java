/*
 * Final payment step of the home-consultation flow. Pressing pay shows a fixed payment-success
 * dialog built from dialog_result, and back closes the screen. The activity holds no order data
 * and sends no request.
 */
package com.velrerel.laohu.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;

public class DoorConsultationActivity3 extends BaseActivity {
	
	private TextView titleText;
	private ImageView backButton;
	private Button payButton;
	
	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	
	@Override
	public void initData() {
		// titleText is assigned in initView, so that must run first.
		titleText.setText("上门会诊");
	}

	@Override
	public void initListener() {
		payButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		payButton = (Button)findViewById(R.id.pay_button);
		backButton = (ImageView)findViewById(R.id.back_button);
		titleText = (TextView)findViewById(R.id.title_text);
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_button:
			// The dialog is shown directly; nothing is sent or checked before it appears.
			showPaymentSuccessDialog();
			break;
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 显示支付成功的对话框
	 */
	private void showPaymentSuccessDialog() {
       // Unlike the other screens that use dialog_result, this one also fills result_detail_text.
       // No cancel or dismiss listener is set, so closing the dialog leaves the user on this
       // screen.
       AlertDialog dialog = new AlertDialog.Builder(this).create();
       View view = View.inflate(this, R.layout.dialog_result, null);
       ((TextView)view.findViewById(R.id.result_message_text)).setText("订单支付成功");
       ((TextView)view.findViewById(R.id.result_text)).setText("支付成功");
       ((TextView)view.findViewById(R.id.result_detail_text)).setText("30分钟内相关人员与您联系。");
       dialog.setView(view);
 	   dialog.show();
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_doorconsultation3;
	}


	@Override
	public void onPause() {
		super.onPause();
		// Ends the page view begun in onResume under the same name.
		MobclickAgent.onPageEnd("DoorConsultationActivity3");
		MobclickAgent.onPause(this);
	}


	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DoorConsultationActivity3");
		MobclickAgent.onResume(this);
	}

}
