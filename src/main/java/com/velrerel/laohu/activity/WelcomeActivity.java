/*
 * Welcome pager of three fragments with one indicator button per page; tapping an indicator jumps
 * to its page. The jump to login saves the version passed in at launch as a float, so
 * welcomeJumpToMain needs onCreate to have read it.
 */
package com.velrerel.laohu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.FragmentListPagerAdapter;
import com.velrerel.laohu.community.WelcomeFourFragment;
import com.velrerel.laohu.community.WelcomeOneFragment;
import com.velrerel.laohu.community.WelcomeTwoFragment;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.ObjectMemoryStore;

import java.util.ArrayList;
import java.util.List;

/**
 *  引导界面(欢迎界面)
 */
public class WelcomeActivity extends FragmentActivity implements View.OnClickListener {
	
	//启动时传入的版本号
	private String enterVersionCode;
	private ViewPager pager;
	private LinearLayout indicatorLayout;
	/**
	 * Raw list of the page fragments, handed to FragmentListPagerAdapter in onCreate.
	 */
	private List pages;
	
	/**
	 * One button per page, sized from pages in initViews. Only the first starts with the
	 * current-page image.
	 */
	ImageButton[] indicators;
	
	
	private void initViews() {
		this.pager = ((ViewPager)findViewById(R.id.vp_welcome));
		this.indicatorLayout = ((LinearLayout)findViewById(R.id.linear_w_indicator));
		
		pages = new ArrayList();
		pages.add(new WelcomeOneFragment());
		pages.add(new WelcomeTwoFragment());
		pages.add(new WelcomeFourFragment());
		this.indicators = new ImageButton[pages.size()];
		
		for (int i = 0; i < indicators.length; i++) {
			indicators[i] = new ImageButton(this);
			indicators[i].setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			indicators[i].setPadding(10, 0, 10, 0);
			indicators[i].setBackgroundColor(Color.TRANSPARENT);
			if (i == 0) {
				indicators[i].setImageResource(R.drawable.ic_w_page_cur);
			} else {
				indicators[i].setImageResource(R.drawable.ic_w_page_other);
			}
			// Each indicator's view id is its page index, which onClick passes to setCurrentItem.
			indicators[i].setId(i);
			indicators[i].setOnClickListener(this);
			indicatorLayout.addView(indicators[i]);
		}

	}
	

	@Override
	public void onClick(View view) {
		pager.setCurrentItem(view.getId());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		// initViews must run before the adapter is built, since it fills pages.
		initViews();
		
		Intent intent = getIntent();
		// May be null if the launching intent sets no such extra; welcomeJumpToMain handles that.
		enterVersionCode = intent.getStringExtra("EnterVersionCode");
		
		FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), pages);
		pager.setAdapter(pagerAdapter);
		
		pager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}


	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause( this );
	}
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume( this );
	}
	//下一步按钮点击事件
	public void welcomeJumpToMain(View v){
		// LoginActivity is started before the version is saved and this activity is finished.
		ActivityHelper.gotoNextActivity(WelcomeActivity.this,LoginActivity.class, null);
		
		// A missing or non-numeric version string leaves 0.0 to be stored, while "2.1" stores 2.1.
		float versionCode = 0.0F;
		try {
			versionCode = Float.parseFloat(enterVersionCode);
		} catch (Exception e) {
			
			e.printStackTrace();
		} 
		ObjectMemoryStore.saveFloat(WelcomeActivity.this, "EnterVersionCode", versionCode);
		WelcomeActivity.this.finish();
		
	}
}
