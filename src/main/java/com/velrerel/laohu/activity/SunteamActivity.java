/*
 * Shows a paged list of teams that the user can narrow by a city option, a numeric range option,
 * an illness type and an address, and opens a detail screen for a tapped team. Every filter
 * change, refresh and load-more goes through requestTeamList, which sends the current query fields
 * to ApiRequests.getSunTeamList with this activity as the callback. onResponse parses the result
 * into teamList and posts numbered messages to the handler. The sort and city dialogs share one
 * pattern: opening re-checks the confirmed radio, taps move a pending radio, and only confirm
 * copies pending to selected before applyFilter rebuilds the query. Type and address choices come
 * back through onActivityResult under request codes 6 and 5.
 */
package com.velrerel.laohu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.TeamAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.SunTeamInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.view.CustomListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * Acts as its own checked-change, item-click and HTTP listener and overrides onClick, so every
 * view and dialog control funnels into onClick, onCheckedChanged, onItemClick and onResponse.
 */
public class SunteamActivity extends BaseActivity  implements AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener, HttpCallback {
	private ImageView backButton;
	private TextView expandToggle;
	private LinearLayout expandLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout sortLayout;
	private RelativeLayout typeLayout;
	private LinearLayout addressLayout;
	private RelativeLayout sortOptionLayout1;
	private RelativeLayout sortOptionLayout2;
	private RelativeLayout sortOptionLayout3;
	private RelativeLayout sortOptionLayout4;
	private RelativeLayout sortOptionLayout5;
	private RelativeLayout cityOptionLayout1;
	private RelativeLayout rangeLayout1;
	private RelativeLayout rangeLayout2;
	private RelativeLayout rangeLayout3;
	private RelativeLayout rangeLayout4;
	private RelativeLayout rangeLayout5;
	private RadioButton sortRadio1;
	private RadioButton sortRadio2;
	private RadioButton sortRadio3;
	private RadioButton sortRadio4;
	private RadioButton sortRadio5;
	private RadioButton cityRadio1;
	private RadioButton cityRadio2;
	private RadioButton cityRadio3;
	private RadioButton cityRadio4;
	private RadioButton cityRadio5;
	private RadioButton cityRadio6;
	private TextView sortValueView;
	private TextView cityValueView;
	private TextView typeValueView;
	private TextView cityView;
	private TextView sortView;
	private ImageView avatarView;
	public boolean hasMore = false;
	private DisplayImageOptions avatarOptions;
	TeamAdapter teamAdapter;
	private TextView addressView;
	private CustomListView listView;
	private View sortDialogView;
	private View cityDialogView;
	private AlertDialog sortDialog;
	private AlertDialog cityDialog;
	/**
	 * The confirmed sort choice, re-checked each time the sort dialog opens.
	 */
	private RadioButton selectedSortRadio;
	/**
	 * The choice made inside the open sort dialog; it becomes selectedSortRadio only when confirm
	 * is pressed.
	 */
	private RadioButton pendingSortRadio;
	private RadioButton selectedCityRadio;
	private RadioButton pendingCityRadio;
	private Button dialogCancelButton;
	private Button dialogConfirmButton;
	private String typeName;
	private Button cityDialogCancelButton;
	private Button cityDialogConfirmButton;
	private String provinceCode;
	private String townCode;
	private String townName;
	private String provinceName;
	/**
	 * Query values are sent as strings; "0" is the unfiltered default that resetQueryParams
	 * restores.
	 */
	private String cityCode = "0";
	private String minValue = "0";
	private String maxValue = "0";
	/**
	 * Zero-based page number sent with each request; setLoadMode advances it and onResponse steps
	 * it back when a load-more response cannot be parsed.
	 */
	int pageIndex = 0;
	private int pageSize = 10;
	/**
	 * Maps each sort radio to its label from array_sort_options; its key set also tells
	 * onCheckedChanged which group a checked button belongs to.
	 */
	private HashMap sortRadioMap;
	private HashMap cityRadioMap;
	private String[] sortNames;
	private String[] cityNames;
	/**
	 * Position of the confirmed city label in cityNames, sent to the server as a string.
	 */
	private String cityIndex = "0";
	private String typeId = "0";
	private String cityName = "";
	/**
	 * Teams parsed from the latest successful response; refreshTeamList adds them to the adapter.
	 */
	private ArrayList teamList;
	/**
	 * 0 means reload from the first page and replace the list; any other value means fetch the
	 * next page and append.
	 */
	int loadMode = 0;
	/**
	 * Receives the numbered messages sent from onResponse and onActivityResult.
	 */
	private Handler handler = new SunteamHandler(this);
	private Dialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Avatar images are cached in memory and on disk; a failed load shows portrait and an
		// empty URI shows default_team_avatar.
		avatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.showImageOnFail(R.drawable.portrait)
				.showImageForEmptyUri(R.drawable.default_team_avatar).build();
		resetQueryParams();
	}

	private void resetQueryParams() {
		pageIndex = 0;
		cityIndex = "0";
		typeId = "0";
		minValue = "0";
		maxValue = "0";
		cityCode = "0";
	}

	/**
	 * Example: after pages 0 and 1 are shown, setLoadMode(1) requests page 2, while setLoadMode(0)
	 * requests page 0 and the later refresh clears the list first.
	 */
	void setLoadMode(int loadMode) {
		this.loadMode = loadMode;
		if (this.loadMode == 0) {
			pageIndex = 0;
		} else {
			pageIndex++;
		}
		requestTeamList();
	}

	@Override
	public void initView() {
		// Both dialog bodies are inflated once and kept, so their radio buttons and checked states
		// persist between openings of the dialogs.
		sortDialogView = View.inflate(context, R.layout.layout_sort_dialog, null);
		sortOptionLayout1 = (RelativeLayout) sortDialogView
				.findViewById(R.id.sort_option_layout_1);
		sortOptionLayout2 = (RelativeLayout) sortDialogView
				.findViewById(R.id.sort_option_layout_2);
		sortOptionLayout3 = (RelativeLayout) sortDialogView
				.findViewById(R.id.sort_option_layout_3);
		sortOptionLayout4 = (RelativeLayout) sortDialogView
				.findViewById(R.id.sort_option_layout_4);
		sortOptionLayout5 = (RelativeLayout) sortDialogView
				.findViewById(R.id.sort_option_layout_5);
		cityDialogView = View.inflate(context, R.layout.dialog_city_select, null);
		cityOptionLayout1 = (RelativeLayout) cityDialogView
				.findViewById(R.id.city_option_layout_1);
		// The city dialog's layouts 2 to 6 are stored as rangeLayout1 to rangeLayout5; onClick
		// maps each by id to cityRadio2 to cityRadio6.
		rangeLayout1 = (RelativeLayout) cityDialogView
				.findViewById(R.id.city_option_layout_2);
		rangeLayout2 = (RelativeLayout) cityDialogView
				.findViewById(R.id.city_option_layout_3);
		rangeLayout3 = (RelativeLayout) cityDialogView
				.findViewById(R.id.city_option_layout_4);
		rangeLayout4 = (RelativeLayout) cityDialogView
				.findViewById(R.id.city_option_layout_5);
		rangeLayout5 = (RelativeLayout) cityDialogView
				.findViewById(R.id.city_option_layout_6);
		sortRadio1 = (RadioButton) sortDialogView
				.findViewById(R.id.sort_option_radio_1);
		// The first radio of each dialog starts as the confirmed choice, matching index 0 and the
		// "0" defaults in the query.
		selectedSortRadio = sortRadio1;
		sortRadio2 = (RadioButton) sortDialogView
				.findViewById(R.id.sort_option_radio_2);
		sortRadio3 = (RadioButton) sortDialogView
				.findViewById(R.id.sort_option_radio_3);
		sortRadio4 = (RadioButton) sortDialogView
				.findViewById(R.id.sort_option_radio_4);
		sortRadio5 = (RadioButton) sortDialogView
				.findViewById(R.id.sort_option_radio_5);
		cityRadio1 = (RadioButton) cityDialogView
				.findViewById(R.id.city_select_radiogroup_radio_1);
		selectedCityRadio = cityRadio1;
		cityRadio2 = (RadioButton) cityDialogView
				.findViewById(R.id.city_select_radiogroup_radio_2);
		cityRadio3 = (RadioButton) cityDialogView
				.findViewById(R.id.city_select_radiogroup_radio_3);
		cityRadio4 = (RadioButton) cityDialogView
				.findViewById(R.id.city_select_radiogroup_radio_4);
		cityRadio5 = (RadioButton) cityDialogView
				.findViewById(R.id.city_select_radiogroup_radio_5);
		cityRadio6 = (RadioButton) cityDialogView
				.findViewById(R.id.city_select_radiogroup_radio_6);
		sortValueView = (TextView) sortDialogView
				.findViewById(R.id.sort_value_view);
		cityValueView = (TextView) cityDialogView
				.findViewById(R.id.city_choose_value_view);
		Context mContext = context;
		sortDialog = new AlertDialog.Builder(mContext).create();
		sortDialog.setView(sortDialogView);
		cityDialog = new AlertDialog.Builder(context).create();
		cityDialog.setView(cityDialogView);
		avatarView = (ImageView) parentView
				.findViewById(R.id.avatar_imageview);
		backButton = (ImageView) parentView
				.findViewById(R.id.back_imagebutton);
		dialogCancelButton = (Button) sortDialogView
				.findViewById(R.id.pop_window_cancel_button);
		dialogConfirmButton = (Button) sortDialogView
				.findViewById(R.id.pop_window_confirm_button);
		cityDialogCancelButton = (Button) cityDialogView
				.findViewById(R.id.cityChoose_cancel_button);
		cityDialogConfirmButton = (Button) cityDialogView
				.findViewById(R.id.cityChoose_ok_button);
		listView = (CustomListView) parentView.findViewById(R.id.team_listview);
		cityView = (TextView) parentView
				.findViewById(R.id.city_title_textview);
		sortView = (TextView) parentView
				.findViewById(R.id.sort_title_textview);
		addressView = (TextView) parentView
				.findViewById(R.id.address_textview);
		typeValueView = (TextView) parentView
				.findViewById(R.id.type_textview);
		expandToggle = (TextView) parentView
				.findViewById(R.id.expand_toggle_imagebutton);
		typeLayout = (RelativeLayout) parentView
				.findViewById(R.id.type_layout);
		cityLayout = (RelativeLayout) parentView
				.findViewById(R.id.city_title_layout);
		sortLayout = (RelativeLayout) parentView
				.findViewById(R.id.sort_title_layout);
		addressLayout = (LinearLayout) parentView
				.findViewById(R.id.address_layout);
		expandLayout = (LinearLayout) parentView
				.findViewById(R.id.expand_layout);
	}

	@Override
	public void initData() {
		expandToggle.setSelected(false);
		backButton.setVisibility(View.VISIBLE);
		avatarView.setVisibility(View.GONE);
		requestTeamList();
		// The maps need at least five sort labels and six city labels in the string arrays, or the
		// index access throws; array order also fixes the index that applyFilter derives.
		sortNames = getResources().getStringArray(R.array.array_sort_options);
		sortRadioMap = new HashMap();
		sortRadioMap.put(sortRadio1, sortNames[0]);
		sortRadioMap.put(sortRadio2, sortNames[1]);
		sortRadioMap.put(sortRadio3, sortNames[2]);
		sortRadioMap.put(sortRadio4, sortNames[3]);
		sortRadioMap.put(sortRadio5, sortNames[4]);
		cityNames = getResources().getStringArray(R.array.array_city_options);
		cityRadioMap = new HashMap();
		cityRadioMap.put(cityRadio1, cityNames[0]);
		cityRadioMap.put(cityRadio2, cityNames[1]);
		cityRadioMap.put(cityRadio3, cityNames[2]);
		cityRadioMap.put(cityRadio4, cityNames[3]);
		cityRadioMap.put(cityRadio5, cityNames[4]);
		cityRadioMap.put(cityRadio6, cityNames[5]);
		teamAdapter = new TeamAdapter(context);
		listView.setAdapter(teamAdapter);
	}

	@Override
	public void initListener() {
		expandToggle.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		sortLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sortOptionLayout1.setOnClickListener(this);
		sortOptionLayout2.setOnClickListener(this);
		sortOptionLayout3.setOnClickListener(this);
		sortOptionLayout4.setOnClickListener(this);
		sortOptionLayout5.setOnClickListener(this);
		cityOptionLayout1.setOnClickListener(this);
		rangeLayout1.setOnClickListener(this);
		rangeLayout2.setOnClickListener(this);
		rangeLayout3.setOnClickListener(this);
		rangeLayout4.setOnClickListener(this);
		rangeLayout5.setOnClickListener(this);
		sortRadio1.setOnCheckedChangeListener(this);
		sortRadio2.setOnCheckedChangeListener(this);
		sortRadio3.setOnCheckedChangeListener(this);
		sortRadio4.setOnCheckedChangeListener(this);
		sortRadio5.setOnCheckedChangeListener(this);
		cityRadio1.setOnCheckedChangeListener(this);
		cityRadio2.setOnCheckedChangeListener(this);
		cityRadio3.setOnCheckedChangeListener(this);
		cityRadio4.setOnCheckedChangeListener(this);
		cityRadio5.setOnCheckedChangeListener(this);
		cityRadio6.setOnCheckedChangeListener(this);
		avatarView.setOnClickListener(this);
		dialogCancelButton.setOnClickListener(this);
		dialogConfirmButton.setOnClickListener(this);
		cityDialogCancelButton.setOnClickListener(this);
		cityDialogConfirmButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new SunteamRefreshListener(this));
		listView.setOnLoadListener(new SunteamLoadMoreListener(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.expand_toggle_imagebutton:
			// Flips the selected state, then shows expandLayout only while the toggle is selected.
			expandToggle.setSelected(expandToggle.isSelected() ? false : true);
			if (expandToggle.isSelected()) {
				expandLayout.setVisibility(View.VISIBLE);
			} else {
				expandLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.back_imagebutton:
			finish();
			break;
		case R.id.city_title_layout:
			// Re-checking the confirmed radio undoes any choice left checked after a cancel, and
			// resets the pending choice to it.
			selectedCityRadio.setChecked(true);
			pendingCityRadio = selectedCityRadio;
			cityDialog.show();
			break;
		case R.id.sort_title_layout:
			selectedSortRadio.setChecked(true);
			pendingSortRadio = selectedSortRadio;
			sortDialog.show();
			break;
		case R.id.sort_option_layout_1:
			// Tapping anywhere on an option row checks its radio, which onCheckedChanged records
			// as the pending choice.
			sortRadio1.setChecked(true);
			break;
		case R.id.sort_option_layout_2:
			sortRadio2.setChecked(true);
			break;
		case R.id.sort_option_layout_3:
			sortRadio3.setChecked(true);
			break;
		case R.id.sort_option_layout_4:
			sortRadio4.setChecked(true);
			break;
		case R.id.sort_option_layout_5:
			sortRadio5.setChecked(true);
			break;
		case R.id.pop_window_cancel_button:
			// Cancel only closes the dialog; the pending radio is discarded the next time the
			// dialog opens.
			sortDialog.dismiss();
			break;
		case R.id.pop_window_confirm_button:
			// The pending choice is committed before applyFilter reads selectedSortRadio to build
			// the query.
			selectedSortRadio = pendingSortRadio;
			applyFilter(2);
			sortDialog.dismiss();
			break;
		case R.id.city_option_layout_1:
			cityRadio1.setChecked(true);
			break;
		case R.id.city_option_layout_2:
			cityRadio2.setChecked(true);
			break;
		case R.id.city_option_layout_3:
			cityRadio3.setChecked(true);
			break;
		case R.id.city_option_layout_4:
			cityRadio4.setChecked(true);
			break;
		case R.id.city_option_layout_5:
			cityRadio5.setChecked(true);
			break;
		case R.id.city_option_layout_6:
			cityRadio6.setChecked(true);
			break;
		case R.id.cityChoose_cancel_button:
			cityDialog.dismiss();
			break;
		case R.id.cityChoose_ok_button:
			selectedCityRadio = pendingCityRadio;
			cityDialog.dismiss();
			applyFilter(1);
			break;
		case R.id.type_layout:
			// Opens the type picker under request code 6 with the current type name; the result
			// arrives in onActivityResult.
			HashMap hashMap = new HashMap();
			hashMap.put("illName", typeName);
			ActivityHelper.gotoNextActivityForResult(
					SunteamActivity.this, IllTypeActivity.class,
					hashMap, 6);
			break;
		case R.id.address_layout:
			// Passes the current address names to the address picker under request code 5.
			HashMap hashMap1 = new HashMap();
			hashMap1.put("province_name", provinceName);
			hashMap1.put("city_name", cityName);
			hashMap1.put("town_name", townName);
			hashMap1.put("type", "address");
			ActivityHelper.gotoNextActivityForResult(
					SunteamActivity.this, PerfectInfoLocalCityActivity.class,
					hashMap1, 5);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Uncheck events are ignored, which also keeps the setChecked(false) calls made by
		// uncheckOtherRadios from re-entering this logic.
		if (!isChecked) {
			return;
		}
		if (sortRadioMap.containsKey(buttonView)) {
			pendingSortRadio = (RadioButton) buttonView;
			uncheckOtherRadios(sortRadioMap.keySet(), buttonView.getId());
			return;
		}
		if (cityRadioMap.containsKey(buttonView)) {
			pendingCityRadio = (RadioButton) buttonView;
			uncheckOtherRadios(cityRadioMap.keySet(), buttonView.getId());
			return;
		}
	}

	/**
	 * Compares by view id, so every button in the set except the one with id j is cleared and the
	 * set behaves as single-choice.
	 */
	private void uncheckOtherRadios(Set keySet, int j) {
		Iterator iter = keySet.iterator();
		while (iter.hasNext()) {
			RadioButton radioButton = (RadioButton) iter.next();
			if (radioButton.getId() != j) {
				radioButton.setChecked(false);
			}
		}
	}

	private void requestTeamList() {
		// Each request shows a new loading dialog, and onResponse dismisses it.
		loadingDialog = DialogUtils.createLoadingDialog(context, "正在获取数据");
		loadingDialog.show();
		ApiRequests.getSunTeamList(context, cityIndex, cityCode, minValue,
				maxValue, String.valueOf(pageIndex), String.valueOf(pageSize),
				typeId, this);
	}

	/**
	 * Type 1 applies the city choice, 2 the range choice, 3 the stored address and 4 the stored
	 * type; each path that reaches its request restarts at page 0 in replace mode.
	 */
	void applyFilter(int type) {
		switch (type) {
		case 1:
			// The confirmed label is shown in parentheses in the dialog and plainly in the title
			// bar, then looked up in cityNames to get cityIndex; with duplicate labels the first
			// match wins, and with no match no request is sent.
			cityValueView.setText("("
					+ (String) cityRadioMap.get(selectedCityRadio) + ")");
			cityView.setText((CharSequence) cityRadioMap.get(selectedCityRadio));
			for (int i = 0; i < cityNames.length; ++i) {
				if (!cityView.getText().toString().equals(cityNames[i])) {
					continue;
				}
				cityIndex = String.valueOf(i);
				pageIndex = 0;
				loadMode = 0;
				requestTeamList();
				break;
			}
			break;
		case 2:
			sortValueView.setText("("
					+ (String) sortRadioMap.get(selectedSortRadio) + ")");
			sortView.setText((CharSequence) sortRadioMap.get(selectedSortRadio));
			String sortName = (String) sortRadioMap.get(selectedSortRadio);
			for (int j = 0; j < sortNames.length; ++j) {
				if (!sortName.equals(sortNames[j])) {
					continue;
				}
				// bounds derived from the option index; the first option means no limit
				int sum = j == 0 ? 0 : 1;
				// Worked values: j = 0 gives 0 and 0, j = 1 gives 60 and 70, j = 4 gives 90 and
				// 100, so each later option is a band ten wide.
				minValue = String.valueOf(j * 10 + sum * 50);
				sum = j == 0 ? 0 : 1;
				maxValue = String.valueOf(j * 10 + sum * 60);
				pageIndex = 0;
				loadMode = 0;
				requestTeamList();
				break;
			}
			break;
		case 3:
			StringBuilder builder = new StringBuilder();
			// Only non-empty parts are joined, so province and town without city give
			// "province/town", and with no province the text starts with a slash.
			if (!TextUtils.isEmpty(provinceName)) {
				builder.append(provinceName);
			}
			if (!TextUtils.isEmpty(cityName)) {
				builder.append("/" + cityName);
			}
			if (!TextUtils.isEmpty(townName)) {
				builder.append("/" + townName);
			}
			addressView.setText(builder.toString());
			pageIndex = 0;
			loadMode = 0;
			requestTeamList();
			break;
		case 4:
			typeValueView.setText(typeName);
			pageIndex = 0;
			loadMode = 0;
			requestTeamList();
			break;
		}
	}

	/**
	 * Whether the list is replaced or appended depends on loadMode when this runs; teamList must
	 * already hold the parsed page.
	 */
	final void refreshTeamList() {
		if (loadMode == 0) {
			teamAdapter.teams.clear();
		}
		teamAdapter.teams.addAll(teamList);
		teamAdapter.notifyDataSetChanged();

	}

	private void finishListRefresh(CustomListView listView2) {
		runOnUiThread(new ListRefreshRunnable(SunteamActivity.this, listView2));
	}

	@Override
	public void onResponse(String s) {
		// Dismissed before parsing, so the loading dialog closes on every response, parsed or not.
		loadingDialog.dismiss();
		String code = "";
		try {
			code = JsonUtils.getStringFromJson(s, "code");
		} catch (Exception e) {
			// A failed load-more steps pageIndex back, so the next load-more asks for the same
			// page again; a refresh stays at page 0.
			if (loadMode != 0) {
				pageIndex--;
			}
			finishListRefresh(listView);
			showToast("连接服务器失败");
			return;
		}
		// Only code "1" is treated as data; any other code marks the list as having no more data,
		// and pageIndex keeps its advanced value.
		if (code.equals("1")) {
			teamList = new ArrayList();
			String json = JsonUtils.getStringFromJson(s, "data");
			ArrayList op_data = JsonUtils.parseJsonArray(json);
			for (int i = 0; i < op_data.size(); i++) {
				JSONObject json2 = (JSONObject) op_data.get(i);
				SunTeamInfo sunTeamInfo = new SunTeamInfo(json2);
				teamList.add(sunTeamInfo);
			}
			// Clears the no-more-data flag, so load-more can be triggered again after an earlier
			// empty result.
			listView.noMoreData = false;
			handler.sendEmptyMessage(7);
		} else {
			listView.noMoreData = true;
			handler.sendEmptyMessage(11);
		}
		// Runs in both branches so the list's refresh or load-more state is finished whatever the
		// code was.
		finishListRefresh(listView);
	}

	private void showToast(String string) {
		runOnUiThread(new SunteamToastRunnable(SunteamActivity.this, string));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 6:
			try {
				// If data is null or has no extras, the exception is swallowed and the previous
				// type and typeId stay in place.
				typeName = data.getExtras().getString("type");
				typeId = data.getExtras().getString("typeId");
				handler.sendEmptyMessage(10);
			} catch (Exception e) {
			}
			break;
		case 5:
			try {
				// Codes default to "0", the unfiltered value used at start; of these codes only
				// cityCode is sent with requestTeamList.
				townCode = data.getExtras().getString("town", "0");
				townName = data.getExtras().getString("town_name");
				cityCode = data.getExtras().getString("city", "0");
				cityName = data.getExtras().getString("city_name");
				provinceCode = data.getExtras().getString("province", "0");
				provinceName = data.getExtras().getString("province_name");
				handler.sendEmptyMessage(9);
			} catch (Exception e3) {
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("team_info",
				(Serializable) teamAdapter.teams.get(position - 1));
		ActivityHelper.gotoNextActivitySerializable(context,
				SunTeamDetailActivity.class, bundle);
	}

	@Override
	public Context getCurrentContext() {
		return this;
	}

	@Override
	public int setCurrentActivityResource() {
		return R.layout.activity_sun_team;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SunteamActivity"); 
		MobclickAgent.onResume(this);
		// The user's avatar is reloaded on every resume, so a changed image shows after returning
		// from another screen.
		String userImgUrl = UserHelper.getUserInfo(context).getUserImgUrl();
		ImageLoaderManager.getInstance(context).displayImageWithListener(avatarOptions,
				avatarView, userImgUrl);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SunteamActivity"); 
		MobclickAgent.onPause(this);
	}

}
