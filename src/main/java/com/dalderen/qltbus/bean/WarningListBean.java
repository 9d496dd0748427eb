/*
 * Holds a paged result: an outer code, status and message wrap a page object with a current-page
 * value, a total count and a list of warning records. Unlike most wrappers here, the outer getters
 * and the page getters return fields as stored. A missing page object or record list therefore
 * reads as null, and callers must check it before use. Each warning record turns null into "" in
 * only some of its getters.
 */
package com.dalderen.qltbus.bean;

import java.util.List;

public class WarningListBean {

    /**
     * code : 0
     * status : 1
     * data : {"current_page":"1","data":[...],"total":"1"}
     * msg : 垂直一键报警查询成功！
     */
    private int code;
    private int status;
    /**
     * getData returns null when no page object was set, so check it before calling getTotal or
     * getData on it.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * current_page : 1
         * data : [...]
         * total : 1
         */
        private String current_page;
        private int total;
        /**
         * Stays null, not empty, until setData is called, and getData returns it as stored.
         */
        private List<DataBeanX> data;

        public String getCurrent_page() {
            return current_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * Text getters fall into two groups. departure_station_name, terminus_name, car_name,
         * warn_type, process_time and process_person return null as stored, while special_reasons,
         * user_pic, mac_id, mongo_id, create_time and tea_phone return "" for null. Every setter
         * stores its value unchanged, including null.
         */
        public static class DataBeanX {
            /**
             * departure_station_name : 2020-07-07 09:27:58
             * terminus_name : 工作人员笔记本
             * car_name
             * warn_type : 异常下车:02
             * process_time :
             * process_person :
             * special_reasons : 接送老师确认    (7.24)已处理异常下车事项，请注意学生上下车的情况，谢谢
             * user_pic
             * mac_id
             * status : 3
             * mongo_id
             * create_time : 2020-07-24 10:00:30
             * tea_phone
             */
            private String departure_station_name;
            private String terminus_name;
            private String car_name;
            private String warn_type;
            private String process_time;
            private String process_person;
            private String special_reasons;
            private String user_pic;
            private String mac_id;
            /**
             * Held as an int, so a record with no status reads as 0.
             */
            private int status;
            private String mongo_id;
            private String create_time;
            /**
             * Read and written only through getPhone and setPhone, not through accessors named
             * after the field.
             */
            private String tea_phone;

            public String getDeparture_station_name() {
                return departure_station_name;
            }

            public String getTerminus_name() {
                return terminus_name;
            }

            public String getCar_name() {
                return car_name;
            }

            public String getWarn_type() {
                return warn_type;
            }

            public String getProcess_time() {
                return process_time;
            }

            public String getProcess_person() {
                return process_person;
            }

            public String getSpecial_reasons() {
                return special_reasons == null?"":special_reasons;
            }

            public String getUser_pic() {
                return user_pic == null?"":user_pic;
            }

            /**
             * getUserPic and getUser_pic read the same field and give the same result. setUserPic
             * and setUser_pic both write it, so whichever runs last decides the value.
             */
            public String getUserPic() {
                return user_pic == null?"":user_pic;
            }

            /**
             * mac_id is reached through getMacId and setMacId; a null value reads back as "".
             */
            public String getMacId() {
                return mac_id == null?"":mac_id;
            }

            public int getStatus() {
                return status;
            }

            public String getMongo_id() {
                return mongo_id == null?"":mongo_id;
            }

            public String getCreate_time() {
                return create_time == null?"":create_time;
            }

            /**
             * Reads tea_phone, so a record whose tea_phone was never set gives "" here rather than
             * null.
             */
            public String getPhone() {
                return tea_phone == null ?"":tea_phone;
            }

            public void setDeparture_station_name(String departure_station_name) {
                this.departure_station_name = departure_station_name;
            }

            public void setTerminus_name(String terminus_name) {
                this.terminus_name = terminus_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
            }

            public void setWarn_type(String warn_type) {
                this.warn_type = warn_type;
            }

            public void setProcess_time(String process_time) {
                this.process_time = process_time;
            }

            public void setProcess_person(String process_person) {
                this.process_person = process_person;
            }

            public void setSpecial_reasons(String special_reasons) {
                this.special_reasons = special_reasons;
            }

            public void setUser_pic(String user_pic) {
                this.user_pic = user_pic;
            }

            public void setUserPic(String user_pic) {
                this.user_pic = user_pic;
            }

            public void setMacId(String mac_id) {
                this.mac_id = mac_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMongo_id(String mongo_id) {
                this.mongo_id = mongo_id;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setPhone(String phone) {
                this.tea_phone = phone;
            }
        }
    }
}
