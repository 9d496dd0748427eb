/*
 * Holds a response whose payload wraps a single user record one level deeper than UserBean: the
 * response holds DataBean, and DataBean holds the nested user. The nested user record uses
 * camelCase fields, turns null Strings into empty strings on read, and leaves int fields at 0 when
 * unset. The top-level getters, getData and getUser pass their fields through with no default, so
 * each level can be null.
 */
package com.dalderen.family.bean;

public class UserMsgBean {

    /**
     * Null until setData is called, so reading the user means checking getData() and then
     * getUser() for null.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Returns the field as stored, so this can be null.
        return msg;
    }

    /**
     * An unset status reads as 0.
     */
    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        // Replaces the whole payload, including the nested user it carries.
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Stays null until setUser is called, and getUser returns it with no default.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Inside DataBean this name means this nested class, not com.dalderen.family.bean.UserBean. The
         * two differ: this one uses camelCase field names and has pictureId, but has no baby or
         * class lists. Code outside must qualify the name to get the intended class.
         */
        public static class UserBean {

            /**
             * String fields here hold null until set, but every String getter maps null to "", so
             * callers cannot tell an unset field from an empty one.
             */
            private String address;
            private int age;
            private int area;
            private String createTime;
            private String email;
            private String headPic;
            private String huanxinId;
            private String huanxinPassword;
            /**
             * Held as an int flag, not a boolean, and reads 0 until set.
             */
            private int isDel;
            /**
             * Stored as a String, as LEVEL is in UserBean's DataBean.
             */
            private String level;
            private String loginName;
            private String mobilePhone;
            private String nickName;
            private String password;
            /**
             * Kept as a String, unlike the int id fields such as roleId and userId, and read back
             * as "" when unset.
             */
            private String pictureId;
            private int roleId;
            private int sex;
            /**
             * Separate from the response status of UserMsgBean; both are ints that read 0 until
             * set.
             */
            private int status;
            private int type;
            private int userBean;
            /**
             * Reads 0 when unset, so a user with id 0 looks the same as a missing id.
             */
            private int userId;
            private int userRank;
            private String userSignature;

            /**
             * Example: after setAddress(null), getAddress() returns "", and after setAddress("")
             * it returns "" as well.
             */
            public String getAddress() {
                return null==address?"":address;
            }

            public int getAge() {
                return age;
            }

            public int getArea() {
                return area;
            }

            public String getCreateTime() {
                return null==createTime?"":createTime;
            }

            public String getEmail() {
                return null==email ? "" : email;
            }

            public String getHeadPic() {
                return null== headPic ? "" : headPic;
            }

            public String getHuanxinId() {
                return null==huanxinId?"":huanxinId;
            }

            public String getHuanxinPassword() {
                return null==huanxinPassword? "" : huanxinPassword;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getLevel() {
                return null==level? "" : level;
            }

            public String getLoginName() {
                return null== loginName? "":loginName;
            }

            public String getMobilePhone() {
                return null== mobilePhone? "" : mobilePhone;
            }

            public String getNickName() {
                return null==nickName?"":nickName;
            }

            public String getPassword() {
                return null== password?"":password;
            }

            public String getPictureId() {
                return null==pictureId?"":pictureId;
            }

            public int getRoleId() {
                return roleId;
            }

            public int getSex() {
                return sex;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public int getUserBean() {
                return userBean;
            }

            public int getUserId() {
                return userId;
            }

            public int getUserRank() {
                return userRank;
            }

            public String getUserSignature() {
                return null== userSignature? "":userSignature;
            }

            public void setAddress(String address) {
                // Setters store values as given, null included; the empty-string default is
                // applied only when reading.
                this.address = address;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setArea(int area) {
                this.area = area;
            }

            /**
             * Dates are plain strings, with no parsing or format check on set or get.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setHuanxinId(String huanxinId) {
                this.huanxinId = huanxinId;
            }

            public void setHuanxinPassword(String huanxinPassword) {
                this.huanxinPassword = huanxinPassword;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPictureId(String pictureId) {
                this.pictureId = pictureId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserBean(int userBean) {
                this.userBean = userBean;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserRank(int userRank) {
                this.userRank = userRank;
            }

            public void setUserSignature(String userSignature) {
                this.userSignature = userSignature;
            }
        }
    }
}
