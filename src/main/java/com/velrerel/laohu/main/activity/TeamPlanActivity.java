/*
 * Lists the current user's team plans, each with a round progress indicator, paged into a
 * CustomListView. loadPage starts a request, the callbacks store newPlans and post
 * m_listLoadFinished, and onLoadComplete applies the page on the main thread. A tap records the
 * row in selectedIndex and opens the detail screen, whose result can update that row's percent. A
 * long press records the row in pendingPosition, dims the window and shows the overlay. Confirming
 * there sends submitPlanItem, and an accepted submit reloads the list from page 0.
 */
package com.velrerel.laohu.main.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.main.adapter.PlanProgressAdapter;
import com.velrerel.laohu.main.model.PlanInfo;
import com.velrerel.laohu.main.net.PlanRequest;
import com.velrerel.laohu.utils.DataUtil;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.JsonParse;
import com.velrerel.laohu.utils.StringUtil;
import com.velrerel.laohu.view.CustomListView;
import com.velrerel.laohu.view.CustomListView.OnLoadListener;
import com.velrerel.laohu.view.CustomListView.OnRefreshListener;

import java.util.ArrayList;

/**
 * Lists team plans with their progress. Tapping a row opens TeamPlanDetailActivity, and a long
 * press offers a submit through the overlay.
 */
public class TeamPlanActivity extends BaseActivity{
	private ImageView backButton;
	private TextView titleView;
	CustomListView listView;
	LinearLayout overlayLayout;
	private TextView confirmView;

	private UserInfo userInfo;
	private PlanProgressAdapter adapter;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	/**
	 * PlanInfo rows shared by reference with PlanProgressAdapter. Change them on the main thread,
	 * then call notifyDataSetChanged.
	 */
	ArrayList plans;
	ArrayList newPlans;
	/**
	 * Row opened by the last tap. onActivityResult writes the returned percent to the plan at this
	 * index.
	 */
	int selectedIndex;
	/**
	 * Row chosen by the last long press, read when the overlay's confirm view is tapped.
	 */
	int pendingPosition;
	
	/**
	 * Zero-based page sent with each request. With 7 rows per page, a load more from page 0 asks
	 * for page "1" with size "7".
	 */
	private int pageIndex = 0;
	private int pageSize = 7;
	/**
	 * 0 means refresh and 1 means load more. loadFailed treats any value other than 0 as load
	 * more.
	 */
	private int loadMode = 0;
	Dialog loadingDialog;

	/**
	 * The handler binds to the main looper at construction, so handleMessage runs on the main
	 * thread whichever thread sent the message.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result;
			super.handleMessage(msg);
			switch (msg.what) {
			case StringUtil.m_showTopToast:
				result = (String) msg.obj;
				showToast(result);
				break;
			case StringUtil.m_listLoadFinished:
				onLoadComplete();
				break;
			case StringUtil.m_parseFinished2:
				// The submit response body arrives here and is checked again. Only a passing body
				// starts a refresh from page 0, which replaces the whole list.
				result = (String) msg.obj;
				if (DataUtil.checkResult(result)) {
					loadPage(0);
				}
				break;
			default:
				break;
			}
		}
	};

	/**刷新列表 */
	final void onLoadComplete(){
		// Refresh replaces the whole list, while load more appends to it. With an empty page, load
		// more steps the page back and flags further loading off.
		if(loadMode == 0){
			plans.clear();
			plans.addAll(newPlans);
			adapter.notifyDataSetChanged();
			listView.onRefreshComplete();
		}else if (loadMode == 1) {
			if (newPlans.size() == 0) {
				pageIndex--;
				listView.noMoreData = true;
			}else {
				plans.addAll(newPlans);
				adapter.notifyDataSetChanged();
			}
			listView.onLoadMoreComplete();
		}
	}
	/**
	 * 加载计划数据
	 * @param mode 0 刷新计划  1加载更多
	 */
	final void loadPage(int mode) {
		// The mode is stored before the request so the callbacks know which indicator to close and
		// whether to replace or append.
		loadMode = mode;
		if(loadMode == 0){
			pageIndex = 0;
		}else {
			pageIndex++;
		}
		// A body failing checkResult or a network error closes the indicator and, for load more,
		// steps the page back.
		PlanRequest.loadTeamPlans(context, userInfo.getId(), pageIndex+"", pageSize+"", new StringCallback() {

			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				if(!DataUtil.checkResult(body)) {
					loadFailed();
					return;
				}
				// The page is parsed with parsePlanList3 into the shared field, then applied on
				// the main thread by onLoadComplete through finishListLoading.
				newPlans = JsonParse.parsePlanList3(body);
				finishListLoading(listView);
			}

			@Override
			public void onError(Response<String> response) {
				// A network error only closes the indicator. No toast is shown when a list load
				// fails.
				loadFailed();
				super.onError(response);
			}
		});
	}

	/**
	 * Posted with runOnUiThread because it touches the list view and is called from network
	 * callbacks.
	 */
	private void loadFailed() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (loadMode == 0) {
					listView.onRefreshComplete();
				} else {
					// Example: a load more moved pageIndex from 1 to 2 and failed, so it goes back
					// to 1 and the next load more asks for "2" again.
					pageIndex--;
					listView.onLoadMoreComplete();
				}
			}
		});
	}

	/**
	 * Posts m_listLoadFinished from the main thread so that onLoadComplete applies newPlans there.
	 */
	void finishListLoading(final CustomListView listView) {
		runOnUiThread(new Runnable() {
			public void run() {
				Message message = new Message();
				message.what = StringUtil.m_listLoadFinished;
				handler.sendMessage(message);
			}

		});
	}

	/**
	 * Inflates toast_up, puts the message in it and shows it briefly at the top, offset by
	 * StringUtil.mToastOffset. Any thread may call it, because the work is posted with
	 * runOnUiThread.
	 */
	void showToast(final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				LayoutInflater mInflater = LayoutInflater.from(TeamPlanActivity.this);
				View view = mInflater.inflate(R.layout.toast_up, null);
				TextView toast_uptv = (TextView) view.findViewById(R.id.toast_uptv);
				toast_uptv.setText(message);
				Toast toast = new Toast(TeamPlanActivity.this);
				toast.setGravity(Gravity.TOP, 0, StringUtil.mToastOffset);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(view);

				toast.show();
			}

		});
	}

	/**
	 * PlanProgressAdapter binds this listener to every row's item box and sets the row position as
	 * that view's tag.
	 */
	private OnClickListener itemClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int index = 0;
			// The tag must be an Integer position. The adapter resets it on each bind, so a
			// recycled row reports its current position.
			index = (Integer) v.getTag();
			selectedIndex = index;
			Intent intent = new Intent(TeamPlanActivity.this,
					TeamPlanDetailActivity.class);
			intent.putExtra("planInfo", (PlanInfo) plans.get(index));
			// Request code 3 is matched in onActivityResult, and the plan goes along as the
			// "planInfo" extra.
			startActivityForResult(intent, 3);
		}
	};

	private OnLongClickListener itemLongClickListener = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			v.setBackgroundResource(R.drawable.click_bg);
			// Returning true below consumes the long press, so on release the row's click
			// listener does not run.
			pendingPosition = (Integer) v.getTag();
			// Dims the whole window to half opacity. onClick sets it back to 1 when the overlay or
			// its confirm view is tapped.
			setWindowAlpha(0.5f);

			overlayLayout.setVisibility(View.VISIBLE);
			return true;
		}
	};

	/**
	 * Changes the alpha in the activity window's attributes, so everything in the window fades
	 * together. A value of 1 is fully opaque.
	 */
	void setWindowAlpha(float windowAlpha) {
		LayoutParams params = getWindow().getAttributes();
		params.alpha = windowAlpha;
		getWindow().setAttributes(params);
	}

	/**
	 * index is a position in plans taken from the long-pressed row. The request sends the user id
	 * and that plan's id.
	 */
	private void submitPlanItem(int index) {
        loadingDialog = DialogUtils.createLoadingDialog(getCurrentContext(), "请稍候...");
        loadingDialog.show();
        PlanRequest.submitTeamPlan(context, userInfo.getId(), ((PlanInfo) plans.get(index)).getId(), new StringCallback() {
        	
        	@Override
        	public void onSuccess(Response<String> response) {
        		String body = response.body();
        		// The dialog is dismissed before the body is checked, so it closes whether or not
        		// the server accepts the submit.
        		loadingDialog.dismiss();
        		if(!DataUtil.checkResult(body))
        			return;
        		Message message = new Message();
        		// The body goes along in the message so that the handler can check it and refresh.
        		message.obj = body;
        		message.what = StringUtil.m_parseFinished2;
        		handler.sendMessage(message);
        	}
        	@Override
        	public void onError(Response<String> response) {
        		loadingDialog.dismiss();
        		Message message = new Message();
        		// A network failure shows the StringUtil.mWrongGate text as a top toast.
        		message.obj = StringUtil.mWrongGate;
        		message.what = StringUtil.m_showTopToast;
        		handler.sendMessage(message);
        		super.onError(response);
        	}
        });
	}
	
	@Override
	public int setCurrentActivityResource() {
		return R.layout.team_plan;
	}

	@Override
	public Context getCurrentContext() {
		return TeamPlanActivity.this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.back_iv);
		titleView = (TextView) findViewById(R.id.titletv);
		listView = (CustomListView)findViewById(R.id.team_plan_listview);
		overlayLayout = (LinearLayout)findViewById(R.id.teamplan_update_overlay_linear);
		confirmView = (TextView)findViewById(R.id.teamplan_update_confirm_tv);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		// A null result Intent is ignored for every request code, even when resultCode is 100.
		if (result != null)
			switch (requestCode) {
			case 3:
				if (resultCode == 100) {
					String percent = result.getStringExtra("percent");
					// Only resultCode 100 with a non-null "percent" string changes anything, and
					// only the row at selectedIndex. Example: tapping row 2 and getting back "80"
					// sets that plan's percent to "80", which shows as "80%" after
					// notifyDataSetChanged.
					if (percent != null && plans != null && plans.size() > 0) {
						((PlanInfo) plans.get(selectedIndex)).setPercent(percent);
						adapter.notifyDataSetChanged();
					}
				}
				break;
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		// Tapping the overlay itself cancels: the overlay is hidden and full opacity restored
		// without submitting.
		case R.id.teamplan_update_overlay_linear:
			overlayLayout.setVisibility(View.GONE);
			setWindowAlpha(1);
			break;
		case R.id.teamplan_update_confirm_tv:
			// Confirm hides the overlay and restores full opacity before the submit starts with
			// pendingPosition.
			overlayLayout.setVisibility(View.GONE);
			setWindowAlpha(1);
			submitPlanItem(pendingPosition);
			break;
		default:
			break;
		}

	}

	@Override
	public void initData() {
		titleView.setText("团队康复计划");
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar).build();
		// Read before loadPage, which sends this user's id, so it must not be null.
		userInfo = UserHelper.getUserInfo(context);
		plans = new ArrayList();
		newPlans = new ArrayList();
		// The adapter gets both listeners and holds plans itself. onLoadComplete edits plans and
		// then notifies the adapter.
		adapter = new PlanProgressAdapter(context, options, itemClickListener,
				itemLongClickListener, plans);
		listView.setAdapter(adapter);
		// The list starts in the refresh state, and the first loadPage(0) ends it through
		// onRefreshComplete.
		listView.showRefreshing();
		loadPage(0);
	}

	@Override
	public void initListener() {
		backButton.setOnClickListener(this);
		// The overlay and its confirm view are routed to onClick above and told apart by view id.
		overlayLayout.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		listView.setOnRefreshListener(new OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				loadPage(0);
			}
		});
		
		listView.setOnLoadListener(new OnLoadListener() {
			
			@Override
			public void onLoadMore() {
				loadPage(1);
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Umeng page tracking. The page name must match the one passed to onPageEnd in onPause.
		com.umeng.analytics.MobclickAgent.onPageStart("TeamPlanActivity");
		com.umeng.analytics.MobclickAgent.onResume(TeamPlanActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("TeamPlanActivity");
		com.umeng.analytics.MobclickAgent.onPause(TeamPlanActivity.this);
	}
}
