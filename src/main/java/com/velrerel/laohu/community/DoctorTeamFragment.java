/*
 * Shows two paged lists, doctors and teams, in a ViewPager with matching tab headers and keyword
 * search fields. onCreateView runs initViews, setupLists and bindListeners in that order, because
 * adapters and listeners need the views found first. Every request goes through requestPageData,
 * which picks the API by currentTab and hands the reply to DoctorListCallback or TeamListCallback.
 * Those callbacks fill doctorItems or teamItems and post codes to DoctorTeamHandler, which merges
 * the items into the adapters. Load mode 0 means refresh from page 0; mode 1 means append the next
 * page.
 */
package com.velrerel.laohu.community;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.adapter.DoctorListAdapter;
import com.velrerel.laohu.adapter.TeamAdapter;
import com.velrerel.laohu.adapter.ViewPagerAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

public class DoctorTeamFragment extends Fragment implements View.OnClickListener{

	private View rootView;

	LinearLayout doctorTab;
	LinearLayout teamTab;
	
	private EditText teamSearchInput;
	private EditText doctorSearchInput;
	TextView teamSearchButton;
	TextView doctorSearchButton;
	
	CustomListView teamList;
	CustomListView doctorList; 
		
	private LinearLayout menuButton;
	
	Dialog loadingDialog;
	
	private ViewPager viewPager;
	
	private MainActivity activity;
	
	private View doctorPage;
	private View teamPage;
	
	Context context;
	
	/**
	 * Index of the page shown: 0 for doctors, 1 for teams. TabPageChangeListener sets it, and
	 * requestPageData reads it to choose which API to call.
	 */
	int currentTab;
	
	/**
	 * 0 for a refresh that replaces the list, 1 for a load-more that appends. The callbacks, the
	 * handler and StopRefreshRunnable read it after the reply arrives.
	 */
	int doctorLoadMode = 0;
	int teamLoadMode = 0;
	
	/**
	 * Zero-based page numbers sent with each request. A load-more increments them before the
	 * request, and the handler decrements them again when that page fails.
	 */
	int doctorPageNo = 0;
	int teamPageNo = 0;
	private String pageSize = "10";
	
	/**
	 * Hold only the items of the latest successful reply. They stay null until the first one
	 * arrives, which TabPageChangeListener checks to decide whether a tab still needs its first
	 * load.
	 */
	protected ArrayList teamItems;
	ArrayList doctorItems;
	
	TeamAdapter teamAdapter;
	DoctorListAdapter doctorAdapter;
	
	/**
	 * Trimmed text from the last search tap, empty until then. Refresh and load-more reuse it, so
	 * paging stays within the same search.
	 */
	private String doctorKeyword = "";
	private String teamKeyword = "";
	
	private ArrayList pageViews;
	
	/**
	 * The callbacks post result codes here rather than touching the adapters directly. The handler
	 * is bound to the looper of the thread that constructs the fragment.
	 */
	Handler handler = new DoctorTeamHandler(this);
	private HttpCallback teamCallback = new TeamListCallback(this);
	private HttpCallback doctorCallback = new DoctorListCallback(this);

	/**
	 * Example: after pages 0 and 1 are shown, a load-more sets mode 1 and requests page 2, while a
	 * refresh or a new search resets to page 0. The endpoint itself is chosen by currentTab inside
	 * requestPageData.
	 */
	void loadDoctorPage(int loadMode) {
		doctorLoadMode = loadMode;
		if (loadMode == 0) {
			doctorPageNo = 0;
		} else {
			doctorPageNo++;
		}
		requestPageData();
	}

	/**
	 * Posts StopRefreshRunnable to the activity's UI thread. It ends the refresh or load-more
	 * indicator of both lists according to each list's load mode.
	 */
	void finishRefresh(CustomListView listView) {
		Runnable updateUI = new StopRefreshRunnable(this);
		getActivity().runOnUiThread(updateUI);
	}

	/**
	 * Runs the toast through runOnUiThread, so a caller off the UI thread can use it.
	 */
	void showToast(String text) {
		Runnable updateUI = new ToastRunnable(this, text);
		getActivity().runOnUiThread(updateUI);
	}

	final void loadTeamPage(int loadMode) {
		teamLoadMode = loadMode;
		if (loadMode == 0) {
			teamPageNo = 0;
		} else {
			teamPageNo++;
		}
		requestPageData();
	}
	
	
	/**
	 * Both pages are inflated before the pager adapter is set. Their inner views are looked up
	 * from those page views, not rootView, because the pager has not attached them to rootView
	 * yet.
	 */
	private void initViews(){
		
		doctorTab = (LinearLayout)rootView.findViewById(R.id.ll_doctor_tab);
		teamTab = (LinearLayout)rootView.findViewById(R.id.ll_team_tab);	
		viewPager = (ViewPager)rootView.findViewById(R.id.vp_community);
		
		pageViews = new ArrayList();
		doctorPage = View.inflate(context, R.layout.view_community_doctor_page, null);
		teamPage = View.inflate(context, R.layout.view_community_team_page, null);
		
		pageViews.add(doctorPage);
		pageViews.add(teamPage);
		
		viewPager.setAdapter(new ViewPagerAdapter(pageViews));
		
		doctorSearchInput = (EditText)doctorPage.findViewById(R.id.et_doctor_keyword);
		doctorSearchButton = (TextView)doctorPage.findViewById(R.id.iv_doctor_search);
		doctorList = (CustomListView)doctorPage.findViewById(R.id.lv_doctors);
	
		teamSearchInput = (EditText)teamPage.findViewById(R.id.et_team_keyword);
		teamSearchButton = (TextView)teamPage.findViewById(R.id.iv_team_search);
		teamList = (CustomListView)teamPage.findViewById(R.id.lv_teams);

		menuButton = (LinearLayout)rootView.findViewById(R.id.iv_slidingmenu);
		
		doctorAdapter = new DoctorListAdapter(context);

		teamAdapter = new TeamAdapter(context);
	}
	
	/**
	 * Selects the doctor tab and page 0, which match currentTab's starting value of 0, attaches
	 * both adapters, then requests the first doctor page.
	 */
	private void setupLists(){
						
		doctorTab.setSelected(true);
		
		viewPager.setCurrentItem(0);

		doctorList.setAdapter(doctorAdapter);	
		teamList.setAdapter(teamAdapter);
		
		loadDoctorPage(0);
	}
	
	private void bindListeners(){
		
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		doctorTab.setOnClickListener(this);
		teamTab.setOnClickListener(this);
		
		doctorSearchButton.setOnClickListener(this);
		teamSearchButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		
		doctorSearchInput.setOnEditorActionListener(new DoctorSearchEditorListener(this));
		teamSearchInput.setOnEditorActionListener(new TeamSearchEditorListener(this));
		
		doctorList.setOnItemClickListener(new DoctorItemClickListener(this));
		teamList.setOnItemClickListener(new TeamItemClickListener(this));
	
		doctorList.setOnLoadListener(new DoctorLoadMoreListener(this));
		doctorList.setOnRefreshListener(new DoctorRefreshListener(this));
		
		teamList.setOnLoadListener(new TeamLoadMoreListener(this));
		teamList.setOnRefreshListener(new TeamRefreshListener(this));

	}
	
	/**
	 * Creates and shows a new loading dialog for each request, kept in loadingDialog for the
	 * callback to dismiss. The page number is sent as a string, and the doctor and team APIs take
	 * page and size in different argument orders.
	 */
	private void requestPageData(){
		
		loadingDialog = DialogUtils.createLoadingDialog(context, "加载数据中");
		loadingDialog.show();
		
		if(currentTab == 0){
			ApiRequests.getDoctorList(context,String.valueOf(doctorPageNo),pageSize,doctorKeyword, doctorCallback);
		}else if(currentTab == 1){
			ApiRequests.getTeamList(context, teamKeyword,pageSize, String.valueOf(teamPageNo), teamCallback);
		}

	}
	
	public DoctorTeamFragment() {}
	
	/**
	 * Runs from the handler on 1001. A refresh clears the adapter first; a load-more appends, so
	 * 10 rows shown plus 10 new gives 20.
	 */
	protected void refreshDoctorList() {
		if (doctorLoadMode == 0) {
			doctorAdapter.doctors.clear();
		}
		doctorAdapter.doctors.addAll(doctorItems);
		doctorAdapter.notifyDataSetChanged();
	}

	/**
	 * Same merge for teams, run on 1003 and driven by teamLoadMode.
	 */
	protected void refreshTeamList() {
		if (teamLoadMode == 0) {
			teamAdapter.teams.clear();
		}
		teamAdapter.teams.addAll(teamItems);
		teamAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_doctor_tab:
			// Changing the pager page fires TabPageChangeListener, which updates currentTab and
			// may start that tab's first load.
			if(currentTab != 0){
				doctorTab.setSelected(true);
				teamTab.setSelected(false);
				viewPager.setCurrentItem(0);
			}
			break;
		case R.id.ll_team_tab:
			if(currentTab != 1){
				doctorTab.setSelected(false);
				teamTab.setSelected(true);
				viewPager.setCurrentItem(1);
			}
			break;
		case R.id.iv_doctor_search:
			// A search always restarts at page 0 with the new keyword, so its results replace the
			// list.
			doctorKeyword = doctorSearchInput.getText().toString().trim();
			loadDoctorPage(0);
			break;
		case R.id.iv_team_search:
			teamKeyword = teamSearchInput.getText().toString().trim();
			loadTeamPage(0);
			break;
		case R.id.iv_slidingmenu:
			activity.toggleMenu();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		// Context and activity are taken here, before onCreateView, because initViews inflates the
		// pages with context.
		context = this.getActivity();
		activity = (MainActivity) this.getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		rootView = inflater.inflate(R.layout.gn_fragment_doctor_team, container,false);
		initViews();
		setupLists();
		bindListeners();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		activity.selectTab(10);
	}
}
