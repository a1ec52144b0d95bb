/*
 * Bean with id, pay_img, pay_name and pay_desc strings, filled only through setters after default
 * construction. It has the same shape as RechargeInfo but is not Serializable.
 */
package com.velrerel.laohu.entity;

public class RechargeItem {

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
