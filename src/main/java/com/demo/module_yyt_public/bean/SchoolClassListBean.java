/*
 * Holds status, msg and a list of DataBean entries, each with className, gradeId, id and schoolId.
 * Getters replace a null string or a null list with an empty value. The msg and className setters
 * store "" for null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class SchoolClassListBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // The empty list returned for null is new on each call and is not stored, so use setData
        // to attach a list.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The only constructor takes schoolId and className, so DataBean has no no-argument
     * constructor. gradeId and id stay 0 until their setters run.
     */
    public static class DataBean {

        private String className;
        private int gradeId;
        private int id;
        private int schoolId;

        public DataBean(int schoolId, String className) {
            this.schoolId = schoolId;
            this.className = className;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public int getGradeId() {
            return gradeId;
        }

        public int getId() {
            return id;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setClassName(String className) {
            // Null becomes "" here and again in getClassName. The constructor assigns className
            // directly, so a null passed there is still stored as null.
            this.className = className == null ? "" : className;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }
    }
}
