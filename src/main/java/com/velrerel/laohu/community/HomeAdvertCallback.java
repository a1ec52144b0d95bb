/*
 * Reads the home banner reply and builds a new list of HomeAdvertInfo in fragment.bannerItems. It
 * then sends message 4 to the fragment's handler. If the reply can't be read, or its code is not
 * "1", it shows a toast and leaves bannerItems and the handler unchanged.
 */
package com.velrerel.laohu.community;

import com.velrerel.laohu.entity.HomeAdvertInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class HomeAdvertCallback implements HttpCallback {

    final HomeFragment fragment;

    HomeAdvertCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String string) {
        String code;
        try {
            code = JsonUtils.getStringFromJson(string, "code");
        } catch (Exception e1) {
            fragment.showToastOnUi("连接服务器失败");
            return;
        }
        if (code.equals("1")) {
            // A new list replaces the old one, so banners from an earlier reply don't pile up.
            fragment.bannerItems = new ArrayList<>();
            String data = JsonUtils.getStringFromJson(string, "data");
            ArrayList<JSONObject> banners = JsonUtils.parseJsonArray(data);
            for (int i = 0; i < banners.size(); i++) {
                JSONObject banner = banners.get(i);
                // The values are passed by position, so their order must follow the HomeAdvertInfo
                // constructor's parameters.
                HomeAdvertInfo info = new HomeAdvertInfo(
                        JsonUtils.getStringValue(banner, "id"),
                        JsonUtils.getStringValue(banner, "title"),
                        JsonUtils.getStringValue(banner, "advspic"),
                        JsonUtils.getStringValue(banner, "advstext"),
                        JsonUtils.getStringValue(banner, "advshtml"),
                        JsonUtils.getStringValue(banner, "position"),
                        JsonUtils.getStringValue(banner, "link"),
                        JsonUtils.getStringValue(banner, "level"),
                        JsonUtils.getStringValue(banner, "advspic_path")
                );
                fragment.bannerItems.add(info);
            }
            // Sent only after the list is full, so the handler's code for message 4 sees every
            // banner.
            fragment.handler.sendEmptyMessage(4);
        } else {
            fragment.showToastOnUi("获取数据失败");
        }
    }
}
