/*
 * Holds a status/msg response whose data is a list of charge items. Each DataBean has a code, an
 * id, a kindergarten id and name, rp_name, start and stop time strings, a refundable indicator
 * held as an int, unit price and revenue as doubles, creator fields, and an isClick boolean. Null
 * lists read as empty lists and null strings read as "". Most String setters here also turn null
 * into "" on write, so those fields stay non-null from either side.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class ProjectTollBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // Returns a new, unstored empty ArrayList when data is null. Items added to that list do
        // not reach this object.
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
        // Normalizes null to "" on write, in addition to the same guard in getMsg.
        this.msg = msg == null ? "" : msg;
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
         * Held as an int rather than a boolean. Any int value is stored, and this class does not
         * interpret it.
         */
        private int isitrefundable;
        private int kindergarten_id;
        private String kindergarten_name;
        /**
         * Amounts are doubles, so arithmetic on them carries binary rounding; for example, 0.1 +
         * 0.2 gives 0.30000000000000004. Round or format before showing a total.
         */
        private double revenue_num;
        private String rp_name;
        private String start_time;
        private String stop_time;
        private double unitprice;
        /**
         * False on a new instance and changed in this class only by setClick. It is read through
         * isClick().
         */
        private boolean isClick;

        public String getCode() {
            return code == null ? "" : code;
        }

        public int getCreate_id() {
            return create_id;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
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
            return kindergarten_name == null ? "" : kindergarten_name;
        }

        public double getRevenue_num() {
            return revenue_num;
        }

        public String getRp_name() {
            return rp_name == null ? "" : rp_name;
        }

        public String getStart_time() {
            return start_time == null ? "" : start_time;
        }

        public String getStop_time() {
            return stop_time == null ? "" : stop_time;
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
            // Like the other String setters in this class, this one stores "" for null. It applies
            // to code, create_time, kindergarten_name, rp_name, start_time and stop_time.
            this.code = code == null ? "" : code;
        }

        public void setCreate_id(int create_id) {
            this.create_id = create_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time == null ? "" : create_time;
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
