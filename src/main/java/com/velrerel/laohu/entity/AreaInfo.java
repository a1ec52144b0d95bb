/*
 * Adds a pinyin field to CommonInfo's id and name, and compareTo sorts areas alphabetically by
 * that pinyin.
 */
package com.velrerel.laohu.entity;

/**
 * 地区（省、市、区县）：编号、名称和名称的拼音，按拼音排序。
 */
public class AreaInfo extends CommonInfo implements Comparable<AreaInfo> {

	private static final long serialVersionUID = 1L;
	private String pinyin;

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	@Override
	public int compareTo(AreaInfo another) {
		// String.valueOf turns a null pinyin into the text "null", so no exception is thrown and
		// such an area sorts as if spelled n-u-l-l.
		return String.valueOf(pinyin).compareTo(String.valueOf(another.pinyin));
	}
}
