/*
 * Holds a data object for one class together with a message string and an int status. The data
 * object has the class name, an int endRate, four people counts and a list of per-student rows,
 * each with a date, status, id and name. Strings and lists are mapped away from null on read,
 * except a row's student name, which passes through unchanged; getData can also return null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MelsaBexStudentListBean {


    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The counts are taken as set and are not tied to the size or contents of infos.
     */
    public static class DataBean {

        private String className;
        /**
         * This endRate is an int, while MelsaBexClassListBean holds its endRate as a double.
         */
        private int endRate;
        private int errorPeople;
        private int leavePeople;
        private int normalPeople;
        private int notInspectPeople;
        private List<InfosBean> infos;

        public String getClassName() {
            return className==null ? "":className;
        }

        public int getEndRate() {
            return endRate;
        }

        public int getErrorPeople() {
            return errorPeople;
        }

        public int getLeavePeople() {
            return leavePeople;
        }

        public int getNormalPeople() {
            return normalPeople;
        }

        public int getNotInspectPeople() {
            return notInspectPeople;
        }

        /**
         * A null infos reads as a new empty ArrayList that is not kept, so entries added to the
         * result are dropped, and rows must be attached with setInfos.
         */
        public List<InfosBean> getInfos() {
            return infos==null ? new ArrayList<>():infos;
        }

        public void setClassName(String className) {
            this.className = className==null ? "":className;
        }

        public void setEndRate(int endRate) {
            this.endRate = endRate;
        }

        public void setErrorPeople(int errorPeople) {
            this.errorPeople = errorPeople;
        }

        public void setLeavePeople(int leavePeople) {
            this.leavePeople = leavePeople;
        }

        public void setNormalPeople(int normalPeople) {
            this.normalPeople = normalPeople;
        }

        public void setNotInspectPeople(int notInspectPeople) {
            this.notInspectPeople = notInspectPeople;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        /**
         * date is mapped from null to "" by both its setter and its getter, but stuName is stored
         * and returned as given, so a row without a name reports null and must be checked before
         * use.
         */
        public static class InfosBean {

            private String date;
            private int status;
            private int stuId;
            private String stuName;

            public String getDate() {
                return date==null ? "":date;
            }

            public int getStatus() {
                return status;
            }

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName;
            }

            public void setDate(String date) {
                this.date = date==null ? "":date;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName;
            }
        }
    }
}
