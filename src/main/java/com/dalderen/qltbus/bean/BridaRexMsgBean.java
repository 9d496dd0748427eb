/*
 * Holds a response made of an int code, a message string and a single nested DataBean record with
 * underscore-style field names. Every String getter on both levels maps null to the empty string,
 * and every String setter does the same on the way in, so callers of those accessors never see
 * null. The Object-typed fields, the int fields and the nested DataBean reference are stored and
 * returned unchanged. Nothing is validated or derived, and no state is shared: an instance is
 * filled through its setters and read through its getters in any order.
 */
package com.dalderen.qltbus.bean;

/**
 * 描述 司机信息——车辆信息返回实体bean
 */

public class BridaRexMsgBean {

    /**
     * A primitive, so it reads 0 when never set; nothing in this class gives particular codes a
     * meaning or checks them.
     */
    private int code;
    /**
     * May be null: getData returns the stored reference, so getData().getCar_code() throws
     * NullPointerException when data was never set.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // If msg was never set, this returns "" rather than null, so a caller can call length() or
        // equals() on the result directly.
        return msg == null ? "" : msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        // setMsg(null) stores "", so the field and its getter agree.
        this.msg = msg == null ? "" : msg;
    }

    /**
     * Nested record with no reference back to the outer bean; it can be created, filled and read
     * on its own.
     */
    public static class DataBean {

        /**
         * Typed Object, so the getter hands back whatever was stored, null included, and a caller
         * must check the runtime type before casting it.
         */
        private Object alter_people;
        private String alter_time;
        private String car_brand;
        private String car_code;
        private String car_model;
        private String car_name;
        private String car_pic;
        /**
         * Int fields such as comp_id, driver_id, id, school_id and teacher_id read 0 when never
         * set, which cannot be told apart from a stored 0.
         */
        private int comp_id;
        private String create_people;
        private String create_time;
        private String dri_end_time;
        private String dri_name;
        private String dri_number;
        /**
         * Also typed Object; the same null and cast rule as alter_people applies.
         */
        private Object dri_phone;
        private String dri_photo;
        private String dri_str_time;
        private int driver_id;
        private String engine_num;
        private int id;
        /**
         * Stored as a plain int with no range check; any value passed to setIs_del is kept as is.
         */
        private int is_del;
        private String mac_id;
        private String num_plate;
        private String operation_pic;
        private int school_id;
        /**
         * seat_num and status are likewise plain ints; nothing here checks them against each other
         * or against any other field.
         */
        private int seat_num;
        private int status;
        private String tea_name;
        /**
         * Object-typed like dri_phone, with the same rule.
         */
        private Object tea_phone;
        private int teacher_id;
        /**
         * Object-typed, so comparing getType() with == against a boxed number or a string tests
         * reference identity, not value.
         */
        private Object type;

        public Object getAlter_people() {
            // Returns the stored value unchanged; unlike the String getters there is no
            // empty-string fallback.
            return alter_people;
        }

        public String getAlter_time() {
            // Each String getter in DataBean follows this rule: a never-set alter_time yields ""
            // of length 0, so an absent value and an empty one read the same.
            return alter_time == null ? "" : alter_time;
        }

        public String getCar_brand() {
            return car_brand == null ? "" : car_brand;
        }

        public String getCar_code() {
            return car_code == null ? "" : car_code;
        }

        public String getCar_model() {
            return car_model == null ? "" : car_model;
        }

        public String getCar_name() {
            return car_name == null ? "" : car_name;
        }

        public String getCar_pic() {
            return car_pic == null ? "" : car_pic;
        }

        public int getComp_id() {
            return comp_id;
        }

        public String getCreate_people() {
            return create_people == null ? "" : create_people;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public String getDri_end_time() {
            return dri_end_time == null ? "" : dri_end_time;
        }

        public String getDri_name() {
            return dri_name == null ? "" : dri_name;
        }

        public String getDri_number() {
            return dri_number == null ? "" : dri_number;
        }

        public Object getDri_phone() {
            return dri_phone;
        }

        public String getDri_photo() {
            return dri_photo == null ? "" : dri_photo;
        }

        public String getDri_str_time() {
            return dri_str_time == null ? "" : dri_str_time;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public String getEngine_num() {
            return engine_num == null ? "" : engine_num;
        }

        public int getId() {
            return id;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getMac_id() {
            return mac_id == null ? "" : mac_id;
        }

        public String getNum_plate() {
            return num_plate == null ? "" : num_plate;
        }

        public String getOperation_pic() {
            return operation_pic == null ? "" : operation_pic;
        }

        public int getSchool_id() {
            return school_id;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public int getStatus() {
            return status;
        }

        public String getTea_name() {
            return tea_name == null ? "" : tea_name;
        }

        public Object getTea_phone() {
            return tea_phone;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public Object getType() {
            return type;
        }

        public void setAlter_people(Object alter_people) {
            // Stores the argument as given, null included, so getAlter_people can return null.
            this.alter_people = alter_people;
        }

        public void setAlter_time(String alter_time) {
            // Each String setter maps null to "" on the way in; after setAlter_time(null) the
            // field holds "" rather than null.
            this.alter_time = alter_time == null ? "" : alter_time;
        }

        public void setCar_brand(String car_brand) {
            this.car_brand = car_brand == null ? "" : car_brand;
        }

        public void setCar_code(String car_code) {
            this.car_code = car_code == null ? "" : car_code;
        }

        public void setCar_model(String car_model) {
            this.car_model = car_model == null ? "" : car_model;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name == null ? "" : car_name;
        }

        public void setCar_pic(String car_pic) {
            this.car_pic = car_pic == null ? "" : car_pic;
        }

        public void setComp_id(int comp_id) {
            this.comp_id = comp_id;
        }

        public void setCreate_people(String create_people) {
            this.create_people = create_people == null ? "" : create_people;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time == null ? "" : create_time;
        }

        public void setDri_end_time(String dri_end_time) {
            this.dri_end_time = dri_end_time == null ? "" : dri_end_time;
        }

        public void setDri_name(String dri_name) {
            this.dri_name = dri_name == null ? "" : dri_name;
        }

        public void setDri_number(String dri_number) {
            this.dri_number = dri_number == null ? "" : dri_number;
        }

        public void setDri_phone(Object dri_phone) {
            this.dri_phone = dri_phone;
        }

        public void setDri_photo(String dri_photo) {
            this.dri_photo = dri_photo == null ? "" : dri_photo;
        }

        public void setDri_str_time(String dri_str_time) {
            this.dri_str_time = dri_str_time == null ? "" : dri_str_time;
        }

        public void setDriver_id(int driver_id) {
            this.driver_id = driver_id;
        }

        public void setEngine_num(String engine_num) {
            this.engine_num = engine_num == null ? "" : engine_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setMac_id(String mac_id) {
            this.mac_id = mac_id == null ? "" : mac_id;
        }

        public void setNum_plate(String num_plate) {
            this.num_plate = num_plate == null ? "" : num_plate;
        }

        public void setOperation_pic(String operation_pic) {
            this.operation_pic = operation_pic == null ? "" : operation_pic;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTea_name(String tea_name) {
            this.tea_name = tea_name == null ? "" : tea_name;
        }

        public void setTea_phone(Object tea_phone) {
            this.tea_phone = tea_phone;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setType(Object type) {
            this.type = type;
        }
    }
}
