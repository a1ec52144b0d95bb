/*
 * Shows a forum list that loads one page at a time, with pull-to-refresh and load-more. loadPage
 * records the mode in loadType and sets pageIndex, then requestForumList fetches that page. Its
 * callback stores the rows in forumList and posts 1001 or 1002 to handler, which changes the
 * adapter and the views. stopRefreshing then ends whichever list animation loadType names.
 * loadType, pageIndex and forumList are shared by the callback and the handler. A row the user
 * opens can be sent back edited through onActivityResult.
 */
package com.velrerel.laohu.community;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.activity.MainActivity;
import com.velrerel.laohu.activity.SunLifeTalkContentActivity;
import com.velrerel.laohu.adapter.ForumDetailAdapter;
import com.velrerel.laohu.entity.ForumDetailInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonUtils;
import com.velrerel.laohu.utils.ToastUtils;
import com.velrerel.laohu.view.CustomListView;
import com.velrerel.laohu.view.NoArgCallback;
import com.velrerel.laohu.view.VoidCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public class ForumListFragment extends Fragment implements View.OnClickListener{
	private View rootView;
	Context context;
	CustomListView listView;
	Dialog loadingDialog;
	/**
	 * Holds only the most recently fetched page. updateAdapter copies it into the adapter.
	 */
	ArrayList forumList;
	ForumDetailAdapter adapter;
	private TextView emptyView;
	LinearLayout emptyLayout;
	/**
	 * 0 means refresh from the first page and 1 means load the next page. The callback, the
	 * handler and stopRefreshing all read it.
	 */
	int loadType;
	/**
	 * Adapter position of the row last opened. onActivityResult replaces the row at this position.
	 */
	int selectedIndex;
	private String pageSize="10";
	/**
	 * Refresh sets this to 0 and each load-more adds one. Two load-mores give 2, and if the second
	 * one fails it goes back to 1.
	 */
	int pageIndex=0;
	/**
	 * Makes the list and view changes asked for by the HTTP callback through message codes 1001
	 * and 1002.
	 */
	Handler handler=new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			// data loaded
			case 1001:
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				updateAdapter();
				break;
			// no data returned
			case 1002:
				// An empty refresh clears the list and shows the empty layout. An empty load-more
				// only undoes the page increment, so the next load-more asks for the same page
				// again.
				if(loadType==0)
				{
					adapter.items.clear();
					adapter.notifyDataSetChanged();
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
				else
				{
					pageIndex=pageIndex-1;
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Every refresh or load-more goes through here, so loadType is set before the request's
	 * callback reads it.
	 */
	private void loadPage(int loadType) {
		this.loadType=loadType;
		if (loadType == 0)
			pageIndex=0;
		else
			pageIndex++;
		requestForumList();
	}

	/**
	 * runOnUiThread lets this be called from the HTTP callback. It ends the refresh or the
	 * load-more animation, chosen by loadType.
	 */
	private void stopRefreshing(final CustomListView listView) {
		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadType == 0)
					listView.finishRefresh();
				else
					listView.finishLoadMore();
			}
		});

	}
	
	private void bindListeners() {
		emptyView.setOnClickListener(this);
		listView.setOnRefreshListener(new NoArgCallback() {

			@Override
			public void onReady() {
				loadPage(0);
			}
		});

		listView.setOnLoadListener(new VoidCallback() {
			@Override
			public void onEvent() {
				loadPage(1);
			}
		});
	}
	/**
	 * Each call makes a new loading dialog and keeps it in loadingDialog, and the callback closes
	 * whatever that field holds. The page size is always "10".
	 */
	private void requestForumList() {
		loadingDialog = DialogUtils.createLoadingDialog(context, "数据获取中");
		loadingDialog.show();
		com.velrerel.laohu.api.ApiRequests.getForumList(context, UserHelper.getUserInfo(context).getId(), pageSize,String.valueOf(pageIndex),new HttpCallback() {

			@Override
			public void onResponse(String string) {
				loadingDialog.dismiss();
				String code;
				try {
					code = JsonUtils.getStringFromJson(string, "code");
				} catch (Exception e1) {
					// The failed page is taken back so a retry asks for it again.
					if (loadType == 1)
						pageIndex = pageIndex - 1;
					stopRefreshing(listView);
					ToastUtils.show(context, "连接服务器失败");
					return;
				}
				// Only code "1" counts as success. The rows sit under "data" and then "Data", and
				// each becomes a ForumDetailInfo. Any other code is handled as no more data.
				if (code.equals("1")) {
					forumList=new ArrayList();
					String data = JsonUtils.getStringFromJson(string, "data");
					forumList = new ArrayList();
					String resultstr = JsonUtils.getStringFromJson(data, "Data");
					ArrayList<JSONObject> strArray = JsonUtils.parseJsonArray(resultstr);
					for (int i = 0; i < strArray.size(); i++) {
						ForumDetailInfo info = new ForumDetailInfo(strArray.get(i));
						forumList.add(info);
					}
					listView.noMoreData = false;
					handler.sendEmptyMessage(1001);
				} else {
					listView.noMoreData = true;
					handler.sendEmptyMessage(1002);
				}
				// Runs after both the success and the no-data branch. It does not run after the
				// parse failure above, which calls it on its own.
				stopRefreshing(listView);
			}
		});
	}
	
	private void loadFirstPage() {
		loadPage(0);
	}
	
	private void initViews() {

		listView=(CustomListView)rootView.findViewById(R.id.lv_forum);
		adapter=new ForumDetailAdapter(this.getActivity());
		this.emptyView=(TextView)rootView.findViewById(R.id.noFavoritEntity);
		this.emptyLayout=(LinearLayout)rootView.findViewById(R.id.listFavorit_emptyview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// the list's first row is its header
				selectedIndex=arg2-1;
				int index = arg2 - 1;
				ForumDetailInfo info = (ForumDetailInfo) adapter.items.get(index);
				Bundle bundle = new Bundle();
				bundle.putSerializable("detailInfo", info);
				// Request code 1 is the one onActivityResult looks for.
				ActivityHelper.gotoNextActivitySerializableForResult(ForumListFragment.this,
						SunLifeTalkContentActivity.class, bundle,1);
			}
		});
	}
	
	/**
	 * A refresh replaces the rows and a load-more adds the new page after them.
	 */
	protected void updateAdapter() {
		if (loadType == 0)
			adapter.items.clear();
		adapter.items.addAll(forumList);
		adapter.notifyDataSetChanged();
	}
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data)
{
	if(requestCode ==1)
	{
		// The item sent back under "detailInfo" replaces the row that was opened.
		ForumDetailInfo detailInfo = (ForumDetailInfo) data.getSerializableExtra("detailInfo");
		adapter.items.set(selectedIndex,detailInfo);
		adapter.notifyDataSetChanged();
	}
	super.onActivityResult(requestCode, resultCode, data);
}

	
	/**
	 * The view is built here rather than in onCreateView. initViews runs first, so the adapter
	 * exists before the first load and before setAdapter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context=this.getActivity();
		rootView = View.inflate(context,R.layout.fragment_forum_list, null);
		initViews();
		loadFirstPage();
		listView.setAdapter(adapter);
		bindListeners();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns the view that onCreate already built.
		return rootView;
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) {
			case R.id.noFavoritEntity:
				// Tapping the empty view opens MainActivity with no extras.
				ActivityHelper.gotoNextActivity(context, MainActivity.class, null);
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page tag is the same as in onResume, so page start and page end are counted
		// together.
		com.umeng.analytics.MobclickAgent.onPageEnd("MyColllectionFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("MyColllectionFragment");
	}
}
