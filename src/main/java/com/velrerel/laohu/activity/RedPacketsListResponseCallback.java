/*
 * Handles one page of the red-packets list reply. An unreadable code ends loading and shows a
 * toast. Code "1" clears noMoreData, rebuilds newRedPackets from the data array and sends 1000 so
 * the handler refreshes the list. Any other code sets noMoreData, and every code except "0" also
 * shows a failure toast. After a readable reply, finishLoading runs once more at the end.
 */
package com.velrerel.laohu.activity;

import com.velrerel.laohu.entity.RedPacketsInfo;
import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class RedPacketsListResponseCallback implements HttpCallback {

    RedPacketsListResponseCallback(final RedPacketsListActivity activity) {
        this.activity = activity;
    }

    private final RedPacketsListActivity activity;

    @Override
    public void onResponse(String response) {
        String errorCode;
        try {
            errorCode = JsonUtils.getStringFromJson(response, "code");
        } catch (Exception e1) {
            activity.finishLoading(activity.redPacketList);
            activity.showToast("连接服务器失败");
            return;
        }
        if (errorCode.equals("1")) {
            // noMoreData is false after a code "1" reply and true after any other readable code,
            // so it always follows the latest reply.
            activity.redPacketList.noMoreData = false;
            String jsonData = JsonUtils.getStringFromJson(response, "data");
            ArrayList<JSONObject> list = JsonUtils.parseJsonArray(jsonData);
            // The batch is cleared only on success, so a failing reply leaves the previous batch
            // in newRedPackets.
            activity.newRedPackets.clear();
            for (int i = 0; i < list.size(); i++) {
                // Every item is built with the same second argument, "1".
                RedPacketsInfo redPackets = new RedPacketsInfo(list.get(i), "1");
                activity.newRedPackets.add(redPackets);
            }
            activity.handler.sendEmptyMessage(1000);
        } else {
            activity.redPacketList.noMoreData = true;
            if (errorCode.equals("0")) {
                activity.finishLoading(activity.redPacketList);
            } else {
                activity.finishLoading(activity.redPacketList);
                activity.showToast("获取数据失败");
            }
        }
        // This runs on every readable path, including code "1", after the refresh message has been
        // queued.
        activity.finishLoading(activity.redPacketList);
    }
}
