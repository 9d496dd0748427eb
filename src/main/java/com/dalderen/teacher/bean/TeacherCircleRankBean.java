/*
 * Holds one rank listing result: an int status, a message and a list of DataBean entries, all
 * reached through plain getters and setters with no checks. Nothing here validates, copies or
 * orders the data, so the list and every nested value are stored and returned as the same
 * references they were given. Most DataBean fields are typed Object, so a reader gets back
 * whatever value was set and must check its runtime type before use. Only the four int counts and
 * className have fixed types.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * Until the setters run, msg and data read null and status reads 0, so callers that read first
 * must allow for those defaults.
 */
public class TeacherCircleRankBean {

    private String msg;
    private int status;
    /**
     * The list is kept by reference. A caller that changes the list it passed to setData, or the
     * one returned by getData, changes what this object holds. Null is accepted and is the
     * default.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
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

    /**
     * One entry of the data list. circlesLike, circlesNum, classId and commentNum are ints that
     * default to 0, and className is a String. Every other field is an Object that defaults to
     * null.
     */
    public static class DataBean {

        /**
         * Typed Object, so the setter accepts any value, such as a list, map, number or string.
         * Code that reads it back needs an instanceof check or a cast, and a wrong cast fails only
         * at run time with ClassCastException.
         */
        private Object awesomeList;
        private Object auser;
        private Object circlesId;
        /**
         * The int counters cannot hold null, so an unset count reads as 0 and looks the same as a
         * real zero.
         */
        private int circlesLike;
        private int circlesNum;
        private int classId;
        private String className;
        private Object commentList;
        private int commentNum;
        private Object content;
        private Object createPepole;
        private Object createTime;
        private Object fileNames;
        private Object headPic;
        private Object isDel;
        private Object kindergardenId;
        private Object level;
        private Object loginName;
        private Object myAwesome;
        private Object pictureList;
        /**
         * Unlike the outer class's int status, this status is an Object. Comparing the two needs a
         * type check and conversion first.
         */
        private Object status;
        private Object type;
        private Object urls;
        private Object userClass;
        private Object userId;
        private Object userType;

        public Object getAwesomeList() {
            return awesomeList;
        }

        public Object getAuser() {
            return auser;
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

        /**
         * Returns null when never set. TeacherDetil's getters fall back to an empty string, but
         * there is no such fallback here.
         */
        public String getClassName() {
            return className;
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

        public void setAwesomeList(Object awesomeList) {
            this.awesomeList = awesomeList;
        }

        public void setAuser(Object auser) {
            this.auser = auser;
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
