/*
 * Saves and reads the current user object and the selected item through ObjectMemoryStore, each
 * under the MD5 hash of a fixed key constant. Each getter hashes the same constant as its saver,
 * so an object saved with saveUserInfo is read back by getUserInfoFromMemory, and likewise for the
 * selected item.
 */
package com.velrerel.laohu.helper;

import android.content.Context;

import com.velrerel.laohu.utils.Md5Utils;
import com.velrerel.laohu.utils.ObjectMemoryStore;

/**
 * 保存数据系列
 * 
 */
public class DataHelper {
	/** 用来保存用户名 */
	public final static String SUNS_SAVE_USER_NAME = "YDZL_SUNS_USER_NAME";
	/** 保存用户当前所选择的项目 */
	public final static String SUNS_SAVE_SELECTED_ITEM = "YDZL_SUNS_SUNLIFE_ITEM";

	/** 不能实例化 */
	public DataHelper() {
		// Throwing here keeps the class static-only even though the constructor is public.
		throw new RuntimeException("cannot be instantiated");
	}

	/** 获得保存字符串的MD5值 */
	public static String getMD5String(String needTransString) {
		// Null or empty input is rejected before hashing.
		if (needTransString == null || needTransString.equals("")) {
			throw new RuntimeException("MD5 String is null or ''");
		}
		return Md5Utils.encrypt(needTransString);
	}

	/**
	 * 获取用户信息
	 * 
	 * @param context
	 *            上下文环境
	 */
	public static Object getUserInfoFromMemory(Context context) {
		return ObjectMemoryStore.getObject(context, getMD5String(SUNS_SAVE_USER_NAME));
	}

	public static Object getUserSelectedItemFromMemory(Context context) {
		return ObjectMemoryStore.getObject(context, getMD5String(SUNS_SAVE_SELECTED_ITEM));
	}

	/**
	 * 保存用户所选择的项目到内存
	 * 
	 * @param con
	 *            上下文环境
	 */
	public static void saveSelectedItemToMemory(Context con, Object object) {
		ObjectMemoryStore.saveObject(con, object, getMD5String(SUNS_SAVE_SELECTED_ITEM));
	}

	/**
	 * 保存用户信息
	 * 
	 * @param context
	 *            上下文环境
	 * @param user
	 *            用户信息实体类
	 */
	public static void saveUserInfo(Context context, Object user) {
		ObjectMemoryStore.saveObject(context, user, getMD5String(SUNS_SAVE_USER_NAME));
	}
}
