/*
 * Holds a status, a message and a DataBean of teacher counts: allTeacher plus chiDao, chiDaoZaoTui
 * and zaoTui, and a list of per-time totals. msg is stored and returned as is, so it may be null,
 * and getData is null until setData is called.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class AnalyzeShowTeacherBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Counts read as 0 when never set, so a zero count and a missing one look the same.
     */
    public static class DataBean {

        private int allTeacher;
        private int chiDao;
        private int chiDaoZaoTui;
        private int zaoTui;
        private List<TeacherNumBean> teacherNum;

        public int getAllTeacher() {
            return allTeacher;
        }

        public int getChiDao() {
            return chiDao;
        }

        public int getChiDaoZaoTui() {
            return chiDaoZaoTui;
        }

        /**
         * A null teacherNum yields a fresh empty ArrayList that is never stored, so changes to it
         * do not reach this bean.
         */
        public List<TeacherNumBean> getTeacherNum() {
            return teacherNum == null ? new ArrayList<>() : teacherNum;
        }

        public int getZaoTui() {
            return zaoTui;
        }

        public void setAllTeacher(int allTeacher) {
            this.allTeacher = allTeacher;
        }

        public void setChiDao(int chiDao) {
            this.chiDao = chiDao;
        }

        public void setChiDaoZaoTui(int chiDaoZaoTui) {
            this.chiDaoZaoTui = chiDaoZaoTui;
        }

        public void setTeacherNum(List<TeacherNumBean> teacherNum) {
            this.teacherNum = teacherNum;
        }

        public void setZaoTui(int zaoTui) {
            this.zaoTui = zaoTui;
        }

        /**
         * Pairs a time label with a total for one entry in teacherNum.
         */
        public static class TeacherNumBean {

            private String time;
            private int total;

            public String getTime() {
                return time == null ? "" : time;
            }

            public int getTotal() {
                return total;
            }

            public void setTime(String time) {
                // Unlike BabyNumBean, this setter also turns null into an empty string, so the
                // field holds no null after it runs.
                this.time = time == null ? "" : time;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
