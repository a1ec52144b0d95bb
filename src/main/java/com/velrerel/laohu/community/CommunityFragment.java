/*
 * Drives the community screen: a channel bar of navigation entries, an advert banner and a paged
 * content list, with a forum panel swapped in for the forum channel. Each resume resolves the
 * fixed news, activity and forum categories from the user's adverts, requests the navigation list
 * and switches to the selected channel. Switching to a non-forum channel shows a loading dialog
 * and requests adverts and the first content page. The listener and callback classes in this
 * package change the package-private fields directly. Network replies reach setupBanner,
 * loadSelectedNavs and refreshList by posting message codes to CommunityHandler.
 */
package com.velrerel.laohu.community;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.activity.SunLifeTalkSendActivity;
import com.velrerel.laohu.adapter.community.BannerAdapter;
import com.velrerel.laohu.adapter.community.NavigationGridAdapter;
import com.velrerel.laohu.adapter.community.NavigationTabAdapter;
import com.velrerel.laohu.adapter.community.SelectableNavigationAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.entity.community.AdvertContentInfo;
import com.velrerel.laohu.entity.community.AdvertInfo;
import com.velrerel.laohu.entity.community.NavigationContentInfo;
import com.velrerel.laohu.entity.community.NavigationInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.CustomListView;
import com.velrerel.laohu.view.ForumDetailList;

import java.util.ArrayList;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class CommunityFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
	/**
	 * The id is compared with entry ids to highlight the bar and to pick currentNav. It starts as
	 * forumCatId.
	 */
	String selectedChannelId;
	String selectedChannelName;
	
	/**
	 * parseAdverts replaces these placeholders with the cat ids of adverts whose titles hold the
	 * news, activity or forum word. Being static, a resolved value outlives this fragment
	 * instance.
	 */
	private static String newsCatId = "-1";
	private static String activityCatId = "-2";
	private static String forumCatId = "-3"; 
	
	private MainActivity mainActivity;

	/**
	 * Holds the comma-separated ids read by loadSelectedNavs. setNavVisible saves only when the
	 * newly built string differs from it.
	 */
	private String savedSelection;
	ArrayList<AdvertInfo> advertList;
	ArrayList<NavigationInfo> navList;
	/**
	 * parseAdverts resets this to the fixed forum, news and activity entries, and loadSelectedNavs
	 * appends the saved picks after them.
	 */
	ArrayList<NavigationInfo> selectedNavs;
	/**
	 * navList without the selected entries and without any entry titled with a fixed word.
	 */
	ArrayList<NavigationInfo> unselectedNavs;
	ArrayList<AdvertContentInfo> bannerList;
	/**
	 * contentList holds only the latest page from ContentCallback. contentData is the adapter's
	 * list, which refreshList replaces or extends.
	 */
	ArrayList<NavigationContentInfo> contentList;
	private ArrayList<NavigationContentInfo> contentData;
	NavigationInfo currentNav;
	
	/**
	 * 1 while the forum panel shows and 2 for the community panel; it is passed to handleAction as
	 * the action.
	 */
	private int tabState;
	boolean navChanged = false;
	
	/**
	 * Zero-based page last requested. For example, a refresh asks for page 0, and two load-mores
	 * after it ask for page 2 with pageSize 6.
	 */
	int pageIndex = 0;
	private int pageSize = 6;
	/**
	 * 0 replaces the list and 1 appends; read by refreshList and ContentCallback.
	 */
	int loadMode = 0;
	boolean advertLoaded = false;
	boolean contentLoaded = false;
	
 	private View rootView;
 	
 	Dialog loadingDialog;
 	
 	private TextView titleView;
 	private LinearLayout menuButton;

	private TextView forumLabel;
	LinearLayout channelBar;
	private CircleFlowIndicator flowIndicator;
	private ViewFlow bannerFlow;
	CustomListView listView;
	private View tabCommunity;
	private View tabForum;
	private GridView selectedGrid;
	private GridView unselectedGrid;
	private View navBar;
	
	Context context;
 	public LayoutInflater layoutInflater;
 	
 	private SelectableNavigationAdapter navAdapter;
 	private NavigationTabAdapter unselectedNavAdapter;
 	private NavigationGridAdapter contentAdapter;

	private LinearLayout communityPanel;
	private LinearLayout forumPanel;
	private View listPage;
	private View forumPageView;
	private RelativeLayout contentLayout;
	private float touchStartY;
	private float touchCurrentY;

	/**
	 * Callbacks post 3, 4 and 5 here to reach setupBanner, loadSelectedNavs and refreshList.
	 */
	@SuppressLint("HandlerLeak") Handler handler = new CommunityHandler(this);
	private UserInfo userInfo;
	boolean navAnimationIdle = true;
	/**
	 * Holds the id of the advert titled with the Home word. loadHomeAdverts falls back to it.
	 */
	private String homeAdvertId;
	private ForumDetailList channelPopup;
	
	Animation.AnimationListener animationListener = new AnimationStateListener(this);
	
	// 展开/收起导航栏
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	private View.OnClickListener channelClickListener = new ChannelClickListener(this);
	// 多了减号，把导航从上面删除
	private View.OnClickListener removeClickListener = new RemoveNavListener(this);
	// 导航增加，添加到上面
	private View.OnClickListener addClickListener = new AddNavListener(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new NewsItemClickListener(this);

	/**
	 * Picks currentNav from selectedNavs by selectedChannelId, using "0" for a null or empty id
	 * and keeping the old currentNav if none matches. Action 1 attaches the popup list to the
	 * forum page. Action 2 resets both load flags, shows the dialog, and requests adverts and page
	 * 0.
	 */
	private void handleAction(int action) {
		
		String selectId = this.selectedChannelId == null || this.selectedChannelId.isEmpty() ? "0" : this.selectedChannelId;
		for (int i = 0; i < this.selectedNavs.size(); i++) {
			if (this.selectedNavs.get(i).getId() != null && this.selectedNavs.get(i).getId().equals(selectId)) {
				currentNav = this.selectedNavs.get(i);
				break;
			}
		}
		switch (action) {
		case 1:
			channelPopup = ForumDetailList.getInstance();
			channelPopup.init(forumPageView, this);
			break;
		case 2:
			advertLoaded = false;
			contentLoaded = false;
			loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "加载数据中");
			loadingDialog.show();
			loadHomeAdverts(currentNav);
			loadContents(currentNav, 0);
			break;
		}
	}
	
	/**
	 * 以动画隐藏视图
	 */
	private void hideAnimated(View v) {
		// The listener keeps navAnimationIdle false until this animation ends, so TabClickListener
		// ignores taps midway.
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_out);
		animation.setAnimationListener(animationListener);
		v.startAnimation(animation);
		v.setVisibility(View.GONE);
	}

	/**
	 * Rebuilds the bar with one item per channel in list order. Only the entry whose id equals
	 * selectedChannelId gets a selected title and an arrow, and null ids keep the layout defaults.
	 * Each title is tagged with a CommonInfo holding its id and title for ChannelClickListener.
	 */
	@SuppressLint("InflateParams") void fillChannelBar(LinearLayout channelBar, ArrayList<NavigationInfo> channels) {
		channelBar.removeAllViews();
		for (int i = 0; i < channels.size(); i++) {
			View channel = layoutInflater.inflate(R.layout.channel_item, null);
			TextView title = (TextView)(channel.findViewById(R.id.channel_name));
			View arrow = channel.findViewById(R.id.arrow);
			if (channels.get(i).getId() != null) {
				if (channels.get(i).getId().equals(selectedChannelId)) {
					title.setSelected(true);
					arrow.setVisibility(View.VISIBLE);
				}
				else {
					title.setSelected(false);
					arrow.setVisibility(View.INVISIBLE);
				}
			}
			CommonInfo info = new CommonInfo();
			info.setId(channels.get(i).getId());
			info.setName(channels.get(i).getTitle());
			title.setText(info.getName());
			title.setTag(info);
			title.setOnClickListener(channelClickListener);
			channelBar.addView(channel);
		}
	}

	/**
	 * A non-empty advert id on the entry wins over homeAdvertId.
	 */
	private void loadHomeAdverts(NavigationInfo currentNav) {
		String id = homeAdvertId;
		if (currentNav != null && !TextUtils.isEmpty(currentNav.getAdvert_id())) {
			id = currentNav.getAdvert_id();
		}
		HttpCallback callback = new AdvertCallback(this);
		ApiRequests.getAdverts(getActivity(), id, callback);
	}

	/**
	 * pageIndex moves before the request. ContentCallback steps it back when a load-more reply is
	 * unreadable, and refreshList does so when a load-more page is empty.
	 */
	void loadContents(NavigationInfo nav, int loadMode) {
		this.loadMode = loadMode;
		if (this.loadMode == 0) {
			pageIndex = 0;
		} else {
			pageIndex++;
		}
		HttpCallback callback = new ContentCallback(this);
		ApiRequests.getNavigationContents(context, nav.getId(), String.valueOf(pageIndex), String.valueOf(pageSize), callback);
	}	
	
	/**
	 * The forum id re-attaches forumPageView after clearing the panel, so it is never added twice,
	 * then runs action 1. Any other id runs action 2, reloading adverts and contents.
	 */
	void switchTab(String channel) {
		if (channel.equals(forumCatId)) {
			titleView.setText("论坛");
			forumLabel.setVisibility(View.VISIBLE);
			forumPanel.setVisibility(View.VISIBLE);
			communityPanel.setVisibility(View.INVISIBLE);
			tabState = 1;
			forumPanel.removeAllViews();
			forumPanel.addView(forumPageView);
			handleAction(tabState);
		} else {
			titleView.setText("社区");
			forumLabel.setVisibility(View.INVISIBLE);
			forumPanel.setVisibility(View.INVISIBLE);
			communityPanel.setVisibility(View.VISIBLE);
			tabState = 2;
			handleAction(tabState);
		}
	}
	
	/**
	 * Hiding with navChanged set joins the ids of selected entries lacking the fixed words; for
	 * example, entries 7 and 9 after the fixed three give "7,9". If that differs from
	 * savedSelection, the bar is rebuilt and the string is stored locally and sent to the server.
	 * EditCallback reports the result.
	 */
	void setNavVisible(boolean visible) {
		if (visible) {
			refreshNavAdapters();
			showAnimated(navBar);
			navBar.setVisibility(View.VISIBLE);
		}
		else {
			hideAnimated(navBar);
			navBar.setVisibility(View.INVISIBLE);
			if (navChanged) {
				navChanged = false;
				
				String catId = "";
				for (int i = 0; i < selectedNavs.size(); i++) {
					
					if (!selectedNavs.get(i).getTitle().contains(newContent) 
							&& !selectedNavs.get(i).getTitle().contains(bbsContent) 
							&& !selectedNavs.get(i).getTitle().contains(activeContent)){
						catId += selectedNavs.get(i).getId() + ",";
					}
				}
				
				if (catId != "") {
					catId = catId.substring(0, catId.length() - 1);
				}
				if(!catId.equals(savedSelection)){
					fillChannelBar(channelBar, selectedNavs);
					DataHelper.saveSelectedItemToMemory(getActivity(), catId);
					HttpCallback callback = new EditCallback(this);
					ApiRequests.saveSelectedNavigation(getActivity(), userInfo.getId(), catId, callback);
				}
			}
		}
	}

	/**
	 * navBar is made clickable so it consumes the down event and keeps getting the move events
	 * that close it.
	 */
	private void bindListeners() {
		menuButton.setOnClickListener(this);
		contentLayout.setOnTouchListener(this);
		navBar.setOnTouchListener(this);
		forumLabel.setOnClickListener(this);
		tabCommunity.setOnClickListener(tabClickListener);
		tabForum.setOnClickListener(tabClickListener);
		navBar.setClickable(true);
		listView.setOnItemClickListener(itemClickListener);
		
		listView.setOnRefreshListener(new ReadyLoadListener(this));
		listView.setOnLoadListener(new EventLoadListener(this));
	}
	
	/**
	 * 以动画显示视图
	 */
	private void showAnimated(View v) {
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_in);
		animation.setAnimationListener(animationListener);
		v.startAnimation(animation);
		v.setVisibility(View.VISIBLE);
	}

	void showToast(String content) {
		getActivity().runOnUiThread(new ToastRunnable2(this, content));
	}

	/**
	 * NavListCallback fills navList and posts message 4.
	 */
	private void loadNavigation() {
		HttpCallback callback = new NavListCallback(this);
		ApiRequests.getNavigationList(getActivity(), callback);
	}
	
	/**
	 * An empty banner list leaves the flow as it was; the side buffer equals the banner count.
	 */
	final void setupBanner() {
		if (bannerList != null && bannerList.size() > 0) {
			bannerFlow.setAdapter(new BannerAdapter(context, bannerList).setLoop(true));
			bannerFlow.setmSideBuffer(bannerList.size());
			bannerFlow.startAutoFlowTimer();
		}
	}

	/**
	 * Mode 0 swaps in the latest page and ends the refresh. Mode 1 appends it, or, for an empty
	 * page, steps pageIndex back so the same page is asked again and sets noMoreData.
	 */
	final void refreshList() {
		if (loadMode == 0) {
			contentData.clear();
			contentData.addAll(contentList);
			contentAdapter.notifyDataSetChanged();
			listView.onRefreshComplete();
		}
		else if (loadMode == 1) {
			if (contentList.size() == 0) {
				pageIndex--;
				listView.noMoreData = true;
			} else {
				contentData.addAll(contentList);
				contentAdapter.notifyDataSetChanged();
			}
			listView.onLoadComplete();
		}
	}
	
	/**
	 * The ids come from local storage, else from userInfo's Cat_Id, and are kept as
	 * savedSelection. For example, "4,7" appends entries 4 and 7 in navList order, skipping
	 * fixed-titled ones. The unselected list is navList without those and the fixed-titled
	 * entries.
	 */
	final void loadSelectedNavs() {
		String catIdStr = (String) DataHelper.getUserSelectedItemFromMemory(getActivity());
		savedSelection = catIdStr;
		if (catIdStr == null && userInfo.getCat_Id() != null) {
			catIdStr = userInfo.getCat_Id();
			savedSelection = userInfo.getCat_Id();
		}
		String[] CatId = catIdStr == null ? null : catIdStr.split(",");
		
		// 选中前面加载的数据（从服务器获取的导航列表）
		if (CatId != null && CatId.length > 0) {
			for (int i = 0; i < navList.size(); i++) {
				for (int j = 0; j < CatId.length; j++) {
					if ((CatId[j] != null) && (!CatId[j].equals("")) && (CatId[j].equals(navList.get(i).getId())) && 
							!navList.get(i).getTitle().contains(newContent) && 
							!navList.get(i).getTitle().contains(activeContent) && 
							!navList.get(i).getTitle().contains(bbsContent)) {
						selectedNavs.add(navList.get(i));
						break;
					}
				}
			}
		}
		unselectedNavs.clear();
		unselectedNavs.addAll(navList);
		for (int i = 0; i < selectedNavs.size(); i++) {
			for (int j = 0; j < unselectedNavs.size(); j++) {
				if (unselectedNavs.get(j).equals(selectedNavs.get(i))
						|| unselectedNavs.get(j).getTitle().contains(newContent) 
						|| unselectedNavs.get(j).getTitle().contains(activeContent) 
						|| unselectedNavs.get(j).getTitle().contains(bbsContent)) {
					unselectedNavs.remove(j);
				}
			}
		}
		fillChannelBar(channelBar, selectedNavs);
	}
	
	
	/**
	 * These title words mark the news, activity, forum and home entries.
	 */
	private static final String newContent = "新闻";
	private static final String activeContent = "活动";
	private static final String bbsContent = "论坛";
	private static final String Home = "首页";

	/**
	 * Tests each advert title for news, activity, forum and home in that order, so a title with
	 * two words counts only for the first. A forum match sets forumCatId only for a non-null cat
	 * id. Afterwards selectedNavs holds just the three fixed entries.
	 */
	private void parseAdverts() {
		String newsAdvertId = "";
		String activeAdvertId = "";
		if (userInfo != null) {
			advertList = userInfo.getAdvertInfoList();
		}
		
		for (int i = 0; advertList != null && i < advertList.size(); i++) {
			
			if (advertList.get(i).getTitle().contains(newContent)) {
				// 当标题有新闻的时候，记录该catid
				newsCatId = advertList.get(i).getCat_id();
				newsAdvertId = advertList.get(i).getId();
			} else if (advertList.get(i).getTitle().contains(activeContent)) {
				// 当标题有活动的时候，记录该catid
				activityCatId = advertList.get(i).getCat_id();
				activeAdvertId = advertList.get(i).getId();
			} else if(advertList.get(i).getTitle().contains(bbsContent)){
				if(advertList.get(i).getCat_id() != null){
					forumCatId = advertList.get(i).getCat_id();
				}
			}
			else if(advertList.get(i).getTitle().contains(Home)){
				homeAdvertId = advertList.get(i).getId();
			}
		}
		tabState = 2;
		// A selection still on the "-1" news or "-3" forum placeholder moves to the resolved id.
		if (selectedChannelId.equals("-1")) {
			selectedChannelId = newsCatId;
		} else if (selectedChannelId.equals("-3")) {
			selectedChannelId = forumCatId;
		}
		NavigationInfo forumNav = new NavigationInfo();
		forumNav.setId(forumCatId);
		forumNav.setTitle(bbsContent);
		
		NavigationInfo newNav = new NavigationInfo();
		newNav.setId(newsCatId);
		newNav.setTitle(newContent);
		newNav.setAdvert_id(newsAdvertId);
		
		NavigationInfo activeNav = new NavigationInfo();
		activeNav.setId(activityCatId);
		activeNav.setTitle(activeContent);
		activeNav.setAdvert_id(activeAdvertId);
		
		selectedNavs.clear();
		selectedNavs.add(forumNav);
		selectedNavs.add(newNav);
		selectedNavs.add(activeNav);
	}

	final void refreshNavAdapters() {
		navAdapter.selectedId = selectedChannelId;
		navAdapter.notifyDataSetChanged();
		unselectedNavAdapter.notifyDataSetChanged();
	}

	/**
	 * Needs the lists made in onCreate, since the adapters are given them. The forum page is
	 * inflated here but attached only by switchTab.
	 */
	public void initViews() {
		// 控件初始化
		menuButton = (LinearLayout) rootView.findViewById(R.id.back_button_container);
		forumLabel = (TextView) rootView.findViewById(R.id.right_edit_button);
		titleView = (TextView) rootView.findViewById(R.id.title);
		tabCommunity = rootView.findViewById(R.id.tab_community);
		tabForum = rootView.findViewById(R.id.tab_forum);
		
		navBar = rootView.findViewById(R.id.navigation_bar);
		unselectedGrid = (GridView) rootView.findViewById(R.id.grid_navigation_unselected);
		selectedGrid = (GridView) rootView.findViewById(R.id.grid_navigation_selected);
		
		// 初始化界面
		unselectedNavAdapter = new NavigationTabAdapter(getActivity(), unselectedNavs, addClickListener);
		navAdapter = new SelectableNavigationAdapter(getActivity(), selectedNavs, selectedChannelId, removeClickListener);
		unselectedGrid.setAdapter(unselectedNavAdapter);
		selectedGrid.setAdapter(navAdapter);
		
		channelBar = (LinearLayout) rootView.findViewById(R.id.channel_bar);
		contentLayout = (RelativeLayout) rootView.findViewById(R.id.main_content);
		communityPanel = (LinearLayout) rootView.findViewById(R.id.community_container);
		
		listPage = View.inflate(context, R.layout.fragment_community, null);
		communityPanel.addView(listPage);
		flowIndicator = (CircleFlowIndicator) listPage.findViewById(R.id.indicator_topic_host);
		bannerFlow = (ViewFlow) listPage.findViewById(R.id.container_topics);
		contentAdapter = new NavigationGridAdapter(context, contentData);

		listView = (CustomListView) listPage.findViewById(R.id.listView);
		listView.setAdapter(contentAdapter);
		listView.setup();
		forumPageView = View.inflate(context, R.layout.fragment_forum, null);
		forumPanel = (LinearLayout) rootView.findViewById(R.id.forum_container);

	}
	
 	// 控件的点击事件处理
 	@Override
 	public void onClick(View v) {
 		switch (v.getId()) {
 		// 主界面菜单的切换（打开/关闭）
 		case R.id.back_button_container://菜单左上角
 			mainActivity.toggleMenu();
 			break;
 		// 发布活动信息
 		case R.id.right_edit_button:
 			ActivityHelper.gotoNextActivity(context, SunLifeTalkSendActivity.class, null);
 			break;
 		default:
 			break;
 		}
 	}

 	/**
 	 * Starts on the forum channel and creates every list before onCreateView hands them to
 	 * adapters.
 	 */
 	@Override
 	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		
 		// 变量的初始化
 		context = getActivity();
 		mainActivity = (MainActivity) getActivity();

 		layoutInflater = LayoutInflater.from(getActivity());
 		userInfo = UserHelper.getUserInfo(context);

 		if (userInfo != null) {
 			advertList = userInfo.getAdvertInfoList();
 		}
 		tabState = 1;
 		
 		selectedChannelId = forumCatId;
 		selectedChannelName = bbsContent;
 		navList = new ArrayList<NavigationInfo>();
 		selectedNavs = new ArrayList<NavigationInfo>();
 		unselectedNavs = new ArrayList<NavigationInfo>();
 		bannerList = new ArrayList<AdvertContentInfo>();
 		contentList = new ArrayList<NavigationContentInfo>();
 		contentData = new ArrayList<NavigationContentInfo>();
 		currentNav = new NavigationInfo();
 	}

 	@SuppressLint("InflateParams") @Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
 		rootView = inflater.inflate(R.layout.fragment_sunlight, container, false);

 		initViews();
 		bindListeners();
 		return rootView;
 	}
 	
 	@Override
 	public void onPause() {
 		super.onPause();
 		MobclickAgent.onPageEnd("SunlifeFragment");
 	}

 	/**
 	 * parseAdverts must run first, to resolve forumCatId and reset selectedNavs before switchTab
 	 * compares the id and handleAction looks up currentNav. The saved picks arrive later through
 	 * message 4.
 	 */
 	@Override
 	public void onResume() {
 		super.onResume();
 		MobclickAgent.onPageStart("SunlifeFragment");
 		bannerFlow.setFlowIndicator(flowIndicator);
 		MainActivity.instance.selectTab(12);
 		parseAdverts();	// 1、读取广告列表
 		loadNavigation();// 2、读取导航列表
 		// 3、切换栏目
 		switchTab(selectedChannelId);
 	}
 	
   // 滑动开关
 	@Override
 	public boolean onTouch(View v, MotionEvent event) {
 		// A downward drag of more than 15 on main_content opens the grid, and an upward one on the
 		// grid closes it. For example, down at y=100 and a move to 120 gives 20. Returning false
 		// leaves each event to the view.
 		switch (event.getAction()) {
 		case MotionEvent.ACTION_DOWN:
 			this.touchStartY = event.getY();
 			break;

 		case MotionEvent.ACTION_MOVE:
 			this.touchCurrentY = event.getY();
 			switch (v.getId()) {
 			case R.id.main_content:
 				if (this.touchCurrentY - this.touchStartY > 15) {
 					setNavVisible(true);
 				}
 				break;
 			case R.id.navigation_bar:
 				if (this.touchStartY - this.touchCurrentY > 15) {
 					setNavVisible(false);
 				}
 				break;
 			}
 			break;
 		case MotionEvent.ACTION_UP:
 			break;
 		}
 		return false;
 	}
}
