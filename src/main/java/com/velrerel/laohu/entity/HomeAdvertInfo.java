/*
 * Holds one advertisement entry as nine strings that the only constructor sets together; each
 * field can then be read or replaced on its own.
 */
package com.velrerel.laohu.entity;

import java.io.Serializable;

public class HomeAdvertInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * There is no JSONObject constructor, so whoever builds an instance must extract the nine
	 * values and pass them in order.
	 */
	private String id, title, advspic, advstext, advshtml, position,link,level,advspic_path;
	

	/**
	 * Parameters are all Strings in the same order as the field declaration; advspic and
	 * advspic_path are separate values, and neither is derived from the other.
	 */
	public HomeAdvertInfo(String id, String title, String advspic, String advstext, String advshtml, String position,String link,String level,String advspic_path) {
		super();
		this.id = id;
		this.title = title;
		this.advspic = advspic;
		this.advstext = advstext;
		this.advshtml = advshtml;
		this.position = position;
		this.link = link;
		this.level = level;
		this.advspic_path = advspic_path;
	}

	public String getAdvshtml() {
		return advshtml;
	}

	public String getAdvspic() {
		return advspic;
	}

	public String getAdvspic_path() {
		return advspic_path;
	}

	public String getAdvstext() {
		return advstext;
	}

	public String getId() {
		return id;
	}

	/**
	 * level is kept as text, so any ordering by it needs parsing by the caller.
	 */
	public String getLevel() {
		return level;
	}

	public String getLink() {
		return link;
	}

	public String getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void setAdvshtml(String advshtml) {
		this.advshtml = advshtml;
	}

	public void setAdvspic(String advspic) {
		this.advspic = advspic;
	}

	public void setAdvspic_path(String advspic_path) {
		this.advspic_path = advspic_path;
	}

	public void setAdvstext(String advstext) {
		this.advstext = advstext;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	
}
