/*
 * Gathers user, school, clock-in, department, contact and file fields into one mutable holder,
 * with a setter for nearly every field but getters for only some. Values go in through setters,
 * and toString joins most of them into one string. userId, userName, schoolId, userType, token,
 * schoolType, clickInTime, shouldClockInTime and clockInTimeLate have no getter, so within this
 * class toString is the only place they are read. The string setters differ: some store an empty
 * string for null, while level, position, url and schoolName keep null.
 */
package com.demo.module_yyt_public.bean;

import java.io.File;

public class WebBean {

    private boolean isApp;
    private int userId;
    private String userName;
    private int schoolId;
    private int userType;
    private String token;
    private int schoolType;
    private String clickInTime;
    private String shouldClockInTime;
    private int clockInTimeLate;
    private int cardType;
    private String time;
    private int source;
    private String level;
    /**
     * Starts at 1, while every other int field starts at 0, so an instance that was never
     * configured reports 1 here.
     */
    private int enableGesture = 1;
    private int headShow;
    private String url;
    private String departmentName;
    private String position;
    private int departmentId;
    private int companyId;
    private int stuId;
    private int classId;
    private String phone;
    private String headPic;
    private File file;

    /**
     * Written only by setSchoolName; no getter reads it, and toString leaves it out.
     */
    private String schoolName;

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getCardType() {
        return cardType;
    }

    public int getClassId() {
        return classId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName == null ? "" : departmentName;
    }

    public int getEnableGesture() {
        return enableGesture;
    }

    public File getFile() {
        return file;
    }

    public String getHeadPic() {
        return headPic == null ? "" : headPic;
    }

    public int getHeadShow() {
        return headShow;
    }

    /**
     * Returns level as stored; setLevel does not turn null into an empty string, so this may
     * return null. The same holds for getPosition and getUrl.
     */
    public String getLevel() {
        return level;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPosition() {
        return position;
    }

    public int getSource() {
        return source;
    }

    public int getStuId() {
        return stuId;
    }

    /**
     * Returns an empty string for null, matching setTime.
     */
    public String getTime() {
        return time == null ? "" : time;
    }

    public String getUrl() {
        return url;
    }


    /**
     * A null string prints as the text null inside quotes, and file prints through File.toString
     * or as null. enableGesture, headShow, url and schoolName are not included.
     */
    @Override
    public String toString() {
        return "WebBean{" +
                "isApp=" + isApp +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", schoolId=" + schoolId +
                ", userType=" + userType +
                ", token='" + token + '\'' +
                ", schoolType=" + schoolType +
                ", clickInTime='" + clickInTime + '\'' +
                ", shouldClockInTime='" + shouldClockInTime + '\'' +
                ", clockInTimeLate=" + clockInTimeLate +
                ", cardType=" + cardType +
                ", time='" + time + '\'' +
                ", source=" + source +
                ", departmentName='" + departmentName + '\'' +
                ", position='" + position + '\'' +
                ", departmentId=" + departmentId +
                ", companyId=" + companyId +
                ", stuId=" + stuId +
                ", classId=" + classId +
                ", phone='" + phone + '\'' +
                ", headPic='" + headPic + '\'' +
                ", file=" + file +
                ", level='" + level + '\'' +
                '}';
    }

    public boolean isApp() {
        return isApp;
    }

    public void setApp(boolean app) {
        isApp = app;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    /**
     * Null becomes an empty string; with no getter, the value shows only in toString.
     */
    public void setClickInTime(String clickInTime) {
        this.clickInTime = clickInTime == null ? "" : clickInTime;
    }

    public void setClockInTimeLate(int clockInTimeLate) {
        this.clockInTimeLate = clockInTimeLate;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName == null ? "" : departmentName;
    }

    public void setEnableGesture(int enableGesture) {
        this.enableGesture = enableGesture;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic == null ? "" : headPic;
    }

    public void setHeadShow(int headShow) {
        this.headShow = headShow;
    }

    /**
     * Stores null unchanged, unlike the phone or time setters.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    public void setShouldClockInTime(String shouldClockInTime) {
        this.shouldClockInTime = shouldClockInTime == null ? "" : shouldClockInTime;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    /**
     * Null becomes an empty string; no getter exists, and toString prints the value.
     */
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Null becomes an empty string; like token, it is readable here only through toString.
     */
    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
