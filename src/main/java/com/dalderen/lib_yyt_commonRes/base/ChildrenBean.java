/*
 * Holds one node of a department tree as Gson reads it from the server. Plain fields carry getters
 * and setters, and a list of nodes of the same type hangs under each node, so one answer can carry
 * a whole tree.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.List;

/**
 * A department of the school and its sub-departments, filled by Gson.
 */
public class ChildrenBean {

    private int deptId;
    private int deptPid;
    private String deptName;
    private int schoolId;
    /**
     * Gson leaves this null when the answer has no such key, and getChildren hands it back
     * unchanged, so code walking the tree must check for null at each level.
     */
    private List<ChildrenBean> children;

    public int getDeptId() {
        return deptId;
    }

    public int getDeptPid() {
        return deptPid;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptPid(int deptPid) {
        this.deptPid = deptPid;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }
}
