/*
 * Holds the result of an add-relation call: a status code, a message and a DataBean with one
 * relation record. Plain getters and setters expose each field. The two String fields, msg and
 * relationName, are normalized so that null becomes an empty string on both read and write. Fields
 * typed Object keep whatever value was assigned, with no conversion.
 */
package com.dalderen.family.bean;

public class AddRelationBean {

    /**
     * Stays null until setData is called, and getData returns it as is, so callers must check for
     * null.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns an empty string instead of null, so callers can use String methods on the result
     * without a null check.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        // Because the setter normalizes too, the field does not hold null after a value is set
        // through it.
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Describes one relation entry; int fields read as 0 when never set, so a 0 cannot be told
     * apart from a missing value.
     */
    public static class DataBean {

        /**
         * These Object fields keep whatever value was assigned, including null, so callers must
         * check the runtime type before casting.
         */
        private Object alterPeople;
        private Object alterTime;
        private Object bindingUser;
        private int compId;
        private int createPeople;
        private Object createTime;
        private int id;
        private Object invitationType;
        private Object isDel;
        private Object isInvalid;
        private Object isMeet;
        private String relationName;
        private int relationType;
        private int schoolId;
        private int stuId;

        public Object getAlterPeople() {
            return alterPeople;
        }

        public Object getAlterTime() {
            return alterTime;
        }

        public Object getBindingUser() {
            return bindingUser;
        }

        public int getCompId() {
            return compId;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public Object getInvitationType() {
            return invitationType;
        }

        public Object getIsDel() {
            return isDel;
        }

        public Object getIsInvalid() {
            return isInvalid;
        }

        public Object getIsMeet() {
            return isMeet;
        }

        /**
         * Like getMsg, this turns a null relationName into an empty string, so display code always
         * gets a non-null value.
         */
        public String getRelationName() {
            return relationName == null ? "" : relationName;
        }

        public int getRelationType() {
            return relationType;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public int getStuId() {
            return stuId;
        }

        public void setAlterPeople(Object alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(Object alterTime) {
            this.alterTime = alterTime;
        }

        public void setBindingUser(Object bindingUser) {
            this.bindingUser = bindingUser;
        }

        public void setCompId(int compId) {
            this.compId = compId;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitationType(Object invitationType) {
            this.invitationType = invitationType;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setIsInvalid(Object isInvalid) {
            this.isInvalid = isInvalid;
        }

        public void setIsMeet(Object isMeet) {
            this.isMeet = isMeet;
        }

        public void setRelationName(String relationName) {
            // Stores an empty string for null input, so the field and the getter agree.
            this.relationName = relationName == null ? "" : relationName;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }
    }
}
