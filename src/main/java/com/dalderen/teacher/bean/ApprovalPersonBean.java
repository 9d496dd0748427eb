/*
 * Holds a response that lists users as DataBean items. Each item has ids, names, a phone, an age,
 * role and type numbers, a level, a head picture path and an isClcik flag. The outer getData
 * returns a new empty list when no list was set, and every String getter and setter turns null
 * into an empty string. Both classes override toString, and the outer one prints the list, which
 * formats each item through DataBean.toString.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class ApprovalPersonBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public List<DataBean> getData() {
        // A null list gives a new empty list on each call that is not stored, so adding to the
        // result while data is null changes nothing in this object.
        return data==null?new ArrayList<>():data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg==null?"":msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user entry; its numbers default to 0 and its flag to false until they are set.
     */
    public static class DataBean {

        private int userId;
        private String nickName;
        private String loginName;
        private int age;
        private String mobilePhone;
        private int roleId;
        private int type;
        private int kindergartenId;
        private int classId;
        private int pictureId;
        private int isDel;
        private int sex;
        private String level;
        private String headPic;
        /**
         * A boolean that starts false. It is read through isClcik() and written through
         * setClcik(), and toString includes it.
         */
        private boolean isClcik;

        public int getAge() {
            return age;
        }

        public int getClassId() {
            return classId;
        }

        public String getHeadPic() {
            return headPic==null?"":headPic;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public String getLevel() {
            return level==null?"":level;
        }

        public String getLoginName() {
            return loginName==null?"":loginName;
        }

        public String getMobilePhone() {
            return mobilePhone==null?"":mobilePhone;
        }

        public String getNickName() {
            return nickName==null?"":nickName;
        }

        public int getPictureId() {
            return pictureId;
        }

        public int getRoleId() {
            return roleId;
        }

        public int getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isClcik() {
            return isClcik;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClcik(boolean clcik) {
            // Assigns the field without a this qualifier, which works because the parameter name
            // differs from the field name.
            isClcik = clcik;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic==null?"":headPic;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public void setLevel(String level) {
            this.level = level==null?"":level;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName==null?"":loginName;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone==null?"":mobilePhone;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName==null?"":nickName;
        }

        public void setPictureId(int pictureId) {
            this.pictureId = pictureId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Prints the raw fields, so a String that was never set appears as null rather than as
            // the empty string its getter returns.
            return "DataBean{" +
                    "userId=" + userId +
                    ", nickName='" + nickName + '\'' +
                    ", loginName='" + loginName + '\'' +
                    ", age=" + age +
                    ", mobilePhone='" + mobilePhone + '\'' +
                    ", roleId=" + roleId +
                    ", type=" + type +
                    ", kindergartenId=" + kindergartenId +
                    ", classId=" + classId +
                    ", pictureId=" + pictureId +
                    ", isDel=" + isDel +
                    ", sex=" + sex +
                    ", level='" + level + '\'' +
                    ", headPic='" + headPic + '\'' +
                    ", isClcik=" + isClcik +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints the status, the message and the whole list. A null data field prints as null, not
        // as the empty list that getData would return.
        return "ApprovalPersonBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
