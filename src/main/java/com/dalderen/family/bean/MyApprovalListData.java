/*
 * Holds one response made of a status code, a message and a list of records. Each record carries
 * ids, text fields and an optional block of process details, and that block holds three kinds of
 * item lists. Values only go in through the setters and come out through the getters; no method
 * checks or combines fields. Most getters return "" for a null String and a new empty ArrayList
 * for a null list, so callers can read unset fields without null checks. getMsg, getProcessData
 * and getBuyGoodsUse pass null through unchanged.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class MyApprovalListData {

    /**
     * Unlike the String getters in the nested classes, getMsg returns this field as it is, so it
     * stays null until setMsg is given a non-null value.
     */
    private String msg;
    /**
     * A primitive, so it reads 0 when never set; nothing here gives meaning to particular values.
     */
    private int status;
    private List<DataBean> data;

    /**
     * When data is null, a new ArrayList is returned on every call and is never stored, so adding
     * to it is lost. After setData(null), getData().add(x) leaves data null and the next getData()
     * is empty again. When data is set, the stored list itself is returned, so changes to it show
     * through the bean.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * Can return null, so a caller that compares or shows the message needs its own check; calling
     * equals on an unset message throws NullPointerException.
     */
    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes the caller makes to
     * that list show up here. Null is accepted and becomes an empty list only when read.
     */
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
     * One record of the outer list. Its int ids and priority read 0 when unset, every String
     * getter turns null into "", and the nested processData may be absent.
     */
    public static class DataBean {

        /**
         * id, datasetId and taskId are separate ints; none of them is checked against another.
         */
        private int id;
        private int datasetId;
        private String datasetType;
        private String datasetName;
        private int taskId;
        /**
         * Independent of the procInstId field inside ProcessDataBean; setting one does not update
         * the other.
         */
        private String procInstId;
        private String processStatus;
        /**
         * A plain int with no range check; any value, including a negative one, is stored and
         * returned.
         */
        private int priority;
        private String creator;
        private String createTime;
        private String updateTime;
        /**
         * Stays null unless setProcessData is called, and its getter returns it with no default.
         */
        private ProcessDataBean processData;

        /**
         * Returns "" both for a time that was never set and for one set to "", so the getter alone
         * cannot tell these two apart.
         */
        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getCreator() {
            return creator == null ? "" : creator;
        }

        public int getDatasetId() {
            return datasetId;
        }

        public String getDatasetName() {
            return datasetName == null ? "" : datasetName;
        }

        public String getDatasetType() {
            return datasetType == null ? "" : datasetType;
        }

        public int getId() {
            return id;
        }

        public int getPriority() {
            return priority;
        }

        public String getProcInstId() {
            return procInstId == null ? "" : procInstId;
        }

        /**
         * The only getter in this class with no null fallback, so callers must check the result
         * before reading nested fields.
         */
        public ProcessDataBean getProcessData() {
            return processData;
        }

        public String getProcessStatus() {
            return processStatus == null ? "" : processStatus;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDatasetId(int datasetId) {
            this.datasetId = datasetId;
        }

        public void setDatasetName(String datasetName) {
            this.datasetName = datasetName;
        }

        public void setDatasetType(String datasetType) {
            this.datasetType = datasetType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        /**
         * Accepts null, which makes getProcessData return null again.
         */
        public void setProcessData(ProcessDataBean processData) {
            this.processData = processData;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * A flat holder of many optional fields, and nothing requires any of them to be set. Unset
         * Strings read as "" and unset lists as new empty lists. It keeps item lists (caiGouList,
         * shenGouList, baoXiaoList) beside String fields whose names end in Json, and no code here
         * keeps a list and its String in step.
         */
        public static class ProcessDataBean {

            /**
             * These ints read 0 when unset, and the getters cannot tell that apart from a real 0.
             */
            private int kindergartenId;
            private int classId;
            private int roleId;
            private int userId;
            private String userName;
            private String creator;
            private String creatorHeadPic;
            private String kindergartenName;
            private String className;
            private String holidayType;
            private String startTime;
            private String endTime;
            /**
             * Held as a String, so any numeric use needs parsing, and the getter returns "" when
             * it is unset.
             */
            private String dayNum;
            private String holidayDesc;
            private String datasetType;
            /**
             * Both String lists follow the same rule as getData: null reads as a fresh empty list
             * on each call, and a set list is returned by reference.
             */
            private List<String> assigneeList;
            private List<String> noticePeopleList;

            /**
             * Kept as text with no link to the item prices below; nothing here sums the lists into
             * it.
             */
            private String totleMoney;

            private List<CaiGouListBean> caiGouList;

            /**
             * shenGouJson and shenGouList are set separately; changing one leaves the other as it
             * was.
             */
            private String shenGouJson;

            private List<ShenGouListBean> shenGouList;

            private List<BaoXiaoListBean> baoXiaoList;

            private String baoXiaoJson;

            private String buyCause;

            private String bankCardNum;
            private String bankName;
            private String transactor;
            private String buyTime;
            private String buyType;
            private String caiGouJson;

            /**
             * Same null handling as the other list getters: the empty list returned for null is
             * not stored back in the field.
             */
            public List<String> getAssigneeList() {
                return assigneeList == null ? new ArrayList<>() : assigneeList;
            }

            public String getBankCardNum() {
                return bankCardNum == null ? "" : bankCardNum;
            }

            public String getBankName() {
                return bankName == null ? "" : bankName;
            }

            public String getBaoXiaoJson() {
                return baoXiaoJson == null ? "" : baoXiaoJson;
            }

            public List<BaoXiaoListBean> getBaoXiaoList() {
                return baoXiaoList == null ? new ArrayList<>() : baoXiaoList;
            }

            public String getBuyCause() {
                return buyCause == null ? "" : buyCause;
            }

            public String getBuyTime() {
                return buyTime == null ? "" : buyTime;
            }

            public String getBuyType() {
                return buyType == null ? "" : buyType;
            }

            public String getCaiGouJson() {
                return caiGouJson == null ? "" : caiGouJson;
            }

            /**
             * Returns an empty list both when the list was never set and when it was set to an
             * empty list.
             */
            public List<CaiGouListBean> getCaiGouList() {
                return caiGouList == null ? new ArrayList<>() : caiGouList;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public String getCreator() {
                return creator == null ? "" : creator;
            }

            public String getCreatorHeadPic() {
                return creatorHeadPic == null ? "" : creatorHeadPic;
            }

            public String getDatasetType() {
                return datasetType == null ? "" : datasetType;
            }

            public String getDayNum() {
                return dayNum == null ? "" : dayNum;
            }

            public String getEndTime() {
                return endTime == null ? "" : endTime;
            }

            public String getHolidayDesc() {
                return holidayDesc == null ? "" : holidayDesc;
            }

            public String getHolidayType() {
                return holidayType == null ? "" : holidayType;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public String getKindergartenName() {
                return kindergartenName == null ? "" : kindergartenName;
            }

            public List<String> getNoticePeopleList() {
                return noticePeopleList == null ? new ArrayList<>() : noticePeopleList;
            }

            /**
             * Reads a field declared near the end of the class; Java lets a method use a field
             * declared later in the same class, so this order does not matter to the compiler.
             */
            public String getOutCause() {
                return outCause == null ? "" : outCause;
            }

            public String getOutTime() {
                return outTime == null ? "" : outTime;
            }

            public String getOverTime() {
                return overTime == null ? "" : overTime;
            }

            public String getOverTimeCause() {
                return overTimeCause == null ? "" : overTimeCause;
            }

            public String getOverTimeMode() {
                return overTimeMode == null ? "" : overTimeMode;
            }

            public String getPayCause() {
                return payCause == null ? "" : payCause;
            }

            public String getPayDate() {
                return payDate == null ? "" : payDate;
            }

            public String getPayNum() {
                return payNum == null ? "" : payNum;
            }

            public String getPayObj() {
                return payObj == null ? "" : payObj;
            }

            public String getPayType() {
                return payType == null ? "" : payType;
            }

            public String getProcInstId() {
                return procInstId == null ? "" : procInstId;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            public String getRepeatApplyCardCause() {
                return repeatApplyCardCause == null ? "" : repeatApplyCardCause;
            }

            public String getRepeatApplyCardTime() {
                return repeatApplyCardTime == null ? "" : repeatApplyCardTime;
            }

            public int getRoleId() {
                return roleId;
            }

            public String getSealType() {
                return sealType == null ? "" : sealType;
            }

            public String getShenGouJson() {
                return shenGouJson == null ? "" : shenGouJson;
            }

            public List<ShenGouListBean> getShenGouList() {
                return shenGouList == null ? new ArrayList<>() : shenGouList;
            }

            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

            /**
             * Returned as text, so numeric use needs parsing, and "" has to be handled for an
             * unset value.
             */
            public String getTotleMoney() {
                return totleMoney == null ? "" : totleMoney;
            }

            public String getTransactor() {
                return transactor == null ? "" : transactor;
            }

            public String getUseSealDate() {
                return useSealDate == null ? "" : useSealDate;
            }

            public String getUseSealDep() {
                return useSealDep == null ? "" : useSealDep;
            }

            public String getUseSealFileName() {
                return useSealFileName == null ? "" : useSealFileName;
            }

            public String getUseSealFileNum() {
                return useSealFileNum == null ? "" : useSealFileNum;
            }


            public String getUseSealFileType() {
                return useSealFileType == null ? "" : useSealFileType;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName == null ? "" : userName;
            }

            /**
             * A String rather than a boolean, reading "" when unset; no set of allowed values is
             * enforced here.
             */
            public String getIsHoliday() {
                return isHoliday == null ? "" : isHoliday;
            }

            public void setIsHoliday(String isHoliday) {
                this.isHoliday = isHoliday;
            }

            /**
             * Declared between methods; where it sits has no effect on behaviour.
             */
            private String isHoliday;

            /**
             * Like every setter in this class, it stores the value as given, including null, with
             * no copy and no check.
             */
            public void setAssigneeList(List<String> assigneeList) {
                this.assigneeList = assigneeList;
            }

            public void setBankCardNum(String bankCardNum) {
                this.bankCardNum = bankCardNum;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBaoXiaoJson(String baoXiaoJson) {
                this.baoXiaoJson = baoXiaoJson;
            }

            public void setBaoXiaoList(List<BaoXiaoListBean> baoXiaoList) {
                this.baoXiaoList = baoXiaoList;
            }

            public void setBuyCause(String buyCause) {
                this.buyCause = buyCause;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public void setCaiGouJson(String caiGouJson) {
                this.caiGouJson = caiGouJson;
            }

            public void setCaiGouList(List<CaiGouListBean> caiGouList) {
                this.caiGouList = caiGouList;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setCreatorHeadPic(String creatorHeadPic) {
                this.creatorHeadPic = creatorHeadPic;
            }

            public void setDatasetType(String datasetType) {
                this.datasetType = datasetType;
            }

            public void setDayNum(String dayNum) {
                this.dayNum = dayNum;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setHolidayDesc(String holidayDesc) {
                this.holidayDesc = holidayDesc;
            }

            public void setHolidayType(String holidayType) {
                this.holidayType = holidayType;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public void setKindergartenName(String kindergartenName) {
                this.kindergartenName = kindergartenName;
            }

            public void setNoticePeopleList(List<String> noticePeopleList) {
                this.noticePeopleList = noticePeopleList;
            }

            public void setOutCause(String outCause) {
                this.outCause = outCause;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            public void setOverTime(String overTime) {
                this.overTime = overTime;
            }

            public void setOverTimeCause(String overTimeCause) {
                this.overTimeCause = overTimeCause;
            }

            public void setOverTimeMode(String overTimeMode) {
                this.overTimeMode = overTimeMode;
            }

            public void setPayCause(String payCause) {
                this.payCause = payCause;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public void setPayNum(String payNum) {
                this.payNum = payNum;
            }

            public void setPayObj(String payObj) {
                this.payObj = payObj;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setProcInstId(String procInstId) {
                this.procInstId = procInstId;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setRepeatApplyCardCause(String repeatApplyCardCause) {
                this.repeatApplyCardCause = repeatApplyCardCause;
            }

            public void setRepeatApplyCardTime(String repeatApplyCardTime) {
                this.repeatApplyCardTime = repeatApplyCardTime;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setSealType(String sealType) {
                this.sealType = sealType;
            }

            public void setShenGouJson(String shenGouJson) {
                this.shenGouJson = shenGouJson;
            }

            public void setShenGouList(List<ShenGouListBean> shenGouList) {
                this.shenGouList = shenGouList;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTotleMoney(String totleMoney) {
                this.totleMoney = totleMoney;
            }

            public void setTransactor(String transactor) {
                this.transactor = transactor;
            }

            public void setUseSealDate(String useSealDate) {
                this.useSealDate = useSealDate;
            }

            public void setUseSealDep(String useSealDep) {
                this.useSealDep = useSealDep;
            }

            public void setUseSealFileName(String useSealFileName) {
                this.useSealFileName = useSealFileName;
            }

            public void setUseSealFileNum(String useSealFileNum) {
                this.useSealFileNum = useSealFileNum;
            }

            public void setUseSealFileType(String useSealFileType) {
                this.useSealFileType = useSealFileType;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * 外出申请的字段
             */
            private String outCause;

            /**
             * Like outCause above, these fields are read and written only through their getters
             * and setters, and none is checked.
             */
            private String outTime;


            /**
             * The fields from here down are all plain Strings, including times and amounts, so
             * callers parse them themselves and must handle "" for an unset value.
             */
            private String overTime;
            private String overTimeCause;
            private String overTimeMode;

            private String payCause;

            private String payDate;
            private String payNum;
            private String payObj;
            private String payType;

            /**
             * Has the same name as DataBean.procInstId but is a separate field, so the two can
             * hold different values.
             */
            private String procInstId;
            private String remarks;
            private String repeatApplyCardCause;
            private String repeatApplyCardTime;

            private String sealType;
            private String useSealDate;
            private String useSealDep;
            private String useSealFileName;
            private String useSealFileNum;
            private String useSealFileType;


            /**
             * Each item holds three Strings, with freeMoney kept as text; every getter returns ""
             * for null.
             */
            public static class BaoXiaoListBean {

                private String freeList;
                private String freeMoney;
                private String freeType;

                public String getFreeList() {
                    return freeList == null ? "" : freeList;
                }

                public String getFreeMoney() {
                    return freeMoney == null ? "" : freeMoney;
                }

                public String getFreeType() {
                    return freeType == null ? "" : freeType;
                }

                public void setFreeList(String freeList) {
                    this.freeList = freeList;
                }

                public void setFreeMoney(String freeMoney) {
                    this.freeMoney = freeMoney;
                }

                public void setFreeType(String freeType) {
                    this.freeType = freeType;
                }
            }

            /**
             * Unlike ShenGouListBean, this item keeps the count as an int and the price as a
             * double, so arithmetic needs no parsing. For example, buyGoodsNum 3 and buyGoodsPrice
             * 2.5 give 3 * 2.5 = 7.5 directly. An unset count or price reads 0 and 0.0.
             */
            public static class CaiGouListBean {
                private String buyCompany;

                private String buyGoodsName;
                private int buyGoodsNum;
                private double buyGoodsPrice;
                private String buyGoodsSize;

                public String getBuyCompany() {
                    return buyCompany == null ? "" : buyCompany;
                }

                public String getBuyGoodsName() {
                    return buyGoodsName == null ? "" : buyGoodsName;
                }

                public int getBuyGoodsNum() {
                    return buyGoodsNum;
                }

                /**
                 * Returns 0.0 when never set, which cannot be told apart from a price that was set
                 * to zero.
                 */
                public double getBuyGoodsPrice() {
                    return buyGoodsPrice;
                }

                public String getBuyGoodsSize() {
                    return buyGoodsSize == null ? "" : buyGoodsSize;
                }

                public void setBuyCompany(String buyCompany) {
                    this.buyCompany = buyCompany;
                }

                public void setBuyGoodsName(String buyGoodsName) {
                    this.buyGoodsName = buyGoodsName;
                }

                public void setBuyGoodsNum(int buyGoodsNum) {
                    this.buyGoodsNum = buyGoodsNum;
                }

                public void setBuyGoodsPrice(double buyGoodsPrice) {
                    this.buyGoodsPrice = buyGoodsPrice;
                }

                public void setBuyGoodsSize(String buyGoodsSize) {
                    this.buyGoodsSize = buyGoodsSize;
                }
            }

            /**
             * Every amount in this item is a String, so totals must be parsed. An unset count
             * reads "" from its getter, and Integer.parseInt("") throws NumberFormatException, so
             * any parse needs a guard. buyGoodsSumPrice is stored as given and is not worked out
             * from count and price here.
             */
            public static class ShenGouListBean {

                private String buyGoodsName;
                private String buyGoodsNum;
                private String buyGoodsPrice;
                private String buyGoodsSize;
                private String buyGoodsSumPrice;
                /**
                 * Typed Object, so it holds whatever value was set, and its getter returns null
                 * rather than "" when unset.
                 */
                private Object buyGoodsUse;

                public String getBuyGoodsName() {
                    return buyGoodsName == null ? "" : buyGoodsName;
                }

                public String getBuyGoodsNum() {
                    return buyGoodsNum == null ? "" : buyGoodsNum;
                }

                public String getBuyGoodsPrice() {
                    return buyGoodsPrice == null ? "" : buyGoodsPrice;
                }

                public String getBuyGoodsSize() {
                    return buyGoodsSize == null ? "" : buyGoodsSize;
                }

                public String getBuyGoodsSumPrice() {
                    return buyGoodsSumPrice == null ? "" : buyGoodsSumPrice;
                }

                /**
                 * Callers need a null check, then a type check or cast, before using the value.
                 */
                public Object getBuyGoodsUse() {
                    return buyGoodsUse;
                }

                public void setBuyGoodsName(String buyGoodsName) {
                    this.buyGoodsName = buyGoodsName;
                }

                public void setBuyGoodsNum(String buyGoodsNum) {
                    this.buyGoodsNum = buyGoodsNum;
                }

                public void setBuyGoodsPrice(String buyGoodsPrice) {
                    this.buyGoodsPrice = buyGoodsPrice;
                }

                public void setBuyGoodsSize(String buyGoodsSize) {
                    this.buyGoodsSize = buyGoodsSize;
                }

                public void setBuyGoodsSumPrice(String buyGoodsSumPrice) {
                    this.buyGoodsSumPrice = buyGoodsSumPrice;
                }

                /**
                 * Stores any object, including null, with no type check.
                 */
                public void setBuyGoodsUse(Object buyGoodsUse) {
                    this.buyGoodsUse = buyGoodsUse;
                }
            }

        }
    }
}
