/*
 * Shows one of two menu lists under a title taken from the "typeName" Intent extra. The "type"
 * extra picks the adapter: "PainTreatment" selects MenuGridAdapter, and any other value selects
 * GridMenuAdapter. The back button is the only listener.
 */
package com.velrerel.laohu.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.GridMenuAdapter;
import com.velrerel.laohu.adapter.MenuGridAdapter;
import com.velrerel.laohu.application.base.BaseActivity;

public class PaintTreatmentDrugActivity extends BaseActivity {

	private ListView listView;
	private GridMenuAdapter drugAdapter;
	private MenuGridAdapter painTreatmentAdapter;
	private ImageView backButton;
	private TextView titleView;
	
	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public void initData() {
		String typeName = getIntent().getStringExtra("typeName");
		// type must be supplied, because equals is called on it directly; a missing extra throws
		// here.
		String type = getIntent().getStringExtra("type");
		titleView.setText(typeName);
		
		// Both adapters are built on every start, though only one is attached to the list.
		painTreatmentAdapter = new MenuGridAdapter(this.context);
		drugAdapter = new GridMenuAdapter(this.context);
		if (type.equals("PainTreatment")) {
			listView.setAdapter(painTreatmentAdapter);
		} else {
			listView.setAdapter(drugAdapter);
		}
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		// Views are looked up through parentView rather than the activity itself, so parentView
		// must already hold the inflated layout when initView runs.
		listView = (ListView) parentView.findViewById(R.id.listView);
		backButton = (ImageView) parentView.findViewById(R.id.imageLeft);
		titleView = (TextView) parentView.findViewById(R.id.title);
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.imageLeft:
			this.finish();
			break;
		}
	}
	
	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_content_listview;
	}
}
