/*
 * Settings and help screen. Its rows open the notification, change-password and customer-service
 * screens; one row only shows a not-supported toast, another checks for updates, and the logout
 * button resets the stored password and returns to login. checkUpdate asks the server for version
 * info through a VersionInfoCallback bound to this activity. showUpdateDialog then compares the
 * server version with the installed one as integers from parseVersionCode, and offers a confirm
 * dialog only when the server's is higher. installUpdate hands the downloaded APK to whatever app
 * handles the Android package-archive type.
 */
package com.velrerel.laohu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.application.SunsApplication;
import com.velrerel.laohu.application.base.BaseActivity;
import com.velrerel.laohu.entity.VersionInfo;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.DialogUtils;
import com.velrerel.laohu.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.NumberFormat;

/**
 * 左侧菜单设置和帮助
 * 
 */
public class LeftMenuMySetActivity extends BaseActivity {

    private RelativeLayout changePassItem, customServiceItem, unsupportedItem, checkUpdateItem, notificationItem;
    private Button logoutButton;

    VersionInfo versionInfo;
    AlertDialog updateDialog;
    private ImageView backButton;
    private TextView titleView;
    NumberFormat percentFormat = NumberFormat.getPercentInstance();

    Handler handler = new SetHandler(this);

    /**
     * Packs the dot-separated parts as major*1000000 + minor*1000 + patch. For example, "1.2.3"
     * gives 1002003 and "2.10" gives 2010000, while null or empty input gives 0. Ordering holds
     * while minor and patch stay under 1000, so "1.10" (1010000) ranks above "1.9" (1009000).
     */
    private int parseVersionCode(String version) {

        int intVersion = 0;
        if (version == null || version.equals("")) {
            return intVersion;
        }
        String[] versionArray = version.split("\\.");
        if (versionArray == null || versionArray.length <= 0) {
            return intVersion;
        }
        // a part that fails to parse reuses the previous part's value
        int tem = 0;
        for (int i = 0; i < versionArray.length; i++) {
            try {
                tem = Integer.valueOf(versionArray[i]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (i == 0) {
                intVersion += tem * 1000000;
            } else if (i == 1) {
                intVersion += tem * 1000;
            } else if (i == 2) {
                intVersion += tem;
                return intVersion;
            }
        }
        return intVersion;

    }

    private void checkUpdate() {
        // The message dialog is created and kept in updateDialog, but it is not shown here.
        updateDialog = DialogUtils.createMessageDialog(context, "请等待...", "正在检查新版本");
        ApiRequests.checkVersion(context, new VersionInfoCallback(this));
    }

    final void showUpdateDialog() {
        // versionInfo must already hold the server reply; the installed version comes from
        // VersionInfo.getCurrentVersion.
        int versionCodeNet = parseVersionCode(versionInfo.getVersion());
        int versionCodeCurrent = parseVersionCode(VersionInfo
                .getCurrentVersion(context));
        // The test is strictly greater than, so equal versions (1002003 against 1002003) lead to
        // the up-to-date toast.
        if (versionCodeNet > versionCodeCurrent) {
            AlertDialog confirmDialog = DialogUtils.createConfirmDialog(context,
                    versionInfo.getContent(), "立即升级",
                    new UpdateListener(this));
            // The title view inside the confirm dialog is made visible here and given the new
            // version number.
            TextView titleView = (TextView) confirmDialog
                    .findViewById(R.id.txt_title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("发现新版本" + versionInfo.getVersion());
        } else {
            showMessage("已是最新版");
        }
    }

    final void showMessage(String message) {
        // The message is posted through runOnUiThread so that a non-UI caller can use it.
        this.runOnUiThread(new MessageRunnable(this, message));
    }

    final void installUpdate() {
        // Points at suns_user.apk in the download directory; the file must already exist there,
        // because this method only opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(
                Uri.fromFile(new File(StorageUtils.getDownloadDir() + "/"
                        + "suns_user.apk")),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }


    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void initData() {

        titleView.setText("设置与帮助");

    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        notificationItem.setOnClickListener(this);
        changePassItem.setOnClickListener(this);
        customServiceItem.setOnClickListener(this);
        unsupportedItem.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        checkUpdateItem.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backButton = (ImageView) this.findViewById(R.id.header_home_button);
        titleView = (TextView) this.findViewById(R.id.header_home_title);

        notificationItem = (RelativeLayout) this
                .findViewById(R.id.notification_item);
        changePassItem = (RelativeLayout) this
                .findViewById(R.id.change_password_item);
        customServiceItem = (RelativeLayout) this
                .findViewById(R.id.custom_service_item);
        unsupportedItem = (RelativeLayout) this
                .findViewById(R.id.unsupported_item);
        logoutButton = (Button) this.findViewById(R.id.logout_button);
        checkUpdateItem = (RelativeLayout) this
                .findViewById(R.id.check_update_item);
    }

    @Override
    public void onClick(View v) {
        // The back case casts context to Activity to finish it; every other row opens its screen
        // without extras.
        switch (v.getId()) {
            // 返回
            case R.id.header_home_button:
                ((Activity) context).finish();
                break;
            case R.id.notification_item:
                ActivityHelper.gotoNextActivity(context,
                        LeftMenuSetItemNotificationActivity.class, null);
                break;
            // 修改密码
            case R.id.change_password_item:
                ActivityHelper.gotoNextActivity(context,
                        LeftMenuSetItemChangePassActivity.class, null);
                break;
            // 客服热线
            case R.id.custom_service_item:
                ActivityHelper.gotoNextActivity(context,
                        LeftMenuSetItemCustomServiceActivity.class, null);

                break;
            case R.id.unsupported_item:

                showMessage("暂不支持此功能！");
                break;
            // 版本更新
            case R.id.check_update_item:
                checkUpdate();
                break;
            // 退出登录
            case R.id.logout_button:

                // Logout resets the password held by the application instance, opens the login
                // screen, then finishes this activity so that back does not return here.
                SunsApplication.getInstance().setPassword("");
                ActivityHelper.gotoNextActivity(context,
                        LoginActivity.class, null);

                this.finish();
                break;

        }

    }

    @Override
    public int setCurrentActivityResource() {
        return R.layout.activity_left_menu_my_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is recorded before the session pause, which mirrors the start-then-resume order
        // in onResume.
        MobclickAgent.onPageEnd("LeftMenuMySetActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LeftMenuMySetActivity");
        MobclickAgent.onResume(this);
    }

}
