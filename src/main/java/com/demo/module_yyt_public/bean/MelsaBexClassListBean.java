/*
 * Holds one data object, a message string and an int status. The data object carries a double
 * endRate, four people counts, term info, a term string and a list of rows, and each row names a
 * class, a student, a date and a status with its own counts. Every string and list getter replaces
 * null with "" or an empty list, but getData and getTermInfo can still return null.
 */
package com.demo.module_yyt_public.bean;

import com.dalderen.lib_yyt_commonRes.bean.YearTermDataInfo;

import java.util.ArrayList;
import java.util.List;

public class MelsaBexClassListBean {


    /**
     * Can stay null when no data object was set, because neither getData nor setData replaces
     * null.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Both this getter and setMsg map null to "", so the message can be shown or compared without
     * a null check.
     */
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
        this.msg = msg==null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The totals here sit beside the per-row infos list, and nothing recomputes them from the
     * rows, so they hold only what was set.
     */
    public static class DataBean {

        private double endRate;
        private int errorPeople;
        private int leavePeople;
        private int normalPeople;
        private int notInspectPeople;
        private YearTermDataInfo termInfo;
        private String termInfoStr;
        private List<InfosBean> infos;

        public double getEndRate() {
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

        public YearTermDataInfo getTermInfo() {
            return termInfo;
        }

        /**
         * setTermInfoStr stores null as given, and only this getter turns it into "", so setting
         * null earlier reads back as an empty string.
         */
        public String getTermInfoStr() {
            return termInfoStr==null ? "":termInfoStr;
        }

        /**
         * When infos is null this returns a new empty ArrayList that is not stored, so elements
         * added to it are lost and setInfos must be used to attach rows. When infos is set, the
         * stored list itself is returned, so changes to it show in the bean.
         */
        public List<InfosBean> getInfos() {
            return infos==null ? new ArrayList<>():infos;
        }

        public void setEndRate(double endRate) {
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

        public void setTermInfo(YearTermDataInfo termInfo) {
            this.termInfo = termInfo;
        }

        public void setTermInfoStr(String termInfoStr) {
            this.termInfoStr = termInfoStr;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        /**
         * One entry of infos, carrying class fields and student fields together with its own
         * counts, all kept exactly as set.
         */
        public static class InfosBean {

            private int classId;
            private String className;
            private String date;
            private int errorPeople;
            private int leavePeople;
            private int normalPeople;
            private int notInspectPeople;

            private int status;
            private int stuId;
            private String stuName;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className==null ? "":className;
            }

            public String getDate() {
                return date==null ? "":date;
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

            public int getStatus() {
                return status;
            }

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName==null ? "":stuName;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                // Like setDate and setStuName, this stores null as "", and the matching getters
                // also map null to "", so none of the three ever returns null.
                this.className = className==null ? "":className;
            }

            public void setDate(String date) {
                this.date = date==null ? "":date;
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

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName==null ? "":stuName;
            }
        }
    }
}
