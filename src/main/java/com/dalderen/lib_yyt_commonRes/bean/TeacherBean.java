/*
 * Carries an int status, a message and one DataBean describing a user account, with lists of
 * integer ids and a list of UserClassBean class entries. String and list getters turn null into an
 * empty string or a fresh empty list, and int fields read 0 when never set. Setters store values
 * unchanged, null included, so the defaults come only from the getters.
 */
package com.dalderen.lib_yyt_commonRes.bean;

import java.util.ArrayList;
import java.util.List;

public class TeacherBean {

    private int status;
    private String msg;
    private DataBean data;

    /**
     * Unlike getMsg, this returns null when no data was set, so callers must check it before
     * reading the user fields.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null is kept as given, and getMsg turns it into an empty string on read, so the field and
     * its getter can differ.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Until a setter runs, every int field here reads 0 and every reference field holds null.
         */
        private int user_id;
        private int sex;
        private int age;
        private String login_name;
        private String mobile_phone;
        private String PASSWORD;
        private String head_Pic;
        private String address;
        private String create_time;
        private String user_face;
        private String huanxin_id;
        private String huanxin_password;
        private String LEVEL;
        private int role_id;
        /**
         * STATUS is a separate field from the outer status; getSTATUS on the user record and
         * getStatus on the response read different values.
         */
        private int STATUS;
        private String email;
        private int area;
        private String nick_name;
        private String user_signature;
        private int is_del;
        private int user_bean;
        /**
         * These two lists hold plain Integer values and are kept apart from userClass, which holds
         * full UserClassBean records; nothing here keeps the id lists and the record list in step.
         */
        private List<Integer> userKindergartenList;
        private List<Integer> userClassList;
        private List<UserClassBean> userClass;

        public String getAddress() {
            return address == null ? "" : address;
        }

        public int getAge() {
            return age;
        }

        public int getArea() {
            return area;
        }

        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public String getHead_Pic() {
            return head_Pic == null ? "" : head_Pic;
        }

        public String getHuanxin_id() {
            return huanxin_id == null ? "" : huanxin_id;
        }

        public String getHuanxin_password() {
            return huanxin_password == null ? "" : huanxin_password;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getLEVEL() {
            return LEVEL == null ? "" : LEVEL;
        }

        public String getLogin_name() {
            return login_name == null ? "" : login_name;
        }

        public String getMobile_phone() {
            return mobile_phone == null ? "" : mobile_phone;
        }

        public String getNick_name() {
            return nick_name == null ? "" : nick_name;
        }

        /**
         * Returns the stored string as it is, or an empty string when it is unset; nothing else is
         * done to it on read.
         */
        public String getPASSWORD() {
            return PASSWORD == null ? "" : PASSWORD;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public int getSex() {
            return sex;
        }

        /**
         * When the field is null, each call returns a fresh empty list that is not kept, so items
         * added to it are lost; use setUserClass to attach a list.
         */
        public List<UserClassBean> getUserClass() {
            return userClass == null ? new ArrayList<>() : userClass;
        }

        public List<Integer> getUserClassList() {
            return userClassList == null ? new ArrayList<>() : userClassList;
        }

        public List<Integer> getUserKindergartenList() {
            return userKindergartenList == null ? new ArrayList<>() : userKindergartenList;
        }

        public int getUser_bean() {
            return user_bean;
        }

        public String getUser_face() {
            return user_face == null ? "" : user_face;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_signature() {
            return user_signature == null ? "" : user_signature;
        }

        /**
         * Setters in this class store null without substitution, and the matching getters supply
         * the empty-string or empty-list default later.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHead_Pic(String head_Pic) {
            this.head_Pic = head_Pic;
        }

        public void setHuanxin_id(String huanxin_id) {
            this.huanxin_id = huanxin_id;
        }

        public void setHuanxin_password(String huanxin_password) {
            this.huanxin_password = huanxin_password;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        public void setLogin_name(String login_name) {
            this.login_name = login_name;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserClass(List<UserClassBean> userClass) {
            this.userClass = userClass;
        }

        public void setUserClassList(List<Integer> userClassList) {
            this.userClassList = userClassList;
        }

        public void setUserKindergartenList(List<Integer> userKindergartenList) {
            this.userKindergartenList = userKindergartenList;
        }

        public void setUser_bean(int user_bean) {
            this.user_bean = user_bean;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_signature(String user_signature) {
            this.user_signature = user_signature;
        }

        /**
         * Holds one class entry with an id, a name, a kindergarten id, two int counts, a status, a
         * deletion value and a boolean click flag; only getClassName guards against null.
         */
        public static class UserClassBean {

            private int classId;
            private String className;
            private int comeByClassBaby;
            private int status;
            private boolean isClick;
            private int kindergartenId;
            /**
             * The two counts are plain ints with no relation enforced between them, and a count
             * never set reads as 0.
             */
            private int comeByClassAllBaby;
            private int isDel;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public int getComeByClassAllBaby() {
                return comeByClassAllBaby;
            }

            public int getComeByClassBaby() {
                return comeByClassBaby;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The click flag starts false and changes only through setClick.
             */
            public boolean isClick() {
                return isClick;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            /**
             * Null is stored as given; getClassName later returns an empty string for it.
             */
            public void setClassName(String className) {
                this.className = className;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            public void setComeByClassAllBaby(int comeByClassAllBaby) {
                this.comeByClassAllBaby = comeByClassAllBaby;
            }

            public void setComeByClassBaby(int comeByClassBaby) {
                this.comeByClassBaby = comeByClassBaby;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
