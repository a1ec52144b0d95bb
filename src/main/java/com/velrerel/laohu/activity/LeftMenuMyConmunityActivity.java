/*
 * Shows the user's community screen: a title bar whose back button closes the activity, and a tab
 * bar above a fragment container that starts on MyPostFragment. Tab changes go to a
 * CommunityTabListener built with this activity. Session time is reported to Umeng analytics on
 * pause and resume.
 */
package com.velrerel.laohu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.community.ForumListFragment;
import com.velrerel.laohu.community.MyPostFragment;
import com.velrerel.laohu.community.MyReplyFragment;
import com.velrerel.laohu.helper.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的社区
 * 
 */
public class LeftMenuMyConmunityActivity extends android.support.v4.app.FragmentActivity
		implements View.OnClickListener {
	private RadioGroup tabGroup;
	/**
	 * These fragment fields are package-visible; only communityFragment is created here, when the
	 * tabs are set up.
	 */
	MyPostFragment communityFragment;
	ForumListFragment secondaryFragment;
	MyReplyFragment thirdFragment;
	private ImageView backButton;
	private TextView titleView;

	private void initTitleBar() {
		backButton = (ImageView) this.findViewById(R.id.header_home_button);
		titleView = (TextView) this.findViewById(R.id.header_home_title);
		backButton.setOnClickListener(this);
		titleView.setText("我的社区");
	}

	private void initEmpty() {
	}

	private void initTabs() {
		tabGroup = (RadioGroup) findViewById(R.id.community_bar_group);
		// 初始化第一个fragment
		communityFragment = new MyPostFragment();
		// The first tab's fragment is placed before the change listener is attached, so the
		// container already has content before any tab is picked.
		FragmentHelper.goNextFragment(getFragmentManager(),
				R.id.frament_container, communityFragment);
		tabGroup = (RadioGroup) findViewById(R.id.community_bar_group);
		tabGroup.setOnCheckedChangeListener(new CommunityTabListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.header_home_button:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the init methods run, because each of them looks up its
		// views with findViewById.
		setContentView(R.layout.activity_led_meunmycommunity);
		initTitleBar();
		initTabs();
		initEmpty();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
