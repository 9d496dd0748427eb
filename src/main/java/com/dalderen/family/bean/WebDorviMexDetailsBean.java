/*
 * Holds a reply made of a message, an integer status and a single DataBean record of text and
 * integer values. The outer getters pass nulls through, so getMsg and getData return null when
 * nothing was set and callers must check before use. DataBean's string getters map null to "" and
 * its ints read 0 until set. A freshly built record therefore reads as empty text and zero ids
 * instead of throwing.
 */
package com.dalderen.family.bean;

public class WebDorviMexDetailsBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        // There is no null fallback here, so if data was never set, a call such as
        // getData().getTeacherName() throws a NullPointerException.
        return data;
    }

    public String getMsg() {
        // Returns null, not "", when no message was set, unlike the string getters in DataBean.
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

        /**
         * Every String field is read through a getter that substitutes "" for null, so the getters
         * alone cannot tell an empty string from a missing value.
         */
        private String alterPeople;
        private String alterTime;
        private String createPeople;
        private String createTime;
        /**
         * The int fields default to 0 and are stored without range checks, so an id of 0 may mean
         * either an unset field or a real value of 0.
         */
        private int id;
        private int isDel;
        /**
         * Kept as plain text; no parsing or format check happens here, so any string set is
         * returned unchanged.
         */
        private String releaseTime;
        private int schoolId;
        private String seniority;
        private String teacherIdea;
        private String teacherName;
        private String teacherPicture;
        private String teacherPost;
        private String teacherSimple;
        /**
         * A plain int stored as given; the class attaches no meaning to any of its values.
         */
        private int type;

        public String getAlterPeople() {
            return alterPeople == null ? "" : alterPeople;
        }

        public String getAlterTime() {
            return alterTime == null ? "" : alterTime;
        }

        public String getCreatePeople() {
            return createPeople == null ? "" : createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getReleaseTime() {
            return releaseTime == null ? "" : releaseTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSeniority() {
            return seniority == null ? "" : seniority;
        }

        public String getTeacherIdea() {
            return teacherIdea == null ? "" : teacherIdea;
        }

        public String getTeacherName() {
            return teacherName == null ? "" : teacherName;
        }

        public String getTeacherPicture() {
            return teacherPicture == null ? "" : teacherPicture;
        }

        public String getTeacherPost() {
            return teacherPost == null ? "" : teacherPost;
        }

        public String getTeacherSimple() {
            return teacherSimple == null ? "" : teacherSimple;
        }

        public int getType() {
            return type;
        }

        public void setAlterPeople(String alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime;
        }

        public void setCreatePeople(String createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority;
        }

        public void setTeacherIdea(String teacherIdea) {
            this.teacherIdea = teacherIdea;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherPicture(String teacherPicture) {
            this.teacherPicture = teacherPicture;
        }

        public void setTeacherPost(String teacherPost) {
            this.teacherPost = teacherPost;
        }

        public void setTeacherSimple(String teacherSimple) {
            this.teacherSimple = teacherSimple;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
