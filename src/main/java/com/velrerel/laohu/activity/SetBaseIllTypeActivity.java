/*
 * Lists disease categories, records the user's choice in the stored user info, and then opens a
 * follow-up screen chosen by the "illtype_id" extra. initData builds the lists and adapter, shows
 * a loading dialog and requests the categories. SetBaseIllTypeLoadCallback and
 * SetBaseIllTypeHandler, built with this activity, share its package-visible illTypes,
 * commonInfos, loadingDialog and userInfo. loadCommonInfos copies the top-level categories into
 * commonInfos for display. selectIllType swaps in one category's sub-list and stores that
 * category's id. navigateNext saves userInfo and opens the follow-up activity.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.CommonAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.entity.IllTypeInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;

import java.util.ArrayList;

/**
 * 设置疾病分类
 */
public class SetBaseIllTypeActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;

	private ListView illTypeList;
	private CommonAdapter adapter;
	/**
	 * Raw list of categories; every read here casts the element to IllTypeInfo.
	 */
	ArrayList illTypes;

	int requestCode;
	String selectedName;
	String selectedIllTypeId;
	Dialog loadingDialog;
	/**
	 * The adapter's backing list. This class only clears and refills it in place, so the adapter
	 * keeps seeing the same instance.
	 */
	ArrayList commonInfos;
	UserInfo userInfo;

	// 大类id，由跳转源Activity传值，见代码initData()段
	private int illTypeId;

	@SuppressLint("HandlerLeak")
	Handler handler = new SetBaseIllTypeHandler(this);

	@Override
	public Context getCurrentContext() {
		return SetBaseIllTypeActivity.this;
	}

	/**
	 * 把疾病大类填入通用列表
	 */
	final void loadCommonInfos() {
		// A null or empty category list leaves commonInfos as it was, but the adapter is still
		// notified.
		if (illTypes != null && illTypes.size() > 0) {
			commonInfos.clear();
			for (int i = 0; i < illTypes.size(); i++) {
				CommonInfo commonInfo = new CommonInfo();
				commonInfo.setId(((IllTypeInfo) illTypes.get(i)).getId());
				commonInfo.setName(((IllTypeInfo) illTypes.get(i)).getName());
				commonInfos.add(commonInfo);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 把数据列表内容加入到通用列表
	 */
	void selectIllType(int position) {
		// A position past the end, a null entry or an empty sub-list leaves the list and userInfo
		// unchanged. For example, with 3 categories, position 5 only refreshes the view.
		if (illTypes.size() > position && illTypes.get(position) != null
				&& ((IllTypeInfo) illTypes.get(position)).getSubList().size() > 0) {
			selectedIllTypeId = ((IllTypeInfo) illTypes.get(position)).getId();
			// The id is set only on the in-memory userInfo; it is written out when navigateNext
			// calls DataHelper.saveUserInfo.
			userInfo.setUmember_custom(selectedIllTypeId);
			commonInfos.clear();
			commonInfos.addAll(((IllTypeInfo) illTypes.get(position))
					.getSubList());
		}
		adapter.notifyDataSetChanged();// 通知系统数据改变
	}

	/**
	 * 通用列表点击监听
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SetBaseIllTypeItemClickListener(this);

	/**
	 * 错误信息显示
	 */
	void showMessage(String message) {
		// runOnUiThread lets network callbacks or the handler show messages from any thread.
		runOnUiThread(new SetBaseIllTypeToastRunnable(this, message));
	}

	/**
	 * 保存并进入下一个Activity
	 */
	final void navigateNext() {
		// Saving happens before the switch, so the choice persists even when illTypeId matches no
		// case and the screen stays open.
		DataHelper.saveUserInfo(context, userInfo);

		// Each case passes, under "cat_info", a CommonInfo whose id matches the case plus a label.
		// 67, 69 and 71 open OutMedicalActivity, RecommendHospitalActivity and MedGuideActivity;
		// every other listed case opens GuideActivity. Each case then finishes this screen.
		switch (illTypeId) {
		case 60:
			Bundle bundle_60 = new Bundle();
			CommonInfo catInfo = new CommonInfo("60", "防癌体验");
			bundle_60.putSerializable("cat_info", catInfo);
			ActivityHelper.gotoNextActivitySerializable(context,
					GuideActivity.class, bundle_60);
			finish();
			break;
		case 63:
			Bundle bundle_63 = new Bundle();
			CommonInfo catInfo_63 = new CommonInfo("63", "诊断解读");
			bundle_63.putSerializable("cat_info", catInfo_63);
			ActivityHelper.gotoNextActivitySerializable(context,
					GuideActivity.class, bundle_63);
			finish();
			break;
		case 65:
			Bundle bundle_65 = new Bundle();
			CommonInfo catInfo_65 = new CommonInfo("65", "公益赠药");
			bundle_65.putSerializable("cat_info", catInfo_65);
			ActivityHelper.gotoNextActivitySerializable(context,
					GuideActivity.class, bundle_65);
			finish();
			break;
		case 66:
			Bundle bundle_66 = new Bundle();
			CommonInfo catInfo_66 = new CommonInfo("66", "基因检测");
			bundle_66.putSerializable("cat_info", catInfo_66);
			ActivityHelper.gotoNextActivitySerializable(context,
					GuideActivity.class, bundle_66);
			finish();
			break;
		case 67:
			Bundle bundle_67 = new Bundle();
			CommonInfo catInfo_67 = new CommonInfo("67", "海外就医");
			bundle_67.putSerializable("cat_info", catInfo_67);
			ActivityHelper.gotoNextActivitySerializable(context,
					OutMedicalActivity.class, bundle_67);
			finish();
			break;
		case 68:
			Bundle bundle_68 = new Bundle();
			CommonInfo catInfo_68 = new CommonInfo("68", "肿瘤指南");
			bundle_68.putSerializable("cat_info", catInfo_68);
			ActivityHelper.gotoNextActivitySerializable(context,
					GuideActivity.class, bundle_68);
			finish();
			break;
		case 69:
			Bundle bundle_69 = new Bundle();
			CommonInfo catInfo_69 = new CommonInfo("69",
					"医院指南");
			bundle_69.putSerializable("cat_info", catInfo_69);
			ActivityHelper.gotoNextActivitySerializable(context,
					RecommendHospitalActivity.class, bundle_69);
			finish();
			break;
		case 70:
			Bundle bundle_70 = new Bundle();
			CommonInfo catInfo_70 = new CommonInfo("70", "诊疗指南");
			bundle_70.putSerializable("cat_info", catInfo_70);
			ActivityHelper.gotoNextActivitySerializable(context,
					GuideActivity.class, bundle_70);
			finish();
			break;
		case 71:
			Bundle bundle_71 = new Bundle();
			CommonInfo catInfo_71 = new CommonInfo("71", "用药指南");
			bundle_71.putSerializable("cat_info", catInfo_71);
			ActivityHelper.gotoNextActivitySerializable(context,
					MedGuideActivity.class, bundle_71);
			finish();
			break;
		case 72:
			Bundle bundle_72 = new Bundle();
			CommonInfo catInfo_72 = new CommonInfo("72", "护理指南");
			bundle_72.putSerializable("cat_info", catInfo_72);
			ActivityHelper.gotoNextActivitySerializable(context,
					GuideActivity.class, bundle_72);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化数据，得到illTypeId、userInfo、requestCode，显示加载对话框并请求数据
	 */
	@Override
	public void initData() {
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent, and 0 matches no case in navigateNext.
		illTypeId = intent.getIntExtra("illtype_id", 0);
		userInfo = UserHelper.getUserInfo(context);
		// requestCode is fixed at 1002 here; it is not read from the intent.
		requestCode = 1002;
		// 导航条标题
		titleText.setText("选择患病类型");
		illTypes = new ArrayList();
		commonInfos = new ArrayList();
		// The adapter holds commonInfos itself, so later in-place changes appear after
		// notifyDataSetChanged.
		adapter = new CommonAdapter(context, commonInfos);
		illTypeList.setAdapter(adapter);
		loadingDialog = DialogUtils.createLoadingDialog(context, "请求数据，请稍后...");
		loadingDialog.show();
		ApiRequests.requestIllTypes(context,
				new SetBaseIllTypeLoadCallback(this));
	}

	/**
	 * 设置监听，返回（返回按钮）、通用列表点击监听
	 */
	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		illTypeList.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 把控件赋值
	 */
	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		illTypeList = (ListView) findViewById(R.id.illitems_lst);
	}

	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
		return R.layout.activity_common_list_three;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SetBaseIllTypeActivity");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SetBaseIllTypeActivity");
		MobclickAgent.onPause(this);
	}
}
