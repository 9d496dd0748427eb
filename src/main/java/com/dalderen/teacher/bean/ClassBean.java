/*
 * Holds a response with a status, a message and a list of class records. Unlike the other beans,
 * none of its getters or setters guard against null, so getData and getMsg return null when
 * nothing was set, and so does each record's getClassName.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class ClassBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    /**
     * There is no empty-list fallback, so iterate only after a null check.
     */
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

    /**
     * One class record; its own status field is separate from the outer response status despite
     * the shared name.
     */
    public static class DataBean {

        private int classId;
        private int kindergartenId;
        private String className;
        /**
         * comeByClassBaby and comeByClassAllBaby are plain ints with no relation enforced between
         * them; both read as 0 when unset.
         */
        private int comeByClassBaby;
        private int comeByClassAllBaby;
        private int status;
        private int isDel;
        /**
         * The one boolean, false by default, read by isClick() and written by setClick().
         */
        private boolean isClick;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getComeByClassAllBaby() {
            return comeByClassAllBaby;
        }

        public int getComeByClassBaby() {
            return comeByClassBaby;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public int getStatus() {
            return status;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setComeByClassAllBaby(int comeByClassAllBaby) {
            this.comeByClassAllBaby = comeByClassAllBaby;
        }

        public void setComeByClassBaby(int comeByClassBaby) {
            this.comeByClassBaby = comeByClassBaby;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
