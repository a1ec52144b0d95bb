/*
 * Turns one JSON object into an id, a name and a list of CommonInfo children. The constructor
 * takes the "ill_typelist" string and has JsonUtils parse it into an array. setSubListInfo then
 * maps each element to a CommonInfo holding that element's "id" and "name".
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class IllTypeInfo implements Serializable {
	private static final long serialVersionUID = 8415379308271584265L;

	private String id;
	
	private String name;
	
	private ArrayList subList;
	
	public IllTypeInfo() {
		super();
	}

	public IllTypeInfo(JSONObject json){
		this.id = JsonUtils.getStringValue(json, "id");
		this.name = JsonUtils.getStringValue(json, "name");
		this.subList = setSubListInfo(JsonUtils.parseJsonArray(JsonUtils.getStringValue(json, "ill_typelist")));
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList getSubList() {
		return subList;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubList(ArrayList subList) {
		this.subList = subList;
	}
	/**
	 * Returns a new list and does not store it in subList. A null or empty input gives an empty
	 * list, never null. Each element must be a JSONObject, or the cast throws ClassCastException.
	 */
	public ArrayList setSubListInfo(ArrayList list){
		ArrayList<CommonInfo> list_deep = new ArrayList();
		if(list != null && list.size()>0){
			for(int i=0; i<list.size(); i++){
				CommonInfo c = new CommonInfo();
				c.setId(JsonUtils.getStringValue((JSONObject)list.get(i), "id"));
				c.setName(JsonUtils.getStringValue((JSONObject)list.get(i), "name"));
				list_deep.add(c);
			}
			return list_deep;
		}
		return list_deep;
	}
}
