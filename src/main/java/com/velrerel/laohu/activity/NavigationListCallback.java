/*
 * Fills GuideActivity's dataList from the navigation list response. Any readable code clears the
 * list, and code "1" refills it with one NavigationContentInfo per JSON object in data. Message
 * 1001 goes to uiHandler whenever the code was read, so any code other than "1" leaves an empty
 * list.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.community.NavigationContentInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class NavigationListCallback implements HttpCallback {

    final GuideActivity activity;

    NavigationListCallback(final GuideActivity guideActivity) {
        activity = guideActivity;
    }

    @Override
    public void onResponse(String response) {
        String code;
        try {
            code = JsonUtils.getStringFromJson(response, "code");

        } catch (Exception e) {
            // When the response is unreadable, pageIndex is stepped back by one only if loadMode
            // is not 0. Both the refresh indicator and the load-more indicator are stopped before
            // the toast.
            if (activity.loadMode != 0) {
                activity.pageIndex--;
            }
            activity.listView.onRefreshComplete();
            activity.listView.onLoadMoreComplete();
            activity.showMessage("访问服务器失败");
            return;
        }
        activity.dataList.clear();
        if (code.equals("1")) {
            String dataStr = JsonUtils.getStringFromJson(response, "data");
            ArrayList<JSONObject> jsonList = JsonUtils.parseJsonArray(dataStr);
            for (int i = 0; i < jsonList.size(); i++) {
                NavigationContentInfo info = new NavigationContentInfo(jsonList.get(i));
                activity.dataList.add(info);
            }
        } else if(code.equals("0")) {
        }
        activity.uiHandler.sendEmptyMessage(1001);
    }
}
