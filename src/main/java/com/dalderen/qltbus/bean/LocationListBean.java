/*
 * Holds a response with an int code, a message and a list of per-site records, each with boarding
 * and alighting statuses and times, a site name, ids and a boolean flag. The getters for msg,
 * site_name and both time strings map null to "", and getData substitutes an empty list when none
 * is stored. The boolean flag is the only field whose accessors use the isX/setX form, and it
 * starts false.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class LocationListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        // Returns a new empty ArrayList each time data is null; adding to it does not change this
        // bean.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Status ints carry no range check; a never-set value reads 0.
         */
        private int alighting_status;
        private String alighting_time;
        private int boarding_status;
        private int abnormal_student;
        private String boarding_time;
        private int id;
        private int site_history_id;
        private String site_name;
        private int status;
        /**
         * Defaults to false; the accessors are isClick and setClick, so a JavaBeans property view
         * names it click rather than isClick.
         */
        private boolean isClick;//隐藏 显示学生列表

        public int getAbnormal_student() {
            return abnormal_student;
        }

        public void setAbnormal_student(int abnormal_student) {
            this.abnormal_student = abnormal_student;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public int getAlighting_status() {
            return alighting_status;
        }

        public String getAlighting_time() {
            // Maps null to "" on read only; setAlighting_time and setBoarding_time store null as
            // given, so the field may hold null while the getter still returns "".
            return alighting_time == null ? "" : alighting_time;
        }

        public int getBoarding_status() {
            return boarding_status;
        }

        public String getBoarding_time() {
            return boarding_time == null ? "" : boarding_time;
        }

        public int getId() {
            return id;
        }

        public int getSite_history_id() {
            return site_history_id;
        }

        public String getSite_name() {
            return site_name == null ? "" : site_name;
        }

        public int getStatus() {
            return status;
        }


        public void setAlighting_status(int alighting_status) {
            this.alighting_status = alighting_status;
        }

        public void setAlighting_time(String alighting_time) {
            this.alighting_time = alighting_time;
        }

        public void setBoarding_status(int boarding_status) {
            this.boarding_status = boarding_status;
        }

        public void setBoarding_time(String boarding_time) {
            this.boarding_time = boarding_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSite_history_id(int site_history_id) {
            this.site_history_id = site_history_id;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name == null ? "" : site_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }


    }
}
