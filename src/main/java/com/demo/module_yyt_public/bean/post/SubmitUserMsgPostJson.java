/*
 * Holds one person's record as a flat set of private fields, each reached only through a public
 * setter and getter, plus two lists of Middle and Schools items. Text fields are guarded against
 * null on both sides: each String setter turns null into "" before storing, and each String getter
 * turns a still-null field into "". A caller reading through getters therefore never sees null
 * text. Most numeric fields are primitive int, which default to 0, while deptId and roleId are
 * Integer and pass null straight through. No call order is required, since every setter only
 * overwrites its own field.
 */
package com.demo.module_yyt_public.bean.post;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String, Integer and
 * list field null and every int field 0 until a setter runs. The empty-string and empty-list
 * defaults come from the getters, not from the fields, so code that reads a field directly instead
 * of through its getter can still see null.
 */
public class SubmitUserMsgPostJson {
    /**
     * A primitive int, so it can never be null. An object on which setAlterPeople was never called
     * reads back 0, which cannot be told apart from an explicit 0.
     */
    private int alterPeople;
    /**
     * Like every time-named field below, this is plain text. No setter parses it or checks its
     * format, so "abc" is kept exactly as passed, just as a well-formed value would be.
     */
    private String alterTime;
    private String appointTime;
    private String appointTitle;
    private String attendanceId;
    private String bdrjsns;
    private String birthday1;
    private String birthday2;
    private String cardId;
    private String cardInfo;
    private String cetc;
    private String channelCode;
    private String channelName;
    /**
     * compId and companyId are two separate int fields. No method here copies one into the other,
     * so setCompId(5) alone leaves companyId at 0 and getCompanyId() returns 0.
     */
    private int compId;
    private int companyId;
    private int createPeople;
    private String createTime;
    private String deptList;
    private String deptName;
    private String eduInfo;
    private String eduLevel;
    private String email;
    private String empBz;
    private int emplId;
    private String emplName;
    private String emplNo;
    private String englishLevel;
    private String entryTime;
    private String familyInfo;
    private String fileNumber;
    private String gjjNo;
    private String gwzgzs;
    private String gwzgzsbfTime;
    private String gwzgzsbm;
    private String hklxCode;
    private String hklxName;
    private String homeAddr;
    private String homeAddrArea;
    private String homeAddrCity;
    private String homeAddrProv;
    /**
     * Held as a single String, not a collection, and never split or checked here. idList, deptList
     * and roleList all keep whatever text the caller passes.
     */
    private String idList;
    private String identity;
    private String isJsgtsjyzypx;
    private String isMarry;
    private String isNormalUniversity;
    private String isNormalUniversity2;
    private String isQrzsflzyby;
    private String isSymfsfs;
    private String isSytgjs;
    private String joinPartyTime;
    private String jsgtsjyzypxInfo;
    private String jszgzCode;
    private String jszgzName;
    private String jxfs;
    private String kqPhotoName;
    private String kqPhotoPath;
    private String localtion;
    private String major;
    private String maxEduDegree;
    private String maxEduLevel;
    private String maxMajor;
    private String nameJp;
    private String nameSpell;
    private String nation;
    private String nativePlace;
    private String nativePlaceArea;
    private String nativePlaceCity;
    private String nativePlaceProv;
    private String officialTime;
    /**
     * Handled like every other text field: the setter stores the given String, or "" for null, and
     * the getter returns it unchanged, with no transformation in this class.
     */
    private String password;
    private String pendingContent;
    private String phone;
    private String photoName;
    private String photoPath;
    private String place;
    private String placeArea;
    private String placeCity;
    private String placeProv;
    private String politicalCode;
    private String politicalName;
    private String putonghuaLevel;
    private String remarks;
    private String roleLevel;
    private String roleList;
    private String roleName;
    private String safeClassCode;
    private String safeClassName;
    private String school;
    private String school2;
    private String secondForeignLanguage;
    private String secondForeignLanguageLevel;
    private String sex;
    private String signType;
    private String sourceArea;
    private String sourceCity;
    private String sourceProv;
    private String sourceType;
    private String specializedTechnicalGetTime1;
    private String specializedTechnicalGetTime2;
    private String specializedTechnicalLevel1;
    private String specializedTechnicalLevel2;
    private String specializedTechnicalTitle1;
    private String specializedTechnicalTitle12;
    private String startJobTime;
    private String startTeachingTime;
    private String stateCode;
    private String stateName;
    private String teachingSection;
    private String teachingSubject;
    private String workInfo;
    private String workerAppointInfo;
    private String workerAppointTitle;
    private String workerKind;
    private String workerTechnicalGetTime;
    private String workerTechnicalLevel;
    private String ylbxNo;
    private String ylscNo;
    private String zgrzjg;
    private String zjInfo;
    /**
     * Boxed, unlike most of the id fields around it, so it starts null. setDeptId(null) keeps it
     * null and getDeptId returns that null, so assigning the result to an int throws
     * NullPointerException when no department id was set.
     */
    private Integer deptId;
    /**
     * A primitive with no guard, so 0 is both the default and a value a caller can set. Code
     * reading getId() cannot tell "never set" from "set to 0".
     */
    private int id;
    /**
     * Although the name reads like a flag, any int is accepted and returned. setIsDel(2) stores 2,
     * and nothing narrows it to 0 or 1.
     */
    private int isDel;
    private int isUpdate;
    private int isxqjyzy;
    private int partId;
    /**
     * Boxed in the same way as deptId: null in, null out. Reading it into an int without a null
     * check throws when the field was never set or was set to null.
     */
    private Integer roleId;
    private int schoolId;
    private int status;
    private int userId;
    /**
     * An int with no range check. A negative count such as -3 or a very large one is stored and
     * returned as given.
     */
    private int weekClassHours;

    /**
     * Starts null. The getter substitutes a new empty list for null but never stores it, so the
     * field stays null until setMiddle is called with a non-null list.
     */
    private List<Middle> middle;

    /**
     * Follows the same null handling as middle: stays null until setSchools receives a list, with
     * getSchools covering the null case on each read.
     */
    private List<Schools> schools;

    /**
     * Stores the caller's reference without copying it. Items the caller later adds to or removes
     * from that same list show up through getMiddle, and passing null puts the field back to null.
     */
    public void setMiddle(List<Middle> middle) {
        this.middle = middle;
    }

    /**
     * Same sharing rule as setMiddle: the given list object itself is kept, so later changes to it
     * by the caller are visible here, and null is stored as null.
     */
    public void setSchools(List<Schools> schools) {
        this.schools = schools;
    }

    /**
     * No normalisation for int fields: the value is written as is, unlike the String setters,
     * which rewrite null.
     */
    public void setAlterPeople(int alterPeople) {
        this.alterPeople = alterPeople;
    }

    /**
     * The guard pattern used by every String setter: only null is replaced. "" and whitespace pass
     * through untouched, so setAlterTime(null) then getAlterTime() gives "", while setAlterTime("
     * ") keeps the single space.
     */
    public void setAlterTime(String value) {
        this.alterTime = null == value ? "" : value;
    }

    public void setAppointTime(String value) {
        this.appointTime = null == value ? "" : value;
    }

    public void setAppointTitle(String value) {
        this.appointTitle = null == value ? "" : value;
    }

    public void setAttendanceId(String value) {
        this.attendanceId = null == value ? "" : value;
    }

    public void setBdrjsns(String value) {
        this.bdrjsns = null == value ? "" : value;
    }

    /**
     * setBirthday1 and setBirthday2 write two independent fields. Neither reads, copies or checks
     * the other, so they can hold different text or one can stay unset.
     */
    public void setBirthday1(String value) {
        this.birthday1 = null == value ? "" : value;
    }

    public void setBirthday2(String value) {
        this.birthday2 = null == value ? "" : value;
    }

    /**
     * No trimming, length or format check happens here; any non-null text, including "", is kept
     * as given.
     */
    public void setCardId(String value) {
        this.cardId = null == value ? "" : value;
    }

    public void setCardInfo(String value) {
        this.cardInfo = null == value ? "" : value;
    }

    public void setCetc(String value) {
        this.cetc = null == value ? "" : value;
    }

    public void setChannelCode(String value) {
        this.channelCode = null == value ? "" : value;
    }

    public void setChannelName(String value) {
        this.channelName = null == value ? "" : value;
    }

    /**
     * Writes only compId. companyId is left unchanged and needs its own setter call.
     */
    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * Plain return of the primitive, so it gives 0 when setCompId was never called. It sits among
     * the setters, but it is an ordinary getter.
     */
    public int getCompId() {
        return compId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCreatePeople(int createPeople) {
        this.createPeople = createPeople;
    }

    public void setCreateTime(String value) {
        this.createTime = null == value ? "" : value;
    }

    /**
     * No null guard here, unlike the String setters. A null argument is stored, so getDeptId can
     * return null afterwards.
     */
    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public void setDeptList(String value) {
        this.deptList = null == value ? "" : value;
    }

    public void setDeptName(String value) {
        this.deptName = null == value ? "" : value;
    }

    public void setEduInfo(String value) {
        this.eduInfo = null == value ? "" : value;
    }

    public void setEduLevel(String value) {
        this.eduLevel = null == value ? "" : value;
    }

    /**
     * Stored as given apart from the null-to-"" rule. No address format is checked, so any text,
     * including "", is accepted.
     */
    public void setEmail(String value) {
        this.email = null == value ? "" : value;
    }

    public void setEmpBz(String value) {
        this.empBz = null == value ? "" : value;
    }

    /**
     * Stored unchanged. emplId is a separate int from id and userId, and no method here links or
     * syncs the three.
     */
    public void setEmplId(int emplId) {
        this.emplId = emplId;
    }

    public void setEmplName(String value) {
        this.emplName = null == value ? "" : value;
    }

    public void setEmplNo(String value) {
        this.emplNo = null == value ? "" : value;
    }

    public void setEnglishLevel(String value) {
        this.englishLevel = null == value ? "" : value;
    }

    public void setEntryTime(String value) {
        this.entryTime = null == value ? "" : value;
    }

    public void setFamilyInfo(String value) {
        this.familyInfo = null == value ? "" : value;
    }

    public void setFileNumber(String value) {
        this.fileNumber = null == value ? "" : value;
    }

    public void setGjjNo(String value) {
        this.gjjNo = null == value ? "" : value;
    }

    public void setGwzgzs(String value) {
        this.gwzgzs = null == value ? "" : value;
    }

    public void setGwzgzsbfTime(String value) {
        this.gwzgzsbfTime = null == value ? "" : value;
    }

    public void setGwzgzsbm(String value) {
        this.gwzgzsbm = null == value ? "" : value;
    }

    public void setHklxCode(String value) {
        this.hklxCode = null == value ? "" : value;
    }

    public void setHklxName(String value) {
        this.hklxName = null == value ? "" : value;
    }

    public void setHomeAddr(String value) {
        this.homeAddr = null == value ? "" : value;
    }

    public void setHomeAddrArea(String value) {
        this.homeAddrArea = null == value ? "" : value;
    }

    public void setHomeAddrCity(String value) {
        this.homeAddrCity = null == value ? "" : value;
    }

    public void setHomeAddrProv(String value) {
        this.homeAddrProv = null == value ? "" : value;
    }

    /**
     * Any int, including 0 and negatives, is written as is. Nothing here checks uniqueness or
     * positivity.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The list-like value is a single String. The setter applies only the null-to-"" rule and does
     * no splitting or parsing.
     */
    public void setIdList(String value) {
        this.idList = null == value ? "" : value;
    }

    public void setIdentity(String value) {
        this.identity = null == value ? "" : value;
    }

    /**
     * Accepts any int without checking, for example -1 or 2. The getter returns exactly what was
     * stored, or 0 if the setter never ran.
     */
    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsJsgtsjyzypx(String value) {
        this.isJsgtsjyzypx = null == value ? "" : value;
    }

    public void setIsMarry(String value) {
        this.isMarry = null == value ? "" : value;
    }

    public void setIsNormalUniversity(String value) {
        this.isNormalUniversity = null == value ? "" : value;
    }

    public void setIsNormalUniversity2(String value) {
        this.isNormalUniversity2 = null == value ? "" : value;
    }

    public void setIsQrzsflzyby(String value) {
        this.isQrzsflzyby = null == value ? "" : value;
    }

    public void setIsSymfsfs(String value) {
        this.isSymfsfs = null == value ? "" : value;
    }

    public void setIsSytgjs(String value) {
        this.isSytgjs = null == value ? "" : value;
    }

    /**
     * Same unchecked int handling as setIsDel. Any value is kept, and unset reads back 0.
     */
    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setIsxqjyzy(int isxqjyzy) {
        this.isxqjyzy = isxqjyzy;
    }

    public void setJoinPartyTime(String value) {
        this.joinPartyTime = null == value ? "" : value;
    }

    public void setJsgtsjyzypxInfo(String value) {
        this.jsgtsjyzypxInfo = null == value ? "" : value;
    }

    public void setJszgzCode(String value) {
        this.jszgzCode = null == value ? "" : value;
    }

    public void setJszgzName(String value) {
        this.jszgzName = null == value ? "" : value;
    }

    public void setJxfs(String value) {
        this.jxfs = null == value ? "" : value;
    }

    public void setKqPhotoName(String value) {
        this.kqPhotoName = null == value ? "" : value;
    }

    public void setKqPhotoPath(String value) {
        this.kqPhotoPath = null == value ? "" : value;
    }

    public void setLocaltion(String value) {
        this.localtion = null == value ? "" : value;
    }

    public void setMajor(String value) {
        this.major = null == value ? "" : value;
    }

    public void setMaxEduDegree(String value) {
        this.maxEduDegree = null == value ? "" : value;
    }

    public void setMaxEduLevel(String value) {
        this.maxEduLevel = null == value ? "" : value;
    }

    public void setMaxMajor(String value) {
        this.maxMajor = null == value ? "" : value;
    }

    public void setNameJp(String value) {
        this.nameJp = null == value ? "" : value;
    }

    public void setNameSpell(String value) {
        this.nameSpell = null == value ? "" : value;
    }

    public void setNation(String value) {
        this.nation = null == value ? "" : value;
    }

    public void setNativePlace(String value) {
        this.nativePlace = null == value ? "" : value;
    }

    public void setNativePlaceArea(String value) {
        this.nativePlaceArea = null == value ? "" : value;
    }

    public void setNativePlaceCity(String value) {
        this.nativePlaceCity = null == value ? "" : value;
    }

    public void setNativePlaceProv(String value) {
        this.nativePlaceProv = null == value ? "" : value;
    }

    public void setOfficialTime(String value) {
        this.officialTime = null == value ? "" : value;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    /**
     * Applies the same null-to-"" rule as the other text setters and nothing else; the argument is
     * stored as the given String.
     */
    public void setPassword(String value) {
        this.password = null == value ? "" : value;
    }

    public void setPendingContent(String value) {
        this.pendingContent = null == value ? "" : value;
    }

    /**
     * No format or length check, so the text is stored exactly as passed, or as "" when null.
     */
    public void setPhone(String value) {
        this.phone = null == value ? "" : value;
    }

    public void setPhotoName(String value) {
        this.photoName = null == value ? "" : value;
    }

    public void setPhotoPath(String value) {
        this.photoPath = null == value ? "" : value;
    }

    public void setPlace(String value) {
        this.place = null == value ? "" : value;
    }

    public void setPlaceArea(String value) {
        this.placeArea = null == value ? "" : value;
    }

    public void setPlaceCity(String value) {
        this.placeCity = null == value ? "" : value;
    }

    public void setPlaceProv(String value) {
        this.placeProv = null == value ? "" : value;
    }

    public void setPoliticalCode(String value) {
        this.politicalCode = null == value ? "" : value;
    }

    public void setPoliticalName(String value) {
        this.politicalName = null == value ? "" : value;
    }

    public void setPutonghuaLevel(String value) {
        this.putonghuaLevel = null == value ? "" : value;
    }

    public void setRemarks(String value) {
        this.remarks = null == value ? "" : value;
    }

    /**
     * Like setDeptId, this passes null through. After setRoleId(null), getRoleId() returns null
     * rather than 0.
     */
    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String value) {
        this.roleLevel = null == value ? "" : value;
    }

    public void setRoleList(String value) {
        this.roleList = null == value ? "" : value;
    }

    public void setRoleName(String value) {
        this.roleName = null == value ? "" : value;
    }

    public void setSafeClassCode(String value) {
        this.safeClassCode = null == value ? "" : value;
    }

    public void setSafeClassName(String value) {
        this.safeClassName = null == value ? "" : value;
    }

    public void setSchool(String value) {
        this.school = null == value ? "" : value;
    }

    public void setSchool2(String value) {
        this.school2 = null == value ? "" : value;
    }

    /**
     * Stores the primitive directly. schoolId is unrelated to the school and school2 text fields,
     * and none of them update the others.
     */
    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSecondForeignLanguage(String value) {
        this.secondForeignLanguage = null == value ? "" : value;
    }

    public void setSecondForeignLanguageLevel(String value) {
        this.secondForeignLanguageLevel = null == value ? "" : value;
    }

    public void setSex(String value) {
        this.sex = null == value ? "" : value;
    }

    public void setSignType(String value) {
        this.signType = null == value ? "" : value;
    }

    public void setSourceArea(String value) {
        this.sourceArea = null == value ? "" : value;
    }

    public void setSourceCity(String value) {
        this.sourceCity = null == value ? "" : value;
    }

    public void setSourceProv(String value) {
        this.sourceProv = null == value ? "" : value;
    }

    public void setSourceType(String value) {
        this.sourceType = null == value ? "" : value;
    }

    public void setSpecializedTechnicalGetTime1(String value) {
        this.specializedTechnicalGetTime1 = null == value ? "" : value;
    }

    public void setSpecializedTechnicalGetTime2(String value) {
        this.specializedTechnicalGetTime2 = null == value ? "" : value;
    }

    public void setSpecializedTechnicalLevel1(String value) {
        this.specializedTechnicalLevel1 = null == value ? "" : value;
    }

    public void setSpecializedTechnicalLevel2(String value) {
        this.specializedTechnicalLevel2 = null == value ? "" : value;
    }

    public void setSpecializedTechnicalTitle1(String value) {
        this.specializedTechnicalTitle1 = null == value ? "" : value;
    }

    /**
     * An independent field next to specializedTechnicalTitle1. Each setter writes only its own
     * field, so setting one leaves the other as it was.
     */
    public void setSpecializedTechnicalTitle12(String value) {
        this.specializedTechnicalTitle12 = null == value ? "" : value;
    }

    public void setStartJobTime(String value) {
        this.startJobTime = null == value ? "" : value;
    }

    public void setStartTeachingTime(String value) {
        this.startTeachingTime = null == value ? "" : value;
    }

    public void setStateCode(String value) {
        this.stateCode = null == value ? "" : value;
    }

    public void setStateName(String value) {
        this.stateName = null == value ? "" : value;
    }

    /**
     * Any int is kept, with no set of allowed values enforced here; setStatus(99) stores 99.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeachingSection(String value) {
        this.teachingSection = null == value ? "" : value;
    }

    public void setTeachingSubject(String value) {
        this.teachingSubject = null == value ? "" : value;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * No lower or upper bound: setWeekClassHours(-3) stores -3, and getWeekClassHours returns -3.
     */
    public void setWeekClassHours(int weekClassHours) {
        this.weekClassHours = weekClassHours;
    }

    public void setWorkInfo(String value) {
        this.workInfo = null == value ? "" : value;
    }

    public void setWorkerAppointInfo(String value) {
        this.workerAppointInfo = null == value ? "" : value;
    }

    public void setWorkerAppointTitle(String value) {
        this.workerAppointTitle = null == value ? "" : value;
    }

    public void setWorkerKind(String value) {
        this.workerKind = null == value ? "" : value;
    }

    public void setWorkerTechnicalGetTime(String value) {
        this.workerTechnicalGetTime = null == value ? "" : value;
    }

    public void setWorkerTechnicalLevel(String value) {
        this.workerTechnicalLevel = null == value ? "" : value;
    }

    public void setYlbxNo(String value) {
        this.ylbxNo = null == value ? "" : value;
    }

    public void setYlscNo(String value) {
        this.ylscNo = null == value ? "" : value;
    }

    public void setZgrzjg(String value) {
        this.zgrzjg = null == value ? "" : value;
    }

    public void setZjInfo(String value) {
        this.zjInfo = null == value ? "" : value;
    }

    /**
     * Returns the primitive directly. It needs no guard because an int cannot be null.
     */
    public int getAlterPeople() {
        return alterPeople;
    }

    /**
     * This second guard covers a field that no setter has touched. It is still null from
     * construction, so without the check the getter would return null rather than "".
     */
    public String getAlterTime() {
        return null == alterTime ? "" : alterTime;
    }

    public String getAppointTime() {
        return null == appointTime ? "" : appointTime;
    }

    public String getAppointTitle() {
        return null == appointTitle ? "" : appointTitle;
    }

    public String getAttendanceId() {
        return null == attendanceId ? "" : attendanceId;
    }

    public String getBdrjsns() {
        return null == bdrjsns ? "" : bdrjsns;
    }

    public String getBirthday1() {
        return null == birthday1 ? "" : birthday1;
    }

    public String getBirthday2() {
        return null == birthday2 ? "" : birthday2;
    }

    public String getCardId() {
        return null == cardId ? "" : cardId;
    }

    public String getCardInfo() {
        return null == cardInfo ? "" : cardInfo;
    }

    public String getCetc() {
        return null == cetc ? "" : cetc;
    }

    public String getChannelCode() {
        return null == channelCode ? "" : channelCode;
    }

    public String getChannelName() {
        return null == channelName ? "" : channelName;
    }

    public int getCreatePeople() {
        return createPeople;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    /**
     * Returns the boxed field as is, with no default substituted. Callers must handle null before
     * unboxing.
     */
    public Integer getDeptId() {
        return deptId;
    }

    public String getDeptList() {
        return null == deptList ? "" : deptList;
    }

    public String getDeptName() {
        return null == deptName ? "" : deptName;
    }

    public String getEduInfo() {
        return null == eduInfo ? "" : eduInfo;
    }

    public String getEduLevel() {
        return null == eduLevel ? "" : eduLevel;
    }

    public String getEmail() {
        return null == email ? "" : email;
    }

    public String getEmpBz() {
        return null == empBz ? "" : empBz;
    }

    public int getEmplId() {
        return emplId;
    }

    public String getEmplName() {
        return null == emplName ? "" : emplName;
    }

    public String getEmplNo() {
        return null == emplNo ? "" : emplNo;
    }

    public String getEnglishLevel() {
        return null == englishLevel ? "" : englishLevel;
    }

    public String getEntryTime() {
        return null == entryTime ? "" : entryTime;
    }

    public String getFamilyInfo() {
        return null == familyInfo ? "" : familyInfo;
    }

    public String getFileNumber() {
        return null == fileNumber ? "" : fileNumber;
    }

    public String getGjjNo() {
        return null == gjjNo ? "" : gjjNo;
    }

    public String getGwzgzs() {
        return null == gwzgzs ? "" : gwzgzs;
    }

    public String getGwzgzsbfTime() {
        return null == gwzgzsbfTime ? "" : gwzgzsbfTime;
    }

    public String getGwzgzsbm() {
        return null == gwzgzsbm ? "" : gwzgzsbm;
    }

    public String getHklxCode() {
        return null == hklxCode ? "" : hklxCode;
    }

    public String getHklxName() {
        return null == hklxName ? "" : hklxName;
    }

    public String getHomeAddr() {
        return null == homeAddr ? "" : homeAddr;
    }

    public String getHomeAddrArea() {
        return null == homeAddrArea ? "" : homeAddrArea;
    }

    public String getHomeAddrCity() {
        return null == homeAddrCity ? "" : homeAddrCity;
    }

    public String getHomeAddrProv() {
        return null == homeAddrProv ? "" : homeAddrProv;
    }

    public int getId() {
        return id;
    }

    public String getIdList() {
        return null == idList ? "" : idList;
    }

    public String getIdentity() {
        return null == identity ? "" : identity;
    }

    /**
     * Returns whatever int was last set, with no mapping to a boolean; unset gives 0.
     */
    public int getIsDel() {
        return isDel;
    }

    public String getIsJsgtsjyzypx() {
        return null == isJsgtsjyzypx ? "" : isJsgtsjyzypx;
    }

    public String getIsMarry() {
        return null == isMarry ? "" : isMarry;
    }

    public String getIsNormalUniversity() {
        return null == isNormalUniversity ? "" : isNormalUniversity;
    }

    public String getIsNormalUniversity2() {
        return null == isNormalUniversity2 ? "" : isNormalUniversity2;
    }

    public String getIsQrzsflzyby() {
        return null == isQrzsflzyby ? "" : isQrzsflzyby;
    }

    public String getIsSymfsfs() {
        return null == isSymfsfs ? "" : isSymfsfs;
    }

    public String getIsSytgjs() {
        return null == isSytgjs ? "" : isSytgjs;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getIsxqjyzy() {
        return isxqjyzy;
    }

    public String getJoinPartyTime() {
        return null == joinPartyTime ? "" : joinPartyTime;
    }

    public String getJsgtsjyzypxInfo() {
        return null == jsgtsjyzypxInfo ? "" : jsgtsjyzypxInfo;
    }

    public String getJszgzCode() {
        return null == jszgzCode ? "" : jszgzCode;
    }

    public String getJszgzName() {
        return null == jszgzName ? "" : jszgzName;
    }

    public String getJxfs() {
        return null == jxfs ? "" : jxfs;
    }

    public String getKqPhotoName() {
        return null == kqPhotoName ? "" : kqPhotoName;
    }

    public String getKqPhotoPath() {
        return null == kqPhotoPath ? "" : kqPhotoPath;
    }

    public String getLocaltion() {
        return null == localtion ? "" : localtion;
    }

    public String getMajor() {
        return null == major ? "" : major;
    }

    public String getMaxEduDegree() {
        return null == maxEduDegree ? "" : maxEduDegree;
    }

    public String getMaxEduLevel() {
        return null == maxEduLevel ? "" : maxEduLevel;
    }

    public String getMaxMajor() {
        return null == maxMajor ? "" : maxMajor;
    }

    public String getNameJp() {
        return null == nameJp ? "" : nameJp;
    }

    public String getNameSpell() {
        return null == nameSpell ? "" : nameSpell;
    }

    public String getNation() {
        return null == nation ? "" : nation;
    }

    public String getNativePlace() {
        return null == nativePlace ? "" : nativePlace;
    }

    public String getNativePlaceArea() {
        return null == nativePlaceArea ? "" : nativePlaceArea;
    }

    public String getNativePlaceCity() {
        return null == nativePlaceCity ? "" : nativePlaceCity;
    }

    public String getNativePlaceProv() {
        return null == nativePlaceProv ? "" : nativePlaceProv;
    }

    public String getOfficialTime() {
        return null == officialTime ? "" : officialTime;
    }

    public int getPartId() {
        return partId;
    }

    public String getPassword() {
        return null == password ? "" : password;
    }

    public String getPendingContent() {
        return null == pendingContent ? "" : pendingContent;
    }

    public String getPhone() {
        return null == phone ? "" : phone;
    }

    public String getPhotoName() {
        return null == photoName ? "" : photoName;
    }

    public String getPhotoPath() {
        return null == photoPath ? "" : photoPath;
    }

    public String getPlace() {
        return null == place ? "" : place;
    }

    public String getPlaceArea() {
        return null == placeArea ? "" : placeArea;
    }

    public String getPlaceCity() {
        return null == placeCity ? "" : placeCity;
    }

    public String getPlaceProv() {
        return null == placeProv ? "" : placeProv;
    }

    public String getPoliticalCode() {
        return null == politicalCode ? "" : politicalCode;
    }

    public String getPoliticalName() {
        return null == politicalName ? "" : politicalName;
    }

    public String getPutonghuaLevel() {
        return null == putonghuaLevel ? "" : putonghuaLevel;
    }

    public String getRemarks() {
        return null == remarks ? "" : remarks;
    }

    /**
     * Returns the boxed value unchanged, so null when never set or when set to null.
     */
    public Integer getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return null == roleLevel ? "" : roleLevel;
    }

    public String getRoleList() {
        return null == roleList ? "" : roleList;
    }

    public String getRoleName() {
        return null == roleName ? "" : roleName;
    }

    public String getSafeClassCode() {
        return null == safeClassCode ? "" : safeClassCode;
    }

    public String getSafeClassName() {
        return null == safeClassName ? "" : safeClassName;
    }

    public String getSchool() {
        return null == school ? "" : school;
    }

    public String getSchool2() {
        return null == school2 ? "" : school2;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSecondForeignLanguage() {
        return null == secondForeignLanguage ? "" : secondForeignLanguage;
    }

    public String getSecondForeignLanguageLevel() {
        return null == secondForeignLanguageLevel ? "" : secondForeignLanguageLevel;
    }

    public String getSex() {
        return null == sex ? "" : sex;
    }

    public String getSignType() {
        return null == signType ? "" : signType;
    }

    public String getSourceArea() {
        return null == sourceArea ? "" : sourceArea;
    }

    public String getSourceCity() {
        return null == sourceCity ? "" : sourceCity;
    }

    public String getSourceProv() {
        return null == sourceProv ? "" : sourceProv;
    }

    public String getSourceType() {
        return null == sourceType ? "" : sourceType;
    }

    public String getSpecializedTechnicalGetTime1() {
        return null == specializedTechnicalGetTime1 ? "" : specializedTechnicalGetTime1;
    }

    public String getSpecializedTechnicalGetTime2() {
        return null == specializedTechnicalGetTime2 ? "" : specializedTechnicalGetTime2;
    }

    public String getSpecializedTechnicalLevel1() {
        return null == specializedTechnicalLevel1 ? "" : specializedTechnicalLevel1;
    }

    public String getSpecializedTechnicalLevel2() {
        return null == specializedTechnicalLevel2 ? "" : specializedTechnicalLevel2;
    }

    public String getSpecializedTechnicalTitle1() {
        return null == specializedTechnicalTitle1 ? "" : specializedTechnicalTitle1;
    }

    public String getSpecializedTechnicalTitle12() {
        return null == specializedTechnicalTitle12 ? "" : specializedTechnicalTitle12;
    }

    public String getStartJobTime() {
        return null == startJobTime ? "" : startJobTime;
    }

    public String getStartTeachingTime() {
        return null == startTeachingTime ? "" : startTeachingTime;
    }

    public String getStateCode() {
        return null == stateCode ? "" : stateCode;
    }

    public String getStateName() {
        return null == stateName ? "" : stateName;
    }

    public int getStatus() {
        return status;
    }

    public String getTeachingSection() {
        return null == teachingSection ? "" : teachingSection;
    }

    public String getTeachingSubject() {
        return null == teachingSubject ? "" : teachingSubject;
    }

    /**
     * Returns the stored int unchanged, including a negative value if one was set.
     */
    public int getWeekClassHours() {
        return weekClassHours;
    }

    public String getWorkInfo() {
        return null == workInfo ? "" : workInfo;
    }

    public String getWorkerAppointInfo() {
        return null == workerAppointInfo ? "" : workerAppointInfo;
    }

    public String getWorkerAppointTitle() {
        return null == workerAppointTitle ? "" : workerAppointTitle;
    }

    public String getWorkerKind() {
        return null == workerKind ? "" : workerKind;
    }

    public String getWorkerTechnicalGetTime() {
        return null == workerTechnicalGetTime ? "" : workerTechnicalGetTime;
    }

    public String getWorkerTechnicalLevel() {
        return null == workerTechnicalLevel ? "" : workerTechnicalLevel;
    }

    public String getYlbxNo() {
        return null == ylbxNo ? "" : ylbxNo;
    }

    public String getYlscNo() {
        return null == ylscNo ? "" : ylscNo;
    }

    public String getZgrzjg() {
        return null == zgrzjg ? "" : zgrzjg;
    }

    public String getZjInfo() {
        return null == zjInfo ? "" : zjInfo;
    }

    /**
     * Plain int return; it reads 0 when setUserId was never called.
     */
    public int getUserId() {
        return userId;
    }

    /**
     * When the field is null, a new empty ArrayList is built on every call and not stored. Two
     * calls return different lists, and items added to the returned list are lost. When the field
     * is set, the stored list itself is returned, so changes made through it reach the shared
     * list.
     */
    public List<Middle> getMiddle() {
        return null == middle ? new ArrayList<>() : middle;
    }

    /**
     * Same rule as getMiddle: null gives a fresh, unstored empty ArrayList each time, otherwise
     * the stored list object itself is returned.
     */
    public List<Schools> getSchools() {
        return null == schools ? new ArrayList<>() : schools;
    }
}
