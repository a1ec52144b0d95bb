/*
 * Detail page of a user's illness card made of eight drug entries, each opening
 * PaintTreatmentDrugActivity. The three pain entries pass type "PainTreatment" and the five past
 * entries pass type "PastTreatment". The back button finishes the page. Views are looked up
 * through parentView, so it must be set before initView runs.
 */
package com.velrerel.laohu.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.ActivityHelper;

import java.util.HashMap;

/**
 * @Description: 用户病历卡详细信息页面
 * 
 */
public class UserIllnessCardDetailActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	private TextView painDrugView2;
	private TextView painDrugView3;
	private TextView painDrugView1;
	private TextView pastDrugView1;
	private TextView pastDrugView2;
	private TextView pastDrugView3;
	private TextView pastDrugView4;
	private TextView pastDrugView5;

	@Override
	public Context getCurrentContext() {

		return this;
	}

	@Override
	public void initData() {

		titleView.setText("");
		

	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		painDrugView2.setOnClickListener(this);
		painDrugView3.setOnClickListener(this);
		painDrugView1.setOnClickListener(this);
		pastDrugView1.setOnClickListener(this);
		pastDrugView2.setOnClickListener(this);
		pastDrugView3.setOnClickListener(this);
		pastDrugView4.setOnClickListener(this);
		pastDrugView5.setOnClickListener(this);

	}

	@Override
	public void initView() {
		// Looked up on parentView instead of the activity's own findViewById, so initView depends
		// on parentView already holding the inflated layout.
		backButton = (ImageView) parentView.findViewById(R.id.iv_title_back);
		titleView = (TextView) parentView.findViewById(R.id.tv_title_title);
		painDrugView2 = (TextView) parentView.findViewById(R.id.pain_drug2);
		painDrugView3 = (TextView) parentView.findViewById(R.id.pain_drug3);
		painDrugView1 = (TextView) parentView.findViewById(R.id.pain_drug1);
		pastDrugView1 = (TextView) parentView.findViewById(R.id.past_drug1);
		pastDrugView2 = (TextView) parentView.findViewById(R.id.past_drug2);
		pastDrugView3 = (TextView) parentView.findViewById(R.id.past_drug3);
		pastDrugView4 = (TextView) parentView.findViewById(R.id.past_drug4);
		pastDrugView5 = (TextView) parentView.findViewById(R.id.past_drug5);

	}

	@Override
	public void onClick(View v) {
		// A new map is built for every click and stays unused when back is pressed.
		HashMap map = new HashMap();
		switch (v.getId()) {
		case R.id.iv_title_back: // 返回
			finish();
			break;
		case R.id.pain_drug2:
			// The "type" value is the only thing that tells PaintTreatmentDrugActivity which
			// category was opened. The three pain entries send the same extras.
			map.put("type", "PainTreatment");
			map.put("typeName", "");
			ActivityHelper.gotoNextActivity(context,
					PaintTreatmentDrugActivity.class, map);
			break;
		case R.id.pain_drug3:
			map.put("type", "PainTreatment");
			map.put("typeName", "");
			ActivityHelper.gotoNextActivity(context,
					PaintTreatmentDrugActivity.class, map);
			break;
		case R.id.pain_drug1:
			map.put("type", "PainTreatment");
			map.put("typeName", "");
			ActivityHelper.gotoNextActivity(context,
					PaintTreatmentDrugActivity.class, map);
			break;
		case R.id.past_drug1:
			// The five past-treatment entries share this type and send the same extras.
			map.put("type", "PastTreatment");
			map.put("typeName", "");
			ActivityHelper.gotoNextActivity(context,
					PaintTreatmentDrugActivity.class, map);
			break;
		case R.id.past_drug2:
			map.put("type", "PastTreatment");
			map.put("typeName", "");
			ActivityHelper.gotoNextActivity(context,
					PaintTreatmentDrugActivity.class, map);
			break;
		case R.id.past_drug3:
			map.put("type", "PastTreatment");
			map.put("typeName", "");
			ActivityHelper.gotoNextActivity(context,
					PaintTreatmentDrugActivity.class, map);
			break;
		case R.id.past_drug4:
			map.put("type", "PastTreatment");
			map.put("typeName", "");
			ActivityHelper.gotoNextActivity(context,
					PaintTreatmentDrugActivity.class, map);
			break;
		case R.id.past_drug5:
			map.put("type", "PastTreatment");
			map.put("typeName", "");
			ActivityHelper.gotoNextActivity(context,
					PaintTreatmentDrugActivity.class, map);
			break;
		default:
			break;
		}

	}

	@Override
	public int setCurrentActivityResource() {
		// The detail page uses the skin record detail layout.
		return R.layout.activity_user_skin_record_detail;
	}

}
