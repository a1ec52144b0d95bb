/*
 * Shows one apply record in detail, either a door service (state 1003) or a team signing (state
 * 1002), and lets the user pay for an approved team signing. initData fills the month spinner,
 * reads the recordInfo extra, and posts 1003 or 1002 to handler for record type "3" or "2". It
 * then calls loadDetail, which fetches the detail using the record's user id, type and id.
 * refreshView sets texts, visibility and enabled states from whichever of doorReplyInfo or
 * teamSignInfo matches state, and then from stateFlag and payState. onClick multiplies the monthly
 * price by months and, for a team signing, opens TeamSignActivity with the payment values.
 */
package com.velrerel.laohu.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.ApplyRecordDetailInfo;
import com.velrerel.laohu.entity.ApplyRecordInfo;
import com.velrerel.laohu.entity.DoorReplyDetailInfo;
import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.helper.TimeHelper;
import com.velrerel.laohu.helper.UserHelper;
import com.velrerel.laohu.utils.DialogUtils;

import java.util.ArrayList;

public class ApplyRecordDetailActivity extends BaseActivity {
    private TextView approvedLayout;
    private TextView balanceText;
    private ImageView backButton;
    private TextView descriptionText;
    private TextView monthlyMoneyText;
    private TextView payButton;
    private TextView pendingText;
    private TextView rejectedText;
    private TextView signedText;
    private LinearLayout signedLayout;
    LinearLayout signLayout;
    private TextView tipText;
    private TextView titleText;
    private TextView typeText;
    private TextView teamNameText;

    UserInfo userInfo;
    TextView totalMoneyText;
    private Spinner monthSpinner;
    Dialog loadingDialog;
    DoorReplyDetailInfo doorReplyInfo;
    ApplyRecordDetailInfo teamSignInfo;

    /**
     * refreshView and onClick act only on 1003 and 1002; any other value skips the type-specific
     * part.
     */
    int state = 0;
    private ApplyRecordInfo recordInfo;
    /**
     * The pay or sign state as a string: pay_state for door service, is_qianyue for team signing.
     */
    private String payState;
    /**
     * The raw price string; it is assigned only in refreshView and parsed again in onClick.
     */
    private String payMoney;
    /**
     * The default "1" keeps the spinner disabled and the tip visible; refreshView also handles "0"
     * and any other value.
     */
    String stateFlag = "1";
    /**
     * The multiplier applied to payMoneyValue in onClick; it starts at 1, matching the first
     * spinner entry.
     */
    int months = 1;
    float payMoneyValue = 0.0f;
    @SuppressLint({"HandlerLeak"})
    Handler handler = new ApplyRecordDetailHandler(this);

    void showToast(String text) {
        runOnUiThread(new ApplyRecordDetailToastTask(this, text));
    }

    /**
     * This method only ever shows views and never hides any.
     */
    private void showApprovedView(boolean isApproved) {
        if (isApproved) {
            this.approvedLayout.setVisibility(View.VISIBLE);
            this.signedLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.rejectedText.setVisibility(View.VISIBLE);
        this.pendingText.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is kept in loadingDialog and shown before the request is made.
     */
    private void loadDetail() {
        this.loadingDialog = DialogUtils.createLoadingDialog(this.context, "加载数据中");
        this.loadingDialog.show();
        ApiRequests.getApplyRecordDetail(this.context, this.recordInfo.getU_id(), this.recordInfo.getType(), this.recordInfo.getId(), new ApplyRecordDetailCallback(this));
    }

    /**
     * Both type branches parse the price with Float.parseFloat, so a missing or non-numeric amount
     * throws. After the type branch, stateFlag decides the spinner and tip. "1" disables the
     * spinner and shows the tip. "0" enables the spinner only when payState is "1". Any other
     * value disables it, hides the pay button, and returns before the balance and money texts are
     * set.
     */
    protected void refreshView() {
        // Door service: approval comes from is_state "1", and paid comes from pay_state "1". This
        // branch parses pay_money into payMoneyValue, and onClick parses payMoney again.
        if (this.state == 1003) {
            this.teamNameText.setText(this.doorReplyInfo.getTeam_name());
            this.payState = this.doorReplyInfo.getPay_state();
            this.typeText.setText("上门服务");
            String IsPassText = this.doorReplyInfo.getIs_state();
            // Any is_state other than "1" counts as not approved.
            String tempText = IsPassText.equals("1") ? "已通过审核" : "未通过审核";
            this.payMoney = this.doorReplyInfo.getPay_money();
            this.payMoneyValue = Float.parseFloat(this.payMoney);
            // The date comes from service_time, formatted by TimeHelper as yyyy-MM-dd, and the
            // length in days comes from service_day.
            this.descriptionText.setText(String.format("您申请的%s为期%s天的上门服务%s", new Object[]{TimeHelper.getTimeForInt("yyyy-MM-dd", this.doorReplyInfo.getService_time()), this.doorReplyInfo.getService_day(), tempText}));
            if (IsPassText.equals("1")) {
                if (this.payState.equals("1")) {
                    this.signedText.setVisibility(View.VISIBLE);
                    // Once paid, the pay button is replaced by the signed label.
                    this.payButton.setVisibility(View.GONE);
                } else {
                    this.signedText.setVisibility(View.GONE);
                    this.payButton.setVisibility(View.VISIBLE);
                }
                showApprovedView(true);
            } else {
                showApprovedView(false);
            }
        } else if (this.state == 1002) {
            String paytext = "";
            this.teamNameText.setText(this.teamSignInfo.getTeam_name());
            // Here is_qianyue serves as payState: "0" rejected, "1" approved and payable, "2"
            // signed, "3" expired. Any other value leaves paytext empty and the views unchanged.
            this.payState = this.teamSignInfo.getIs_qianyue();
            this.typeText.setText("团队签约");
            this.payMoney = this.teamSignInfo.getSum_money();
            this.payMoneyValue = Float.parseFloat(this.payMoney);
            if (this.payState.equals("0")) {
                paytext = "未通过审核";
                showApprovedView(false);
            } else if (this.payState.equals("1")) {
                paytext = "已通过审核";
                this.signedText.setVisibility(View.GONE);
                this.payButton.setVisibility(View.VISIBLE);
                showApprovedView(true);
            } else if (this.payState.equals("2")) {
                paytext = "已签约成功";
                this.signedText.setVisibility(View.VISIBLE);
                this.payButton.setVisibility(View.GONE);
                showApprovedView(true);
            } else if (this.payState.equals("3")) {
                // Expired hides both the pay button and the signed label but still shows the
                // approved views.
                paytext = "已过期";
                this.signedText.setVisibility(View.GONE);
                this.payButton.setVisibility(View.GONE);
                showApprovedView(true);
            }
            this.descriptionText.setText(String.format("您%s申请的团队签约%s", new Object[]{TimeHelper.getTimeForInt("yyyy-MM-dd", this.teamSignInfo.getInsert_time()), paytext}));
        }
        if (this.stateFlag.equals("1")) {
            this.monthSpinner.setEnabled(false);
            this.tipText.setVisibility(View.VISIBLE);
        } else if (this.stateFlag.equals("0")) {
            // For door service, payState "1" means paid; for team signing it means approved.
            // Either way the spinner is enabled.
            if (this.payState.equals("1")) {
                this.monthSpinner.setEnabled(true);
            } else {
                this.monthSpinner.setEnabled(false);
            }
            this.tipText.setVisibility(View.GONE);
        } else {
            this.monthSpinner.setEnabled(false);
            this.payButton.setVisibility(View.GONE);
            return;
        }
        this.balanceText.setText(this.userInfo.getMoney());
        // The float is formatted with %s, so 30.0 gives "30.0 元/月". The total shows the same
        // payMoneyValue, while onClick multiplies it by months.
        this.monthlyMoneyText.setText(String.format("%s 元/月", new Object[]{Float.valueOf(this.payMoneyValue)}));
        this.totalMoneyText.setText(String.valueOf(this.payMoneyValue) + "元");
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void initData() {
        // Expects the starting intent to carry extras that include recordInfo.
        Bundle bundle = getIntent().getExtras();
        this.titleText.setText("记录详情");
        this.userInfo = UserHelper.getUserInfo(this.context);
        ArrayList<String> data_list = new ArrayList<>();
        // Builds the labels 1个月, 2个月 and 3个月; index 0 is selected below.
        for (int i = 1; i < 4; i++) {
            data_list.add(String.valueOf(i) + "个月");
        }
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, data_list);
        this.monthSpinner.setAdapter(arr_adapter);
        this.monthSpinner.setOnItemSelectedListener(new ApplyRecordDetailItemSelectedListener(this));
        this.monthSpinner.setSelection(0);
        this.recordInfo = (ApplyRecordInfo) bundle.getSerializable("recordInfo");
        // Type "3" posts 1003 and "2" posts 1002; any other type posts nothing, but loadDetail
        // still runs.
        if (this.recordInfo.getType().equals("3")) {
            this.handler.sendEmptyMessage(1003);
        } else if (this.recordInfo.getType().equals("2")) {
            this.handler.sendEmptyMessage(1002);
        }
        loadDetail();
    }

    @Override
    public void initListener() {
        this.payButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        this.signedText = (TextView) this.parentView.findViewById(R.id.signed_text);
        this.payButton = (TextView) this.parentView.findViewById(R.id.pay_button);
        this.descriptionText = (TextView) this.parentView.findViewById(R.id.description_text);
        this.approvedLayout = (TextView) this.parentView.findViewById(R.id.approved_layout);
        this.rejectedText = (TextView) this.parentView.findViewById(R.id.rejected_text);
        this.pendingText = (TextView) this.parentView.findViewById(R.id.pending_text);
        this.backButton = (ImageView) findViewById(R.id.top_back_button);
        this.titleText = (TextView) findViewById(R.id.top_title_text);
        this.signedLayout = (LinearLayout) this.parentView.findViewById(R.id.signed_layout);
        this.monthlyMoneyText = (TextView) this.parentView.findViewById(R.id.monthly_money_text);
        this.teamNameText = (TextView) this.parentView.findViewById(R.id.team_name_text);
        this.typeText = (TextView) this.parentView.findViewById(R.id.type_text);
        this.balanceText = (TextView) this.parentView.findViewById(R.id.balance_text);
        this.totalMoneyText = (TextView) this.parentView.findViewById(R.id.total_money_text);
        this.signLayout = (LinearLayout) this.parentView.findViewById(R.id.sign_layout);
        this.monthSpinner = (Spinner) this.parentView.findViewById(R.id.spinner);
        this.tipText = (TextView) this.parentView.findViewById(R.id.text_tip_text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_button:
                finish();
                return;
            case R.id.pay_button:
                // payMoney is set only by refreshView, so paying relies on the detail having been
                // shown. For example, months 3 and payMoney "30" give totalMoney 90.0; a zero or
                // negative total stops here with a toast.
                this.payMoneyValue = Float.parseFloat(this.payMoney);
                float totalMoney = ((float) this.months) * this.payMoneyValue;
                if (totalMoney <= 0.0f) {
                    showToast("应付金额有误！");
                    return;
                } else if (this.state == 1002) {
                    // The balance is parsed from the user's money string, so a non-numeric value
                    // throws here.
                    float balance = Float.parseFloat(this.userInfo.getMoney());
                    Bundle bundle = new Bundle();
                    // Passes the team sign detail plus type 2, the total, the balance and the
                    // month count.
                    bundle.putSerializable("payInfo", this.teamSignInfo);
                    bundle.putInt("type", 2);
                    bundle.putFloat("pay_money", totalMoney);
                    bundle.putFloat("balance", balance);
                    bundle.putInt("months", this.months);
                    ActivityHelper.gotoNextActivitySerializable(this.context, TeamSignActivity.class, bundle);
                    return;
                } else {
                    // For door service (1003) or any other state, the pay button does nothing.
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("ApplyRecordDetailActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("ApplyRecordDetailActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public int setCurrentActivityResource() {
        return R.layout.apply_record_detail_activity;
    }
}
