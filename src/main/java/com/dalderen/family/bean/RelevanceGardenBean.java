/*
 * Holds a status/msg response whose data is a list of class entries. Each entry links a class id
 * and name to a kindergarten id and name, with an int area and an isClick boolean that is read by
 * isClick() and written by setClick. Null strings and a null list read back as "" and an empty
 * list.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class RelevanceGardenBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // When data is null, returns a fresh empty ArrayList that is not kept. Use setData to
        // attach a list.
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
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int area;
        private int class_id;
        private String class_name;
        /**
         * False by default and changed in this class only by setClick.
         */
        private boolean isClick;
        private int kindergarten_id;
        private String kindergarten_name;

        public int getArea() {
            return area;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name == null ? "" : class_name;
        }

        public int getKindergarten_id() {
            return kindergarten_id;
        }

        public String getKindergarten_name() {
            return kindergarten_name == null ? "" : kindergarten_name;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClass_name(String class_name) {
            // Stores null as given; getClass_name turns it into "" when read.
            this.class_name = class_name;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setKindergarten_id(int kindergarten_id) {
            this.kindergarten_id = kindergarten_id;
        }

        public void setKindergarten_name(String kindergarten_name) {
            this.kindergarten_name = kindergarten_name;
        }
    }
}
