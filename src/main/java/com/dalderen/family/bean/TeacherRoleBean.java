/*
 * Holds a status code, a message and a list of roles, each with an int id, a name, several
 * Object-typed fields and a boolean click flag. getData and getRoleName fall back to a new empty
 * list and an empty string when null; the rest return exactly what was stored.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class TeacherRoleBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // The fallback list is created anew on each call and not stored, so changes to it do not
        // persist.
        return data==null?new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null?"":msg;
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

        /**
         * An int, so a role whose id was never set reads as 0.
         */
        private int roleId;
        private String roleName;
        private Object type;
        private Object status;
        private Object isDel;
        private Object createBy;
        private Object createTime;
        /**
         * Defaults to false, is read through isClick and written through setClick; nothing else in
         * the class changes it, so it holds the last value setClick gave.
         */
        private boolean IsClick;

        public Object getCreateBy() {
            return createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getIsDel() {
            return isDel;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName==null?"":roleName;
        }

        public Object getStatus() {
            return status;
        }

        public Object getType() {
            return type;
        }
        public boolean isClick() {
            return IsClick;
        }

        public void setClick(boolean click) {
            IsClick = click;
        }
        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setType(Object type) {
            this.type = type;
        }
    }
}
