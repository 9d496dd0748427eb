/*
 * Holds a response with a status, a message and a list of department entries; each entry has
 * names, a photo path, ids, a count, a type, a list of LinkDeptChildrenBean children and an
 * isUnfold flag that starts false. toString on the response prints the list, which prints each
 * entry and its children in turn, so the output nests as deep as the data does.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

public class LinkDeptBean {

    /**
     * Public as well as having accessors, so code can assign or read it directly; getData returns
     * it unchanged and may return null.
     */
    public List<DataBean> data;
    private String msg;
    private int status;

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

    @Override
    public String toString() {
        return "LinkDeptBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared without static, so each DataBean holds a reference to a LinkDeptBean and must be
     * created through one, for example response.new DataBean().
     */
    public class DataBean {

        private String departmentName;
        private String name;
        private String photoPath;
        private int departmentId;
        private int emcount;
        public List<LinkDeptChildrenBean> children;
        private int id;
        private int type;
        private int deptPid;
        /**
         * Starts false for every new entry and is left out of toString, so it changes only through
         * setUnfold.
         */
        private boolean isUnfold = false;

        @Override
        public String toString() {
            return "DataBean{" +
                    "departmentName='" + departmentName + '\'' +
                    ", photoPath='" + photoPath + '\'' +
                    ", departmentId=" + departmentId +
                    ", name='" + name + '\'' +
                    ", emcount=" + emcount +
                    ", id=" + id +
                    ", type=" + type +
                    ", deptPid=" + deptPid +
                    ", children=" + children +
                    '}';
        }

        /**
         * Returns a new empty list when children is null; anything added to that list is lost, so
         * attach children with setChildren or the public field.
         */
        public List<LinkDeptChildrenBean> getChildren() {

            return children == null ? new ArrayList<>() : children;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getDeptPid() {
            return deptPid;
        }

        public int getEmcount() {
            return emcount;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public int getType() {
            return type;
        }

        public boolean isUnfold() {
            return isUnfold;
        }

        public void setChildren(List<LinkDeptChildrenBean> children) {
            this.children = children;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }
    }
}
