/*
 * Holds a status code, a message and a list of records, each with comment, post and like counts, a
 * class id and name, and many fields typed Object. getData and getClassName swap null for a new
 * empty list or an empty string. Every other getter returns the stored value, which for the Object
 * fields may be null or of any type. The class only stores and returns values and enforces no rule
 * between fields.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class TeacherCircleRankBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // A null list gives a new empty ArrayList on every call that is not kept, so items added
        // to it are lost; use setData to attach a list that persists.
        return data==null?new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One record of the list. The four int fields, classId, commentNum, circlesNum and
     * circlesLike, default to 0 when never set, so a read of 0 cannot tell a real zero from a
     * missing value.
     */
    public static class DataBean {

        /**
         * Each Object field keeps whatever type was set, such as an Integer in one record and a
         * String in another, with no conversion, so readers should test with instanceof before
         * casting.
         */
        private Object circlesId;
        private Object content;
        private Object pictureList;
        private Object type;
        private Object level;
        private Object kindergardenId;
        private int classId;
        private Object userId;
        private Object urls;
        private Object status;
        private Object userType;
        private Object createTime;
        private Object createPepole;
        private Object isDel;
        private Object myAwesome;
        private Object auser;
        private Object headPic;
        private Object loginName;
        private Object userClass;
        /**
         * className is the only String field and the only one with a read-time default: null is
         * stored as null but read back as "".
         */
        private String className;
        private int commentNum;
        private int circlesNum;
        private Object awesomeList;
        private Object commentList;
        private int circlesLike;
        private Object fileNames;

        public Object getAuser() {
            return auser;
        }

        public Object getAwesomeList() {
            return awesomeList;
        }

        public Object getCirclesId() {
            return circlesId;
        }

        public int getCirclesLike() {
            return circlesLike;
        }

        public int getCirclesNum() {
            return circlesNum;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className==null?"":className;
        }

        public Object getCommentList() {
            return commentList;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public Object getContent() {
            return content;
        }

        public Object getCreatePepole() {
            return createPepole;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getFileNames() {
            return fileNames;
        }

        public Object getHeadPic() {
            return headPic;
        }

        public Object getIsDel() {
            return isDel;
        }

        public Object getKindergardenId() {
            return kindergardenId;
        }

        public Object getLevel() {
            return level;
        }

        public Object getLoginName() {
            return loginName;
        }

        public Object getMyAwesome() {
            return myAwesome;
        }

        public Object getPictureList() {
            return pictureList;
        }

        /**
         * This status is an Object, while the outer status is an int; the two are separate, and
         * neither is checked against the other.
         */
        public Object getStatus() {
            return status;
        }

        public Object getType() {
            return type;
        }

        public Object getUrls() {
            return urls;
        }

        public Object getUserClass() {
            return userClass;
        }

        public Object getUserId() {
            return userId;
        }

        public Object getUserType() {
            return userType;
        }

        public void setAuser(Object auser) {
            this.auser = auser;
        }

        public void setAwesomeList(Object awesomeList) {
            this.awesomeList = awesomeList;
        }

        public void setCirclesId(Object circlesId) {
            this.circlesId = circlesId;
        }

        public void setCirclesLike(int circlesLike) {
            this.circlesLike = circlesLike;
        }

        public void setCirclesNum(int circlesNum) {
            this.circlesNum = circlesNum;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCommentList(Object commentList) {
            this.commentList = commentList;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCreatePepole(Object createPepole) {
            this.createPepole = createPepole;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setFileNames(Object fileNames) {
            this.fileNames = fileNames;
        }

        public void setHeadPic(Object headPic) {
            this.headPic = headPic;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setKindergardenId(Object kindergardenId) {
            this.kindergardenId = kindergardenId;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public void setLoginName(Object loginName) {
            this.loginName = loginName;
        }

        public void setMyAwesome(Object myAwesome) {
            this.myAwesome = myAwesome;
        }

        public void setPictureList(Object pictureList) {
            this.pictureList = pictureList;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public void setUrls(Object urls) {
            this.urls = urls;
        }

        public void setUserClass(Object userClass) {
            this.userClass = userClass;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }
    }
}
