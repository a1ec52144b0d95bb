/*
 * Lists the user's apply records page by page, with pull-to-refresh and load-more, and opens the
 * detail screen for a tapped row. loadRecords sets refreshType and pageNo, then calls
 * requestRecords, which shows a loading dialog and requests one page for the current user.
 * updateList either replaces the adapter's items with records (refreshType 0) or appends records
 * to them. stopRefresh and showToast post their work to the UI thread, so they can be called from
 * any thread.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.adapter.ApplyRecordAdapter;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.entity.ApplyRecordInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.view.CustomListView;

import java.util.ArrayList;

/**
 * 申请记录界面Activity
 *
 */
public class ApplyRecordActivity extends com.velrerel.laohu.application.base.BaseActivity implements android.widget.AdapterView.OnItemClickListener {
    private ImageView backButton;
    private TextView titleText;
    /**
     * Sent as a string, so each request asks for ten records.
     */
    private String pageSize = "10";
    int refreshType;
    /**
     * Zero-based page index sent with each request.
     */
    int pageNo = 0;
    ArrayList records;
    ApplyRecordAdapter adapter;
    CustomListView listView;
    @SuppressLint({"HandlerLeak"})
    Handler handler = new ApplyRecordHandler(this);
    Dialog loadingDialog;

    /**
     * Reads the user id from UserHelper on each call, and stores the new dialog in loadingDialog
     * in place of any earlier one.
     */
    private void requestRecords() {
        this.loadingDialog = DialogUtils.createLoadingDialog(this.context, "数据获取中");
        this.loadingDialog.show();
        ApiRequests.getApplyRecords(this.context, UserHelper.getUserInfo(this.context).getId(), this.pageSize, String.valueOf(this.pageNo), new ApplyRecordCallback(this));
    }

    /**
     * Type 0 restarts at page 0, and any other value moves one page ahead; for example, a refresh
     * followed by two load-mores leaves pageNo at 2. pageNo changes before the request is sent,
     * whatever the request's outcome.
     */
    void loadRecords(int refreshType2) {
        this.refreshType = refreshType2;
        if (this.refreshType == 0) {
            this.pageNo = 0;
        } else {
            this.pageNo++;
        }
        requestRecords();
    }

    void stopRefresh(CustomListView customListView) {
        runOnUiThread(new ApplyRecordRefreshRunnable(this, customListView));
    }

    void showToast(String text) {
        runOnUiThread(new ApplyRecordToastRunnable(this, text));
    }

    /**
     * On a refresh (type 0) the old rows are cleared first, so the new page replaces the list;
     * otherwise records is appended. The first load from initData leaves refreshType at its
     * default of 0, so it replaces too.
     */
    final void updateList() {
        if (this.refreshType == 0) {
            this.adapter.items.clear();
        }
        this.adapter.items.addAll(this.records);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void initData() {
        requestRecords();
    }

    @Override
    public void initListener() {
        this.backButton.setOnClickListener(this);
        this.listView.setOnItemClickListener(this);
        // Uses the adapter and list created in initView, so initView must run before this.
        this.listView.setAdapter(this.adapter);
        this.listView.setOnRefreshListener(new ApplyRecordRefreshListener(this));
        this.listView.setOnLoadListener(new ApplyRecordLoadMoreListener(this));
    }

    @Override
    public void initView() {
        this.backButton = (ImageView) findViewById(com.velrerel.laohu.R.id.top_back_button);
        this.titleText = (TextView) findViewById(com.velrerel.laohu.R.id.top_title_text);
        this.titleText.setText("申请记录");
        this.adapter = new ApplyRecordAdapter(this.context);
        this.listView = (CustomListView) this.parentView.findViewById(com.velrerel.laohu.R.id.activity_listview);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other id does nothing.
        switch (v.getId()) {
            case com.velrerel.laohu.R.id.top_back_button:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapped positions are one ahead of adapter.items, so position 1 opens items[0].
        ApplyRecordInfo record = (ApplyRecordInfo) this.adapter.items.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recordInfo", record);
        // Passes the record under the key "recordInfo", which ApplyRecordDetailActivity.initData
        // reads.
        ActivityHelper.gotoNextActivitySerializable(this, ApplyRecordDetailActivity.class, bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("ApplyRecordActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("ApplyRecordActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public int setCurrentActivityResource() {
        return R.layout.apply_record_activity;
    }
}
