/*
 * Home screen fragment. When its view is created it finds its views and builds a two-page pager of
 * guide tiles. It then starts the custom-info, init-info and banner requests and registers itself
 * as the click listener for every tile. A guide tile click checks the stored user's custom illness
 * type. With none on record it opens the setup screen with the tile's numeric id; otherwise it
 * opens a category screen with a CommonInfo carrying the same id. Responses are handled by small
 * callback classes that each receive this fragment, and bannerItems, newsList, initDialog,
 * initBanner, refreshNews and addTeamViews are package-visible for them. Only the request-list
 * call uses this fragment as its HttpCallback, so onResponse handles that call alone and passes
 * checkResult on to TeamPlanHandler through message 6.
 */
package com.velrerel.laohu.community;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.GuideActivity;
import com.velrerel.laohu.activity.GuideWebActivity;
import com.velrerel.laohu.activity.IllnessRecordActivity;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.activity.MedGuideActivity;
import com.velrerel.laohu.activity.OutMedicalActivity;
import com.velrerel.laohu.activity.RecommendHospitalActivity;
import com.velrerel.laohu.activity.SetBaseIllTypeActivity;
import com.velrerel.laohu.activity.SunteamActivity;
import com.velrerel.laohu.adapter.HomeAdvertAdapter;
import com.velrerel.laohu.adapter.ViewPagerAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.entity.RecommendTeamInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.StringUtils;
import com.velrerel.laohu.view.SunTeamItemView;
import com.velrerel.laohu.view.VerticalScrollTextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class HomeFragment extends Fragment implements View.OnClickListener, HttpCallback {

	private View rootView;
	private LinearLayout recommendTeamLayout;
	private LinearLayout mainMenuLayout;
	private ViewPager guideViewPager;
	private ViewFlow bannerFlow;
	private CircleFlowIndicator flowIndicator;
	private RelativeLayout sunteamLayout;
	private RelativeLayout dataLayout;
	private RelativeLayout requestLayout;
	private VerticalScrollTextView newsScrollView;

	private LinearLayout diagnosisLayout;
	private LinearLayout screeningLayout;
	private LinearLayout charityDrugLayout;
	private LinearLayout geneTestLayout;
	private LinearLayout cancerGuideLayout;
	private LinearLayout hospitalGuideLayout;
	private LinearLayout treatmentGuideLayout;
	private LinearLayout medicationGuideLayout;
	private LinearLayout overseasMedicalLayout;
	private LinearLayout nursingGuideLayout;

	/**
	 * Snapshot of the stored user, reread in initViews, in onResume and in every
	 * isIllnessTypeEmpty call, so clicks see changes made on other screens once the user comes
	 * back.
	 */
	private UserInfo userInfo;
	/**
	 * Dialog opened by loadCustomInfo; it is kept in a field because RecomInfoCallback is given
	 * only this fragment, not the dialog.
	 */
	Dialog initDialog;
	/**
	 * Opened only by the requests_layout click and closed in onResponse, the one response this
	 * fragment receives directly.
	 */
	private Dialog loadingDialog;
	private ArrayList pagerViews;
	ArrayList bannerItems;
	ArrayList newsList;
	Context context;
	MainActivity mainActivity;
	/**
	 * Starts at 2; onResponse sets it to 1 for server code "1" and to 2 for code "0", and leaves
	 * it unchanged for any other code.
	 */
	int checkResult = 2;

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(android.view.View view) {
		// All tiles share this single listener and the view id selects the action; an id not
		// listed here does nothing.
		switch (view.getId()) {
		case R.id.recommend_team_layout:
			ActivityHelper.gotoNextActivity(context, SunteamActivity.class,
					null);
			break;
		case R.id.data_layout:
			// A perfect flag of "0" stops here and shows the prompt; any other value goes on to
			// the request.
			if (userInfo.getPerfect().equals("0")) {
				showPerfectInfoDialog();
				return;
			}
			// The dialog is local and is handed to RecommendTeamCallback along with this fragment,
			// so only that callback holds a reference with which to close it.
			Dialog dialog = DialogUtils.createLoadingDialog(context, "获取数据中");

			dialog.show();
			ApiRequests.getRecommendTeam(context, userInfo.getId(),
					userInfo.getIllnessType(), new RecommendTeamCallback(this, dialog));
			break;
		case R.id.requests_layout:
			loadingDialog = DialogUtils.createLoadingDialog(context, "请求数据中");
			loadingDialog.show();

			ApiRequests.getRequestList(getActivity(), userInfo.getId(), this);
			break;
		case R.id.scroll_news_view:
			HashMap params = new HashMap<String, String>();
			// The URL is read from the view's tag, which must hold a String; the page title is
			// fixed.
			params.put("url", (String) newsScrollView.getTag());
			params.put("title_name", "今日推荐");
			ActivityHelper.gotoNextActivity(context,
					GuideWebActivity.class, params);
			break;
		// The cast requires the host activity to be MainActivity.
		case R.id.left_menu_button:
			((MainActivity) getActivity()).toggleMenu();
			break;
		case R.id.diagnosis_layout:

			// Every guide case follows this pattern. With no custom illness type on record, the
			// user goes to the setup screen with the category id as an int. Otherwise a CommonInfo
			// holding the same id as a String is passed under "cat_info". For example, this tile
			// sends 63 to SetBaseIllTypeActivity, or "63" to GuideActivity.
			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(63);
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable("cat_info", new CommonInfo("63",
						"诊断解读"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						GuideActivity.class, bundle);
			}
			break;
		case R.id.cancer_screening_layout:

			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(60);
			} else {
				Bundle bundle2 = new Bundle();
				bundle2.putSerializable("cat_info", new CommonInfo("60",
						"防癌体验"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						GuideActivity.class, bundle2);
			}
			break;
		case R.id.charity_drug_layout:

			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(65);
			} else {
				Bundle bundle3 = new Bundle();
				bundle3.putSerializable("cat_info", new CommonInfo("65",
						"公益赠药"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						GuideActivity.class, bundle3);
			}
			break;
		case R.id.gene_test_layout:

			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(66);
			} else {
				Bundle bundle4 = new Bundle();
				bundle4.putSerializable("cat_info", new CommonInfo("66", "基因检测"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						GuideActivity.class, bundle4);
			}
			break;
		case R.id.cancer_guide_layout:

			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(68);
			} else {
				Bundle bundle5 = new Bundle();
				bundle5.putSerializable("cat_info", new CommonInfo("68", "肿瘤指南"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						GuideActivity.class, bundle5);
			}
			break;
		case R.id.hospital_guide_layout:
			// Same pattern as above, but this tile opens RecommendHospitalActivity instead of
			// GuideActivity.
			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(69);
			} else {
				Bundle bundle6 = new Bundle();
				bundle6.putSerializable("cat_info", new CommonInfo("69",
						"医院指南"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						RecommendHospitalActivity.class, bundle6);
			}
			break;
		case R.id.treatment_guide_layout:
			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(70);
			} else {
				Bundle bundle7 = new Bundle();
				bundle7.putSerializable("cat_info", new CommonInfo("70", "诊疗指南"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						GuideActivity.class, bundle7);
			}
			break;
		case R.id.medication_guide_layout:
			// Same pattern as above, but this tile opens MedGuideActivity.
			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(71);
			} else {
				Bundle bundle8 = new Bundle();
				bundle8.putSerializable("cat_info", new CommonInfo("71",
						"用药指南"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						MedGuideActivity.class, bundle8);

			}
			break;
		case R.id.overseas_medical_layout:
			// Same pattern as above, but this tile opens OutMedicalActivity.
			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(67);
			} else {
				Bundle bundle9 = new Bundle();
				bundle9.putSerializable("cat_info", new CommonInfo("67",
						"海外就医"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						OutMedicalActivity.class, bundle9);
			}
			break;
		case R.id.nursing_guide_layout:
			if (isIllnessTypeEmpty()) {
				gotoSetBaseIllType(72);
			} else {
				Bundle bundle10 = new Bundle();
				bundle10.putSerializable("cat_info", new CommonInfo("72",
						"护理指南"));
				ActivityHelper.gotoNextActivitySerializable(getActivity(),
						GuideActivity.class, bundle10);
			}
			break;
		}
	}

	private boolean isIllnessTypeEmpty() {

		// The stored user is reread first, so a type saved on the setup screen counts at once;
		// this also refreshes the userInfo field. The method returns true when umember_custom is
		// empty or "0": "0" gives true, "12" gives false.
		userInfo = UserHelper.getUserInfo(context);

		return StringUtils.isEmpty(userInfo.getUmember_custom())
				|| userInfo.getUmember_custom().equals("0");

	}

	/**
	 * 跳转到填写基础信息界面.
	 */
	private void gotoSetBaseIllType(int type) {
		// Only the category id travels, as the int extra "illtype_id"; the guide screen itself is
		// not opened from here.
		Intent intent = new Intent(context, SetBaseIllTypeActivity.class);
		intent.putExtra("illtype_id", type);
		ActivityHelper.gotoNextActivity(getActivity(), intent);
	}

	void addTeamViews(ArrayList list) {
		// Builds one SunTeamItemView per entry and appends it. Existing children of
		// recommendTeamLayout are not removed, so each call adds rows to what is already shown.
		// Every entry must be a RecommendTeamInfo, or the cast throws.
		for (int i = 0; i < list.size(); i++) {
			SunTeamItemView cell = new SunTeamItemView(context,
					R.drawable.no_border_background);
			cell.bind(((RecommendTeamInfo) list.get(i)), 1002);
			recommendTeamLayout.addView(cell);
		}
	}

	final void showToastOnUi(final String message) {
		// Posting through runOnUiThread lets callers on any thread show the toast. getActivity()
		// is dereferenced, so the fragment must still be attached.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Starts two requests, each with its own loading dialog: the custom-info request through
	 * loadCustomInfo, and the init-info request whose dialog goes to ConsultationCallback. Two dialogs
	 * can therefore be open at once.
	 */
	private void loadInitialData() {

		// A fresh empty list is created before the requests go out; refreshNews later hands this
		// same list to the scroller.
		newsList = new ArrayList();

		// Depends on initViews having loaded userInfo, because loadCustomInfo reads umember_custom
		// from it.
		loadCustomInfo();

		final Dialog dialog = DialogUtils.createLoadingDialog(getActivity(), "初始化数据，请稍后...");

		dialog.show();

		ApiRequests.getInitInfo(getActivity(), new ConsultationCallback(this, dialog));
	}

	private void bindClickListeners() {
		// Must run after initViews, which through initGuidePager assigns every field used here; an
		// unassigned field would throw.
		sunteamLayout.setOnClickListener(this);
		requestLayout.setOnClickListener(this);
		mainMenuLayout.setOnClickListener(this);
		dataLayout.setOnClickListener(this);
		newsScrollView.setOnClickListener(this);

		diagnosisLayout.setOnClickListener(this);
		screeningLayout.setOnClickListener(this);
		charityDrugLayout.setOnClickListener(this);
		geneTestLayout.setOnClickListener(this);
		cancerGuideLayout.setOnClickListener(this);
		hospitalGuideLayout.setOnClickListener(this);
		treatmentGuideLayout.setOnClickListener(this);
		medicationGuideLayout.setOnClickListener(this);
		overseasMedicalLayout.setOnClickListener(this);
		nursingGuideLayout.setOnClickListener(this);
	}

	private void loadBannerData() {
		// HomeAdvertCallback is given this fragment so it can deliver the banner result.
		ApiRequests.getBannerList(context, "5", new HomeAdvertCallback(this));
	}

	final void initBanner() {
		// bannerItems is never assigned in this class; it must be filled before this method runs.
		HomeAdvertAdapter imageAdapter = new HomeAdvertAdapter(getActivity(),
				bannerItems);

		bannerFlow.setAdapter(imageAdapter.setLoopEnabled(true));
		// The side buffer is set to the banner count, so three banners give a buffer of 3.
		bannerFlow.setmSideBuffer(bannerItems.size());
		bannerFlow.startAutoFlowTimer();
	}

	private void initGuidePager() {
		guideViewPager = (ViewPager) rootView
				.findViewById(R.id.guidence_view_pager);

		pagerViews = new ArrayList();

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Both pages are inflated without a parent. They are added in this order, so page 0 holds
		// the first eight tiles and page 1 holds the last two.
		View layout1 = inflater.inflate(R.layout.guidence_layout_1, null);
		View layout2 = inflater.inflate(R.layout.guidence_layout_2, null);

		diagnosisLayout = (LinearLayout) layout1
				.findViewById(R.id.diagnosis_layout);

		screeningLayout = (LinearLayout) layout1
				.findViewById(R.id.cancer_screening_layout);
		charityDrugLayout = (LinearLayout) layout1
				.findViewById(R.id.charity_drug_layout);
		geneTestLayout = (LinearLayout) layout1
				.findViewById(R.id.gene_test_layout);
		cancerGuideLayout = (LinearLayout) layout1
				.findViewById(R.id.cancer_guide_layout);
		hospitalGuideLayout = (LinearLayout) layout1
				.findViewById(R.id.hospital_guide_layout);
		treatmentGuideLayout = (LinearLayout) layout1
				.findViewById(R.id.treatment_guide_layout);
		medicationGuideLayout = (LinearLayout) layout1
				.findViewById(R.id.medication_guide_layout);
		overseasMedicalLayout = (LinearLayout) layout2
				.findViewById(R.id.overseas_medical_layout);
		nursingGuideLayout = (LinearLayout) layout2
				.findViewById(R.id.nursing_guide_layout);

		pagerViews.add(layout1);
		pagerViews.add(layout2);

		guideViewPager.setAdapter(new ViewPagerAdapter(pagerViews));
		guideViewPager.setCurrentItem(0);
		// Every method of this listener is empty, so page changes trigger nothing.
		guideViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void loadCustomInfo() {

		initDialog = DialogUtils
				.createLoadingDialog(getActivity(), "初始化数据，请稍后...");

		initDialog.show();

		// Reads umember_custom from userInfo, so initViews must already have run.
		ApiRequests.getCustomInfo(context, userInfo.getUmember_custom(),
				new RecomInfoCallback(this));
	}

	final void refreshNews() {
		// The scroller receives newsList itself, so whatever fills that list must do so before
		// this call.
		newsScrollView.setInfoList(newsList);
		newsScrollView.startScroll();
	}

	public void initViews() {
		// Loaded first because loadInitialData, which runs next in onCreateView, needs it.
		userInfo = UserHelper.getUserInfo(context);

		bannerFlow = (ViewFlow) rootView.findViewById(R.id.viewflow);
		flowIndicator = (CircleFlowIndicator) rootView
				.findViewById(R.id.viewflowindic);
		recommendTeamLayout = (LinearLayout) rootView
				.findViewById(R.id.recommend_team_list);
		sunteamLayout = (RelativeLayout) rootView
				.findViewById(R.id.recommend_team_layout);
		dataLayout = (RelativeLayout) rootView
				.findViewById(R.id.data_layout);
		requestLayout = (RelativeLayout) rootView
				.findViewById(R.id.requests_layout);

		mainMenuLayout = (LinearLayout) rootView
				.findViewById(R.id.left_menu_button);

		newsScrollView = (VerticalScrollTextView) rootView
				.findViewById(R.id.scroll_news_view);

		// Assigns the ten tile fields that bindClickListeners uses next.
		initGuidePager();
	}

	@Override
	public void onResponse(String result) {
		// Closed before parsing, so a body that cannot be read still clears the dialog opened by
		// the requests_layout click.
		loadingDialog.dismiss();

		String code;
		try {
			code = JsonUtils.getStringFromJson(result, "code");
		} catch (Exception e) {
			showToastOnUi("访问服务器失败");
			return;
		}

		// Only "1" and "0" change checkResult. Any other code shows a toast but still sends
		// message 6 with the previous value. A body with no readable code returned above without
		// sending anything.
		if (code.equals("1")) {
			checkResult = 1;
		} else if (code.equals("0")) {
			checkResult = 2;
		} else {
			showToastOnUi("未知错误");
		}

		handler.sendEmptyMessage(6);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new TeamPlanHandler(this);

	public void showPerfectInfoDialog() {
		// Confirming opens IllnessRecordActivity with no extras; cancelling does nothing.
		DialogUtils.createConfirmDialog(context, "您好，请先完善您的基础病例信息！",
				"去完善", new DialogCallback() {

					@Override
					public void onConfirm() {
						ActivityHelper.gotoNextActivity(context,
								IllnessRecordActivity.class, null);
					}

					@Override
					public void onCancel() {
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both references are captured once. The cast requires the host to be MainActivity.
		context = getActivity();
		mainActivity = (MainActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The order of the calls below matters. initViews sets userInfo and the view fields that
		// loadInitialData and bindClickListeners use.
		rootView = inflater.inflate(R.layout.home_fragment_layout, container,
				false);
		initViews();
		loadInitialData();
		bindClickListeners();
		loadBannerData();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("HomeFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HomeFragment");
		// Rereads the user, so a profile completed on another screen applies to the next click.
		userInfo = UserHelper.getUserInfo(context);

		// Set on every resume; by then onCreateView has assigned both views.
		bannerFlow.setFlowIndicator(flowIndicator);
		MainActivity.instance.selectTab(9);
	}

}
