/*
 * Holds a list of student status records, each a flat set of snake_case fields covering ids,
 * names, dates, a head picture string and several int codes. Every accessor returns exactly what
 * was stored: strings and the data list come back as null when unset, and ints come back as 0.
 * Because of that, callers cannot tell an unset int from a real zero.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class StudentStatusInfoBean {
    private String msg;
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // Returns null rather than an empty list when unset, so check it before iterating.
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Admission_date alone starts with a capital letter, and its getter, setter and setter
         * parameter reuse that exact spelling, so a rename must change all four together.
         */
        private String Admission_date;
        private int address_id;
        private int age;
        private int baby_id;
        private String baby_name;
        /**
         * birthday_date, come_date and Admission_date are kept as raw strings with no parsing, so
         * no format is checked here, and ordering or comparing them needs explicit parsing by the
         * caller.
         */
        private String birthday_date;
        private int class_id;
        private String class_name;
        private String code;
        private String come_date;
        private String head_pic;
        /**
         * is_del, pick_up and sex are plain ints whose setters apply no range check, so any value
         * passed in is kept as is.
         */
        private int is_del;
        private int kindergarten_id;
        private int pick_up;
        private int sex;
        /**
         * This status belongs to each record and is separate from the outer field of the same
         * name, so getData().get(0).getStatus() and getStatus() on the wrapper read different
         * values.
         */
        private int status;

        public int getAddress_id() {
            return address_id;
        }

        public String getAdmission_date() {
            return Admission_date;
        }

        public int getAge() {
            return age;
        }

        public int getBaby_id() {
            return baby_id;
        }

        public String getBaby_name() {
            return baby_name;
        }

        public String getBirthday_date() {
            return birthday_date;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getCode() {
            return code;
        }

        public String getCome_date() {
            return come_date;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getKindergarten_id() {
            return kindergarten_id;
        }

        public int getPick_up() {
            return pick_up;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setAdmission_date(String Admission_date) {
            this.Admission_date = Admission_date;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBaby_id(int baby_id) {
            this.baby_id = baby_id;
        }

        public void setBaby_name(String baby_name) {
            this.baby_name = baby_name;
        }

        public void setBirthday_date(String birthday_date) {
            this.birthday_date = birthday_date;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCome_date(String come_date) {
            this.come_date = come_date;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setKindergarten_id(int kindergarten_id) {
            this.kindergarten_id = kindergarten_id;
        }

        public void setPick_up(int pick_up) {
            this.pick_up = pick_up;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
