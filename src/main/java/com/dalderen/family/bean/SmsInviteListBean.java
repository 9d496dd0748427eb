/*
 * Holds a list response of invitation records made of message text, a status code and a list of
 * DataBean entries. The getters keep null away from callers: msg and most String fields of an
 * entry come back as "", and a missing list comes back as an empty list, so a loop over getData()
 * needs no null check. The setters for msg and most entry strings also store "" in place of null.
 * The phone field is stored and returned exactly as given.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class SmsInviteListBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // A null data gives a new empty ArrayList on each call, and that list is not stored in the
        // bean. Adding to it while data is null changes nothing here, so call setData first if the
        // additions must be kept.
        return data == null ? new ArrayList<>() : data;
    }

    public void setMsg(String msg) {
        // Replacing null here keeps the field itself non-null, on top of the getter's own check.
        if (msg==null){
            msg="";
        }

        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One invitation record. Flags such as isInvalid, isMeet and isDel, and ids such as stuId and
     * compId, are plain ints that read 0 when unset, so a missing value and an explicit 0 look the
     * same.
     */
    public static class DataBean {

        private String createTime;
        private String relationName;
        private int id;
        private String alterPeople;
        private String phone;
        private String invitationType;
        private int isInvalid;
        private int relationType;
        private String alterTime;
        private int stuId;
        private int isMeet;
        private int schoolId;
        private String bindingUser;
        private int compId;
        private int isDel;
        private int createPeople;

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getRelationName() {
            return relationName == null ? "" : relationName;
        }

        public int getId() {
            return id;
        }

        public String getAlterPeople() {
            return alterPeople == null ? "" : alterPeople;
        }

        /**
         * Unlike the other String getters, this returns null when phone was never set or was set
         * to null, so callers must check before using it.
         */
        public String getPhone() {
            return phone;
        }

        public String getInvitationType() {
            return invitationType == null ? "" : invitationType;
        }

        public int getIsInvalid() {
            return isInvalid;
        }

        public int getRelationType() {
            return relationType;
        }

        public String getAlterTime() {
            return alterTime == null ? "" : alterTime;
        }

        public int getStuId() {
            return stuId;
        }

        public int getIsMeet() {
            return isMeet;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getBindingUser() {
            return bindingUser == null ? "" : bindingUser;
        }

        public int getCompId() {
            return compId;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public void setCreateTime(String createTime) {
            if (createTime==null){
                createTime="";
            }

            this.createTime = createTime;
        }

        public void setRelationName(String relationName) {
            if (relationName==null){
                relationName="";
            }

            this.relationName = relationName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAlterPeople(String alterPeople) {
            if (alterPeople==null){
                alterPeople="";
            }

            this.alterPeople = alterPeople;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Kept as a String, not an int like relationType, and turned into "" when null like the
         * other text fields.
         */
        public void setInvitationType(String invitationType) {
            if (invitationType==null){
                invitationType="";
            }

            this.invitationType = invitationType;
        }

        public void setIsInvalid(int isInvalid) {
            this.isInvalid = isInvalid;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public void setAlterTime(String alterTime) {
            if (alterTime==null){
                alterTime="";
            }

            this.alterTime = alterTime;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setIsMeet(int isMeet) {
            this.isMeet = isMeet;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setBindingUser(String bindingUser) {
            if (bindingUser==null){
                bindingUser="";
            }

            this.bindingUser = bindingUser;
        }

        public void setCompId(int compId) {
            this.compId = compId;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }
    }
}
