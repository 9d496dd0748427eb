/*
 * Holds a status code, a message and a list of DataBean records, each with a name (rp_name), a
 * code, a unit price, a revenue figure, an int refund flag, start and stop time text, creation
 * details and a kindergarten id and name. Getters turn null Strings into empty text and a null
 * data list into a fresh empty list, and String setters store empty text for null. Each DataBean
 * also carries an isClick flag that only its own setter changes and that no other field feeds.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class ProjectTollBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // The fresh empty list is not kept, so adding to it changes nothing here; setData must be
        // used to store items.
        if (data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
        if (msg==null){
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String code;
        private int create_id;
        private String create_time;
        private int id;
        /**
         * Kept as an int rather than a boolean, so any value, not just 0 or 1, passes through
         * unchanged.
         */
        private int isitrefundable;
        private int kindergarten_id;
        private String kindergarten_name;
        /**
         * Both amounts are doubles, so values such as 0.1 are held only approximately, and sums of
         * many of them can drift by small fractions.
         */
        private double revenue_num;
        private String rp_name;
        private String start_time;
        private String stop_time;
        private double unitprice;
        /**
         * Local flag that starts false and changes only when setClick is called.
         */
        private boolean isClick;

        /**
         * The only constructor, so every DataBean needs a name up front; the name is stored as
         * given, without the null-to-empty step of setRp_name, but getRp_name still reads a null
         * name as empty.
         */
        public DataBean(String rp_name) {
            this.rp_name = rp_name;
        }

        public String getCode() {
            if (code==null){
                return "";
            }
            return code;
        }

        public int getCreate_id() {
            return create_id;
        }

        public String getCreate_time() {
            if (create_time==null){
                return "";
            }
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getIsitrefundable() {
            return isitrefundable;
        }

        public int getKindergarten_id() {
            return kindergarten_id;
        }

        public String getKindergarten_name() {
            if (kindergarten_name==null){
                return "";
            }
            return kindergarten_name;
        }

        public double getRevenue_num() {
            return revenue_num;
        }

        public String getRp_name() {
            if (rp_name==null){
                return "";
            }
            return rp_name;
        }

        public String getStart_time() {
            if (start_time==null){
                return "";
            }
            return start_time;
        }

        public String getStop_time() {
            if (stop_time==null){
                return "";
            }
            return stop_time;
        }

        public double getUnitprice() {
            return unitprice;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setCode(String code) {
            this.code = code==null?"":code;
        }

        public void setCreate_id(int create_id) {
            this.create_id = create_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time==null?"":create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsitrefundable(int isitrefundable) {
            this.isitrefundable = isitrefundable;
        }

        public void setKindergarten_id(int kindergarten_id) {
            this.kindergarten_id = kindergarten_id;
        }

        public void setKindergarten_name(String kindergarten_name) {
            this.kindergarten_name = kindergarten_name == null ? "" : kindergarten_name;
        }

        public void setRevenue_num(double revenue_num) {
            this.revenue_num = revenue_num;
        }

        public void setRp_name(String rp_name) {
            this.rp_name = rp_name == null ? "" : rp_name;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time == null ? "" : start_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time == null ? "" : stop_time;
        }

        public void setUnitprice(double unitprice) {
            this.unitprice = unitprice;
        }
    }
}
