/*
 * Returns the stored user object cast to UserInfo, so whatever was saved through
 * DataHelper.saveUserInfo must be a UserInfo.
 */
package com.velrerel.laohu.helper;

import android.content.Context;

import com.velrerel.laohu.entity.UserInfo;

/**
 * 用于获得用户信息的有助器
 */
public class UserHelper {
	private UserHelper(){}
	
	/**
	 * 获得用户信息
	 * @param context
	 * 上下文环境
	 * @return
	 */
	public static UserInfo getUserInfo(Context context){
		return (UserInfo)DataHelper.getUserInfoFromMemory(context);
	}
}
