/*
 * Represents one navigation category, made of an id and a title, linked to the first advert whose
 * category id matches. The JSON constructor reads "id" and "title" and then scans the given
 * AdvertInfo list, copying the matching advert's id into advert_id. The other constructors set the
 * fields directly.
 */
package com.velrerel.laohu.entity.community;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationInfo implements Serializable {

    private static final long serialVersionUID = 3543943380093230478L;
    private String id;//分类ID
    private String title;//类型标题
    private String advert_id;//广告ID

    public NavigationInfo(String id, String title, String advert_id) {
        this.id = id;
        this.title = title;
        this.advert_id = advert_id;
    }

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public NavigationInfo() {
    }

    /**
     * Every element of advertInfos is cast to AdvertInfo. Only the first match counts: with
     * adverts whose category ids are "3", "5", "5" and whose ids are "a", "b", "c", category "5"
     * gets advert_id "b". No match, or a null or empty list, leaves advert_id null. If "id" or
     * "title" fails to read, the error is printed and the scan is skipped.
     */
    public NavigationInfo(JSONObject response,ArrayList advertInfos) {

        try {
            if(response!=null){
                String cat_id =response.getString("id");
                this.id =response.getString("id");
                this.title =response.getString("title");
                if (advertInfos!=null&&advertInfos.size()>0){
                    for (int i=0;i<advertInfos.size();i++){
                       // Checking getCat_id for null first means adverts without a category id are
                       // passed over instead of causing an exception.
                       if(((AdvertInfo)advertInfos.get(i)).getCat_id()!=null&&((AdvertInfo)advertInfos.get(i)).getCat_id().equals(cat_id)){
                           this.advert_id =((AdvertInfo)advertInfos.get(i)).getId();
                           break;
                       }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAdvert_id() {
        return advert_id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvert_id(String advert_id) {
        this.advert_id = advert_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
