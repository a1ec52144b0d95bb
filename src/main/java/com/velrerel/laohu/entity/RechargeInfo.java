/*
 * Bean with four string fields, created empty by the default constructor and filled only through
 * setters. It has the same fields as RechargeItem but, unlike it, implements Serializable.
 */
package com.velrerel.laohu.entity;

import java.io.Serializable;

public class RechargeInfo implements Serializable {

	private static final long serialVersionUID = 9090630646218644412L;
	private String id;
	private String pay_img;
	private String pay_name;
	private String pay_desc;
	public String getId() {
		return id;
	}
	public String getPay_desc() {
		return pay_desc;
	}
	public String getPay_img() {
		return pay_img;
	}
	public String getPay_name() {
		return pay_name;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPay_desc(String pay_desc) {
		this.pay_desc = pay_desc;
	}
	public void setPay_img(String pay_img) {
		this.pay_img = pay_img;
	}
	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}
	
	
}
