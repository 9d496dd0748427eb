/*
 * Holds a list response of student records with snake_case field names, wrapped with message text
 * and a status code. Each entry has the same fields as StudentStatusBean.DataBean plus class_name.
 * Setters store values unchanged, including null. The getters for msg and the seven entry String
 * fields map null to "", and getData maps a null list to an empty one. Int fields read 0 when
 * unset.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentStatusInfoBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // The fallback is a new ArrayList on each call and is not stored, so code that fills the
        // returned list must first pass a list to setData.
        return data == null ? new ArrayList<>() : data;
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

        private int address_id;
        /**
         * This is the only field whose name starts with a capital letter. Its accessor pair
         * getAdmission_date and setAdmission_date forms the JavaBeans property admission_date, so
         * a lookup by field name must use Admission_date while a lookup by property must use
         * admission_date.
         */
        private String Admission_date;
        private int age;
        private int baby_id;
        private String baby_name;
        private String birthday_date;
        private int class_id;
        /**
         * Has no counterpart in StudentStatusBean.DataBean, which offers only the numeric class
         * id.
         */
        private String class_name;
        private String code;
        private String come_date;
        private String head_pic;
        private int kindergarten_id;
        private int pick_up;
        private int sex;
        /**
         * Status of this record, independent of the envelope status on StudentStatusInfoBean.
         */
        private int status;
        private int is_del;

        public int getAddress_id() {
            return address_id;
        }

        public String getAdmission_date() {
            return Admission_date == null ? "" : Admission_date;
        }

        public int getAge() {
            return age;
        }

        public int getBaby_id() {
            return baby_id;
        }

        public String getBaby_name() {
            return baby_name == null ? "" : baby_name;
        }

        public String getBirthday_date() {
            return birthday_date == null ? "" : birthday_date;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name == null ? "" : class_name;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getCome_date() {
            return come_date == null ? "" : come_date;
        }

        public String getHead_pic() {
            return head_pic == null ? "" : head_pic;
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

        public int getIs_del() {
            return is_del;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setAdmission_date(String Admission_date) {
            // Stores null as given; getAdmission_date, not this setter, turns it into "".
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

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }
    }
}
