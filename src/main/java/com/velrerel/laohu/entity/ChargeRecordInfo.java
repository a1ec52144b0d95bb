/*
 * Carries one record of ten string values that are supplied all at once through the only
 * constructor and then exposed through getters and setters. Unlike the neighbouring record
 * classes, it has no JSONObject constructor and no no-argument constructor. Callers must therefore
 * extract every value themselves and pass them in order. Amounts such as money and user_money are
 * stored as text, so sums or comparisons need parsing by the caller.
 */
package com.velrerel.laohu.entity;

import java.io.Serializable;

public class ChargeRecordInfo implements Serializable {

	/**
	 * serialVersionUID must stay unchanged for previously serialized instances to keep
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;
	private String log_id;
	private String user_id;
	private String user_money;
	private String change_time;
	private String change_desc;
	private String change_type;
	/**
	 * state and status are separate fields, set independently; nothing here keeps them consistent.
	 */
	private String state;
	private String status;
	private String money;
	private String pay_name;

	/**
	 * All parameters are Strings, so a swapped argument compiles and lands in the wrong field;
	 * call sites must follow this exact order.
	 */
	public ChargeRecordInfo(String log_id, String user_id, String user_money, String change_time, String change_desc, String change_type, String state, String status,
			String money, String pay_name) {
		super();
		this.log_id = log_id;
		this.user_id = user_id;
		this.user_money = user_money;
		this.change_time = change_time;
		this.change_desc = change_desc;
		this.change_type = change_type;
		this.state = state;
		this.status = status;
		this.money = money;
		this.pay_name = pay_name;
	}

	public String getChange_desc() {
		return change_desc;
	}

	public String getChange_time() {
		return change_time;
	}

	public String getChange_type() {
		return change_type;
	}

	public String getLog_id() {
		return log_id;
	}

	public String getMoney() {
		return money;
	}

	public String getPay_name() {
		return pay_name;
	}

	public String getState() {
		return state;
	}

	public String getStatus() {
		return status;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_money() {
		return user_money;
	}

	public void setChange_desc(String change_desc) {
		this.change_desc = change_desc;
	}

	public void setChange_time(String change_time) {
		this.change_time = change_time;
	}

	public void setChange_type(String change_type) {
		this.change_type = change_type;
	}

	public void setLog_id(String log_id) {
		this.log_id = log_id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_money(String user_money) {
		this.user_money = user_money;
	}

}
