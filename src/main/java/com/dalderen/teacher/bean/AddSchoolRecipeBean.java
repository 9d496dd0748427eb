/*
 * Carries the data of one recipe entry: a food name, a type and type key, an eating time,
 * kindergarten and class ids, three image paths and two string lists. Every String getter and
 * setter turns null into an empty string. The two lists and the int ids are passed through as
 * given, so getUrls and getFileName may return null.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class AddSchoolRecipeBean {

    private String foodName;
    private String type;
    private String typeKey;
    private String eatTime;
    private int kindergartenId;
    private int classId;
    private String imgPath1;
    private String imgPath2;
    private String imgPath3;
    /**
     * Neither list is masked; a null or empty list is stored and returned unchanged. This class
     * does not keep urls and fileName in step with each other.
     */
    private List<String> urls;
    private List<String> fileName;

    public int getClassId() {
        return classId;
    }

    public String getEatTime() {
        return eatTime==null?"":eatTime;
    }

    public List<String> getFileName() {
        return fileName;
    }

    public String getFoodName() {
        return foodName==null?"":foodName;
    }

    public String getImgPath1() {
        return imgPath1==null?"":imgPath1;
    }

    public String getImgPath2() {
        return imgPath2==null?"":imgPath2;
    }

    public String getImgPath3() {
        return imgPath3==null?"":imgPath3;
    }

    public int getKindergartenId() {
        return kindergartenId;
    }

    public String getType() {
        return type==null?"":type;
    }

    public String getTypeKey() {
        return typeKey==null?"":typeKey;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setEatTime(String eatTime) {
        // Like every String setter here, stores an empty string for null; for example,
        // setEatTime(null) followed by getEatTime() gives an empty string.
        this.eatTime = eatTime==null?"":eatTime;
    }

    public void setFileName(List<String> fileName) {
        this.fileName = fileName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName==null?"":foodName;
    }

    public void setImgPath1(String imgPath1) {
        this.imgPath1 = imgPath1==null?"":imgPath1;
    }

    public void setImgPath2(String imgPath2) {
        this.imgPath2 = imgPath2==null?"":imgPath2;
    }

    public void setImgPath3(String imgPath3) {
        this.imgPath3 = imgPath3==null?"":imgPath3;
    }

    public void setKindergartenId(int kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public void setType(String type) {
        this.type = type==null?"":type;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey==null?"":typeKey;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a String that was never set shows as null here, even
        // though its getter would return an empty string.
        return "AddSchoolRecipeBean{" +
                "foodName='" + foodName + '\'' +
                ", type='" + type + '\'' +
                ", typeKey='" + typeKey + '\'' +
                ", eatTime='" + eatTime + '\'' +
                ", kindergartenId=" + kindergartenId +
                ", classId=" + classId +
                ", urls=" + urls +
                ", fileName=" + fileName +
                ", imgPath1='" + imgPath1 + '\'' +
                ", imgPath2='" + imgPath2 + '\'' +
                ", imgPath3='" + imgPath3 + '\'' +
                '}';
    }
}
