/*
 * Holds one detailed record: a message string, an integer status and a data object that bundles a
 * large flat record, a list of plain strings and a list of name and time pairs. Most string
 * getters return empty text instead of null, but a few string fields and all Object-typed fields
 * are passed through unchanged, so readers must check those. The lists on the data object are
 * never null when read, while getData and getDrug can return null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MedicineManagerListDetailsBean {
    private String msg;
    private int status;
    private DataBean data;

    /**
     * Returns null when no data object was set; unlike the list getters in this file there is no
     * empty default, so check it before calling getDrug or the list getters.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stores empty text for null so that the field, once set, is never null; the getter repeats
     * the check because a field that was never set still starts as null.
     */
    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private DrugBean drug;
        private List<String> drugInfo;
        private List<TimeInfoBean> timeInfo;

        /**
         * May return null when no record was set, while the other two getters of this object fall
         * back to a fresh empty list instead.
         */
        public DrugBean getDrug() {
            return drug;
        }

        /**
         * The fallback list is built anew on each call and not kept, so adding to it changes
         * nothing stored here.
         */
        public List<String> getDrugInfo() {
            return drugInfo == null ? new ArrayList<>() : drugInfo;
        }

        public List<TimeInfoBean> getTimeInfo() {
            return timeInfo == null ? new ArrayList<>() : timeInfo;
        }

        public void setDrug(DrugBean drug) {
            this.drug = drug;
        }

        /**
         * Stores the list reference as given, so later changes to the caller's list show up here;
         * null makes getDrugInfo fall back to an empty list.
         */
        public void setDrugInfo(List<String> drugInfo) {
            this.drugInfo = drugInfo;
        }

        public void setTimeInfo(List<TimeInfoBean> timeInfo) {
            this.timeInfo = timeInfo;
        }

        public static class DrugBean {

            /**
             * Held as a double, so fractional values survive; casting to int for display drops the
             * fraction, for example 3.5 becomes 3.
             */
            private double age;
            /**
             * Ints default to 0 when never set, so a 0 here cannot be told apart from an absent
             * value by this bean alone.
             */
            private int billStatus;
            private String cancelCause;
            private String cancelName;
            /**
             * Typed as Object, so the stored value keeps whatever type it was given and can be
             * null; callers must test its type before use, as with drugUser and drugUserId.
             */
            private Object cancelTime;
            private int cancelUser;
            private String caseImg;
            private int classId;
            private String className;
            private String company;
            private String createTime;
            /**
             * A plain string here, distinct from the string list of the same name on the enclosing
             * data object.
             */
            private String drugInfo;
            private String drugName;
            private Object drugUser;
            private Object drugUserId;
            private String drugsImg;
            private int frequency;
            private String headPic;
            private int id;
            private String implementTime;
            private String loginName;
            private String remark;
            private int stuId;
            private String stuName;
            private String useDate;
            private String useDose;
            private int useMethod;
            private int useNum;
            private int useType;

            public double getAge() {
                return age;
            }

            public int getBillStatus() {
                return billStatus;
            }

            /**
             * Returns the raw field, so the result may be null, unlike the cancelName getter next
             * to it; getHeadPic and getUseDose behave the same way.
             */
            public String getCancelCause() {
                return cancelCause;
            }

            public String getCancelName() {
                return cancelName == null ? "" : cancelName;
            }

            public Object getCancelTime() {
                return cancelTime;
            }

            public int getCancelUser() {
                return cancelUser;
            }

            public String getCaseImg() {
                return caseImg == null ? "" : caseImg;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public String getCompany() {
                return company == null ? "" : company;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getDrugInfo() {
                return drugInfo == null ? "" : drugInfo;
            }

            public String getDrugName() {
                return drugName == null ? "" : drugName;
            }

            public Object getDrugUser() {
                return drugUser;
            }

            /**
             * Returns the raw Object, possibly null; no conversion to a number or string is done.
             */
            public Object getDrugUserId() {
                return drugUserId;
            }

            public String getDrugsImg() {
                return drugsImg == null ? "" : drugsImg;
            }

            public int getFrequency() {
                return frequency;
            }

            public String getHeadPic() {
                return headPic;
            }

            public int getId() {
                return id;
            }

            public String getImplementTime() {
                return implementTime == null ? "" : implementTime;
            }

            public String getLoginName() {
                return loginName == null ? "" : loginName;
            }

            public String getRemark() {
                return remark == null ? "" : remark;
            }

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName == null ? "" : stuName;
            }

            public String getUseDate() {
                return useDate == null ? "" : useDate;
            }

            public String getUseDose() {
                return useDose;
            }

            public int getUseMethod() {
                return useMethod;
            }

            public int getUseNum() {
                return useNum;
            }

            public int getUseType() {
                return useType;
            }

            public void setAge(double age) {
                this.age = age;
            }

            public void setBillStatus(int billStatus) {
                this.billStatus = billStatus;
            }

            /**
             * Stores null as given, so getCancelCause can yield null after this call.
             */
            public void setCancelCause(String cancelCause) {
                this.cancelCause = cancelCause;
            }

            /**
             * Null becomes empty text; for example setCancelName(null) followed by getCancelName()
             * gives an empty string rather than null.
             */
            public void setCancelName(String cancelName) {
                this.cancelName = cancelName == null ? "" : cancelName;
            }

            /**
             * Stores any object, including null, by plain assignment without converting it.
             */
            public void setCancelTime(Object cancelTime) {
                this.cancelTime = cancelTime;
            }

            public void setCancelUser(int cancelUser) {
                this.cancelUser = cancelUser;
            }

            public void setCaseImg(String caseImg) {
                this.caseImg = caseImg == null ? "" : caseImg;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className == null ? "" : className;
            }

            public void setCompany(String company) {
                this.company = company == null ? "" : company;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setDrugInfo(String drugInfo) {
                this.drugInfo = drugInfo == null ? "" : drugInfo;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName == null ? "" : drugName;
            }

            public void setDrugUser(Object drugUser) {
                this.drugUser = drugUser;
            }

            public void setDrugUserId(Object drugUserId) {
                this.drugUserId = drugUserId;
            }

            public void setDrugsImg(String drugsImg) {
                this.drugsImg = drugsImg == null ? "" : drugsImg;
            }

            public void setFrequency(int frequency) {
                this.frequency = frequency;
            }

            /**
             * Stores null as given; getHeadPic then returns null.
             */
            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImplementTime(String implementTime) {
                this.implementTime = implementTime == null ? "" : implementTime;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName == null ? "" : loginName;
            }

            public void setRemark(String remark) {
                this.remark = remark == null ? "" : remark;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName == null ? "" : stuName;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate == null ? "" : useDate;
            }

            /**
             * Stores null as given, so useDose may be null, while useDate next to it reads as
             * empty text instead.
             */
            public void setUseDose(String useDose) {
                this.useDose = useDose;
            }

            public void setUseMethod(int useMethod) {
                this.useMethod = useMethod;
            }

            public void setUseNum(int useNum) {
                this.useNum = useNum;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }
        }

        /**
         * Pairs a name with a time string; both getters and setters map null to empty text, so a
         * list of these can be shown without null checks.
         */
        public static class TimeInfoBean {

            private String name;
            private String time;

            public String getName() {
                return name == null ? "" : name;
            }

            public String getTime() {
                return time == null ? "" : time;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public void setTime(String time) {
                this.time = time == null ? "" : time;
            }
        }
    }
}
