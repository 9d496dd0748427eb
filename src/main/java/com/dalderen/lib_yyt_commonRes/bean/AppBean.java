package com.dalderen.lib_yyt_commonRes.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Who is signed in, held by the application while the app runs: the user, the school chosen, the
 * current child (parents) or the school's classes (teachers), and the unread counts. LEVEL is the
 * user type ("YYTTeacherRole" or the parent role) the menus are opened for.
 */
public class AppBean {

    public String LEVEL = "";

    private int user_id;
    private String token = "";
    private int schoolId;
    private String schoolName = "";
    private int compId;
    private String login_name = "";
    private String head_Pic = "";
    private String mobile_phone = "";
    private String relation = "";
    private int noticeMessage;
    private int systemMsgNum;
    private String classIdList = "";
    private LoginBabyBean.DataBean baby;
    private List<UserInfoMsgBean.DataBean.SchoolListBean> schoolList = new ArrayList<>();
    private List<UserInfoMsgBean.DataBean.CompanyListBean> companyList = new ArrayList<>();
    private List<SchoolClassBean.DataBean> schoolClassList = new ArrayList<>();

    public String getlEVEL() {
        return LEVEL;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getHead_Pic() {
        return head_Pic;
    }

    public void setHead_Pic(String head_Pic) {
        this.head_Pic = head_Pic;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(int noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public int getSystemMsgNum() {
        return systemMsgNum;
    }

    public void setSystemMsgNum(int systemMsgNum) {
        this.systemMsgNum = systemMsgNum;
    }

    public String getClassIdList() {
        return classIdList;
    }

    public void setClassIdList(String classIdList) {
        this.classIdList = classIdList;
    }

    public LoginBabyBean.DataBean getBaby() {
        return baby;
    }

    public void setBaby(LoginBabyBean.DataBean baby) {
        this.baby = baby;
    }

    public List<UserInfoMsgBean.DataBean.SchoolListBean> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<UserInfoMsgBean.DataBean.SchoolListBean> schoolList) {
        this.schoolList = schoolList;
    }

    public List<UserInfoMsgBean.DataBean.CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<UserInfoMsgBean.DataBean.CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    public List<SchoolClassBean.DataBean> getSchoolClassList() {
        return schoolClassList;
    }

    public void setSchoolClassList(List<SchoolClassBean.DataBean> schoolClassList) {
        this.schoolClassList = schoolClassList;
    }
}
