/*
 * Holds a status code, a message and a payload whose DataBean carries a count and a list of
 * FamilyBean records, each a flat set of int ids and flags, two String values and two untyped
 * Object values. Callers read it top-down: getData, then getFamily, then each record's getters.
 * Only getFamily, getCreateTime and getRelationName protect callers from null; getData, getMsg and
 * the Object getters can still return null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyFamilyListBean {

    /**
     * Returns the payload as stored, so it is null until setData is called, and callers must check
     * it before calling getFamily.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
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

    /**
     * Unlike the list inside it, this field has no null fallback in its getter.
     */
    private DataBean data;
    private String msg;
    private int status;

    public static class DataBean {
        /**
         * num is stored apart from family, and nothing here keeps it equal to the list size, so a
         * count of 3 with a two-element list is accepted as is.
         */
        private int num;

        private List<FamilyBean> family;

        /**
         * A null family yields a new empty ArrayList on each call, so loops can run without a null
         * check; elements added to that returned list are lost because the field stays null, and
         * setFamily is the only way to store a list.
         */
        public List<FamilyBean> getFamily() {
            if (family == null) {
                return new ArrayList<>();
            }
            return family;
        }

        public int getNum() {
            return num;
        }

        public void setFamily(List<FamilyBean> family) {
            this.family = family;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public static class FamilyBean {
            /**
             * alterPeople and alterTime are typed Object, so any value can be set; callers must
             * check the runtime type before casting, and both may be null.
             */
            private Object alterPeople;
            private Object alterTime;
            /**
             * The int fields below default to 0 when never set, so a stored 0 cannot be told apart
             * from a missing value.
             */
            private int bindingUser;
            private int compId;
            private int createPeople;
            private String createTime;
            private int id;
            private int invitationType;
            private int isDel;
            private int isInvalid;
            private int isMeet;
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

            public int getBindingUser() {
                return bindingUser;
            }

            public int getCompId() {
                return compId;
            }

            public int getCreatePeople() {
                return createPeople;
            }

            /**
             * Returns an empty string instead of null so the value can be shown or concatenated
             * directly; the setter still stores null as given.
             */
            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                }
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getInvitationType() {
                return invitationType;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getIsInvalid() {
                return isInvalid;
            }

            public int getIsMeet() {
                return isMeet;
            }

            /**
             * Uses the same null-to-empty rule as getCreateTime; relationType is a separate int
             * and is not derived from this name.
             */
            public String getRelationName() {
                if (relationName == null) {
                    return "";
                }
                return relationName;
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

            public void setBindingUser(int bindingUser) {
                this.bindingUser = bindingUser;
            }

            public void setCompId(int compId) {
                this.compId = compId;
            }

            public void setCreatePeople(int createPeople) {
                this.createPeople = createPeople;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInvitationType(int invitationType) {
                this.invitationType = invitationType;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setIsInvalid(int isInvalid) {
                this.isInvalid = isInvalid;
            }

            public void setIsMeet(int isMeet) {
                this.isMeet = isMeet;
            }

            public void setRelationName(String relationName) {
                this.relationName = relationName;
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
}
