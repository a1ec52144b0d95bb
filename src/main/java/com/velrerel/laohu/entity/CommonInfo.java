/*
 * Holds an id and a name as strings for simple list entries. A fixed serialVersionUID lets it and
 * its subclasses go through Java serialization.
 */
package com.velrerel.laohu.entity;

import java.io.Serializable;

/**
 * 通用的编号加名称条目（省份、栏目、医院等列表项）。
 */
public class CommonInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;

	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public CommonInfo() {
	}

	public CommonInfo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
