/*
 * Holds one DataBean of account details for a user, plus the message and status code of the
 * wrapper. DataBean mixes snake_case and upper-case field names and carries a list of
 * UserClassBean entries. Each entry pairs a class id and name with two counts, a status, an int
 * deletion code and a boolean isClick flag. Apart from getUser_face, no accessor supplies a
 * default: strings and lists read as null when unset, and ints read as 0.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class TeacherBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        // Returns null until setData is called, so every read of the account details must first
        // check the result.
        return data;
    }

    public String getMsg() {
        // Returns null when msg is unset, because this class has no empty-string fallback for it.
        return msg;
    }

    public int getStatus() {
        return status;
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

    public static class DataBean {
        private String address;
        private int age;
        private int area;
        private String create_time;
        private String email;
        /**
         * head_Pic mixes cases in its name, and its accessors getHead_Pic and setHead_Pic copy
         * that spelling exactly, so a rename must update the field, parameter and both accessors
         * together.
         */
        private String head_Pic;
        private String huanxin_id;
        /**
         * huanxin_password and PASSWORD are stored exactly as set and returned unchanged by their
         * getters.
         */
        private String huanxin_password;
        private int is_del;
        /**
         * LEVEL, PASSWORD and STATUS are upper case, so their accessors are getLEVEL, getPASSWORD
         * and getSTATUS. STATUS is distinct from the wrapper's status field, and the two can hold
         * different values.
         */
        private String LEVEL;
        private String login_name;
        private String mobile_phone;
        private String nick_name;
        private String PASSWORD;
        private int role_id;
        private int STATUS;
        private int sex;
        /**
         * userClass holds full class entries, while userClassList and userKindergartenList hold
         * bare Integer ids. The three lists are set independently, so nothing here keeps them in
         * step, the same length or in the same order.
         */
        private List<UserClassBean> userClass;
        private List<Integer> userClassList;
        private List<Integer> userKindergartenList;
        private int user_bean;
        private String user_face;
        private int user_id;
        private String user_signature;

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public int getArea() {
            return area;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEmail() {
            return email;
        }

        public String getHead_Pic() {
            return head_Pic;
        }

        public String getHuanxin_id() {
            return huanxin_id;
        }

        public String getHuanxin_password() {
            return huanxin_password;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public String getLogin_name() {
            return login_name;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPASSWORD() {
            return PASSWORD;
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

        public List<UserClassBean> getUserClass() {
            // Returns null rather than an empty list when unset, so a loop over getUserClass()
            // needs a null guard.
            return userClass;
        }

        public List<Integer> getUserClassList() {
            return userClassList;
        }

        public List<Integer> getUserKindergartenList() {
            return userKindergartenList;
        }

        public int getUser_bean() {
            return user_bean;
        }

        public String getUser_face() {
            // This is the only null-safe getter in this class: a missing user_face comes back as
            // an empty string. setUser_face also stores "" for null, so the field is non-null
            // after any set.
            return user_face == null ? "" : user_face;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_signature() {
            return user_signature;
        }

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
            this.user_face = user_face == null ? "" : user_face;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_signature(String user_signature) {
            this.user_signature = user_signature;
        }

        public static class UserClassBean {
            /**
             * comeByClassBaby and comeByClassAllBaby are two independent int counts with no check
             * tying one to the other; both read 0 when unset.
             */
            private int classId;
            private String className;
            private int comeByClassAllBaby;
            private int comeByClassBaby;
            /**
             * isClick defaults to false and is read by isClick() and written by setClick(), so
             * JavaBeans-style introspection sees it as a property called click.
             */
            private boolean isClick;
            /**
             * This int isDel belongs to each class entry and is separate from the enclosing
             * DataBean's is_del, so the two values can differ.
             */
            private int isDel;
            private int kindergartenId;
            private int status;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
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

            public boolean isClick() {
                return isClick;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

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
