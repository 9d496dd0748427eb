package com.dalderen.lib_yyt_commonRes.base;

import java.util.List;

/**
 * A department of the school and its sub-departments, filled by Gson.
 */
public class ChildrenBean {

    private int deptId;
    private int deptPid;
    private String deptName;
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
}
