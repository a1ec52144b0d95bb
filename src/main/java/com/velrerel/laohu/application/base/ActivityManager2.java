/*
 * Keeps one process-wide list of live activities, so any screen can close one activity class or
 * every tracked activity. BaseActivity adds itself on create and removes itself on destroy.
 */
package com.velrerel.laohu.application.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityManager2 {

	private List activities = new LinkedList();
	private static ActivityManager2 instance;

	private ActivityManager2() {
	}

	public synchronized static ActivityManager2 getInstance() {
		if (instance == null) {
			instance = new ActivityManager2();
		}
		return instance;
	}

	/**
	 * An activity already in the list is skipped, so each one is held at most once.
	 */
	public void addActivity(Activity activity) {
		int i = activities.indexOf(activity);
		if (i < 0) {
			activities.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Matches the exact runtime class, so subclasses of clazz keep running; a null class throws.
	 */
	public void finishActivity(Class clazz) {
		if (clazz == null) {
			throw new RuntimeException("clazz cannot be null ！");
		}
		for (int i = 0; i < activities.size(); i++) {
			if (((Activity) activities.get(i)).getClass().equals(clazz)) {
				((Activity) activities.get(i)).finish();
			}
		}
	}

	public void finishAll() {
		int len = activities.size();
		for (int i = 0; i < len; i++) {
			((Activity) activities.get(i)).finish();
		}
	}
}
