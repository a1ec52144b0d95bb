/*
 * A serializable bean for one advert with id, title and cat_id, which are set and read only
 * through plain accessors.
 */
package com.velrerel.laohu.entity.community;

import java.io.Serializable;

/**
 * 用户登录信息 advs 中的一项：广告编号、标题和所属栏目。
 */
public class AdvertInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored adverts readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String cat_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
}
