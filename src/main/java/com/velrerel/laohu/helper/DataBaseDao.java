/*
 * Read-only lookups against a local SQLite database for regions, hospitals, departments, schools,
 * majors, staff positions and degrees. The constructor opens the database once through
 * DataBaseHelper, and every query method shares that handle. Query methods start an empty list,
 * run a query on one table and hand the cursor to a private reader that turns each row's id and
 * name into an entity and closes the cursor. List queries return an empty list when no row matches
 * and null when SQLite throws SQLiteException; other exceptions propagate.
 */
package com.velrerel.laohu.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.velrerel.laohu.entity.AreaInfo;
import com.velrerel.laohu.entity.CommonInfo;
import com.velrerel.laohu.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;

public class DataBaseDao {

	private SQLiteDatabase db;
	private Context context;
	private DataBaseHelper helper;

	public DataBaseDao(Context context) {
		this.context = context;
		helper = new DataBaseHelper(context);
		db = helper.getReadableDatabase();
	}

	/**
	 * Reads id and name from every remaining row into CommonInfo entities in cursor order, with no
	 * sorting or pinyin, and closes the cursor; the integer id is stored as a string.
	 */
	private ArrayList getCommonValue(Cursor cursor, ArrayList queryValue) {
		while (cursor.moveToNext()) {
			CommonInfo info = new CommonInfo();
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			info.setId(id + "");
			info.setName(cursor.getString(cursor.getColumnIndex("name")));
			queryValue.add(info);
		}
		cursor.close();

		return queryValue;
	}

	/**
	 * Returns the name column of the first row, or an empty string when the cursor has no rows;
	 * the cursor is closed either way.
	 */
	private String getValue(Cursor cursor) {
		String name = "";
		if (cursor.moveToNext()) {
			name = cursor.getString(cursor.getColumnIndex("name"));
			Log.i("DataBaseDao", cursor.getString(cursor.getColumnIndex("name")));
		}
		cursor.close();
		return name;
	}

	/**
	 * Like getCommonValue but builds AreaInfo entries carrying the pinyin initials of the name,
	 * then sorts the list by AreaInfo's natural ordering before closing the cursor; the query must
	 * return id and name columns.
	 */
	private ArrayList getValue(Cursor cursor, ArrayList queryValue) {
		while (cursor.moveToNext()) {
			AreaInfo info = new AreaInfo();
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			info.setId(id + "");
			info.setName(cursor.getString(cursor.getColumnIndex("name")));
			info.setPinyin(PinyinUtils.getPinyinInitials(cursor.getString(cursor.getColumnIndex("name"))));
			queryValue.add(info);
		}

		Collections.sort(queryValue);
		cursor.close();

		return queryValue;
	}

	/**
	 * 通过id 和 type来得到name
	 * 
	 * @param id
	 * @param type
	 * @return
	 */
	public String getNameById(String id, String type) {
		// type selects the table, and a value not listed leaves table empty; type must not be null
		// because equals is called on it.
		String name = null;
		try {

			String table = "";
			if (type.equals("hospital")) {
				table = "suns_hospitaltest";
			} else if (type.equals("department")) {
				table = "suns_department";
			} else if (type.equals("position")) {
				table = "suns_staff";
			} else if (type.equals("college")) {
				table = "suns_schooltest";
			} else if (type.equals("professinal")) {
				table = "suns_major";
			} else if (type.equals("degree")) {
				table = "suns_degree";
			}

			String columns[] = new String[] { "name" };
			String args[] = new String[] { id + "" };

			// A failing query is printed and turned into an empty string.
			try {
				Cursor cursor = db.query(table, columns, "id=?", args, null, null, null);
				name = getValue(cursor);
			} catch (SQLiteException e) {
				e.printStackTrace();
				name = "";
			}

		} catch (SQLiteException e) {

		}

		return name;
	}

	/**
	 * 根据父亲id返回城市
	 * 
	 * @param provinceId
	 * @return
	 */
	public ArrayList queryCity(String provinceId) {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();

			String columns[] = new String[] { "id", "name" };
			String args[] = new String[] { provinceId + "" };

			// upid holds the parent region's id, so the rows returned are the children of
			// provinceId.
			Cursor cursor = db.query("suns_district", columns, "upid=?", args, null, null, null);
			queryValue = getValue(cursor, queryValue);

		} catch (SQLiteException e) {
			queryValue = null;
		}
		return queryValue;
	}

	public ArrayList queryCommonProvince() {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();
			String columns[] = new String[] { "id", "name" };
			// upid 0 selects the top-level rows; unlike queryProvince the result is CommonInfo in
			// database order, not sorted AreaInfo.
			String args[] = new String[] { "0" };
			Cursor cursor = db.query("suns_district", columns, "upid=?", args, null, null, null);
			queryValue = getCommonValue(cursor, queryValue);

		} catch (SQLiteException e) {
			queryValue = null;
		}
		return queryValue;
	}

	public ArrayList queryDegree() {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();

			// Reads all columns directly and gives every entry the fixed pinyin "A"; the list is
			// not sorted.
			Cursor cursor = db.query("suns_degree", null, null, null, null, null, null);
			while (cursor.moveToNext()) {
				AreaInfo info = new AreaInfo();
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				info.setId(id + "");
				info.setName(cursor.getString(cursor.getColumnIndex("name")));
				info.setPinyin("A");
				queryValue.add(info);
			}
			cursor.close();
		} catch (SQLiteException e) {
			queryValue = null;
		}
		return queryValue;
	}

	public ArrayList queryDepartment(String hospitalId) {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();

			String columns[] = new String[] { "department_id" };
			String args[] = new String[] { hospitalId };
			Cursor cursor = db.query("suns_hospitaltest", columns, "id=?", args, null, null, null);
			// The hospital row must exist: with no match the cursor stays before the first row and
			// the read below throws an exception that is not an SQLiteException.
			cursor.moveToNext();
			String department_ids = cursor.getString(cursor.getColumnIndex("department_id"));
			cursor.close();

			// "-1" means every department, so all rows of suns_department are returned.
			if (department_ids.equals("-1")) {
				cursor = db.query("suns_department", null, null, null, null, null, null);
				queryValue = getValue(cursor, queryValue);
			} else {
				// Otherwise the column is a comma-terminated id list; cutting at the last comma
				// turns "3,7,12," into "3,7,12", giving the clause id in (3,7,12) on
				// suns_wdepartment. A value with no comma makes substring throw.
				department_ids = department_ids.substring(0, department_ids.lastIndexOf(","));
				String idStr = "id in (" + department_ids + ")";
				cursor = db.query("suns_wdepartment", null, idStr, null, null, null, null);
				queryValue = getValue(cursor, queryValue);

			}

		} catch (SQLiteException e) {
			queryValue = null;
		}
		return queryValue;
	}

	/**
	 * 根据父亲id返回医院
	 * 
	 * @param cityId
	 * @return
	 */
	public ArrayList queryHospital(String cityId) {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();

			String columns[] = new String[] { "id", "name" };
			String args[] = new String[] { cityId + "" };

			// parent_id links a hospital to the given city id.
			Cursor cursor = db.query("suns_hospitaltest", columns, "parent_id=?", args, null, null, null);
			queryValue = getValue(cursor, queryValue);

		} catch (SQLiteException e) {
			queryValue = null;
		}

		return queryValue;
	}

	public ArrayList queryMajor(String schoolId) {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();

			String columns[] = new String[] { "major" };
			String args[] = new String[] { schoolId };
			Cursor cursor = db.query("suns_schooltest", columns, "id=?", args, null, null, null);
			// Same scheme as queryDepartment: the school's major column is "-1" for all majors or
			// a comma-terminated id list, and the school row must exist.
			cursor.moveToNext();
			String major_ids = cursor.getString(cursor.getColumnIndex("major"));
			cursor.close();

			if (major_ids.equals("-1")) {
				cursor = db.query("suns_major", null, null, null, null, null, null);
				queryValue = getValue(cursor, queryValue);
			} else {
				// Both branches read suns_major; here "4,9," becomes id in (4,9).
				major_ids = major_ids.substring(0, major_ids.lastIndexOf(","));
				String idStr = "id in (" + major_ids + ")";
				cursor = db.query("suns_major", null, idStr, null, null, null, null);
				queryValue = getValue(cursor, queryValue);

			}

		} catch (SQLiteException e) {
			queryValue = null;
		}
		return queryValue;
	}

	public ArrayList queryProvince() {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();
			String columns[] = new String[] { "id", "name" };
			String args[] = new String[] { "0" };
			Cursor cursor = db.query("suns_district", columns, "upid=?", args, null, null, null);
			// Same top-level rows as queryCommonProvince, but as AreaInfo with pinyin initials,
			// sorted.
			queryValue = getValue(cursor, queryValue);

		} catch (SQLiteException e) {
			queryValue = null;
		}
		return queryValue;
	}

	/**
	 * 根据城市id返回学校
	 * 
	 * @param city
	 * @return
	 */
	public ArrayList querySchool(String city) {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();

			String columns[] = new String[] { "id", "name" };
			String args[] = new String[] { city + "" };

			// Matches schools whose city column equals the given value.
			Cursor cursor = db.query("suns_schooltest", columns, "city=?", args, null, null, null);
			queryValue = getValue(cursor, queryValue);

		} catch (SQLiteException e) {
			queryValue = null;
		}

		return queryValue;
	}

	public ArrayList queryStaff() {
		ArrayList queryValue = null;
		try {
			queryValue = new ArrayList();

			Cursor cursor = db.query("suns_staff", null, null, null, null, null, null);
			queryValue = getValue(cursor, queryValue);

		} catch (SQLiteException e) {
			queryValue = null;
		}
		return queryValue;
	}

}
