/*
 * Shows one plan's detail (image, content, owning team and task list) and lets the user mark tasks
 * done. initData reads the "planInfo" extra, sets the action area by plan type and starts
 * loadPlanDetail. The load callback fills teamInfo and taskItems, then handler message 1 calls
 * refreshViews to bind them. A task click calls completeTask; on success the callback runs
 * updatePercent and message 2 redraws the adapter. The back button returns the recomputed percent
 * to the caller as a result extra.
 */
package com.velrerel.laohu.main.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.main.adapter.PlanAdapter;
import com.velrerel.laohu.main.api.PlanApi;
import com.velrerel.laohu.main.model.AnswerItem;
import com.velrerel.laohu.main.model.PlanInfo;
import com.velrerel.laohu.main.model.TeamInfo;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.ImageLoaderManager;

import java.util.ArrayList;

public class TeamPlanDetailActivity extends BaseActivity {
    /**
     * UI
     */
    private ImageView backButton, planImage;
    private TextView titleText, nameText, countText, descText, contentText;
    private LinearLayout actionLayout;
    private View actionView;
    private ListView taskList;
    private Button askButton;
    /**
     * intent
     */
    PlanInfo planInfo;
    /**
     * Set only by the detail load callback, so refreshViews must not run before a successful load.
     */
    TeamInfo teamInfo;
    /**
     * Data
     */
    ArrayList taskItems;
    /**
     * Created in refreshViews; handler message 2 calls notifyDataSetChanged on it, so that message
     * only works after the first bind.
     */
    PlanAdapter taskAdapter;
    private DisplayImageOptions imageOptions;
    /**
     * param
     */
    boolean textExpanded;
    /**
     * Index into taskItems of the last clicked task. The click listener stores it and
     * updatePercent reads it back once the server confirms.
     */
    int selectedIndex;
    /**
     * Completion percentage as text. It starts from the plan's own value, is replaced by
     * updatePercent and is returned to the caller on back.
     */
    private String percent;
    /**
     * dialog
     */
    Dialog loadingDialog;
    /**
     * handler
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new TeamPlanDetailHandler(this);
    /**
     * listener
     */
    // 文本展开收起
    private View.OnClickListener toggleLineListener = new TeamPlanDetailToggleListener(this);
    // 任务点击
    private View.OnClickListener taskClickListener = new TeamPlanDetailTaskClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session tracking start here and are paired with the matching end calls in
        // onPause.
        MobclickAgent.onPageStart("TeamPlanDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TeamPlanDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public int setCurrentActivityResource() {
        // Returns the layout whose view ids initView looks up.
        return R.layout.team_plan_detail_activity;
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.order_back);
        titleText = (TextView) findViewById(R.id.order_title);
        planImage = (ImageView) findViewById(R.id.plan_img);
        nameText = (TextView) findViewById(R.id.team_name);
        countText = (TextView) findViewById(R.id.team_count);
        descText = (TextView) findViewById(R.id.team_desc);
        actionLayout = (LinearLayout) findViewById(R.id.plan_action_layout);
        actionView = (View) findViewById(R.id.plan_action_view);
        contentText = (TextView) findViewById(R.id.plan_content);
        taskList = (ListView) findViewById(R.id.task_list);
        askButton = (Button) findViewById(R.id.plan_ask_btn);
    }

    @Override
    public void initData() {
        titleText.setText("计划详情");
        // Images are cached in memory and on disk, and the default picture is shown both while
        // loading and when loading fails.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.default_error_pic).showImageOnFail(R.drawable.default_error_pic).build();
        /*获取数据*/
        planInfo = (PlanInfo) getIntent().getSerializableExtra("planInfo");
        percent = planInfo.getPercent();
        /*参数初始化*/
        taskItems = new ArrayList();
        // Task text starts collapsed; the toggle listener flips this flag on each click.
        textExpanded = false;

        if (planInfo != null) {
            // Type "0" shows the action area. Other types hide it: the layout keeps its space
            // (INVISIBLE), while the separator view takes none (GONE).
            if (planInfo.getType().equals("0")) {
                actionLayout.setVisibility(View.VISIBLE);
                actionView.setVisibility(View.VISIBLE);
                contentText.setText(planInfo.getContent());
            } else {
                actionLayout.setVisibility(View.INVISIBLE);
                actionView.setVisibility(View.GONE);
                contentText.setText(planInfo.getContent());
            }

            ImageLoaderManager.getInstance(context).displayImageWithListener(imageOptions, planImage, planInfo.getImageUrl());
            // The detail request is started only once the plan is known, since it needs the plan
            // id.
            loadPlanDetail();
        }
    }

    @Override
    public void initListener() {
        // Both views send their clicks to this activity's onClick, which dispatches on view id.
        backButton.setOnClickListener(this);
        askButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                // Returns the percent, updated if a task was finished, with result code 100 before
                // closing, so the caller that started this screen for a result receives it.
                Intent intent = new Intent();
                intent.putExtra("percent", percent);
                setResult(100, intent);
                finish();
                break;

            case R.id.plan_ask_btn:
                // Opens the ask screen for this plan, passing the plan as a serializable extra.
                Bundle bundle = new Bundle();
                bundle.putSerializable("planInfo", planInfo);
                ActivityHelper.gotoNextActivitySerializable(context, PlanAskActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    private void loadPlanDetail() {
        // Each request creates a new dialog and stores it in loadingDialog, which the response
        // callback dismisses.
        loadingDialog = DialogUtils.createLoadingDialog(getCurrentContext(), "请稍候...");
        loadingDialog.show();
        PlanApi.getPlanDetail(context, planInfo.getId(),
                new TeamPlanDetailLoadCallback(this));
    }

    /**
     * Sends the finish request for the given task id within this plan. The callback checks the
     * reply and, on success, marks the selected task done through updatePercent.
     */
    final void completeTask(String id) {
        loadingDialog = DialogUtils.createLoadingDialog(getCurrentContext(), "请稍候...");
        loadingDialog.show();
        PlanApi.finishTask(context, planInfo.getId(), id,
                new TeamPlanDetailCompleteCallback(this));
    }

    /**
     * Binds the team fields, then rebuilds the adapter over taskItems with the plan type and the
     * toggle and task-click listeners. It needs teamInfo to be set first.
     */
    final void refreshViews() {
        nameText.setText(teamInfo.getName());
        countText.setText(teamInfo.getMemberCount() + "人");
        descText.setText(teamInfo.getDescription());

        taskAdapter = new PlanAdapter(context,
                toggleLineListener, taskClickListener, taskItems, planInfo.getType());
        taskList.setAdapter(taskAdapter);
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Posts through runOnUiThread, so the HTTP callbacks can call it whatever thread they run on.
     */
    final void showToast(String msg) {
        runOnUiThread(new TeamPlanDetailToastRunnable(this, msg));
    }

    // 标记选中任务为已完成并重新计算完成百分比
    final void updatePercent() {
        AnswerItem item;
        int count = 0;

        // selectedIndex was set by the click that triggered completeTask; the item is marked done
        // locally, without reloading the list.
        item = (AnswerItem) taskItems.get(selectedIndex);
        item.setStatus("1");

        // Counts every task whose status is "1", including the one just set.
        for (int i = 0; i < taskItems.size(); i++) {
            if (((AnswerItem) taskItems.get(i)).getStatus().equals("1")) {
                ++count;
            }
        }
        // Dividing as float before scaling avoids integer truncation to 0. For example, 2 of 3
        // done gives 0.666…×100 = 66.66…, which the cast turns into 66.
        int value = (int) ((float) count / taskItems.size() * 100);
        percent = value + "";
    }
}
