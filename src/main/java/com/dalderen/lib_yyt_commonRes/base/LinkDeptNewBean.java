/*
 * Holds a status code, a message and a payload object, with plain getters, setters and a toString
 * for logging. The payload, LinkDeptNewDataBean, pairs an int flag with a list of
 * LinkDeptBean.DataBean items. The separate DataBean declared here describes one record with
 * nested LinkDeptChildrenBean children and a local unfold flag. Both nested types are inner
 * (non-static) classes, so each instance is tied to an enclosing LinkDeptNewBean and cannot be
 * created without one.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

public class LinkDeptNewBean {

    private int status;
    private String msg;
    /**
     * Public and also reachable through getData and setData, so callers may read or replace it
     * either way; it stays null until set.
     */
    public LinkDeptNewDataBean data;

    public LinkDeptNewDataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(LinkDeptNewDataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Non-static inner class, so creating one needs an outer instance, e.g. outer.new
     * LinkDeptNewDataBean().
     */
    public class LinkDeptNewDataBean{

        public int beManager;
        /**
         * The element type is the DataBean nested in LinkDeptBean, not the DataBean declared
         * further down in this class; the two are separate types and are not interchangeable.
         */
        public List<LinkDeptBean.DataBean> data;

        public int getBeManager() {
            return beManager;
        }

        public List<LinkDeptBean.DataBean> getData() {
            return data;
        }

        public void setBeManager(int beManager) {
            this.beManager = beManager;
        }

        public void setData(List<LinkDeptBean.DataBean> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "LinkDeptNewDataBean{" +
                    "beManager=" + beManager +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * Non-static like LinkDeptNewDataBean, so it also needs an outer instance to be created.
     */
    public class DataBean {

        private String departmentName;
        private String photoPath;
        private int departmentId;
        private String name;
        private int emcount;
        private int id;
        private int type;
        private int deptPid;
        public List<LinkDeptChildrenBean> children;
        /**
         * Starts false and changes only through setUnfold; toString leaves it out.
         */
        private boolean isUnfold = false;

        public List<LinkDeptChildrenBean> getChildren() {
            // A null field yields a fresh empty ArrayList on each call, so items added to that
            // result are not kept; call setChildren to store a list.
            return children == null ? new ArrayList<LinkDeptChildrenBean>() : children;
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

        @Override
        public String toString() {
            // Prints the raw children field, so an unset list shows as null even though
            // getChildren would return an empty list.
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
    }




    @Override
    public String toString() {
        // Output starts with the label LinkDeptBean{ rather than this class's name, and nests data
        // through LinkDeptNewDataBean.toString.
        return "LinkDeptBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
