/*
 * Lets the user enter a number of months and, when it is a positive integer, opens
 * TeamSignActivity with that count. onClick finishes on the back button and treats every other
 * click as confirm. validateInput saves the entered text in monthsText for onClick to reuse.
 */
package com.velrerel.laohu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

public class BuyTimeActivity extends com.velrerel.laohu.application.base.BaseActivity {
    private Button confirmButton;
    private EditText monthsInput;
    private ImageView backButton;
    private String monthsText;
    private TextView titleText;

    /**
     * Accepts only text that parses to an int above zero; "0", "-2", empty text, letters or values
     * beyond the int range all give false.
     */
    private boolean validateInput() {
        this.monthsText = this.monthsInput.getText().toString();
        try {
            if (Integer.parseInt(this.monthsText) > 0) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void initData() {
        this.titleText.setText("购买时间");
    }

    @Override
    public void initListener() {
        this.confirmButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        this.monthsInput = (EditText) this.parentView.findViewById(R.id.months_input);
        this.confirmButton = (Button) this.parentView.findViewById(R.id.confirm_button);
        this.backButton = (ImageView) findViewById(R.id.top_back_button);
        this.titleText = (TextView) findViewById(R.id.top_title_text);
    }

    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            finish();
            return;
        }
        // Invalid input is ignored without a message. After a true result, the parseInt below
        // cannot throw, because monthsText still holds the checked text.
        if (validateInput()) {
            Bundle params = new Bundle();
            // The months go on as the int "months", the key TeamSignActivity reads.
            params.putInt("months", Integer.parseInt(this.monthsText));
            ActivityHelper.gotoNextActivitySerializable(this.context, TeamSignActivity.class, params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("BuyTimeActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("BuyTimeActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public int setCurrentActivityResource() {
        return R.layout.buy_time_activity;
    }
}
