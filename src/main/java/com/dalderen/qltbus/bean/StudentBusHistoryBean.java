/*
 * Holds a bus history reply: status, code and message, then a DataBean whose list holds DataBeanX
 * groups, each with a split list of SplitBean records. A SplitBean gathers car, route, site,
 * student and teacher fields with boarding and alighting sites, times and read ints, plus a
 * message, a type and a status. Every class in the tree implements Serializable, so the whole
 * reply can go through Java serialization as long as the lists stored in it are serializable too.
 * Only DataBean.getData defaults a null value; every other getter, including getSplit and every
 * String getter, returns null when unset.
 */
package com.dalderen.qltbus.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or on the nested classes, so the JVM derives one from each
 * class's shape; adding, removing or retyping fields makes copies serialized earlier fail to read
 * back.
 */
public class StudentBusHistoryBean implements Serializable {

    private int status;
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike most beans in this package, msg is returned as stored, so it can be null; guard it
     * before calling String methods.
     */
    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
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
     * DataBean only wraps one list, so reading the groups means getData().getData(), and the outer
     * getData can itself return null.
     */
    public static class DataBean implements Serializable {
        private List<DataBeanX> data;

        /**
         * A null list gives a new, unstored empty ArrayList on each call, so this never returns
         * null, but additions to the returned list are lost.
         */
        public List<DataBeanX> getData() {
            return data == null ? new ArrayList<>() : data;
        }

        /**
         * The list reference is stored as passed; for serialization to work its concrete type must
         * be serializable, as ArrayList is.
         */
        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX implements Serializable {
            private List<SplitBean> split;

            /**
             * Returns null when split was never set, unlike getData above; iterate only after a
             * null check.
             */
            public List<SplitBean> getSplit() {
                return split;
            }

            public void setSplit(List<SplitBean> split) {
                this.split = split;
            }

            /**
             * SplitBean overrides neither equals nor hashCode, so two records with identical
             * fields still count as different objects in sets, maps and List.contains.
             */
            public static class SplitBean implements Serializable {

                /**
                 * Ids are plain ints that read 0 when unset; nothing here checks that they refer
                 * to existing records.
                 */
                private int car_id;
                private int student_id;
                private int history_id;
                private int car_history_id;
                private int status;
                private String num_plate;
                private String car_name;
                private int route_id;
                private String route_name;
                private int site_id;
                private String site_name;
                private String terminus_name;
                private String departure_station_name;
                /**
                 * time, create_time, alighting_time, arr_time, boarding_time and de_time are raw
                 * strings; none is parsed or format-checked here, so sorting or comparing them
                 * needs parsing first.
                 */
                private String time;
                private String create_time;
                private String alighting_time;
                private String alighting_site;
                /**
                 * alighting_read, boarding_read and read are separate ints with no range check;
                 * setting one leaves the others unchanged.
                 */
                private int alighting_read;
                private String arr_time;
                private String boarding_time;
                private String boarding_site;
                private int boarding_read;
                private String de_time;
                private String msg_type;
                private String student_name;
                private String msg;
                /**
                 * type and status are ints with no allowed-value check, while msg_type is a
                 * String; each is stored independently of the others.
                 */
                private int type;
                private int read;
                private String tea_name;
                /**
                 * tea_name and tea_phone, like every String in this record, are stored and
                 * returned without any null default.
                 */
                private String tea_phone;

                /**
                 * Each getter below returns its field unchanged, so String getters yield null and
                 * int getters yield 0 when the value was never set.
                 */
                public int getAlighting_read() {
                    return alighting_read;
                }

                public String getAlighting_site() {
                    return alighting_site;
                }

                public String getAlighting_time() {
                    return alighting_time;
                }

                public String getArr_time() {
                    return arr_time;
                }

                public int getBoarding_read() {
                    return boarding_read;
                }

                public String getBoarding_site() {
                    return boarding_site;
                }

                public String getBoarding_time() {
                    return boarding_time;
                }

                public int getCar_history_id() {
                    return car_history_id;
                }

                public int getCar_id() {
                    return car_id;
                }

                public String getCar_name() {
                    return car_name;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getDe_time() {
                    return de_time;
                }

                public String getDeparture_station_name() {
                    return departure_station_name;
                }

                public int getHistory_id() {
                    return history_id;
                }

                public String getMsg() {
                    return msg;
                }

                public String getMsg_type() {
                    return msg_type;
                }

                public String getNum_plate() {
                    return num_plate;
                }

                public int getRead() {
                    return read;
                }

                public int getRoute_id() {
                    return route_id;
                }

                public String getRoute_name() {
                    return route_name;
                }

                public int getSite_id() {
                    return site_id;
                }

                public String getSite_name() {
                    return site_name;
                }

                public int getStatus() {
                    return status;
                }

                public int getStudent_id() {
                    return student_id;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getTea_name() {
                    return tea_name;
                }

                public String getTea_phone() {
                    return tea_phone;
                }

                public String getTerminus_name() {
                    return terminus_name;
                }

                public String getTime() {
                    return time;
                }

                public int getType() {
                    return type;
                }

                /**
                 * Each setter stores its argument as given, including null, with no trimming or
                 * validation, so a SplitBean can be left partly filled.
                 */
                public void setAlighting_read(int alighting_read) {
                    this.alighting_read = alighting_read;
                }

                public void setAlighting_site(String alighting_site) {
                    this.alighting_site = alighting_site;
                }

                public void setAlighting_time(String alighting_time) {
                    this.alighting_time = alighting_time;
                }

                public void setArr_time(String arr_time) {
                    this.arr_time = arr_time;
                }

                public void setBoarding_read(int boarding_read) {
                    this.boarding_read = boarding_read;
                }

                public void setBoarding_site(String boarding_site) {
                    this.boarding_site = boarding_site;
                }

                public void setBoarding_time(String boarding_time) {
                    this.boarding_time = boarding_time;
                }

                public void setCar_history_id(int car_history_id) {
                    this.car_history_id = car_history_id;
                }

                public void setCar_id(int car_id) {
                    this.car_id = car_id;
                }

                public void setCar_name(String car_name) {
                    this.car_name = car_name;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setDe_time(String de_time) {
                    this.de_time = de_time;
                }

                public void setDeparture_station_name(String departure_station_name) {
                    this.departure_station_name = departure_station_name;
                }

                public void setHistory_id(int history_id) {
                    this.history_id = history_id;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public void setMsg_type(String msg_type) {
                    this.msg_type = msg_type;
                }

                public void setNum_plate(String num_plate) {
                    this.num_plate = num_plate;
                }

                public void setRead(int read) {
                    this.read = read;
                }

                public void setRoute_id(int route_id) {
                    this.route_id = route_id;
                }

                public void setRoute_name(String route_name) {
                    this.route_name = route_name;
                }

                public void setSite_id(int site_id) {
                    this.site_id = site_id;
                }

                public void setSite_name(String site_name) {
                    this.site_name = site_name;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStudent_id(int student_id) {
                    this.student_id = student_id;
                }

                public void setStudent_name(String student_name) {
                    this.student_name = student_name;
                }

                public void setTea_name(String tea_name) {
                    this.tea_name = tea_name;
                }

                public void setTea_phone(String tea_phone) {
                    this.tea_phone = tea_phone;
                }

                public void setTerminus_name(String terminus_name) {
                    this.terminus_name = terminus_name;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
