/*
 * Launch entry that sets up login and analytics, asks for a launcher shortcut on first run, then
 * opens the welcome or splash screen and finishes. The route depends on comparing the numeric
 * value of the enter_version_code string resource with the float stored under "EnterVersionCode".
 * A higher resource value opens WelcomeActivity and stores the new value; otherwise SplashActivity
 * opens.
 */
package com.velrerel.laohu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velrerel.laohu.R;
import com.velrerel.laohu.api.ApiRequests;
import com.velrerel.laohu.api.BooleanCallback;
import com.velrerel.laohu.helper.ActivityHelper;
import com.velrerel.laohu.utils.ObjectMemoryStore;
import com.velrerel.wechatlogin.WechatLoginHelper;

import java.util.HashMap;

/**
 * 启动入口：首次运行时创建桌面快捷方式，并按版本号跳转到引导页或闪屏页
 *
 */
public class BlankActivity extends Activity {
    private String versionName;

    private void createShortcut() {
        // Asks the launcher, by broadcast, to add a shortcut that starts this activity;
        // "duplicate" false asks it not to add a second copy.
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name));
        intent.putExtra("duplicate", false);
        Intent shortcutIntent = new Intent("android.intent.action.MAIN");
        shortcutIntent.addCategory("android.intent.category.LAUNCHER");
        shortcutIntent.setClass(this, BlankActivity.class);
        intent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
        intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
        sendBroadcast(intent);
    }

    /**
     * Also sets versionName, which onCreate reads afterwards, so this must run first. A resource
     * that will not parse counts as 0.0. The comparison is numeric, so "1.10" (1.1) counts as
     * lower than "1.9".
     */
    private boolean needsUpdate() {
        float dataIndex = 0.0f;
        this.versionName = getResources().getString(R.string.enter_version_code);
        try {
            dataIndex = Float.parseFloat(this.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataIndex > ObjectMemoryStore.getFloat(getApplicationContext(), "EnterVersionCode");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatLoginHelper.register(this);
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
        com.umeng.a.a_2.a(true);
        ApiRequests.initialize(this, (BooleanCallback) null);
        // The flag is written right after the broadcast, so the shortcut is requested only while
        // the preference is unset.
        if (!ObjectMemoryStore.getPreferences(getApplicationContext()).getBoolean("isCreateShortCut", false)) {
            createShortcut();
            ObjectMemoryStore.getPreferences(getApplicationContext()).edit().putBoolean("isCreateShortCut", true).commit();
        }
        if (!needsUpdate()) {
            ActivityHelper.gotoNextActivity(this, SplashActivity.class, null);
            finish();
            return;
        }
        HashMap params = new HashMap<>();
        params.put("EnterVersionCode", this.versionName);
        ActivityHelper.gotoNextActivity(this, WelcomeActivity.class, params);
        float dataIndex = 0.0f;
        try {
            dataIndex = Float.parseFloat(this.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored after WelcomeActivity is started, so the next launch with the same resource value
        // goes to SplashActivity.
        ObjectMemoryStore.putFloat(this, "EnterVersionCode", dataIndex);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("BlankActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("BlankActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
