/*
 * Holds one student's weekly performance record. It stores ids for company, school, class, family
 * and student, the school year, term and week, and free-text remarks split into fields ending in
 * Home or Park, plus a teacher comment and family advice. The bean has no logic beyond null
 * handling: every String getter returns "" in place of null, and every String setter stores "" in
 * place of null. Int fields are stored and returned unchanged and read 0 until set. It implements
 * Serializable, and every field is a String or an int, so an instance can be written with Java
 * serialization as it stands.
 */
package com.demo.module_yyt_public.bean;

import java.io.Serializable;

/**
 * descrīption 成长评价-表现详情
 */
public class PerformanceDetailsBean implements Serializable {

    /**
     * Kept as a String while createPeople is an int, so comparing alterPeople with createPeople
     * needs a conversion first.
     */
    private String alterPeople;
    /**
     * alterTime and createTime are raw text; nothing here parses or orders them, so any comparison
     * depends on the format the sender used.
     */
    private String alterTime;
    private int classId;
    private String className;
    /**
     * The remark fields are independent Strings with no link between them. emotion,
     * learningInterest, politeness and selfCare each have a Home and a Park field.
     * communicationHome and parentChildHome have no Park counterpart, and expressionPark,
     * handsOnAbilityPark and languagePark have no Home counterpart.
     */
    private String communicationHome;
    private int companyId;
    private int createPeople;
    private String createTime;
    private String emotionHome;
    private String emotionPark;
    private String expressionPark;
    private String familyAdvice;
    private int familyId;
    private String handsOnAbilityPark;
    private int id;
    /**
     * An int, not a boolean, so any value is stored as given; reading 0 cannot tell an explicit 0
     * from a field never set.
     */
    private int isDel;
    private String languagePark;
    private String learningInterestHome;
    private String learningInterestPark;
    private String parentChildHome;
    private String politenessHome;
    private String politenessPark;
    private int schoolId;
    private int schoolYear;
    private String selfCareHome;
    private String selfCarePark;
    private int status;
    private int stuId;
    private String stuName;
    private String teacherComment;
    private String teacherName;
    private int termType;
    /**
     * The week is described by its number plus a start and an end year and month, held as five
     * independent ints with no cross-check. A week crossing a year boundary would have
     * weekStartMonth 12 and weekEndMonth 1, with weekEndYear one above weekStartYear.
     */
    private int weekEndMonth;
    private int weekEndYear;
    private int weekNum;
    private int weekStartMonth;
    private int weekStartYear;

    /**
     * Returns "" when the field is null, which covers a field that was never set or was filled
     * without going through its setter. Every String getter here does the same, so an empty result
     * cannot tell a missing value from a real empty one.
     */
    public String getAlterPeople() {
        return alterPeople == null ? "" : alterPeople;
    }

    public String getAlterTime() {
        return alterTime == null ? "" : alterTime;
    }

    /**
     * Int getters return the field as stored, so an unset id reads 0 rather than failing.
     */
    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className == null ? "" : className;
    }

    public String getCommunicationHome() {
        return communicationHome == null ? "" : communicationHome;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getCreatePeople() {
        return createPeople;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEmotionHome() {
        return emotionHome == null ? "" : emotionHome;
    }

    public String getEmotionPark() {
        return emotionPark == null ? "" : emotionPark;
    }

    public String getExpressionPark() {
        return expressionPark == null ? "" : expressionPark;
    }

    public String getFamilyAdvice() {
        return familyAdvice == null ? "" : familyAdvice;
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getHandsOnAbilityPark() {
        return handsOnAbilityPark == null ? "" : handsOnAbilityPark;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getLanguagePark() {
        return languagePark == null ? "" : languagePark;
    }

    public String getLearningInterestHome() {
        return learningInterestHome == null ? "" : learningInterestHome;
    }

    public String getLearningInterestPark() {
        return learningInterestPark == null ? "" : learningInterestPark;
    }

    public String getParentChildHome() {
        return parentChildHome == null ? "" : parentChildHome;
    }

    public String getPolitenessHome() {
        return politenessHome == null ? "" : politenessHome;
    }

    public String getPolitenessPark() {
        return politenessPark == null ? "" : politenessPark;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getSchoolYear() {
        return schoolYear;
    }

    public String getSelfCareHome() {
        return selfCareHome == null ? "" : selfCareHome;
    }

    public String getSelfCarePark() {
        return selfCarePark == null ? "" : selfCarePark;
    }

    public int getStatus() {
        return status;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName == null ? "" : stuName;
    }

    public String getTeacherComment() {
        return teacherComment == null ? "" : teacherComment;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public int getTermType() {
        return termType;
    }

    public int getWeekEndMonth() {
        return weekEndMonth;
    }

    public int getWeekEndYear() {
        return weekEndYear;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public int getWeekStartMonth() {
        return weekStartMonth;
    }

    public int getWeekStartYear() {
        return weekStartYear;
    }

    /**
     * Every String setter turns null into "", so once a setter has run the field is never null;
     * setAlterPeople(null) followed by getAlterPeople() gives "".
     */
    public void setAlterPeople(String alterPeople) {
        this.alterPeople = alterPeople == null ? "" : alterPeople;
    }

    public void setAlterTime(String alterTime) {
        this.alterTime = alterTime == null ? "" : alterTime;
    }

    /**
     * Int setters store any value, including negatives and 0, without a range check.
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className == null ? "" : className;
    }

    public void setCommunicationHome(String communicationHome) {
        this.communicationHome = communicationHome == null ? "" : communicationHome;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreatePeople(int createPeople) {
        this.createPeople = createPeople;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setEmotionHome(String emotionHome) {
        this.emotionHome = emotionHome == null ? "" : emotionHome;
    }

    public void setEmotionPark(String emotionPark) {
        this.emotionPark = emotionPark == null ? "" : emotionPark;
    }

    public void setExpressionPark(String expressionPark) {
        this.expressionPark = expressionPark == null ? "" : expressionPark;
    }

    public void setFamilyAdvice(String familyAdvice) {
        this.familyAdvice = familyAdvice == null ? "" : familyAdvice;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setHandsOnAbilityPark(String handsOnAbilityPark) {
        this.handsOnAbilityPark = handsOnAbilityPark == null ? "" : handsOnAbilityPark;
    }

    /**
     * setId(0) leaves the record indistinguishable from one whose id was never set, since both
     * read 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setLanguagePark(String languagePark) {
        this.languagePark = languagePark == null ? "" : languagePark;
    }

    public void setLearningInterestHome(String learningInterestHome) {
        this.learningInterestHome = learningInterestHome == null ? "" : learningInterestHome;
    }

    public void setLearningInterestPark(String learningInterestPark) {
        this.learningInterestPark = learningInterestPark == null ? "" : learningInterestPark;
    }

    public void setParentChildHome(String parentChildHome) {
        this.parentChildHome = parentChildHome == null ? "" : parentChildHome;
    }

    public void setPolitenessHome(String politenessHome) {
        this.politenessHome = politenessHome == null ? "" : politenessHome;
    }

    public void setPolitenessPark(String politenessPark) {
        this.politenessPark = politenessPark == null ? "" : politenessPark;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolYear(int schoolYear) {
        this.schoolYear = schoolYear;
    }

    public void setSelfCareHome(String selfCareHome) {
        this.selfCareHome = selfCareHome == null ? "" : selfCareHome;
    }

    public void setSelfCarePark(String selfCarePark) {
        this.selfCarePark = selfCarePark == null ? "" : selfCarePark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName == null ? "" : stuName;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment == null ? "" : teacherComment;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName == null ? "" : teacherName;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setWeekEndMonth(int weekEndMonth) {
        this.weekEndMonth = weekEndMonth;
    }

    public void setWeekEndYear(int weekEndYear) {
        this.weekEndYear = weekEndYear;
    }

    /**
     * setWeekNum does not update the start or end year and month; each of the five week fields has
     * to be set on its own.
     */
    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public void setWeekStartMonth(int weekStartMonth) {
        this.weekStartMonth = weekStartMonth;
    }

    public void setWeekStartYear(int weekStartYear) {
        this.weekStartYear = weekStartYear;
    }
}
