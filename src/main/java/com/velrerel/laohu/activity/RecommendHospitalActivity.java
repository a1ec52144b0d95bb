/*
 * Shows a paged list of recommended hospitals for the category passed as "cat_info", filtered by a
 * province id. A pull-down gesture reloads page 0 and a pull-up gesture requests the next page.
 * The response callback stages results in newHospitals, and refreshList merges them into the
 * adapter's list according to loadMode. The filter row toggles a province panel, and its confirm
 * button hides the panel and reloads from page 0.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.CommonInfoAdapter;
import com.velrerel.laohu.adapter.RecomHospitalAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.DataBaseDao;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.StringUtils;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

/**
 * 推荐医院列表
 */
public class RecommendHospitalActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText,  provinceText, confirmText;
	private LinearLayout filterLayout;

	private CommonInfo category;
	private UserInfo userInfo;

	CustomListView hospitalList;
	private RecomHospitalAdapter hospitalAdapter;

	private ArrayList hospitals;
	ArrayList provinces;

	LinearLayout provincePanel;
	TextView provinceNameText;
	private ListView provinceListView;
	private CommonInfoAdapter provinceAdapter;

	/**
	 * pageIndex is the zero-based page last requested. loadMode 0 means replace the list and 1
	 * means append to it. All three values are sent as strings.
	 */
	int pageIndex = 0, pageSize = 6, loadMode = 0;

	String provinceId; // 省份编码
	@SuppressLint("HandlerLeak")
	Handler loadHandler = new RecommendHospitalHandler(this);
	/**
	 * Staging list filled by the response path before refreshList copies it into hospitals.
	 */
	ArrayList newHospitals;

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_recommend_hospital;
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);

		filterLayout = (LinearLayout) findViewById(R.id.layout_filter);
		provinceText = (TextView) findViewById(R.id.txt_province);

		hospitalList = (CustomListView) findViewById(R.id.hospital_list);

		provincePanel = (LinearLayout) findViewById(R.id.panel_province);
		provinceNameText = (TextView) findViewById(R.id.province_selected);
		confirmText = (TextView) findViewById(R.id.txt_confirm);
		provinceListView = (ListView) findViewById(R.id.province_list);
	}

	@Override
	public void initData() {
		provincePanel.setVisibility(View.INVISIBLE);

		userInfo = UserHelper.getUserInfo(context);
		// The category must be present, since its name and id are used without a null check.
		category = (CommonInfo) getIntent().getSerializableExtra("cat_info");

		titleText.setText(category.getName());
		provinceText.setText("选择省份");
		if (!StringUtils.isEmpty(userInfo.getProvince_name())) {
			provinceNameText.setText(userInfo.getProvince_name());
		}
		// Every request sends provinceId, and it starts at "0".
		provinceId = "0";

		hospitals = new ArrayList();
		newHospitals = new ArrayList();

		// 查询数据库初始化数据
		DataBaseDao dbHelper = new DataBaseDao(context);
		provinces = dbHelper.queryCommonProvince();

		// 设置适配器
		hospitalAdapter = new RecomHospitalAdapter(context, hospitals);
		hospitalList.setAdapter(hospitalAdapter);
		// The refresh indicator is shown before the first request, and refreshList hides it with
		// finishRefresh.
		hospitalList.startRefresh();
		// 加载最新数据
		loadPage(0);

		provinceAdapter = new CommonInfoAdapter(context, provinces);
		provinceListView.setAdapter(provinceAdapter);
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		confirmText.setOnClickListener(this);
		hospitalList.setOnItemClickListener(hospitalClickListener);
		provinceListView.setOnItemClickListener(provinceClickListener);
		hospitalList.setOnRefreshListener(new RecommendHospitalPullDownListener(this));
		hospitalList.setOnLoadListener(new RecommendHospitalPullUpListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;

			case R.id.layout_filter:
				if (provincePanel.getVisibility() == View.VISIBLE) {
					provincePanel.setVisibility(View.INVISIBLE);
				} else {
					provincePanel.setVisibility(View.VISIBLE);
				}
				break;

			case R.id.txt_confirm:
				// 按所选省份重新加载数据
				provincePanel.setVisibility(View.INVISIBLE);
				loadPage(0);
				break;
		}
	}

	// item click listener
	private AdapterView.OnItemClickListener hospitalClickListener = new RecommendHospitalItemClickListener(this);
	// province select listener
	private AdapterView.OnItemClickListener provinceClickListener = new RecommendHospitalSelectListener(this);

	// 刷新数据
	final void refreshList() {
		// Mode 0 replaces the whole list and ends the refresh. Mode 1 appends the new rows and
		// ends load-more.
		if (loadMode == 0) {// 下拉刷新数据
			hospitals.clear();
			hospitals.addAll(newHospitals);
			hospitalAdapter.notifyDataSetChanged();
			hospitalList.finishRefresh();
		} else if (loadMode == 1) {// 上拉加载下一页
			if (newHospitals.size() == 0) {
				// An empty page rolls back the increment from loadPage, so the next pull-up asks
				// for the same index again. For example, pageIndex 2 becomes 3 on the request, the
				// empty reply sets it back to 2, and the list is flagged as having no more data.
				pageIndex--;
				hospitalList.noMoreData = true;
			} else {
				hospitals.addAll(newHospitals);
				hospitalAdapter.notifyDataSetChanged();
			}
			hospitalList.finishLoadMore();
		}
	}

	// 请求加载数据
	void loadPage(int mode) {
		loadMode = mode;

		// Mode 0 resets to page 0. Any other mode increments pageIndex before the request is sent.
		if (loadMode == 0) {
			pageIndex = 0;
		} else {
			pageIndex++;
		}

		ApiRequests.getRecommendHospitals(context, category.getId(), provinceId, pageIndex + "", pageSize + "", new RecommendHospitalResponseCallback(this));
	}

	// show callback message
	void showMessage(String message) {
		// Runs through runOnUiThread so it can be called from a non-UI thread.
		runOnUiThread(new RecommendHospitalToastRunnable(this, message));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The Umeng page tracking here is paired with onPageStart in onResume.
		MobclickAgent.onPageEnd("RecommendHospitalActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RecommendHospitalActivity");
		MobclickAgent.onResume(this);
	};

}
