/*
 * Decides where the splash goes after the auto-login response: code "1" saves the returned user
 * and targets MainActivity, and any other code or an unreadable reply targets LoginActivity. The
 * jump is delayed by whatever remains of 3000 ms since startTime.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.UserInfo;
import com.velrerel.laohu.helper.DataHelper;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

class SplashLoginCallback implements HttpCallback {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        // 处理跳转逻辑
        long loadingTime = System.currentTimeMillis() - activity.startTime;
        // A reply after 1200 ms gives a delay of 1800; one after 3500 ms gives 0, so no negative
        // delay is ever passed.
        long delay = loadingTime >= 3000 ? 0 : (3000 - loadingTime);

        String code;
        try {
            code = JsonUtils.getStringFromJson(result, "code");
        } catch (Exception e) {
            // 跳转
            activity.targetClass = LoginActivity.class;
            activity.scheduleJump(delay);

            activity.showToast("连接服务器失败");
            return;
        }
            
        if (code.equals("1")) {
            // 保存用户数据
            String user = JsonUtils.getStringFromJson(result, "data");
            UserInfo info = new UserInfo(user);
            DataHelper.saveUserInfo(activity, info);
            
            // 前往主页面
            activity.targetClass = MainActivity.class;
            
        } else {
            activity.targetClass = LoginActivity.class;
        }

        // 跳转
        activity.scheduleJump(delay);
    }
}
