/*
 * Holds one family member as a mutable bean filled by setters and read by getters that return
 * fields as stored, with no null defaults. Both the native place and the home address are kept
 * twice: once as a whole text (nativePlace, homeAddr) and once as separate province, city and area
 * parts. Setting one of these leaves the others unchanged, so a form has to set the whole text and
 * each part itself. The two picture lists start empty and non-null.
 */
package com.demo.module_yyt_public.bean.post;

import java.util.ArrayList;
import java.util.List;

/** One family member of a staff member (the archive's familyInfo JSON); jjcontactID 1 marks the emergency contact; two card pictures. */
public class FamilyInfoBean {

    /**
     * A primitive int that starts at 0, so a new member reads as not the emergency contact until 1
     * is set.
     */
    private int jjcontactID;
    private String familyRelation;
    private String familyName;
    private String familyPhone;
    private String workUnit;
    private String position;
    private String nativePlace;
    /**
     * These parts are set independently of nativePlace; no setter here derives one value from
     * another, and the same holds for the homeAddr parts below.
     */
    private String nativePlaceProv;
    private String nativePlaceCity;
    private String nativePlaceArea;
    private String homeAddr;
    private String homeAddrProv;
    private String homeAddrCity;
    private String homeAddrArea;
    private String hklxCode;
    /**
     * Both lists start empty and non-null, but setUploadListImg1 and setUploadListImg2 store the
     * given list itself. A caller can therefore pass null, or keep changing the shared list after
     * handing it over.
     */
    private List<ImageLoadList> uploadListImg1 = new ArrayList<>();
    private List<ImageLoadList> uploadListImg2 = new ArrayList<>();

    public int getJjcontactID() {
        return jjcontactID;
    }

    public void setJjcontactID(int jjcontactID) {
        this.jjcontactID = jjcontactID;
    }

    public String getFamilyRelation() {
        return familyRelation;
    }

    public void setFamilyRelation(String familyRelation) {
        this.familyRelation = familyRelation;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyPhone() {
        return familyPhone;
    }

    public void setFamilyPhone(String familyPhone) {
        this.familyPhone = familyPhone;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNativePlaceProv() {
        return nativePlaceProv;
    }

    public void setNativePlaceProv(String nativePlaceProv) {
        this.nativePlaceProv = nativePlaceProv;
    }

    public String getNativePlaceCity() {
        return nativePlaceCity;
    }

    public void setNativePlaceCity(String nativePlaceCity) {
        this.nativePlaceCity = nativePlaceCity;
    }

    public String getNativePlaceArea() {
        return nativePlaceArea;
    }

    public void setNativePlaceArea(String nativePlaceArea) {
        this.nativePlaceArea = nativePlaceArea;
    }

    public String getHomeAddr() {
        return homeAddr;
    }

    public void setHomeAddr(String homeAddr) {
        this.homeAddr = homeAddr;
    }

    public String getHomeAddrProv() {
        return homeAddrProv;
    }

    public void setHomeAddrProv(String homeAddrProv) {
        this.homeAddrProv = homeAddrProv;
    }

    public String getHomeAddrCity() {
        return homeAddrCity;
    }

    public void setHomeAddrCity(String homeAddrCity) {
        this.homeAddrCity = homeAddrCity;
    }

    public String getHomeAddrArea() {
        return homeAddrArea;
    }

    public void setHomeAddrArea(String homeAddrArea) {
        this.homeAddrArea = homeAddrArea;
    }

    public String getHklxCode() {
        return hklxCode;
    }

    public void setHklxCode(String hklxCode) {
        this.hklxCode = hklxCode;
    }

    public List<ImageLoadList> getUploadListImg1() {
        return uploadListImg1;
    }

    public void setUploadListImg1(List<ImageLoadList> uploadListImg1) {
        this.uploadListImg1 = uploadListImg1;
    }

    public List<ImageLoadList> getUploadListImg2() {
        return uploadListImg2;
    }

    public void setUploadListImg2(List<ImageLoadList> uploadListImg2) {
        this.uploadListImg2 = uploadListImg2;
    }
}
