/*
 * Stores simple values in a private SharedPreferences file, and whole objects as Java-serialized
 * files in the app files directory, one file per key. The two stores are separate: a key written
 * with put is not seen by getObject, and the other way round.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地保存：简单值存在 SharedPreferences 中，对象序列化后存为应用私有目录下以 key 命名的文件。
 */
public class ObjectMemoryStore {

	private static final String PREFERENCES_NAME = "suns_store";

	private ObjectMemoryStore() {
	}

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/** 取 key 对应的值，没有时返回 defaultValue */
	public static Object get(Context context, String key, Object defaultValue) {
		// getAll returns each value in the type it was stored as, so callers cast to the type they
		// passed to put. A value stored as Integer comes back as Integer, not Long.
		Object value = getPreferences(context).getAll().get(key);
		return value == null ? defaultValue : value;
	}

	/** 保存 String、Boolean、Integer、Long、Float 值，其他类型按 String 保存 */
	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// Any other type is stored as its String.valueOf text, so a Double 1.5 comes back as
			// the String "1.5". A null value removes the key, as SharedPreferences does for a null
			// string.
			editor.putString(key, value == null ? null : String.valueOf(value));
		}
		// commit writes to disk before returning.
		editor.commit();
	}

	/** 没有保存过时为 0 */
	public static float getFloat(Context context, String key) {
		// SharedPreferences throws ClassCastException if the key holds a value of another type.
		return getPreferences(context).getFloat(key, 0f);
	}

	public static void putFloat(Context context, String key, float value) {
		getPreferences(context).edit().putFloat(key, value).commit();
	}

	public static void saveFloat(Context context, String key, float value) {
		putFloat(context, key, value);
	}

	/** 取回 saveObject 保存的对象，没有或读不出时为 null */
	public static Object getObject(Context context, String key) {
		// The key is used directly as a file name, so it must be a valid name without path
		// separators.
		File file = new File(context.getFilesDir(), key);
		if (!file.exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 序列化保存对象（须实现 Serializable） */
	public static void saveObject(Context context, Object object, String key) {
		try {
			// The arguments are object then key, the reverse of put. An existing file is
			// overwritten, and failures are printed and not reported to the caller.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)));
			try {
				out.writeObject(object);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
