/*
 * Builds a serializable user profile from one JSON response string. The constructor reads each
 * field from its own key through JsonUtils.getStringFromJson and stores the text as a String.
 * Three fields get more handling: the "advs" value becomes a list of AdvertInfo objects through
 * the private getAdvertInfoList, the "patient_hospital" value is passed whole to a HospitalInfo
 * constructor, and "umember_custom" falls back to "0" when it is empty. The rest of the class is
 * getters and setters over the same fields, with no checks, so a later setter call replaces
 * whatever the constructor parsed.
 */
package com.velrerel.laohu.entity;

import com.velrerel.laohu.entity.community.AdvertInfo;
import com.velrerel.laohu.utils.StringUtils;
import com.velrerel.laohu.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Serializable {

    /**
     * A fixed serialization id keeps Java from computing one from the class shape. Changing it
     * makes copies serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 823015069459601410L;
    private String id;// 主键
    /**
     * Filled from the key "telphone", which is all lowercase, unlike the field name.
     */
    private String telPhone;// 用户手机号
    private String email;// 邮箱
    private String password;// 密码
    /**
     * Filled from the key "user_img", not a key named after the field.
     */
    private String userImgUrl;// 用户图片地址
    private String userName;// 用户姓名
    private String birTime;// 出生日期
    private String userSex;// 性别
    private String nickName;// 昵称
    private String illnessType;// 疾病类型
    private String illnessTime;// 首次患病时间
    private String illnessDeep;// 病情深度
    private String isOperation;// 手术
    private String operationTime;// 手术时间
    private String usedDrugs;// 使用药物
    private String usedDrugsTime;// 使用药物时间
    private String isChemotherapy;// 是否化疗
    private String lastChemotherapy;// 最近一次化疗
    private String chemotherapyCount;// 化疗次数
    private String hobby;// 患者爱好
    private String detailedAddress;// 详细地址
    /**
     * The code and its display name are read from separate keys ("province" and "province_name").
     * Nothing here derives one from the other, so they can disagree if the response does. The same
     * holds for city, district, mentality and hobby.
     */
    private String province;// 省
    private String city;// 市
    private String district;// 区
    private String mentality;// 心理素质
    private String weight;// 体重
    private String height;// 身高
    private String addTime;// 加入时间
    private String lastTime;// 最后登录时间
    private String lastIp;// 最后登录IP
    private String modifyTime;// 修改时间
    private String status;// 帐号状态
    private String perfect;// 完善度
    private String money;// 钱
    /**
     * Filled from the lowercase key "cat_id".
     */
    private String cat_Id;// 分类ID
    private String illness_name;// 疾病名称
    private String district_name;// 区的名称
    private String city_name;// 市的名称
    private String province_name;// 省的名称
    private String mentality_name;// 心理素质
    private String hobby_name;// 患者爱好
    private String rest_time;// 休息时间
    /**
     * Filled from the key "marry".
     */
    private String marryState;// 婚姻状态
    /**
     * Raw list whose elements are AdvertInfo objects built by getAdvertInfoList. It stays null
     * only when the constructor skipped parsing.
     */
    private ArrayList advertInfoList;//广告列表
    /**
     * Filled from the key "insuredtype_name", so it holds the insurance type's name rather than a
     * code.
     */
    private String insurance;//保险类型
    /**
     * Built from the raw text under "patient_hospital". When the response is non-empty it is
     * always a new object, even if that key is missing; how an absent value is handled is left to
     * HospitalInfo.
     */
    private HospitalInfo hospitalInfo;                                                                                    //就诊医院内容
    /**
     * Filled from the key "patient_num".
     */
    private String admissionNumber;//住院号
    /**
     * Filled from the key "first_hospital". The matching name comes separately from
     * "first_hospital_name".
     */
    private String first_hospital_id;//首诊医院ID
    private String first_hospital_name;//首诊医院
    /**
     * The only field with a default: the constructor stores "0" when the response value is empty.
     */
    private String umember_custom;//会员

    /**
     * Parses the whole profile from a JSON object given as text. Each field is looked up by its
     * own key in the same string, so the order of the assignments does not matter to the result. A
     * null or "" response skips every assignment, leaving every field null, including
     * advertInfoList, hospitalInfo and umember_custom.
     */
    public UserInfo(String response){
        // The null test runs before equals, so a null response is skipped rather than
        // dereferenced.
        if (response!=null&&!response.equals("")){
            id=JsonUtils.getStringFromJson(response, "id");
            this.telPhone=  JsonUtils.getStringFromJson(response, "telphone");                ;
            this.email= JsonUtils.getStringFromJson(response, "email");                 ;
            this.password= JsonUtils.getStringFromJson(response, "password");               ;
            this.userImgUrl= JsonUtils.getStringFromJson(response, "user_img");             ;
            this.userName= JsonUtils.getStringFromJson(response, "user_name");              ;
            this.birTime= JsonUtils.getStringFromJson(response, "bir_time");               ;
            this.userSex= JsonUtils.getStringFromJson(response, "user_sex");               ;
            this.nickName= JsonUtils.getStringFromJson(response, "nickname");               ;
            this.illnessType= JsonUtils.getStringFromJson(response, "illness_type");            ;
            this.illnessTime= JsonUtils.getStringFromJson(response, "illness_time");            ;
            this.illnessDeep= JsonUtils.getStringFromJson(response, "illness_deep");            ;
            this.isOperation= JsonUtils.getStringFromJson(response, "is_operation");            ;
            this.operationTime= JsonUtils.getStringFromJson(response, "operation_time");         ;
            this.usedDrugs= JsonUtils.getStringFromJson(response, "used_drugs");             ;
            this.usedDrugsTime= JsonUtils.getStringFromJson(response, "used_drugs_time");       ;
            this.isChemotherapy= JsonUtils.getStringFromJson(response, "is_chemotherapy");       ;
            this.lastChemotherapy= JsonUtils.getStringFromJson(response, "last_chemotherapy");     ;
            this.chemotherapyCount= JsonUtils.getStringFromJson(response, "chemotherapy_count");    ;
            this.hobby= JsonUtils.getStringFromJson(response, "hobby");                    ;
            this.detailedAddress= JsonUtils.getStringFromJson(response, "detailed_address");      ;
            this.province= JsonUtils.getStringFromJson(response, "province");                 ;
            this.city= JsonUtils.getStringFromJson(response, "city");                     ;
            this.district= JsonUtils.getStringFromJson(response, "district");                 ;
            this.mentality= JsonUtils.getStringFromJson(response, "mentality");                ;
            this.weight= JsonUtils.getStringFromJson(response, "weight");                   ;
            this.height= JsonUtils.getStringFromJson(response, "height");                   ;
            this.addTime= JsonUtils.getStringFromJson(response, "add_time");                 ;
            this.lastTime= JsonUtils.getStringFromJson(response, "last_time");               ;
            this.lastIp= JsonUtils.getStringFromJson(response, "last_ip");                 ;
            this.modifyTime= JsonUtils.getStringFromJson(response, "modify_time");             ;
            this.status= JsonUtils.getStringFromJson(response, "status");                   ;
            this.perfect= JsonUtils.getStringFromJson(response, "perfect");                  ;
            this.money= JsonUtils.getStringFromJson(response, "money");                    ;
            this.cat_Id= JsonUtils.getStringFromJson(response, "cat_id");                  ;
            this.illness_name= JsonUtils.getStringFromJson(response, "illness_name");           ;
            this.district_name= JsonUtils.getStringFromJson(response, "district_name");          ;
            this.city_name= JsonUtils.getStringFromJson(response, "city_name");               ;
            this.province_name= JsonUtils.getStringFromJson(response, "province_name");          ;
            this.mentality_name= JsonUtils.getStringFromJson(response, "mentality_name");         ;
            this.hobby_name= JsonUtils.getStringFromJson(response, "hobby_name");             ;
            this.rest_time= JsonUtils.getStringFromJson(response, "rest_time");              ;
            this.marryState= JsonUtils.getStringFromJson(response, "marry");              ;
            // The nested "advs" value is fetched as a string and parsed again by getAdvertInfoList
            // into AdvertInfo objects.
            this.advertInfoList=getAdvertInfoList(JsonUtils.getStringFromJson(response, "advs"));             ;
            this.insurance= JsonUtils.getStringFromJson(response, "insuredtype_name");      ;
            // HospitalInfo receives the nested object's text and does its own parsing. It is
            // created on every parse, so a non-empty response never leaves hospitalInfo null.
            this.hospitalInfo=new HospitalInfo(JsonUtils.getStringFromJson(response, "patient_hospital"));                        ;
            this.admissionNumber= JsonUtils.getStringFromJson(response, "patient_num");       ;
            this.first_hospital_id= JsonUtils.getStringFromJson(response, "first_hospital");       ;
            this.first_hospital_name= JsonUtils.getStringFromJson(response, "first_hospital_name");       ;
            // The raw value is held in a local first so it can be tested before it is stored.
            String umemberCustom = JsonUtils.getStringFromJson(response, "umember_custom");
            // Replaces an empty membership value with "0". For example, a response whose
            // "umember_custom" is empty stores "0", while one holding "2" stores "2". Callers
            // reading this field after a successful parse therefore do not see an empty value from
            // the response.
            this.umember_custom= StringUtils.isEmpty(umemberCustom)?"0":umemberCustom;
        }
    }

    /**
     * Turns the text of a JSON array into AdvertInfo objects, one per element and in the same
     * order. This is a separate method from the public no-argument getAdvertInfoList: the
     * parameter is what tells them apart. Each element is cast to JSONObject, so every array entry
     * has to be an object.
     */
    private ArrayList getAdvertInfoList(String response){
        // The array is parsed once up front, and the loop works on the parsed elements instead of
        // re-reading the text.
        ArrayList list=JsonUtils.parseJsonArray(response);
        ArrayList tagFilterList=new ArrayList();
        for (int i=0;i<list.size();i++){
            // A fresh AdvertInfo is made before the try, so it exists even if reading its keys
            // fails part-way.
            AdvertInfo info=new AdvertInfo();
            try {
                // The keys are read in the order id, title, cat_id, and the first missing one
                // stops the rest. For example, an element with "id" but no "title" yields an
                // advert with id set and title and cat_id null.
                info.setId(((JSONObject)list.get(i)).getString("id"));
                info.setTitle(((JSONObject)list.get(i)).getString("title"));
                info.setCat_id(((JSONObject)list.get(i)).getString("cat_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Adding happens outside the try, which keeps the output list the same length as the
            // input array.
            tagFilterList.add(info);
        }
        return tagFilterList;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAdmissionNumber() {
        return admissionNumber;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this profile.
     */
    public ArrayList getAdvertInfoList() {
        return advertInfoList;
    }

    public String getBirTime() {
        return birTime;
    }

    public String getCat_Id() {
        return cat_Id;
    }

    public String getChemotherapyCount() {
        return chemotherapyCount;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_hospital_id() {
        return first_hospital_id;
    }

    public String getFirst_hospital_name() {
        return first_hospital_name;
    }

    public String getHeight() {
        return height;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHobby_name() {
        return hobby_name;
    }

    /**
     * Returns the HospitalInfo built from "patient_hospital". It is non-null after any non-empty
     * parse and null if the response was empty.
     */
    public HospitalInfo getHospitalInfo() {
        return hospitalInfo;
    }

    public String getId() {
        return id;
    }

    public String getIllnessDeep() {
        return illnessDeep;
    }

    public String getIllnessTime() {
        return illnessTime;
    }

    public String getIllnessType() {
        return illnessType;
    }

    public String getIllness_name() {
        return illness_name;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getIsChemotherapy() {
        return isChemotherapy;
    }

    public String getIsOperation() {
        return isOperation;
    }

    public String getLastChemotherapy() {
        return lastChemotherapy;
    }

    public String getLastIp() {
        return lastIp;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getMarryState() {
        return marryState;
    }

    public String getMentality() {
        return mentality;
    }

    public String getMentality_name() {
        return mentality_name;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getPassword() {
        return password;
    }

    public String getPerfect() {
        return perfect;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getRest_time() {
        return rest_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTelPhone() {
        return telPhone;
    }

    /**
     * Gives "0" rather than an empty value after a non-empty parse, because the constructor
     * applied the default.
     */
    public String getUmember_custom() {
        return umember_custom;
    }

    public String getUsedDrugs() {
        return usedDrugs;
    }

    public String getUsedDrugsTime() {
        return usedDrugsTime;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getWeight() {
        return weight;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAdmissionNumber(String admissionNumber) {
        this.admissionNumber = admissionNumber;
    }

    /**
     * Takes a raw list. NavigationInfo casts the elements of such lists to AdvertInfo, so lists
     * that reach it should hold only AdvertInfo objects.
     */
    public void setAdvertInfoList(ArrayList advertInfoList) {
        this.advertInfoList = advertInfoList;
    }

    public void setBirTime(String birTime) {
        this.birTime = birTime;
    }

    public void setCat_Id(String cat_Id) {
        this.cat_Id = cat_Id;
    }

    public void setChemotherapyCount(String chemotherapyCount) {
        this.chemotherapyCount = chemotherapyCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_hospital_id(String first_hospital_id) {
        this.first_hospital_id = first_hospital_id;
    }

    public void setFirst_hospital_name(String first_hospital_name) {
        this.first_hospital_name = first_hospital_name;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHobby_name(String hobby_name) {
        this.hobby_name = hobby_name;
    }

    public void setHospitalInfo(HospitalInfo hospitalInfo) {
        this.hospitalInfo = hospitalInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIllnessDeep(String illnessDeep) {
        this.illnessDeep = illnessDeep;
    }

    public void setIllnessTime(String illnessTime) {
        this.illnessTime = illnessTime;
    }

    public void setIllnessType(String illnessType) {
        this.illnessType = illnessType;
    }

    public void setIllness_name(String illness_name) {
        this.illness_name = illness_name;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setIsChemotherapy(String isChemotherapy) {
        this.isChemotherapy = isChemotherapy;
    }

    public void setIsOperation(String isOperation) {
        this.isOperation = isOperation;
    }

    public void setLastChemotherapy(String lastChemotherapy) {
        this.lastChemotherapy = lastChemotherapy;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setMarryState(String marryState) {
        this.marryState = marryState;
    }

    public void setMentality(String mentality) {
        this.mentality = mentality;
    }

    public void setMentality_name(String mentality_name) {
        this.mentality_name = mentality_name;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPerfect(String perfect) {
        this.perfect = perfect;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setRest_time(String rest_time) {
        this.rest_time = rest_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    /**
     * Stores the value as given; the "0" default for empty values is applied only in the
     * constructor, not here.
     */
    public void setUmember_custom(String umember_custom) {
        this.umember_custom = umember_custom;
    }

    public void setUsedDrugs(String usedDrugs) {
        this.usedDrugs = usedDrugs;
    }

    public void setUsedDrugsTime(String usedDrugsTime) {
        this.usedDrugsTime = usedDrugsTime;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
