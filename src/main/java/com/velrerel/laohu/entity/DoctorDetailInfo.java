/*
 * Models a full profile record as a large set of string fields. The fields can be filled three
 * ways: from a JSONObject, through one long positional constructor, or one by one through setters
 * after the no-argument constructor. The JSON constructor reads every value via
 * JsonUtils.getStringValue, using a key spelled like the field it fills. It passes the values in
 * declaration order to the positional constructor, which only assigns them. No field is derived,
 * validated or converted, so numeric-looking values such as age, user_money and
 * practitioners_year, and the times, remain text. Every field is part of the serialized form,
 * since none is transient.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class DoctorDetailInfo implements Serializable {

	/**
	 * With this UID unchanged, adding a field still lets older serialized data load, with the new
	 * field coming back null; changing a field's type breaks loading.
	 */
	private static final long serialVersionUID = 6650464110329161932L;
	/**
	 * Blank lines only group the declarations and carry no behaviour; the declaration order
	 * matches the positional constructor's parameter order and the JSON constructor's key order.
	 */
	private String id;
	private String telphone;
	private String d_email;
	private String bir_time;
	private String age;
	/**
	 * Held as whatever string the source supplied; nothing in this class transforms or checks it.
	 */
	private String password;
	private String d_user_img;
	private String d_user_sex;
	private String d_question;
	private String d_answer;
	private String d_nickname;
	private String user_name;
	/**
	 * staff_name and staff_name_name are distinct fields, each read from its own key and set by
	 * its own setter; updating one leaves the other untouched.
	 */
	private String staff_name;
	/**
	 * department and department_name are likewise independent; neither is computed from the other.
	 */
	private String department;

	private String department_phone;
	/**
	 * hospital_add and hospital_name are stored separately and never derived from each other.
	 */
	private String hospital_add;
	private String introduction;
	/**
	 * cart_id, cat_id and carts_img are three separate fields, each with its own key and
	 * accessors.
	 */
	private String cart_id;
	private String title_prove;
	private String chengjiu;
	private String add_time;
	private String last_login;
	private String last_time;
	/**
	 * Held as text; no address format is checked.
	 */
	private String last_ip;
	private String rank_id;

	/**
	 * status and team_status are independent strings; no check ties them together.
	 */
	private String status;
	private String team_status;
	/**
	 * Stored as text, so any arithmetic needs parsing by the caller; a non-numeric value would
	 * fail there, not here.
	 */
	private String user_money;
	private String bank_card;
	private String country;
	private String province;
	/**
	 * city and citys are separate fields filled from separate keys.
	 */
	private String city;
	private String district;
	private String community;
	private String address;
	private String perfect;
	private String groupid;
	private String illness_type;
	private String cat_id;
	private String carts_img;

	/**
	 * Kept as a string like every other field; no conversion to a number happens in this class.
	 */
	private String practitioners_year;
	private String school;
	private String major;
	private String degree;
	private String direction;
	private String paper;

	private String total_card;
	private String license;
	private String degree_img;
	private String contract_img;
	private String user_type;
	private String citys;
	private String staff_name_name;
	private String hospital_name;
	private String department_name;

	/**
	 * Only assigns. Because all parameters are Strings, swapping two arguments compiles and
	 * quietly stores each value in the other's field. A new field has to be added at the same
	 * position here and in the JSON constructor's argument list.
	 */
	public DoctorDetailInfo(String id, String telphone, String d_email, String bir_time, String age, String password, String d_user_img, String d_user_sex, String d_question,
			String d_answer, String d_nickname, String user_name, String staff_name, String department, String department_phone, String hospital_add, String introduction,
			String cart_id, String title_prove, String chengjiu, String add_time, String last_login, String last_time, String last_ip, String rank_id, String status,
			String team_status, String user_money, String bank_card, String country, String province, String city, String district, String community, String address,
			String perfect, String groupid, String illness_type, String cat_id, String carts_img, String practitioners_year, String school, String major, String degree,
			String direction, String paper, String total_card, String license, String degree_img, String contract_img, String user_type, String citys, String staff_name_name,
			String hospital_name, String department_name) {
		super();
		this.id = id;
		this.telphone = telphone;
		this.d_email = d_email;
		this.bir_time = bir_time;
		this.age = age;
		this.password = password;
		this.d_user_img = d_user_img;
		this.d_user_sex = d_user_sex;
		this.d_question = d_question;
		this.d_answer = d_answer;
		this.d_nickname = d_nickname;
		this.user_name = user_name;
		this.staff_name = staff_name;
		this.department = department;
		this.department_phone = department_phone;
		this.hospital_add = hospital_add;
		this.introduction = introduction;
		this.cart_id = cart_id;
		this.title_prove = title_prove;
		this.chengjiu = chengjiu;
		this.add_time = add_time;
		this.last_login = last_login;
		this.last_time = last_time;
		this.last_ip = last_ip;
		this.rank_id = rank_id;
		this.status = status;
		this.team_status = team_status;
		this.user_money = user_money;
		this.bank_card = bank_card;
		this.country = country;
		this.province = province;
		this.city = city;
		this.district = district;
		this.community = community;
		this.address = address;
		this.perfect = perfect;
		this.groupid = groupid;
		this.illness_type = illness_type;
		this.cat_id = cat_id;
		this.carts_img = carts_img;
		this.practitioners_year = practitioners_year;
		this.school = school;
		this.major = major;
		this.degree = degree;
		this.direction = direction;
		this.paper = paper;
		this.total_card = total_card;
		this.license = license;
		this.degree_img = degree_img;
		this.contract_img = contract_img;
		this.user_type = user_type;
		this.citys = citys;
		this.staff_name_name = staff_name_name;
		this.hospital_name = hospital_name;
		this.department_name = department_name;

	}

	public DoctorDetailInfo(JSONObject jsonObject) {
		// Looks up each key separately and passes the results in the positional constructor's
		// order; a key placed at the wrong position still compiles but fills the wrong field.
		this(JsonUtils.getStringValue(jsonObject, "id"), JsonUtils.getStringValue(jsonObject, "telphone"), JsonUtils.getStringValue(jsonObject, "d_email"),
				JsonUtils.getStringValue(jsonObject, "bir_time"), JsonUtils.getStringValue(jsonObject, "age"), JsonUtils.getStringValue(jsonObject, "password"),
				JsonUtils.getStringValue(jsonObject, "d_user_img"), JsonUtils.getStringValue(jsonObject, "d_user_sex"), JsonUtils.getStringValue(jsonObject, "d_question"),
				JsonUtils.getStringValue(jsonObject, "d_answer"), JsonUtils.getStringValue(jsonObject, "d_nickname"), JsonUtils.getStringValue(jsonObject, "user_name"),
				JsonUtils.getStringValue(jsonObject, "staff_name"), JsonUtils.getStringValue(jsonObject, "department"), JsonUtils.getStringValue(jsonObject, "department_phone"),
				JsonUtils.getStringValue(jsonObject, "hospital_add"), JsonUtils.getStringValue(jsonObject, "introduction"), JsonUtils.getStringValue(jsonObject, "cart_id"),
				JsonUtils.getStringValue(jsonObject, "title_prove"), JsonUtils.getStringValue(jsonObject, "chengjiu"), JsonUtils.getStringValue(jsonObject, "add_time"),
				JsonUtils.getStringValue(jsonObject, "last_login"), JsonUtils.getStringValue(jsonObject, "last_time"), JsonUtils.getStringValue(jsonObject, "last_ip"),
				JsonUtils.getStringValue(jsonObject, "rank_id"), JsonUtils.getStringValue(jsonObject, "status"), JsonUtils.getStringValue(jsonObject, "team_status"),
				JsonUtils.getStringValue(jsonObject, "user_money"), JsonUtils.getStringValue(jsonObject, "bank_card"), JsonUtils.getStringValue(jsonObject, "country"),
				JsonUtils.getStringValue(jsonObject, "province"), JsonUtils.getStringValue(jsonObject, "city"), JsonUtils.getStringValue(jsonObject, "district"),
				JsonUtils.getStringValue(jsonObject, "community"), JsonUtils.getStringValue(jsonObject, "address"), JsonUtils.getStringValue(jsonObject, "perfect"),
				JsonUtils.getStringValue(jsonObject, "groupid"), JsonUtils.getStringValue(jsonObject, "illness_type"), JsonUtils.getStringValue(jsonObject, "cat_id"),
				JsonUtils.getStringValue(jsonObject, "carts_img"), JsonUtils.getStringValue(jsonObject, "practitioners_year"), JsonUtils.getStringValue(jsonObject, "school"),
				JsonUtils.getStringValue(jsonObject, "major"), JsonUtils.getStringValue(jsonObject, "degree"), JsonUtils.getStringValue(jsonObject, "direction"),
				JsonUtils.getStringValue(jsonObject, "paper"), JsonUtils.getStringValue(jsonObject, "total_card"), JsonUtils.getStringValue(jsonObject, "license"),
				JsonUtils.getStringValue(jsonObject, "degree_img"), JsonUtils.getStringValue(jsonObject, "contract_img"), JsonUtils.getStringValue(jsonObject, "user_type"),
				JsonUtils.getStringValue(jsonObject, "citys"), JsonUtils.getStringValue(jsonObject, "staff_name_name"), JsonUtils.getStringValue(jsonObject, "hospital_name"),
				JsonUtils.getStringValue(jsonObject, "department_name"));
	}

	/**
	 * Leaves every field null; callers on this path must set the fields they need through setters,
	 * or the getters return null.
	 */
	public DoctorDetailInfo() {
		super();
	}

	/**
	 * add_time, last_login and last_time are returned as the raw strings received; no date parsing
	 * happens here.
	 */
	public String getAdd_time() {
		return add_time;
	}

	public String getAddress() {
		return address;
	}

	public String getAge() {
		return age;
	}

	public String getBank_card() {
		return bank_card;
	}

	public String getBir_time() {
		return bir_time;
	}

	public String getCart_id() {
		return cart_id;
	}

	public String getCarts_img() {
		return carts_img;
	}

	public String getCat_id() {
		return cat_id;
	}

	public String getChengjiu() {
		return chengjiu;
	}

	public String getCity() {
		return city;
	}

	public String getCitys() {
		return citys;
	}

	public String getCommunity() {
		return community;
	}

	public String getContract_img() {
		return contract_img;
	}

	public String getCountry() {
		return country;
	}

	public String getD_answer() {
		return d_answer;
	}

	public String getD_email() {
		return d_email;
	}

	public String getD_nickname() {
		return d_nickname;
	}

	public String getD_question() {
		return d_question;
	}

	public String getD_user_img() {
		return d_user_img;
	}

	public String getD_user_sex() {
		return d_user_sex;
	}

	public String getDegree() {
		return degree;
	}

	public String getDegree_img() {
		return degree_img;
	}

	public String getDepartment() {
		return department;
	}

	public String getDepartment_name() {
		return department_name;
	}
	public String getDepartment_phone() {
		return department_phone;
	}

	public String getDirection() {
		return direction;
	}

	public String getDistrict() {
		return district;
	}

	public String getGroupid() {
		return groupid;
	}

	public String getHospital_add() {
		return hospital_add;
	}

	public String getHospital_name() {
		return hospital_name;
	}

	public String getId() {
		return id;
	}

	public String getIllness_type() {
		return illness_type;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLast_ip() {
		return last_ip;
	}

	public String getLast_login() {
		return last_login;
	}

	public String getLast_time() {
		return last_time;
	}

	public String getLicense() {
		return license;
	}

	public String getMajor() {
		return major;
	}

	public String getPaper() {
		return paper;
	}

	/**
	 * Returns the stored value exactly as held.
	 */
	public String getPassword() {
		return password;
	}

	public String getPerfect() {
		return perfect;
	}

	public String getPractitioners_year() {
		return practitioners_year;
	}

	public String getProvince() {
		return province;
	}

	public String getRank_id() {
		return rank_id;
	}

	public String getSchool() {
		return school;
	}

	public String getStaff_name() {
		return staff_name;
	}

	public String getStaff_name_name() {
		return staff_name_name;
	}

	/**
	 * Returns the raw status text; this class defines no set of allowed values.
	 */
	public String getStatus() {
		return status;
	}

	public String getTeam_status() {
		return team_status;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getTitle_prove() {
		return title_prove;
	}

	public String getTotal_card() {
		return total_card;
	}

	public String getUser_money() {
		// Returns text; callers needing a number must parse it themselves.
		return user_money;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_type() {
		return user_type;
	}

	/**
	 * This setter and the ones after it assign directly, without trimming or validation; passing
	 * null clears the field.
	 */
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBank_card(String bank_card) {
		this.bank_card = bank_card;
	}

	public void setBir_time(String bir_time) {
		this.bir_time = bir_time;
	}

	public void setCart_id(String cart_id) {
		this.cart_id = cart_id;
	}

	public void setCarts_img(String carts_img) {
		this.carts_img = carts_img;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	public void setChengjiu(String chengjiu) {
		this.chengjiu = chengjiu;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCitys(String citys) {
		this.citys = citys;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setContract_img(String contract_img) {
		this.contract_img = contract_img;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setD_answer(String d_answer) {
		this.d_answer = d_answer;
	}

	public void setD_email(String d_email) {
		this.d_email = d_email;
	}

	public void setD_nickname(String d_nickname) {
		this.d_nickname = d_nickname;
	}

	public void setD_question(String d_question) {
		this.d_question = d_question;
	}

	public void setD_user_img(String d_user_img) {
		this.d_user_img = d_user_img;
	}

	public void setD_user_sex(String d_user_sex) {
		this.d_user_sex = d_user_sex;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public void setDegree_img(String degree_img) {
		this.degree_img = degree_img;
	}

	public void setDepartment(String department) {
		// Does not touch department_name, and setDepartment_name likewise leaves department alone.
		this.department = department;
	}

	public void setDepartment_name(String department_name) {
		this.department_name = department_name;
	}
	public void setDepartment_phone(String department_phone) {
		this.department_phone = department_phone;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public void setHospital_add(String hospital_add) {
		this.hospital_add = hospital_add;
	}

	public void setHospital_name(String hospital_name) {
		this.hospital_name = hospital_name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIllness_type(String illness_type) {
		this.illness_type = illness_type;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLast_ip(String last_ip) {
		this.last_ip = last_ip;
	}

	public void setLast_login(String last_login) {
		this.last_login = last_login;
	}

	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public void setPaper(String paper) {
		this.paper = paper;
	}

	/**
	 * Replaces the stored value as given; no hashing or checks happen in this class.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public void setPerfect(String perfect) {
		this.perfect = perfect;
	}

	public void setPractitioners_year(String practitioners_year) {
		this.practitioners_year = practitioners_year;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRank_id(String rank_id) {
		this.rank_id = rank_id;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setStaff_name(String staff_name) {
		// Leaves staff_name_name unchanged; the two are set separately.
		this.staff_name = staff_name;
	}

	public void setStaff_name_name(String staff_name_name) {
		this.staff_name_name = staff_name_name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTeam_status(String team_status) {
		this.team_status = team_status;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setTitle_prove(String title_prove) {
		this.title_prove = title_prove;
	}

	public void setTotal_card(String total_card) {
		this.total_card = total_card;
	}

	/**
	 * Accepts any text; no numeric format is enforced.
	 */
	public void setUser_money(String user_money) {
		this.user_money = user_money;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * Free text here; no list of permitted values is checked.
	 */
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

}
