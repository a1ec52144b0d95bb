/*
 * HTTP callback for the deduction request sent by deductCallMinutes. It dismisses the loading
 * dialog, reads the response's code field, and shows a toast saying whether the server accepted
 * the update, treating code 1 as success.
 */
package com.velrerel.laohu.hxcall;

import com.velrerel.laohu.http.HttpCallback;
import com.velrerel.laohu.utils.JsonUtils;

/**
 * 扣除剩余通话分钟数回调
 */
class DeductMinutesCallback implements HttpCallback{
	
	String code;
	
	final FastCallActivity activity;
	
	DeductMinutesCallback(FastCallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response){
		
		activity.loadingDialog.dismiss();
		
		try {
			// If reading code throws, the failure toast is shown and the method returns before
			// code is compared.
			this.code = JsonUtils.getStringFromJson(response, "code");
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.postUiUpdate("更新通话剩余分钟数失败！", 23);
			return;
		}
		
		//如果更新成功
		if(code.equals("1")) {
			this.activity.postUiUpdate("更新通话剩余分钟数成功！", 23);
		}
		else {
			this.activity.postUiUpdate("更新通话剩余分钟数失败！", 23);
		}
	}
	
}
