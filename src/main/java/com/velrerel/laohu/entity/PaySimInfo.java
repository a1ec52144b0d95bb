/*
 * Holds the three strings id, type and order_sn. They are fixed at construction by a single
 * positional constructor and can be changed through setters, and the class is Serializable for use
 * with Java serialization.
 */
package com.velrerel.laohu.entity;

import java.io.Serializable;

public class PaySimInfo implements Serializable {
	private static final long serialVersionUID = -1206934879292865333L;

	private String id;
	private String type;
	private String order_sn;
	
	public PaySimInfo(String id, String type, String order_sn) {
		super();
		this.id = id;
		this.type = type;
		this.order_sn = order_sn;
	}

	public String getId() {
		return id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getType() {
		return type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	
}
