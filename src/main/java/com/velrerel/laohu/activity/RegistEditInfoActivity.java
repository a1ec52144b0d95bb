/*
 * Collects one line of free text for the caller and returns it as an activity result. The
 * "requestCode" extra chooses the title and hint: "1" asks for a detailed address and "2" for a
 * hospital admission number. initView must run before initData and initListener, because both use
 * the views it finds. On confirm, the text of whichever edit box is visible is trimmed; if it is
 * not empty, it is returned under "editInfo" with result code 100. Back closes the screen without
 * setting a result.
 */
package com.velrerel.laohu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.utils.ToastUtils;

public class RegistEditInfoActivity extends BaseActivity {
	private View backButton;
	private TextView titleText;
	private EditText numberEdit, inputEdit;
	private TextView confirmButton;
	private String requestCode;

	@Override
	public Context getCurrentContext() {
		return RegistEditInfoActivity.this;
	}

	@Override
	public void initData() {
		requestCode = getIntent().getStringExtra("requestCode");
		// Any other value of the extra leaves the layout's default title, hint and visibility
		// untouched.
		if (requestCode.equals("1")) {
			numberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
			numberEdit.setVisibility(View.GONE);
			inputEdit.setVisibility(View.VISIBLE);
			inputEdit.setHint("请输入详细地址...");
			titleText.setText("详细地址");
		} else if (requestCode
				.equals("2")) {
			numberEdit.setInputType(InputType.TYPE_NULL);
			numberEdit.setVisibility(View.GONE);
			inputEdit.setVisibility(View.VISIBLE);
			inputEdit.setHint("请输入住院号...");
			titleText.setText("住院号");
		}
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		backButton = findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		numberEdit = (EditText) findViewById(R.id.number_edt);
		inputEdit = (EditText) findViewById(R.id.input_edt);
		confirmButton = (TextView) findViewById(R.id.confirm_btn);
	}

	@Override
	public void onClick(View v) {
		String info = "";
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.confirm_btn:
			// Both configured modes hide numberEdit, so for "1" and "2" the text comes from
			// inputEdit.
			if (numberEdit.getVisibility() == View.VISIBLE) {
				info = numberEdit.getText().toString().trim();
			} else {
				info = inputEdit.getText().toString().trim();
			}
			// Trimming happens first, so whitespace-only input such as "   " becomes "" and is
			// rejected here. The toast shows and the screen stays open.
			if (!TextUtils.isEmpty(info)) {
				intent.putExtra("editInfo", info);
				setResult(100, intent);
				finish();
			} else {
				ToastUtils.showToast(context, "请输入内容！", 0);
			}
			break;
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_regist_edit_info;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegistEditInfoActivity");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegistEditInfoActivity");
		MobclickAgent.onPause(this);
	}
}
