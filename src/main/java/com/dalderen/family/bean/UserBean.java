/*
 * Holds a response whose payload is one user record, with profile, login, contact and role fields
 * plus the babies and classes tied to that user. The nested DataBean carries the user, BabyBean
 * and UserClassBean are its list elements, and three more lists hold plain Integer values. In the
 * nested classes each String getter turns null into an empty string and each list getter turns
 * null into a new empty list, so callers can read them without null checks. The top-level getters
 * have no such default: getData and getMsg return the stored value, which stays null until set.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class UserBean {

    /**
     * Null until setData is called, and getData passes it through, so callers must check it before
     * reading the user's fields.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Unlike the other response beans in this package, no empty-string default is applied
        // here, so this can return null.
        return msg;
    }

    /**
     * An unset status reads as 0, the int default.
     */
    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        // Replaces the whole payload, so the old DataBean is no longer reachable from this
        // response.
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One user record whose accessor names copy the field names exactly, underscores and capitals
     * included, as in getHead_Pic, getLEVEL and getSTATUS.
     */
    public static class DataBean {

        private String address;
        private int age;
        private int area;
        private String create_time;
        private String email;
        private String head_Pic;
        private String huanxin_id;
        private String huanxin_password;
        private int is_del;
        private String LEVEL;
        private String login_name;
        private String mobile_phone;
        private String nick_name;
        private String PASSWORD;
        private int role_id;
        /**
         * Separate from the outer UserBean status, and it also reads 0 until set.
         */
        private int STATUS;
        private int sex;
        private int type;
        private int user_bean;
        private String user_face;
        private int user_id;
        private int user_rank;
        private String user_signature;
        /**
         * Two kinds of list sit side by side: baby and userClass hold full records, while
         * babyList, userClassList and userKindergartenList hold only Integer values. No code here
         * keeps the pairs in step, so a setter on one leaves the other as it was.
         */
        private List<BabyBean> baby;
        private List<Integer> babyList;
        private List<UserClassBean> userClass;
        private List<Integer> userClassList;
        private List<Integer> userKindergartenList;
        public String getAddress() {
            // Each String getter in this class follows this pattern: null comes back as "", so an
            // empty string cannot be told apart from a field that was never set.
            return null==address?"":address;
        }

        public int getAge() {
            // Int fields have no null state, so an unset age, area, role_id and the like all read
            // as 0.
            return age;
        }

        public int getArea() {
            return area;
        }

        public String getCreate_time() {
            return null==create_time?"":create_time;
        }

        public String getEmail() {
            return null==email?"":email;
        }

        public String getHead_Pic() {
            return null==head_Pic?"":head_Pic;
        }

        public String getHuanxin_id() {
            return null==huanxin_id?"":huanxin_id;
        }

        public String getHuanxin_password() {
            return null==huanxin_password?"":huanxin_password;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getLEVEL() {
            return null==LEVEL?"":LEVEL;
        }

        public String getLogin_name() {
            return null==login_name?"":login_name;
        }

        public String getMobile_phone() {
            return null==mobile_phone?"":mobile_phone;
        }

        public String getNick_name() {
            return null==nick_name?"":nick_name;
        }

        public String getPASSWORD() {
            return null==PASSWORD?"":PASSWORD;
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

        public int getType() {
            return type;
        }

        public int getUser_bean() {
            return user_bean;
        }

        public String getUser_face() {
            return null==user_face?"":user_face;
        }

        public int getUser_id() {
            // An unset user_id reads as 0, so 0 cannot be told apart from a missing id.
            return user_id;
        }

        public int getUser_rank() {
            return user_rank;
        }

        public String getUser_signature() {
            return null==user_signature?"":user_signature;
        }

        public List<BabyBean> getBaby() {
            // Each list getter returns a new empty ArrayList when the field is null, without
            // storing it, so items added to that result are lost; call setBaby with a list to keep
            // changes. A list that was set is returned itself, so changes to it show in the bean.
            return null==baby?new ArrayList<BabyBean>():baby;
        }

        public List<Integer> getBabyList() {
            // Only the list itself is checked for null, so a stored list that holds null elements
            // hands them back as they are.
            return null==babyList?new ArrayList<Integer>():babyList;
        }

        public List<UserClassBean> getUserClass() {
            return null==userClass?new ArrayList<UserClassBean>():userClass;
        }

        public List<Integer> getUserClassList() {
            return null==userClassList?new ArrayList<Integer>():userClassList;
        }

        public List<Integer> getUserKindergartenList() {
            return null==userKindergartenList?new ArrayList<Integer>():userKindergartenList;
        }

        public void setAddress(String address) {
            // Setters store the value as given, null included; the empty-string default is applied
            // only on read.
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

        public void setType(int type) {
            this.type = type;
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

        public void setUser_rank(int user_rank) {
            this.user_rank = user_rank;
        }

        public void setUser_signature(String user_signature) {
            this.user_signature = user_signature;
        }

        public void setBaby(List<BabyBean> baby) {
            // Keeps a reference to the caller's list rather than a copy, so later changes to that
            // list show through getBaby.
            this.baby = baby;
        }

        public void setBabyList(List<Integer> babyList) {
            this.babyList = babyList;
        }

        public void setUserClass(List<UserClassBean> userClass) {
            this.userClass = userClass;
        }

        public void setUserClassList(List<Integer> userClassList) {
            this.userClassList = userClassList;
        }

        public void setUserKindergartenList(List<Integer> userKindergartenList) {
            // Passing null is allowed; the getter then hands out a new empty list on each call, so
            // two calls return different list objects.
            this.userKindergartenList = userKindergartenList;
        }

        /**
         * One baby entry of the user: String fields come back as "" when null, and int ids and
         * flags as 0 when unset. classId and className are held here on their own, with no link to
         * the userClass list.
         */
        public static class BabyBean {

            private int addressId;
            private String admissionDate;
            private int age;
            private int attendanceId;
            private int babyId;
            private String babyName;
            private String birthdayDate;
            private int classId;
            private String className;
            private String code;
            private String comeDate;
            private int createId;
            private String headPic;
            private int isDel;
            private int kindergartenId;
            private int pickUp;
            private int sex;
            private int status;
            private int userId;

            public int getAddressId() {
                return addressId;
            }

            public String getAdmissionDate() {
                // Dates are kept as plain strings with no parsing or format check, so whatever
                // text was set is returned as is, or "" for null.
                return null==admissionDate?"":admissionDate;
            }

            public int getAge() {
                return age;
            }

            public int getAttendanceId() {
                return attendanceId;
            }

            public int getBabyId() {
                // babyId, like userId, reads 0 when never set.
                return babyId;
            }

            public String getBabyName() {
                return null==babyName?"":babyName;
            }

            public String getBirthdayDate() {
                return null==birthdayDate?"":birthdayDate;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return null==className?"":className;
            }

            public String getCode() {
                return null==code?"":code;
            }

            public String getComeDate() {
                return null==comeDate?"":comeDate;
            }

            public int getCreateId() {
                return createId;
            }

            public String getHeadPic() {
                return null==headPic?"":headPic;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public int getPickUp() {
                return pickUp;
            }

            public int getSex() {
                return sex;
            }

            public int getStatus() {
                return status;
            }

            public int getUserId() {
                return userId;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public void setAdmissionDate(String admissionDate) {
                this.admissionDate = admissionDate;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAttendanceId(int attendanceId) {
                this.attendanceId = attendanceId;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public void setBirthdayDate(String birthdayDate) {
                this.birthdayDate = birthdayDate;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setComeDate(String comeDate) {
                this.comeDate = comeDate;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public void setPickUp(int pickUp) {
                this.pickUp = pickUp;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * One class entry of the user, with two int counts and a boolean selection flag that is
         * not tied to any other field here.
         */
        public static class UserClassBean {

            private int classId;
            private String className;
            private int comeByClassAllBaby;
            private int comeByClassBaby;
            /**
             * Defaults to false until setClick(true) is called.
             */
            private boolean isClick;
            private int isDel;
            private int kindergartenId;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                // Same null-to-empty rule as the other String getters, so a class with no name set
                // shows as an empty string.
                return null ==className?"":className;
            }

            /**
             * Plain stored counts: this class computes neither from the other, and both read 0
             * until set.
             */
            public int getComeByClassAllBaby() {
                return comeByClassAllBaby;
            }

            public int getComeByClassBaby() {
                return comeByClassBaby;
            }

            public boolean isClick() {
                return isClick;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setComeByClassAllBaby(int comeByClassAllBaby) {
                this.comeByClassAllBaby = comeByClassAllBaby;
            }

            public void setComeByClassBaby(int comeByClassBaby) {
                this.comeByClassBaby = comeByClassBaby;
            }

            public void setClick(boolean click) {
                // Assigns the field without this., which works because the parameter is named
                // click, not isClick.
                isClick = click;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }
        }
    }
}
