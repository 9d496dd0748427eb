/*
 * Holds one person record for selection, with ids, text fields, counts and a nested list of
 * records of the same type. It has the same fields as SelectDeptChildrenBean except the unfold
 * flag, and uses explicit if/else blocks for the same null handling: classname, mobilephone, name,
 * photoPath and rolename are stored and returned as an empty string instead of null, while
 * departmentName passes through unchanged. No toString is declared, so printing an instance gives
 * Object's default class-name-and-hash text.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人——人员bean
 */

public class SelectePersonBean  {

    private int emplId;
    private String classname;
    private String departmentName;
    private String photoPath;
    private String rolename;
    private int departmentId;
    private String mobilephone;
    private int schoolId;
    private String name;
    private int id;
    private int type;
    private int emcount;
    private int deptPid;
    /**
     * Recursive list of the same type; null until setChildren is called.
     */
    private List<SelectePersonBean> children;


    public List<SelectePersonBean> getChildren() {
        // Null is answered with a fresh empty list each time, not stored, so items added to the
        // result are dropped.
        if(children==null){
            return  new ArrayList<>();
        }
        return children;
    }

    public String getClassname() {
        // Needed in addition to the setter's check because the field starts null before any setter
        // runs.
        if(classname==null){
            return "";
        }
        return classname;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        // Returns the stored value directly, so it can be null, unlike the other text getters.
        return  departmentName;
    }

    public int getDeptPid() {
        return deptPid;
    }

    public int getEmcount() {
        return emcount;
    }

    public int getEmplId() {
        return emplId;
    }

    public int getId() {
        return id;
    }

    public String getMobilephone() {
        if(mobilephone==null){
            return "";
        }
        return mobilephone;
    }

    public String getName() {
        if(name==null){
            return "";
        }
        return name;
    }

    public String getPhotoPath() {
        if(photoPath==null){
            return "";
        }
        return photoPath;
    }

    public String getRolename() {
        if(rolename==null){
            return "";
        }
        return rolename;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getType() {
        return type;
    }

    public void setChildren(List<SelectePersonBean> children) {
        this.children = children;
    }

    public void setClassname(String classname) {
        // Null is stored as an empty string; any other value, including an empty one, is kept as
        // given.
        if(classname==null){
            this.classname="";
        }else {
            this.classname = classname;
        }
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDeptPid(int deptPid) {
        this.deptPid = deptPid;
    }

    public void setEmcount(int emcount) {
        this.emcount = emcount;
    }

    public void setEmplId(int emplId) {
        this.emplId = emplId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobilephone(String mobilephone) {
        // Same rule as setClassname: null becomes an empty string so getMobilephone never has to
        // deal with a stored null.
        if(mobilephone==null){
            this.mobilephone="";
        }else {
            this.mobilephone = mobilephone;
        }
    }

    public void setName(String name) {
        if(name==null){
            this.name="";
        }else {
            this.name = name;
        }
    }

    public void setPhotoPath(String photoPath) {
        if(photoPath==null){
            this.photoPath="";
        }else {
            this.photoPath = photoPath;
        }
    }

    public void setRolename(String rolename) {
        if(rolename==null){
            this.rolename="";
        }else {
            this.rolename = rolename;
        }
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
