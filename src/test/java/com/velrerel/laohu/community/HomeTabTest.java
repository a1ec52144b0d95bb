/*
 * Checks the home tab of the main screen against the test server's tables: banners, the
 * recommendation ticker, the recommended teams, the guide grid and a free consultation already
 * under way. Most tests first change a table or a user row and only then call openMainScreen(), so
 * the change is in place when the home tab loads. Each test then taps a view found through view()
 * and checks the extras of the next started screen.
 */
package com.velrerel.laohu.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.GuideWebActivity;
import com.velrerel.laohu.activity.IllnessRecordActivity;
import com.velrerel.laohu.activity.MainScreenTestBase;
import com.velrerel.laohu.activity.RecommendHospitalActivity;
import com.velrerel.laohu.activity.SetBaseIllTypeActivity;
import com.velrerel.laohu.activity.SunTeamDetailActivity;
import com.velrerel.laohu.activity.WebViewActivity;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.entity.HomeAdvertInfo;
import com.velrerel.laohu.entity.SunTeamInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home tab's banners, recommendation ticker, recommended teams and guide grid. */
public class HomeTabTest extends MainScreenTestBase {

	/**
	 * Waits until a view with that id is in the main screen's layout, so the tap that follows
	 * never lands on a view that is not there yet.
	 */
	private View view(int id) {
		idleUntil("view " + id, () -> main.findViewById(id) != null);
		return main.findViewById(id);
	}

	@Test
	public void aBannerOpensItsLink() {
		openMainScreen();
		ViewGroup banners = (ViewGroup) view(R.id.viewflow);
		idleUntil("the banners", () -> banners.getChildCount() > 0);
		banners.getChildAt(0).performClick();
		Intent web = next(WebViewActivity.class);
		assertEquals(server.table("banners").optJSONObject(0).optString("link"),
				((HomeAdvertInfo) web.getSerializableExtra("advertInfo")).getLink());
	}

	@Test
	public void withoutBannersTheHomeStillOpens() {
		JSONArray banners = server.table("banners");
		// Empties the banners table in place before the screen opens, so the home tab loads an
		// empty list.
		while (banners.length() > 0) {
			banners.remove(0);
		}
		openMainScreen();
		ViewGroup flow = (ViewGroup) view(R.id.viewflow);
		HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.fl_container);
		// bannerItems turning non-null marks that the empty answer has arrived. Idling the main
		// looper afterwards runs any work posted from it before the child count is checked.
		idleUntil("the empty banner list", () -> home.bannerItems != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, flow.getChildCount());
	}

	@Test
	public void theTickerOpensTheRecommendationItShows() {
		openMainScreen();
		View ticker = view(R.id.scroll_news_view);
		String first = server.table("today_recom").optJSONObject(0).optString("url");
		// The ticker's tag holds the url of the recommendation it shows, so this waits until the
		// first one is up.
		idleUntil("the first recommendation", () -> first.equals(ticker.getTag()));
		ticker.performClick();
		Intent guide = next(GuideWebActivity.class);
		assertEquals(first, guide.getStringExtra("url"));
		assertEquals("今日推荐", guide.getStringExtra("title_name"));
	}

	@Test
	public void anIncompleteProfileIsAskedToCompleteBeforeTeamsAreRecommended() throws Exception {
		// With perfect set to 0, tapping the recommended-teams row asks to complete the profile
		// instead of listing teams.
		server.find("users", "id", "1").put("perfect", "0");
		openMainScreen();
		view(R.id.data_layout).performClick();
		Dialog ask = latestDialog();
		assertEquals("您好，请先完善您的基础病例信息！", ((TextView) ask.findViewById(R.id.dialog_confirm_title)).getText().toString());
		ask.findViewById(R.id.dialog_confirm_confirm).performClick();
		next(IllnessRecordActivity.class);
	}

	@Test
	public void recommendedTeamsOpenTheirDetail() {
		openMainScreen();
		view(R.id.data_layout).performClick();
		List<String> forMyIllness = new ArrayList<>();
		// Collects, in table order, the ids of teams whose illness_type is 1. The recommended list
		// must have as many entries, and its second entry must open the second of these ids.
		for (int i = 0; i < server.table("teams").length(); i++) {
			JSONObject team = server.table("teams").optJSONObject(i);
			if ("1".equals(team.optString("illness_type"))) {
				forMyIllness.add(team.optString("id"));
			}
		}
		LinearLayout teams = (LinearLayout) view(R.id.recommend_team_list);
		idleUntil("the recommended teams", () -> teams.getChildCount() == forMyIllness.size());
		((ViewGroup) teams.getChildAt(1)).getChildAt(0).performClick();
		Intent detail = next(SunTeamDetailActivity.class);
		assertEquals(forMyIllness.get(1), ((SunTeamInfo) detail.getSerializableExtra("team_info")).getId());
	}

	@Test
	public void withoutAnIllnessTypeTheGuideGridAsksForItFirst() throws Exception {
		// With umember_custom at 0, the diagnosis entry opens the illness-type screen with 63. The
		// default of 0 in getIntExtra makes a missing extra fail the assertion.
		server.find("users", "id", "1").put("umember_custom", "0");
		openMainScreen();
		view(R.id.diagnosis_layout).performClick();
		Intent set = next(SetBaseIllTypeActivity.class);
		assertEquals(63, set.getIntExtra("illtype_id", 0));
	}

	@Test
	public void theGuideGridOpensTheGuideOfItsCategory() {
		openMainScreen();
		view(R.id.hospital_guide_layout).performClick();
		Intent guide = next(RecommendHospitalActivity.class);
		CommonInfo category = (CommonInfo) guide.getSerializableExtra("cat_info");
		assertEquals("69", category.getId());
		assertEquals("医院指南", category.getName());
	}

	@Test
	public void anOngoingFreeConsultationReopensWhenTheHomeTabLoads() throws Exception {
		// A consultation row with status 2 for user 1 is in place before the screen opens. The
		// intent captured in consultation then carries that status, and otherId as d followed by
		// the phone number.
		server.table("free_consultations").put(new JSONObject().put("user_id", "1").put("status", "2").put("telphone", "13900000002"));
		openMainScreen();
		assertEquals("2", consultation.getStringExtra("status"));
		assertEquals("d13900000002", consultation.getStringExtra("otherId"));
	}
}
