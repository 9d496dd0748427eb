/*
 * Carries one response of a status code, a message and a nested DataBean record, with string
 * fields normalised so callers never receive null. Every String getter returns "" for a null
 * field, and every String setter stores "" for a null argument, so a field read back after
 * set(null) is the empty string. The int fields have no such mapping and read 0 until set. Nothing
 * here validates or links the values; the object is filled field by field and read back the same
 * way.
 */
package com.demo.module_yyt_public.bean.small;

/**
 * @description : 老师风采详情
 */
public class WebDorviMexDetailsBean {

    /**
     * May be null until setData is called; getData, unlike the string getters, returns it
     * unchanged, so callers must check it before reading fields.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        // Null is folded to "" both here and in setMsg, so the message can be concatenated or
        // compared without a null check even if the field was never set.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg == null  ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested record for the detail payload; it holds no reference to the enclosing
     * response, so it can be created and passed around on its own.
     */
    public static class DataBean {

        private String alterPeople;
        private String alterTime;
        private String createPeople;
        private String createTime;
        /**
         * Numeric fields have no null mapping; an absent value leaves the Java default 0, which a
         * reader cannot tell apart from an explicit 0.
         */
        private int id;
        private int isDel;
        private String releaseTime;
        private int schoolId;
        private String seniority;
        private String teacherIdea;
        private String teacherName;
        private String teacherPicture;
        private String teacherPost;
        private String teacherSimple;
        private int type;

        /**
         * The same null-to-empty rule applies to each String accessor pair below: reading an unset
         * alterPeople yields "", never null.
         */
        public String getAlterPeople() {
            return alterPeople == null ? "" : alterPeople;
        }

        public void setAlterPeople(String alterPeople) {
            this.alterPeople = alterPeople == null ? "" : alterPeople;
        }

        public String getAlterTime() {
            return alterTime == null ? "" : alterTime;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime == null ? "" : alterTime;
        }

        public String getCreatePeople() {
            return createPeople == null ? "" : createPeople;
        }

        public void setCreatePeople(String createPeople) {
            this.createPeople = createPeople == null ? "" : createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getReleaseTime() {
            return releaseTime == null ? "" : releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime == null ? "" : releaseTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getSeniority() {
            return seniority == null ? "" : seniority;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority == null ? "" : seniority;
        }

        public String getTeacherIdea() {
            return teacherIdea == null ? "" : teacherIdea;
        }

        public void setTeacherIdea(String teacherIdea) {
            this.teacherIdea = teacherIdea == null ? "" : teacherIdea;
        }

        public String getTeacherName() {
            return teacherName == null ? "" : teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName == null ? "" : teacherName;
        }

        public String getTeacherPicture() {
            return teacherPicture == null ? "" : teacherPicture;
        }

        public void setTeacherPicture(String teacherPicture) {
            this.teacherPicture = teacherPicture == null ? "" : teacherPicture;
        }

        public String getTeacherPost() {
            return teacherPost == null ? "" : teacherPost;
        }

        public void setTeacherPost(String teacherPost) {
            this.teacherPost = teacherPost == null ? "" : teacherPost;
        }

        public String getTeacherSimple() {
            return teacherSimple == null ? "" : teacherSimple;
        }

        public void setTeacherSimple(String teacherSimple) {
            this.teacherSimple = teacherSimple == null ? "" : teacherSimple;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
