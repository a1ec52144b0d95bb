/*
 * Shows a paged list of guide entries for the category passed in the "cat_info" extra, with the
 * category name as the title. A pull-down refresh reloads from page 0, and a pull-up loads the
 * next page. Each request goes through ApiRequests.getGuideList with NavigationListCallback, and
 * applyLoadResult then merges dataList into displayList, which the adapter shows, according to
 * loadMode.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.community.NavigationGridAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
    /**
     * 上拉加载更多
     */
    private static final int PULL_UP_TO_LOAD = 1;
    /**
     * 下拉刷新列表
     */
    private static final int PULL_DOWN_TO_REFRESH = 0;
    private TextView titleText;
    CustomListView listView;
    private ImageView backButton;
    CommonInfo categoryInfo;
    ArrayList dataList;
    private NavigationGridAdapter listAdapter;
    private ArrayList displayList;
    int pageIndex = 0;
    /**
     * Number of items asked for per page; it is sent as a string.
     */
    private int pageSize = 6;
    /**
     * Set by requestPage and read by applyLoadResult to choose between replacing the list and
     * appending to it.
     */
    int loadMode = PULL_DOWN_TO_REFRESH;
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new GuideHandler(this);

    @Override
    public int setCurrentActivityResource() {
        return R.layout.activity_guide;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void initData() {
        // Requires the "cat_info" extra; without it, getName throws on null.
        categoryInfo = (CommonInfo) getIntent().getSerializableExtra(
                "cat_info");
        titleText.setText(categoryInfo.getName());
        dataList = new ArrayList();
        displayList = new ArrayList();
        listAdapter = new NavigationGridAdapter(context, displayList);
        listView.setAdapter(listAdapter);
        // The refresh indicator is cleared by onRefreshComplete in applyLoadResult.
        listView.showRefreshing();
        requestPage(PULL_DOWN_TO_REFRESH);
    }

    private AdapterView.OnItemClickListener itemClickListener = new GuideItemClickListener(
            this);

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
        listView
                .setOnRefreshListener(new GuideFirstListener(this));

        listView.setOnLoadListener(new GuideSecondListener(this));
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.lh_back_button);
        titleText = (TextView) findViewById(R.id.lh_title);
        listView = (CustomListView) findViewById(R.id.navigator_list);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuideActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GuideActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {

            case R.id.lh_back_button:
                finish();
                break;

            default:
                break;
        }
    }

    final void applyLoadResult() {
        // A refresh replaces the whole list, while a load appends to it. An empty page during a
        // load steps pageIndex back and sets noMoreData; for example, from page 1 a pull-up
        // requests page 2, and if that page is empty pageIndex returns to 1.
        if (loadMode == PULL_DOWN_TO_REFRESH) {
            displayList.clear();
            displayList.addAll(dataList);
            listAdapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        } else if (loadMode == PULL_UP_TO_LOAD) {
            if (dataList.size() == 0) {
                pageIndex--;
                listView.noMoreData = true;
            } else {
                displayList.addAll(dataList);
                listAdapter.notifyDataSetChanged();
            }
            listView.onLoadMoreComplete();
        }
    }

    void requestPage(int loadMode) {
        this.loadMode = loadMode;
        // Refresh resets pageIndex to 0, and any other mode advances it by one before the request
        // is sent.
        if (this.loadMode == PULL_DOWN_TO_REFRESH) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        ApiRequests.getGuideList(context, categoryInfo.getId(), String.valueOf(pageIndex), String.valueOf(pageSize),
                new NavigationListCallback(this));
    }

    /**
     * Posts the toast through GuideToastTask onto the UI thread.
     */
    void showMessage(String message) {
        runOnUiThread(new GuideToastTask(this, message));
    }

}
