/*
 * HTTP callback for the remaining-minutes request. It dismisses the loading dialog and reads code;
 * when code is 1 it parses data.videotime into remainingMinutes, which toggleCall checks before
 * dialing. Each branch sends message 3 to refresh the displayed text, and each failure also shows
 * a toast.
 */
package com.velrerel.laohu.hxcall;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

/**
 * 加载剩余可拨打分钟回调
 */
class RemainingMinutesCallback implements HttpCallback {
	
	final FastCallActivity activity;
	
	RemainingMinutesCallback(FastCallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		
		this.activity.loadingDialog.dismiss();
		
		String code = "0";
		try {
			code = JsonUtils.getStringFromJson(response, "code");
		}
		catch (Exception e) {
			e.printStackTrace();
			this.activity.postUiUpdate("获取本月剩余通话时长失败！", 23);
			//发送消息通知刷新剩余时间
			this.activity.uiHandler.sendEmptyMessage(3);
			return;
		}
		
		//如果加载成功
		if(code.equals("1")) {
			
			String dataStr = JsonUtils.getStringFromJson(response, "data");
			
			try {
				// A value that is not an integer leaves remainingMinutes unchanged, so its earlier
				// value (0 at start) keeps dialing blocked.
				this.activity.remainingMinutes = Integer.parseInt(JsonUtils.getStringFromJson(dataStr, "videotime"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				this.activity.postUiUpdate("获取本月剩余通话时长失败！", 23);
				//发送消息通知刷新剩余时间
				this.activity.uiHandler.sendEmptyMessage(3);
			}
			
			//发送消息通知刷新剩余时间
			this.activity.uiHandler.sendEmptyMessage(3);

		}
		else {
			this.activity.postUiUpdate("获取当前剩余分钟数失败！", 23);
			//发送消息通知刷新剩余时间
			this.activity.uiHandler.sendEmptyMessage(3);
		}
	}
	
}
