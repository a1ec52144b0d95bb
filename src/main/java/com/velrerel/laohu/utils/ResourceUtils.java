/*
 * Looks up resource ids by name and type in the app's own package, using the Resources and package
 * name that init stores. init must run before any lookup.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {
	private static Resources resources;
	private static String packageName;

	/**
	 * Stores the Context's package name and resources in static fields that every later lookup
	 * reads.
	 */
	public static void init(Context context) {
		packageName = context.getPackageName();
		resources = context.getResources();
	}

	public static int getLayoutId(String name) {
		// getIdentifier returns 0 when no resource with that name and type exists.
		int resourceId = resources.getIdentifier(name, "layout", packageName);
		return resourceId;

	}

	public static int getViewId(String name) {
		int resourceId = resources.getIdentifier(name, "id", packageName);
		return resourceId;

	}

	public static int getDrawableId(String name) {
		int resourceId = resources
				.getIdentifier(name, "drawable", packageName);
		return resourceId;

	}

	public static int getDimenId(String name) {
		int resourceId = resources.getIdentifier(name, "dimen", packageName);
		return resourceId;

	}

	public static int getStringId(String name) {
		int resourceId = resources.getIdentifier(name, "string", packageName);
		return resourceId;

	}

	/**
	 * An unknown name gives id 0, and getString(0) throws Resources.NotFoundException.
	 */
	public static String getStringByName(String name) {
		int resourceId = getStringId(name);
		return resources.getString(resourceId);
	}
}
