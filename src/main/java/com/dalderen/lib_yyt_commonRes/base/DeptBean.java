/*
 * Holds a response made of a text message, an integer status and a list of department nodes. Each
 * node can carry its own list of child nodes of the same type, so the data forms a tree of any
 * depth. The class only stores and returns values; nothing here checks the status or walks the
 * tree. Each node keeps an id, a name, counts, two long time values and several integer fields
 * exactly as set.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

public class DeptBean {
    private String msg;
    private int status;
    /**
     * Top-level nodes; getData returns this unchanged, so it is null when never set and callers
     * must check before iterating.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private long alterTime;
        /**
         * Same type as the enclosing node, so each node can nest children to any depth.
         */
        private List<DataBean> children;
        private int createPeople;
        private long createTime;
        private int deptId;
        private String deptName;
        private int deptPid;
        private int employeeNum;
        private int isDel;
        private int schoolId;

        public long getAlterTime() {
            return alterTime;
        }

        /**
         * Returns a new empty ArrayList when children is null, so leaf nodes can be iterated
         * without a null check; anything added to that returned list is not kept, so use
         * setChildren to attach children.
         */
        public List<DataBean> getChildren() {
            return children == null ? new ArrayList<>() : children;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getDeptPid() {
            return deptPid;
        }

        public int getEmployeeNum() {
            return employeeNum;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setAlterTime(long alterTime) {
            this.alterTime = alterTime;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDeptPid(int deptPid) {
            this.deptPid = deptPid;
        }

        public void setEmployeeNum(int employeeNum) {
            this.employeeNum = employeeNum;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }
    }
}
