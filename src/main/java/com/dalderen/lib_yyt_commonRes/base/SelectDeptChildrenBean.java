/*
 * Holds one person or department record with ids, names, contact and role text, counts, and a
 * nested list of records of the same type, forming a tree. Five string fields (classname,
 * mobilephone, name, photoPath, rolename) are turned from null into an empty string in both setter
 * and getter, so they never reach callers as null. departmentName is not normalized and can come
 * back null. The children list is read and written through getChildren2 and setChildren2, and
 * isUnfold is a local flag that starts false.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptChildrenBean {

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
     * Same type as the enclosing class, so records nest to any depth; the field stays null until
     * setChildren2 stores a list.
     */
    private List<SelectDeptChildrenBean> children;
    private boolean isUnfold=false;

    /**
     * On a null field each call returns a new empty list that is not kept, so additions to it are
     * lost.
     */
    public List<SelectDeptChildrenBean> getChildren2() { return children==null? new ArrayList<SelectDeptChildrenBean>() :children; }

    public String getClassname() {
        // Fields start null until a setter runs, so the getter maps null to an empty string as
        // well as the setter.
        return classname==null?"":classname;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        // Unlike the other text getters this returns the stored value as is, which may be null.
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
        return mobilephone==null?"":mobilephone;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getPhotoPath() {
        return photoPath==null?"":photoPath;
    }

    public String getRolename() {
        return rolename==null?"":rolename;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getType() {
        return type;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setChildren2(List<SelectDeptChildrenBean> children) {
        this.children = children;
    }

    public void setClassname(String classname) {
        this.classname = classname==null?"":classname;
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
        this.mobilephone = mobilephone==null?"":mobilephone;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath==null?"":photoPath;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename==null?"":rolename;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    @Override
    public String toString() {
        // The label reads LinkDeptChildrenBean{; departmentName and isUnfold are not printed, and
        // raw fields are used, so unset strings and children show as null.
        return "LinkDeptChildrenBean{" +
                "emplId=" + emplId +
                ", classname='" + classname + '\'' +
                ", photoPath='" + photoPath + '\'' +
                ", rolename='" + rolename + '\'' +
                ", departmentId=" + departmentId +
                ", mobilephone='" + mobilephone + '\'' +
                ", schoolId=" + schoolId +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", type=" + type +
                ", emcount=" + emcount +
                ", deptPid=" + deptPid +
                ", children=" + children +
                '}';
    }
}
