/*
 * Serializable data holder: the outer object carries an int code, a message, an int status and a
 * list of DataBean entries, each holding times, station names, plate, names, phone numbers and
 * several int ids and states for one record. String getters and setters turn null into an empty
 * string and getData turns a null list into a new empty one, so these reads need no null checks.
 * Both levels implement Serializable, so an instance can pass through Java serialization when the
 * list it holds is itself serializable.
 */
package com.dalderen.qltbus.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no serialVersionUID declared, the serialization id is computed from the class structure, so
 * adding or removing a field makes previously serialized instances unreadable.
 */
public class BusIndexDataBean implements Serializable {


    private int code;
    private String msg;
    private int status;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // A null list yields a new empty ArrayList on each call, so iteration works without a
        // check, but additions to that returned list are lost because the field stays null.
        return data == null ? new ArrayList<>() : data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        // The setter keeps null; getData absorbs that case.
        this.data = data;
    }

    /**
     * Also Serializable, since the outer class holds a list of these and serializing the outer
     * object writes every element.
     */
    public static class DataBean implements Serializable {

        private int route_id;
        private String arr_time;
        private String de_time;
        private String departure_station_name;
        private String terminus_name;
        /**
         * type, status and car_status are raw ints with no mapping to named values in this class;
         * an unset one reads 0.
         */
        private int type;
        private int status;
        private String macid;
        private String num_plate;
        private String name;
        private String phone;
        private int car_id;
        private String car_name;
        private int car_status;
        private String route_name;
        private int tea_id;
        private String tea_name;
        private String tea_phone;
        /**
         * history_id and dri_id are plain ints, so an id that was never set reads 0 and looks like
         * a real id of 0.
         */
        private int history_id;

        private int dri_id;

        public int getDri_id() {
            return dri_id;
        }

        public void setDri_id(int dri_id) {
            this.dri_id = dri_id;
        }

        public int getHistory_id() {
            return history_id;
        }

        public void setHistory_id(int history_id) {
            this.history_id = history_id;
        }

        public int getRoute_id() {
            return route_id;
        }

        public String getArr_time() {
            return arr_time == null ? "" : arr_time;
        }

        public String getDe_time() {
            return de_time == null ? "" : de_time;
        }

        public String getDeparture_station_name() {
            return departure_station_name == null ? "" : departure_station_name;
        }

        public String getTerminus_name() {
            return terminus_name == null ? "" : terminus_name;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getMacid() {
            return macid == null ? "" : macid;
        }

        public String getNum_plate() {
            return num_plate == null ? "" : num_plate;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public int getCar_id() {
            return car_id;
        }

        public String getCar_name() {
            return car_name == null ? "" : car_name;
        }

        public int getCar_status() {
            return car_status;
        }

        public String getRoute_name() {
            return route_name == null ? "" : route_name;
        }

        public int getTea_id() {
            return tea_id;
        }

        public String getTea_name() {
            return tea_name == null ? "" : tea_name;
        }

        public String getTea_phone() {
            return tea_phone == null ? "" : tea_phone;
        }

        public void setRoute_id(int route_id) {
            this.route_id = route_id;
        }

        public void setArr_time(String arr_time) {
            this.arr_time = arr_time == null ? "" : arr_time;
        }

        public void setDe_time(String de_time) {
            this.de_time = de_time == null ? "" : de_time;
        }

        public void setDeparture_station_name(String departure_station_name) {
            this.departure_station_name = departure_station_name == null ? "" : departure_station_name;
        }

        public void setTerminus_name(String terminus_name) {
            this.terminus_name = terminus_name == null ? "" : terminus_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setMacid(String macid) {
            this.macid = macid == null ? "" : macid;
        }

        public void setNum_plate(String num_plate) {
            this.num_plate = num_plate == null ? "" : num_plate;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public void setPhone(String phone) {
            this.phone = phone == null ? "" : phone;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name == null ? "" : car_name;
        }

        public void setCar_status(int car_status) {
            this.car_status = car_status;
        }

        public void setRoute_name(String route_name) {
            this.route_name = route_name == null ? "" : route_name;
        }

        public void setTea_id(int tea_id) {
            this.tea_id = tea_id;
        }

        public void setTea_name(String tea_name) {
            this.tea_name = tea_name == null ? "" : tea_name;
        }

        public void setTea_phone(String tea_phone) {
            this.tea_phone = tea_phone == null ? "" : tea_phone;
        }

        /**
         * Has only a getter: nothing in this class assigns the field, so unless it is filled from
         * outside the accessors it reads as an empty string.
         */
        private String current_statistics;

        public String getCurrent_statistics() {
            return current_statistics == null ? "" : current_statistics;
        }
    }
}
