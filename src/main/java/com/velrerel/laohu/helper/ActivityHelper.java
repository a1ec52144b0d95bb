/*
 * Static helpers that start another activity, either from a ready Intent or from one built out of
 * HashMap parameters, and then apply the platform fade-in/fade-out transition. The public
 * overloads check their arguments, build the Intent through one of the two private getIntent
 * methods when given a class plus maps, start it, and only then call overridePendingTransition on
 * the same activity. Overloads that take a Context cast it to Activity, so callers must pass an
 * Activity. The Bundle-based variants copy a whole Bundle into the Intent instead of using maps.
 */
package com.velrerel.laohu.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrerel.laohu.activity.TeamAskActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public class ActivityHelper {
	/**
	 * Private constructor keeps this a static-only class.
	 */
	private ActivityHelper() {}

	/**
	 * 获得Intent对象
	 * 
	 * @param context
	 *            上下文环境
	 * @param nextActivityClass
	 *            将要启动的下一个activity
	 * @param params
	 *            传下一个activity的参数
	 * @return Intent对象
	 */
	private static Intent getIntent(Context context, Class<?> nextActivityClass, HashMap params) {
		// Keys and values are copied into two lists and paired by index, which relies on a
		// HashMap's keySet and values walking its entries in the same order, so listKeys[i] and
		// listValue[i] come from one entry. Every value must be a String, otherwise the loop below
		// throws ClassCastException. A null map yields an Intent with only the target class set.
		Intent i = new Intent();
		ArrayList<Object> listValue = null;
		if (params != null) {
			listValue = new ArrayList<Object>();
			ArrayList<String> listKeys = new ArrayList<String>();
			for (String obj : (Collection<String>) params.values()) {
				listValue.add(obj);
			}
			for (String key : (Set<String>) params.keySet()) {
				listKeys.add(key);
			}
			for (int i2 = 0; i2 < listKeys.size(); i2++) {
				i.putExtra(listKeys.get(i2), (String) listValue.get(i2));
			}
		}
		i.setClass(context, nextActivityClass);
		return i;
	}

	private static Intent getIntent(Context context, Class<?> nextActivityClass, HashMap params,
			HashMap serializableParams) {
		// Works like the three-argument version, then adds a second map whose values go in as
		// Serializable extras; a key present in both maps ends with the Serializable value because
		// it is put last.
		Intent i = new Intent();
		// 1、处理String参数
		ArrayList<String> listValue = null;
		if (params != null) {
			listValue = new ArrayList<String>();
			ArrayList<String> listKeys = new ArrayList<String>();
			for (String obj : (Collection<String>) params.values()) {
				listValue.add(obj);
			}
			for (String key : (Set<String>) params.keySet()) {
				listKeys.add(key);
			}
			for (int i2 = 0; i2 < listKeys.size(); i2++) {
				i.putExtra(listKeys.get(i2), listValue.get(i2));
			}
		}

		// 2、处理Serializable参数
		ArrayList<Serializable> listValue2 = null;
		if (serializableParams != null) {
			listValue2 = new ArrayList<Serializable>();
			ArrayList<String> listKeys = new ArrayList<String>();
			// Every value in serializableParams must be Serializable; any other type throws
			// ClassCastException while iterating.
			for (Serializable obj : (Collection<Serializable>) serializableParams.values()) {
				listValue2.add(obj);
			}
			for (String key : (Set<String>) serializableParams.keySet()) {
				listKeys.add(key);
			}
			for (int i2 = 0; i2 < listKeys.size(); i2++) {
				i.putExtra(listKeys.get(i2), listValue2.get(i2));
			}
		}

		i.setClass(context, nextActivityClass);
		return i;
	}

	/**
	 * 启动下一个Activity,直接启动一个intent
	 * 
	 * @param activity
	 *            activity
	 * @param intent
	 *            Intent对象
	 */
	public static void gotoNextActivity(Activity activity, Intent intent) {
		if (activity == null || intent == null) {
			throw new RuntimeException("activity or intent cannot be null");
		}
		activity.startActivity(intent);
		// overridePendingTransition must follow startActivity directly so the fade animations
		// apply to this transition rather than a later one.
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * 启动下一个Activity
	 * 
	 * @param context
	 *            上下文环境
	 * @param nextActivityClass
	 *            将要启动的下一个activity
	 * @param params
	 *            传下一个activity的参数
	 */
	public static void gotoNextActivity(Context context, Class<?> nextActivityClass, HashMap params) {

		if (context == null || nextActivityClass == null) {
			throw new RuntimeException("context or nextActivityClass cannot be null");
		}

		// The cast runs before startActivity, so a non-Activity Context throws ClassCastException
		// and nothing is launched.
		Activity activity = (Activity) context;
		context.startActivity(getIntent(context, nextActivityClass, params));
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * 启动下一个Activity
	 * 
	 * @param context
	 *            上下文环境
	 * @param nextActivityClass
	 *            将要启动的下一个activity
	 * @param params
	 *            传下一个activity的参数
	 * @描述：包含序列化对象数据的跳转
	 */
	public static void gotoNextActivity(Context context, Class<?> nextActivityClass, HashMap params,
			HashMap serializableParams) {

		if (context == null || nextActivityClass == null) {
			throw new RuntimeException("context or nextActivityClass cannot be null");
		}

		// As above, a non-Activity Context fails at this cast before any launch.
		Activity activity = (Activity) context;
		context.startActivity(getIntent(context, nextActivityClass, params, serializableParams));
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * 启动下一个Activity,并传递返回值
	 * 
	 * @param activity
	 *            当前activity
	 * @param intent
	 *            Intent对象
	 * @param requestCode
	 *            请求码
	 * @see #gotoNextActivityForResult(Activity, Class, HashMap, int)
	 */
	public static void gotoNextActivityForResult(Activity activity, Intent intent, int requestCode) {
		if (activity == null || intent == null) {
			throw new RuntimeException("activity or intent cannot be null");
		}
		// The result arrives in this activity's onActivityResult with the same requestCode.
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * 启动下一个Activity,并传递返回值
	 * 
	 * @param activity
	 *            当前activity
	 * @param nextActivityClass
	 *            将要启动的下一个activity
	 * @param params
	 *            传下一个activity的参数
	 * @param requestCode
	 *            请求码
	 */
	public static void gotoNextActivityForResult(Activity activity, Class<?> nextActivityClass, HashMap params,
			int requestCode) {
		if (activity == null || nextActivityClass == null) {
			throw new RuntimeException("activity or nextActivityClass cannot be null");
		}
		// Built with the String-only getIntent, so every params value must be a String.
		Intent intent = getIntent(activity, nextActivityClass, params);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * 启动下一个Activity
	 * 
	 * @param context
	 *            上下文环境
	 * @param nextActivityClass
	 *            将要启动的下一个activity
	 * @param data
	 *            传下一个activity的参数
	 */
	public static void gotoNextActivitySerializable(Context context, Class<?> nextActivityClass, Bundle data) {
		if (context == null || nextActivityClass == null) {
			throw new RuntimeException("context or nextActivityClass cannot be null");
		}
		Intent intent = new Intent(context, nextActivityClass);
		// All entries of data are added as extras, so Serializable or Parcelable values it holds
		// reach the next activity.
		intent.putExtras(data);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * 启动下一个Activity,并传递返回值
	 * 
	 * @param fragment
	 *            当前fragment
	 * @param nextActivityClass
	 *            将要启动的下一个activity
	 * @param data
	 *            传下一个activity的参数
	 * @param requestCode
	 *            请求码
	 */
	public static void gotoNextActivitySerializableForResult(Fragment fragment, Class<?> nextActivityClass,
			Bundle data, int requestCode) {
		nextActivityClass.isInstance(TeamAskActivity.class);
		if (fragment == null || nextActivityClass == null) {
			throw new RuntimeException("activity or nextActivityClass cannot be null");
		}
		Intent intent = new Intent(fragment.getActivity(), nextActivityClass);
		// A null bundle is skipped, so the started activity simply has no extras.
		if (null != data) {
			intent.putExtras(data);
		}
		// Started through the fragment so the result is delivered to the fragment's own
		// onActivityResult; the transition is then set on its host activity.
		fragment.startActivityForResult(intent, requestCode);
		fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
