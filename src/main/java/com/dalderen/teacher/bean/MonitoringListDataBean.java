/*
 * Holds a monitoring list result. The outer object carries msg, status and a DataBean whose list
 * holds ListBean records, each with int counters, audit fields and a MapBeanBean that holds an
 * ExpDataBean of user details. The inner String getters replace null with an empty string and the
 * list getters replace null with a new empty ArrayList. The getters for the outer msg, the outer
 * data, every Object-typed field and the nested beans return the field unchanged. A caller can
 * iterate getData().getList() without a list null check but must still check getData(),
 * getMapBean() and getExpData() for null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class MonitoringListDataBean {

    private String msg;
    private DataBean data;
    private int status;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Its only field is the record list; the bean itself can still be null on the outer object
     * because getData applies no default.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * When list is null, each call builds a new empty ArrayList that is not stored, so two
         * calls return different objects and adding to the result changes nothing. When list is
         * set, the stored list itself is returned and edits to it persist.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One monitoring record; its counters (costNum, dutyNum, dietNum, pendingNum, customNum,
         * securityNum, politicalNum, monthNum, yearNum) are plain ints that read 0 when unset and
         * are not checked against each other.
         */
        public static class ListBean {

            /**
             * content, sourceId, alterTime, sourceAppId and alterPeople are typed Object with no
             * null mapping, so their getters can return null or any runtime type.
             */
            private Object content;
            private int compId;
            private String source;
            private int costNum;
            /**
             * isDel and status are ints with no range check; any value given to the setter is
             * stored.
             */
            private int isDel;
            private int dutyNum;
            private int schoolId;
            private int dietNum;
            private String createPeople;
            private String createTime;
            private int id;
            private int pendingNum;
            private Object sourceId;
            private int status;
            private Object alterTime;
            private Object sourceAppId;
            private int customNum;
            private Object alterPeople;
            private int monthNum;
            private int securityNum;
            private int politicalNum;
            private MapBeanBean mapBean;
            private int yearNum;

            public Object getContent() {
                return content;
            }

            public int getCompId() {
                return compId;
            }

            /**
             * The setter already turns null into an empty string, so this getter's check only
             * matters when the field was never set.
             */
            public String getSource() {
                return source == null ? "" : source;
            }

            public int getCostNum() {
                return costNum;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getDutyNum() {
                return dutyNum;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getDietNum() {
                return dietNum;
            }

            public String getCreatePeople() {
                return createPeople == null ? "" : createPeople;
            }

            /**
             * createTime is a String mapped to an empty string when null, while alterTime is an
             * Object returned raw, so the two timestamps need different handling by callers.
             */
            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public int getId() {
                return id;
            }

            public int getPendingNum() {
                return pendingNum;
            }

            public Object getSourceId() {
                return sourceId;
            }

            public int getStatus() {
                return status;
            }

            public Object getAlterTime() {
                return alterTime;
            }

            public Object getSourceAppId() {
                return sourceAppId;
            }

            public int getCustomNum() {
                return customNum;
            }

            public Object getAlterPeople() {
                return alterPeople;
            }

            public int getMonthNum() {
                return monthNum;
            }

            public int getSecurityNum() {
                return securityNum;
            }

            public int getPoliticalNum() {
                return politicalNum;
            }

            public MapBeanBean getMapBean() {
                return mapBean;
            }

            public int getYearNum() {
                return yearNum;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public void setCompId(int compId) {
                this.compId = compId;
            }

            public void setSource(String source) {
                this.source = source == null ? "" : source;
            }

            public void setCostNum(int costNum) {
                this.costNum = costNum;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setDutyNum(int dutyNum) {
                this.dutyNum = dutyNum;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setDietNum(int dietNum) {
                this.dietNum = dietNum;
            }

            public void setCreatePeople(String createPeople) {
                this.createPeople = createPeople == null ? "" : createPeople;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPendingNum(int pendingNum) {
                this.pendingNum = pendingNum;
            }

            public void setSourceId(Object sourceId) {
                this.sourceId = sourceId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setAlterTime(Object alterTime) {
                this.alterTime = alterTime;
            }

            public void setSourceAppId(Object sourceAppId) {
                this.sourceAppId = sourceAppId;
            }

            public void setCustomNum(int customNum) {
                this.customNum = customNum;
            }

            public void setAlterPeople(Object alterPeople) {
                this.alterPeople = alterPeople;
            }

            public void setMonthNum(int monthNum) {
                this.monthNum = monthNum;
            }

            public void setSecurityNum(int securityNum) {
                this.securityNum = securityNum;
            }

            public void setPoliticalNum(int politicalNum) {
                this.politicalNum = politicalNum;
            }

            public void setMapBean(MapBeanBean mapBean) {
                this.mapBean = mapBean;
            }

            public void setYearNum(int yearNum) {
                this.yearNum = yearNum;
            }

            /**
             * Only the String fields and the list get null defaults here; expData is returned as
             * stored and can be null.
             */
            public static class MapBeanBean {

                private String content;
                private ExpDataBean expData;
                private String outOrderId;
                private List<String> sensitiveType;
                private String sensitiveWordmark;

                public String getContent() {
                    return content == null ? "" : content;
                }

                public ExpDataBean getExpData() {
                    return expData;
                }

                /**
                 * The default differs between getter and setter. A bean whose outOrderId was never
                 * set reads "0". After setOutOrderId(null), the field holds an empty string and
                 * the getter returns that instead, so the two cases read differently.
                 */
                public String getOutOrderId() {
                    return outOrderId == null ? "0" : outOrderId;
                }

                /**
                 * The setter stores null unchanged, so after setSensitiveType(null) this getter
                 * still yields an empty list, a fresh one on every call.
                 */
                public List<String> getSensitiveType() {
                    return sensitiveType == null ? new ArrayList<>() : sensitiveType;
                }

                public String getSensitiveWordmark() {
                    return sensitiveWordmark == null ? "" : sensitiveWordmark;
                }

                public void setContent(String content) {
                    this.content = content == null ? "" : content;
                }

                public void setExpData(ExpDataBean expData) {
                    this.expData = expData;
                }

                public void setOutOrderId(String outOrderId) {
                    this.outOrderId = outOrderId == null ? "" : outOrderId;
                }

                public void setSensitiveType(List<String> sensitiveType) {
                    this.sensitiveType = sensitiveType;
                }

                public void setSensitiveWordmark(String sensitiveWordmark) {
                    this.sensitiveWordmark = sensitiveWordmark == null ? "" : sensitiveWordmark;
                }

                /**
                 * Each of its five String getters and setters maps null to an empty string, so
                 * those fields always read as non-null; time is a primitive long that reads 0 when
                 * unset.
                 */
                public static class ExpDataBean {

                    private String className;
                    private String headPic;
                    private String identity;
                    private String phone;
                    /**
                     * Held as a long and stored and returned with no conversion of any kind.
                     */
                    private long time;
                    private String userName;

                    public String getClassName() {
                        return className == null ? "" : className;
                    }

                    public String getHeadPic() {
                        return headPic == null ? "" : headPic;
                    }

                    public String getIdentity() {
                        return identity == null ? "" : identity;
                    }

                    public String getPhone() {
                        return phone == null ? "" : phone;
                    }

                    public long getTime() {
                        return time;
                    }

                    public String getUserName() {
                        return userName == null ? "" : userName;
                    }

                    public void setClassName(String className) {
                        this.className = className == null ? "" : className;
                    }

                    public void setHeadPic(String headPic) {
                        this.headPic = headPic == null ? "" : headPic;
                    }

                    public void setIdentity(String identity) {
                        this.identity = identity == null ? "" : identity;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone == null ? "" : phone;
                    }

                    public void setTime(long time) {
                        this.time = time;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName == null ? "" : userName;
                    }
                }
            }
        }
    }
}
