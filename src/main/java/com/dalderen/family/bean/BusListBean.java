/*
 * Holds an int code, a message and a list of DataBean records, each describing one vehicle run:
 * vehicle id, name, plate and status, departure and arrival times, station and site names, driver
 * and teacher names and phones, route, history id and seat count. The outer class and DataBean
 * both implement Serializable, so a whole list can pass through Java serialization. getData and
 * every String getter replace null with an empty value on read, and the setters store their input
 * unchanged.
 */
package com.dalderen.family.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusListBean implements Serializable {

    /**
     * The result code is named code here, not status as in the other holders, so it is read
     * through getCode.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * A null list yields a new empty ArrayList on each call, and additions to it are not kept; a
     * list stored with setData serializes with the outer object only if its List implementation is
     * Serializable, as ArrayList is.
     */
    public List<DataBean> getData() {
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Must stay Serializable, because the outer class holds a List of these, and serializing it
     * fails with NotSerializableException if an element's class is not.
     */
    public static class DataBean implements Serializable {

        /**
         * Times such as arr_time and de_time are kept as raw Strings and never parsed here, so
         * their format is whatever the setter received.
         */
        private String arr_time;
        /**
         * car_id, route_id, history_id, seat_num, car_status and status all default to 0 when they
         * are not set.
         */
        private int car_id;
        private String car_name;
        private int car_status;
        private String de_time;
        private String departure_station_name;
        private String dri_name;
        private String dri_phone;
        private int history_id;
        private String num_plate;
        private int route_id;
        private int seat_num;
        private String site_name;
        private int status;
        private String tea_name;
        private String tea_phone;

        /**
         * Every String getter in this class follows this shape and returns "" for null, so text
         * can go straight into string operations or equals comparisons without a null check.
         */
        public String getArr_time() {
            if (arr_time==null){
                return "";
            }
            return arr_time;
        }

        public int getCar_id() {
            return car_id;
        }

        public String getCar_name() {
            if (car_name==null){
                return "";
            }
            return car_name;
        }

        public int getCar_status() {
            return car_status;
        }

        public String getDe_time() {
            if (de_time==null){
                return "";
            }
            return de_time;
        }

        public String getDeparture_station_name() {
            if (departure_station_name==null){
                return "";
            }
            return departure_station_name;
        }

        public String getDri_name() {
            if (dri_name==null){
                return "";
            }
            return dri_name;
        }

        public String getDri_phone() {
            if (dri_phone==null){
                return "";
            }
            return dri_phone;
        }

        public int getHistory_id() {
            return history_id;
        }

        public String getNum_plate() {
            if (num_plate==null){
                return "";
            }
            return num_plate;
        }

        public int getRoute_id() {
            return route_id;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public String getSite_name() {
            if (site_name==null){
                return "";
            }
            return site_name;
        }

        public int getStatus() {
            return status;
        }

        public String getTea_name() {
            if (tea_name==null){
                return "";
            }
            return tea_name;
        }

        public String getTea_phone() {
            if (tea_phone==null){
                return "";
            }
            return tea_phone;
        }

        /**
         * The setters do no null handling; a null stored here is masked only when it is read
         * through its getter.
         */
        public void setArr_time(String arr_time) {
            this.arr_time = arr_time;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public void setCar_status(int car_status) {
            this.car_status = car_status;
        }

        public void setDe_time(String de_time) {
            this.de_time = de_time;
        }

        public void setDeparture_station_name(String departure_station_name) {
            this.departure_station_name = departure_station_name;
        }

        public void setDri_name(String dri_name) {
            this.dri_name = dri_name;
        }

        public void setDri_phone(String dri_phone) {
            this.dri_phone = dri_phone;
        }

        public void setHistory_id(int history_id) {
            this.history_id = history_id;
        }

        public void setNum_plate(String num_plate) {
            this.num_plate = num_plate;
        }

        public void setRoute_id(int route_id) {
            this.route_id = route_id;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTea_name(String tea_name) {
            this.tea_name = tea_name;
        }

        public void setTea_phone(String tea_phone) {
            this.tea_phone = tea_phone;
        }
    }
}
