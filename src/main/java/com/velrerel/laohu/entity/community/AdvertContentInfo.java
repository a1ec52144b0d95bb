/*
 * Holds one advert's picture path, link and title, read from a JSONObject under the keys
 * "advspic_path", "link" and "title", with plain getters and setters.
 */
package com.velrerel.laohu.entity.community;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertContentInfo implements Serializable {

    private static final long serialVersionUID = -6153483718795686763L;
    private String path;
    private String link;
    private String title;

    /**
     * A null object leaves all three fields null. The keys are read in the order path, link,
     * title, and a JSONException on one of them is printed and stops the rest. For example, an
     * object with no "link" keeps its path but leaves link and title null.
     */
    public AdvertContentInfo(JSONObject jsonObject){
        if (jsonObject!=null){
            try {
                this.path=jsonObject.getString("advspic_path");
                this.link=jsonObject.getString("link");
                this.title=jsonObject.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getLink() {
        return link;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
