/*
 * Serializable data holder: an int code, a message and a list of DataBean entries, each with
 * vehicle, contact, station, time and id fields. Most accessors pass values through unchanged, so
 * getMsg, getData and almost every String getter can return null; only boarding_time and
 * alighting_time are mapped from null to an empty string.
 */
package com.dalderen.qltbus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the serialization id follows the class structure, so changing
 * the fields breaks reading of earlier serialized copies.
 */
public class BusListBean implements Serializable {


    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // Returns null when no message was set; callers comparing or displaying it need their own
        // null check.
        return msg;
    }

    public List<DataBean> getData() {
        // No empty-list default: this is null unless setData was given a list.
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable along with the outer class, since serializing the outer object writes each
     * element of its list.
     */
    public static class DataBean implements Serializable {

        private int car_id;
        private String car_name;
        private String num_plate;
        private int car_status;
        private int history_id;
        private String dri_name;
        private String dri_phone;
        private String tea_name;
        private String tea_phone;
        private String site_name;
        /**
         * seat_num is an int, so an unset count reads 0.
         */
        private int seat_num;
        private String departure_station_name;
        private String arr_time;
        private String de_time;
        private int status;
        private int route_id;
        private int type;
        /**
         * These two are the only String fields in this class with a null-to-empty default, applied
         * in both getter and setter.
         */
        private String boarding_time;
        private String alighting_time;

        public int getCar_id() {
            return car_id;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getNum_plate() {
            return num_plate;
        }

        public int getCar_status() {
            return car_status;
        }

        public int getHistory_id() {
            return history_id;
        }

        public String getDri_name() {
            return dri_name;
        }

        public String getDri_phone() {
            return dri_phone;
        }

        public String getTea_name() {
            return tea_name;
        }

        public String getTea_phone() {
            return tea_phone;
        }

        public String getSite_name() {
            return site_name;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public String getDeparture_station_name() {
            return departure_station_name;
        }

        public String getArr_time() {
            return arr_time;
        }

        public String getDe_time() {
            return de_time;
        }

        public int getStatus() {
            return status;
        }

        public int getRoute_id() {
            return route_id;
        }

        public int getType() {
            return type;
        }

        public String getBoarding_time() {
            return boarding_time == null ? "" : boarding_time;
        }

        public String getAlighting_time() {
            return alighting_time == null ? "" : alighting_time;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public void setCar_name(String car_name) {
            // Stored as given, null included, matching the getter, so a null car name comes back
            // as null.
            this.car_name = car_name;
        }

        public void setNum_plate(String num_plate) {
            this.num_plate = num_plate;
        }

        public void setCar_status(int car_status) {
            this.car_status = car_status;
        }

        public void setHistory_id(int history_id) {
            this.history_id = history_id;
        }

        public void setDri_name(String dri_name) {
            this.dri_name = dri_name;
        }

        public void setDri_phone(String dri_phone) {
            this.dri_phone = dri_phone;
        }

        public void setTea_name(String tea_name) {
            this.tea_name = tea_name;
        }

        public void setTea_phone(String tea_phone) {
            this.tea_phone = tea_phone;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public void setDeparture_station_name(String departure_station_name) {
            this.departure_station_name = departure_station_name;
        }

        public void setArr_time(String arr_time) {
            this.arr_time = arr_time;
        }

        public void setDe_time(String de_time) {
            this.de_time = de_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRoute_id(int route_id) {
            this.route_id = route_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setBoarding_time(String boarding_time) {
            // Null becomes an empty string here too, so getBoarding_time and getAlighting_time
            // never return null whichever path set them.
            this.boarding_time = boarding_time == null ? "" : boarding_time;
        }

        public void setAlighting_time(String alighting_time) {
            this.alighting_time = alighting_time == null ? "" : alighting_time;
        }
    }
}
