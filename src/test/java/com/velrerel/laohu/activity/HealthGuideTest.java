/*
 * Covers the health guide screens against the server's seed lists. Each screen is started straight
 * from an intent that carries a CommonInfo category under cat_info, or another extra. Row counts
 * are read without header and footer rows, while row taps go by adapter position. Lists with a
 * header put their first data row at position 1, so some tests tap 0-based positions and others
 * 1-based ones. Pages that the app opens next are checked through the url loaded in the web view
 * and the screen's title.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.SignedInTestBase;
import com.velrerel.laohu.entity.AreaInfo;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.ObjectMemoryStore;

import org.json.JSONObject;
import org.junit.Test;

import java.io.IOException;

/** Health jobs 3 and 4 (illness types) and 5 to 8 (guides, medicines, overseas care, hospitals). */
public class HealthGuideTest extends SignedInTestBase {

	/** Waits for the list to hold that many rows besides its header and footer rows. */
	static ListView rows(ListView list, int count) {
		// The adapter is null until the list is set up, so it is checked before dataRows strips
		// the header and footer rows and counts the rest.
		idleUntil(count + " rows", () -> list.getAdapter() != null && dataRows(list).getCount() == count);
		return list;
	}

	/** Taps the row at the adapter position (a pull-to-refresh list's first row is 1). */
	static View tap(ListView list, int position) {
		// A fresh row view is built from the adapter instead of reading a laid-out child, so rows
		// that are off screen can be tapped too.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	/** The intent the home grid and the base type screen open a guide screen with. */
	Intent guideIntent(Class<?> screen, String id, String name) {
		return new Intent(app, screen).putExtra("cat_info", new CommonInfo(id, name));
	}

	/** The web page screen the app opens next shows the url under the title. */
	void opensPage(String url, String title) {
		// Takes the activity started next and checks the last url its web view loaded and its
		// title text.
		GuideWebActivity page = follow(GuideWebActivity.class);
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_guide)).getLastLoadedUrl());
		assertEquals(title, text(page, R.id.text_title));
	}

	@Test
	public void theIllnessTypesStandInPinyinOrderAndOneIsPicked() {
		IllTypeActivity types = start(IllTypeActivity.class, new Intent(app, IllTypeActivity.class).putExtra("illName", "肺癌"));
		// Eight illness types come back; the first one sorts under B, and the letter side bar is
		// shown.
		ListView list = rows((ListView) types.findViewById(R.id.lv_ill), 8);
		assertEquals("白血病", ((AreaInfo) list.getAdapter().getItem(0)).getName());
		assertEquals("B", text(list.getAdapter().getView(0, null, list), R.id.area_sort_letter));
		assertEquals(View.VISIBLE, types.findViewById(R.id.ill_side_bar).getVisibility());
		// Choosing G in the side bar selects the first type filed under G, 肝癌.
		types.onSelected('G');
		assertEquals("肝癌", ((AreaInfo) list.getAdapter().getItem(list.getSelectedItemPosition())).getName());
		// Position 7 is the last of the eight types; picking it returns result code 10 with that
		// type's name and id.
		tap(list, 7);
		assertEquals(10, shadowOf(types).getResultCode());
		assertEquals("胃癌", shadowOf(types).getResultIntent().getStringExtra("type"));
		assertEquals("2", shadowOf(types).getResultIntent().getStringExtra("typeId"));
	}

	@Test
	public void theBaseTypeIsSavedAndTheGuideOpens() throws Exception {
		// Setting umember_custom to 0 and signing in again saves a user with no base type, so the
		// later value of 1 shows that the choice was stored.
		server.find("users", "id", "1").put("umember_custom", "0");
		signIn();
		SetBaseIllTypeActivity base = start(SetBaseIllTypeActivity.class,
				new Intent(app, SetBaseIllTypeActivity.class).putExtra("illtype_id", 63));
		ListView list = rows((ListView) base.findViewById(R.id.illitems_lst), 2);
		// The first tap leads to a level that again has two rows. The tap at position 1 there is
		// 胃癌, and it opens the guide for 诊断解读.
		tap(list, 0);
		assertEquals("胃癌", text(tap(rows(list, 2), 1), R.id.common_name));
		Intent guide = next(GuideActivity.class);
		assertEquals("诊断解读", ((CommonInfo) guide.getSerializableExtra("cat_info")).getName());
		JSONObject user = server.find("users", "id", "1");
		assertEquals("1", user.getString("umember_custom"));
		// The choice reaches the server's user row as illness type 12 and custom 1, and the saved
		// user info also shows custom 1.
		assertEquals("12", user.getString("umember_illtype"));
		assertEquals("1", UserHelper.getUserInfo(app).getUmember_custom());
	}

	@Test
	public void aGuideCategoryPagesItsArticlesAndOneIsRead() {
		GuideActivity guide = start(GuideActivity.class, guideIntent(GuideActivity.class, "63", "诊断解读"));
		ListView list = rows((ListView) guide.findViewById(R.id.navigator_list), 6);
		// The footer tap asks for the next page, and the list grows from 6 to 8 rows. Position 7
		// then shows 诊断解读 7, whose page url carries id=8.
		footer(list).performClick();
		rows(list, 8);
		assertEquals("诊断解读 7", text(list.getAdapter().getView(7, null, list), R.id.title));
		tap(list, 7);
		opensPage("http://127.0.0.1:18089/files/guide.html?id=8", "诊断解读");
	}

	@Test
	public void aMedicationGuideListsItsMedicinesAndOneIsRead() {
		MedGuideActivity guides = start(MedGuideActivity.class, guideIntent(MedGuideActivity.class, "71", "用药指南"));
		tap(rows((ListView) guides.findViewById(R.id.lv_med_guide), 2), 1);
		MedInfoListActivity medicines = follow(MedInfoListActivity.class);
		ListView list = rows((ListView) medicines.findViewById(R.id.list_view_items), 2);
		// Adapter position 2 is the second medicine, behind the header row at position 0.
		assertEquals("¥600.00", text(list.getAdapter().getView(2, null, list), R.id.med_guide_price));
		tap(list, 2);
		opensPage("http://127.0.0.1:18089/files/guide.html?med=2", "用药指南");
	}

	/** A page the server can't answer ends the list's loading, so the next page can be asked for again. */
	@Test
	public void aPageThatFailsEndsTheLoading() {
		MedGuideActivity guides = start(MedGuideActivity.class, guideIntent(MedGuideActivity.class, "71", "用药指南"));
		ListView guideList = rows((ListView) guides.findViewById(R.id.lv_med_guide), 2);
		tap(guideList, 1);
		ListView medicines = rows((ListView) follow(MedInfoListActivity.class).findViewById(R.id.list_view_items), 2);
		ListView articles = rows((ListView) start(GuideActivity.class, guideIntent(GuideActivity.class, "63", "诊断解读"))
				.findViewById(R.id.navigator_list), 6);
		ListView hospitals = rows((ListView) start(RecommendHospitalActivity.class, guideIntent(RecommendHospitalActivity.class, "69", "医院指南"))
				.findViewById(R.id.hospital_list), 3);
		// From here on, every call to these three paths fails with an IOException, so the next
		// page of each list fails too.
		for (String path : new String[] { "api/get_med_guide", "api/news", "api/get_recom_hospital" }) {
			server.route(path, request -> {
				throw new IOException("down");
			});
		}
		// Each footer must go back to its 点击加载更多 text, the state in which it can be tapped again.
		for (ListView list : new ListView[] { guideList, medicines, articles, hospitals }) {
			footer(list).performClick();
			idleUntil("the loading ended", () -> "点击加载更多".contentEquals(((TextView) footer(list)).getText()));
		}
	}

	@Test
	public void anOverseasDestinationOpensItsGuides() {
		OutMedicalActivity places = start(OutMedicalActivity.class,
				new Intent(app, OutMedicalActivity.class).putExtra("", new CommonInfo("67", "海外就医")));
		tap(rows((ListView) places.findViewById(R.id.lv_out_medical), 2), 1);
		GuideActivity guide = follow(GuideActivity.class);
		// The destination's guide list holds a single article, at position 1 behind the header
		// row.
		ListView list = rows((ListView) guide.findViewById(R.id.navigator_list), 1);
		assertEquals("日本就医 1", text(list.getAdapter().getView(1, null, list), R.id.title));
	}

	@Test
	public void theHospitalsAreFilteredByTheProvincePicked() {
		// Waits until a DbVersionCode above 0 has been stored before the province filter is used.
		idleUntil("the local database", () -> ObjectMemoryStore.getFloat(app, "DbVersionCode") > 0);
		RecommendHospitalActivity hospitals = start(RecommendHospitalActivity.class,
				guideIntent(RecommendHospitalActivity.class, "69", "医院指南"));
		ListView list = rows((ListView) hospitals.findViewById(R.id.hospital_list), 3);
		hospitals.findViewById(R.id.layout_filter).performClick();
		assertEquals(View.VISIBLE, hospitals.findViewById(R.id.panel_province).getVisibility());
		// Province row 1 is 上海市; confirming it cuts the hospital list down to a single hospital.
		tap((ListView) hospitals.findViewById(R.id.province_list), 1);
		assertEquals("上海市", text(hospitals, R.id.province_selected));
		hospitals.findViewById(R.id.txt_confirm).performClick();
		rows(list, 1);
		assertEquals("上海肿瘤医院", text(tap(list, 1), R.id.recom_hospital_item_name));
		opensPage("http://127.0.0.1:18089/files/guide.html?hospital=2", "医院指南");
	}
}
