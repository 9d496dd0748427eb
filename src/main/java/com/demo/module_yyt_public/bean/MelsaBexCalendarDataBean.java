/*
 * Holds a per-person calendar result: a message string, an integer status and a data object with a
 * name pair, three int counters, a photo path and a list of date and status pairs. getData can
 * return null and getPhotoPath returns its raw value, so both need null checks. The other strings
 * and the date list are never null when read.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MelsaBexCalendarDataBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String className;
        /**
         * Plain int counters that default to 0 when never set; no relation among error, normal and
         * num is checked here.
         */
        private int error;
        private int normal;
        private int num;
        private String photoPath;
        private String stuName;
        private List<DateModelBean> dateModel;

        public String getClassName() {
            return className == null ? "" : className;
        }

        /**
         * A new empty list is made on each call when none is set, and it is not stored.
         */
        public List<DateModelBean> getDateModel() {
            return dateModel == null ? new ArrayList<>() : dateModel;
        }

        public int getError() {
            return error;
        }

        public int getNormal() {
            return normal;
        }

        public int getNum() {
            return num;
        }

        /**
         * Returns the raw field with no empty-text fallback, so the result may be null, unlike
         * getClassName and getStuName.
         */
        public String getPhotoPath() {
            return photoPath;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public void setClassName(String className) {
            this.className = className == null ? "" : className;
        }

        public void setDateModel(List<DateModelBean> dateModel) {
            this.dateModel = dateModel;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setNormal(int normal) {
            this.normal = normal;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }

        public static class DateModelBean {

            private String date;// 日期
            /**
             * An int code stored without checks; it reads 0 when never set.
             */
            private int status;

            public String getDate() {
                return date == null ? "" : date;
            }

            public int getStatus() {
                return status;
            }

            public void setDate(String date) {
                this.date = date == null ? "" : date;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
