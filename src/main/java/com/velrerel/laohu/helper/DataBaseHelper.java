/*
 * Opens suns.db at schema version 1 through SQLiteOpenHelper. onCreate and onUpgrade are empty, so
 * this helper creates no tables and migrates nothing itself.
 */
package com.velrerel.laohu.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 打开本地数据库 suns.db（由 SunsApplication 从 raw/suns 复制到 databases/ 下，表已在其中）。
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "suns.db";

	public DataBaseHelper(Context context) {
		// null means the default cursor factory is used. If the version were raised, the empty
		// onUpgrade would run.
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
