/*
 * Touch events drive a pull-to-refresh header and a load-more footer. A drag from the top grows
 * the header, and releasing it past headerHeight shows the refreshing tip and runs refreshAction.
 * A release with the last row visible, or a footer click, runs loadAction through startLoad. The
 * refreshing and loading flags block further pulls and loads until the caller ends them through
 * onRefreshComplete or onLoadMoreComplete, or any of their aliases. The public flags are only read
 * when the footer is next updated, so callers set them before one of those calls.
 */
package com.velrerel.laohu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表。列表头是刷新提示（位置 0），列表尾是加载提示；
 * 各界面用不同的名字调用同一组操作，也用不同的名字标记“没有更多”和“加载失败”。
 */
public class CustomListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoadMore();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	/** 为 true 时列表尾显示“没有更多数据”，上拉不再加载 */
	public boolean noMoreData, noMore, isEmpty, noData;
	/** 为 true 时列表尾显示“加载失败” */
	public boolean loadFailed, isError;

	private final TextView headerView;
	private final TextView footerView;
	/**
	 * 50 dp in pixels, for example 100 at density 2; it is the tip height, the footer height and
	 * the pull distance needed to refresh.
	 */
	private final int headerHeight;
	/**
	 * Each action slot holds one listener, so the last setter called replaces the earlier one, and
	 * null clears it.
	 */
	private Runnable refreshAction;
	private Runnable loadAction;
	private boolean canRefresh = true;
	private boolean canLoadMore = true;
	private boolean refreshing;
	private boolean loading;
	/**
	 * -1 means the gesture did not start with the list at its top row, so moves and releases do
	 * not pull the header.
	 */
	private float downY = -1;
	private int pullDistance;

	public CustomListView(Context context) {
		this(context, null);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must be set before createTipView, which sizes both tips with it.
		headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
		headerView = createTipView(context);
		footerView = createTipView(context);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoad();
			}
		});
		// Header and footer are not selectable, and as ListView rows they shift adapter positions
		// by one in item callbacks.
		addHeaderView(headerView, null, false);
		addFooterView(footerView, null, false);
		setHeaderHeight(0);
		updateFooter();
	}

	private TextView createTipView(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
		return view;
	}

	private void setHeaderHeight(int height) {
		headerView.getLayoutParams().height = height;
		// At height 0 the header is GONE so it takes no space.
		headerView.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
		headerView.requestLayout();
	}

	private boolean hasNoMore() {
		return noMoreData || noMore || isEmpty || noData;
	}

	private void updateFooter() {
		footerView.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
		footerView.getLayoutParams().height = canLoadMore ? headerHeight : 0;
		// The text is chosen in a fixed order: loading, then failed, then no more data, then idle.
		if (loading) {
			footerView.setText("正在加载...");
		} else if (loadFailed || isError) {
			footerView.setText("加载失败，点击重试");
		} else if (hasNoMore()) {
			footerView.setText("没有更多数据了");
		} else {
			footerView.setText("点击加载更多");
		}
		footerView.requestLayout();
	}

	private void pullRefresh() {
		showRefreshing();
		if (refreshAction != null) {
			refreshAction.run();
		}
	}

	private void startLoad() {
		// A failed load does not block here, so clicking the footer retries.
		if (!canLoadMore || loading || refreshing || hasNoMore() || loadAction == null) {
			return;
		}
		loading = true;
		updateFooter();
		loadAction.run();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			pullDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && canRefresh && !refreshing) {
				// The drag is halved, so a 240 px drag gives a 120 px header, which at density 2
				// passes the 100 px threshold and reads "release to refresh".
				pullDistance = (int) ((event.getY() - downY) / 2);
				setHeaderHeight(Math.max(pullDistance, 0));
				headerView.setText(pullDistance > headerHeight ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// When the gesture began at the top with refresh allowed, the bottom check is skipped,
			// so a list showing both ends loads more only through a footer click.
			if (downY >= 0 && canRefresh && !refreshing) {
				if (pullDistance > headerHeight) {
					pullRefresh();
				} else {
					setHeaderHeight(0);
				}
			} else if (getLastVisiblePosition() == getCount() - 1) {
				startLoad();
			}
			// Reset so that moves without a new down event pull nothing.
			downY = -1;
			break;
		}
		// The event is always passed on, so scrolling and clicks keep working during a pull.
		return super.onTouchEvent(event);
	}

	public void setOnRefreshListener(final NoArgCallback listener) {
		refreshAction = listener == null ? null : listener::onReady;
	}

	public void setOnRefreshListener(final OnRefreshListener listener) {
		refreshAction = listener == null ? null : listener::onRefresh;
	}

	public void setOnLoadListener(final VoidCallback listener) {
		loadAction = listener == null ? null : listener::onEvent;
	}

	public void setOnLoadListener(final OnLoadListener listener) {
		loadAction = listener == null ? null : listener::onLoadMore;
	}

	public void setOnLoadListener(final OnLoadMoreListener listener) {
		loadAction = listener == null ? null : listener::onLoadMore;
	}

	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		updateFooter();
	}

	public void enableLoadMore() {
		setCanLoadMore(true);
	}

	/** 打开下拉刷新和加载更多 */
	public void setup() {
		setCanRefresh(true);
		setCanLoadMore(true);
	}

	/** 只显示刷新提示，不触发刷新监听（调用者自己加载） */
	public void showRefreshing() {
		refreshing = true;
		headerView.setText("正在刷新...");
		setHeaderHeight(headerHeight);
	}

	public void startRefresh() {
		showRefreshing();
	}

	/**
	 * Also refreshes the footer so that flags set by the caller during the refresh show up.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		setHeaderHeight(0);
		updateFooter();
	}

	public void finishRefresh() {
		onRefreshComplete();
	}

	public void stopRefresh() {
		onRefreshComplete();
	}

	public void replyRefresh() {
		onRefreshComplete();
	}

	/** false 时结束刷新，true 时显示刷新提示 */
	public void delayRefresh(boolean refreshing) {
		if (refreshing) {
			showRefreshing();
		} else {
			onRefreshComplete();
		}
	}

	/**
	 * Callers set noMoreData or loadFailed before this, so the footer text reflects them.
	 */
	public void onLoadMoreComplete() {
		loading = false;
		updateFooter();
	}

	public void onLoadComplete() {
		onLoadMoreComplete();
	}

	public void finishLoadMore() {
		onLoadMoreComplete();
	}

	public void stopLoadMore() {
		onLoadMoreComplete();
	}

	/** false 时结束加载，true 时开始加载 */
	public void delayLoad(boolean loading) {
		if (loading) {
			// Goes through startLoad's guards, so it may do nothing.
			startLoad();
		} else {
			onLoadMoreComplete();
		}
	}
}
