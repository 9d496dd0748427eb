/*
 * Holds a status and message response whose data is a list of records, each with creator, dataset,
 * process status and timestamp fields plus a nested ProcessDataBean. ProcessDataBean gathers many
 * optional String fields in groups, three item lists with their own row types, and String fields
 * kept beside those lists. Unlike FamilyFaceListBean and FamilyPhoneBean, the setters here store
 * null as given. The getters apply the defaults instead, returning "" for a null String and a new
 * empty ArrayList for a null list. Among the getters, only getProcessData, getPriority and
 * getBuyGoodsUse can return null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class FromMeApprovalBean {


    /**
     * Unlike msg in the other two response beans, this field can hold null because setMsg stores
     * its argument as given; getMsg is what masks it.
     */
    private String msg;
    private int status;
    private List<DataBean> data;

    /**
     * When data is null, a new empty ArrayList is returned and not stored. Items added to it are
     * lost and getData().size() stays 0. After setData, the same list instance comes back on every
     * call.
     */
    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No null check here: setMsg(null) leaves the field null, and only the getter hides that from
     * callers.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * The String fields of each record hold whatever was set, null included; their getters,
         * not their setters, supply the "" default.
         */
        private String createTime;
        private String creator;
        /**
         * An int, so an unset datasetId reads as 0 rather than failing.
         */
        private int datasetId;
        private String datasetName;
        private int id;
        /**
         * Kept as a raw Object and returned unchanged, so it may be null or any type the caller
         * set; reading code must check it before casting.
         */
        private Object priority;
        /**
         * procInstId also exists in ProcessDataBean; the two are set through separate setters and
         * nothing keeps them equal.
         */
        private String procInstId;
        /**
         * Null until set, and getProcessData returns it with no default, so callers must check it
         * before reading any process field.
         */
        private ProcessDataBean processData;
        private String processStatus;
        private String updateTime;


        /**
         * The null check runs on every read, so a field set to null later still reads as "".
         */
        public String getCreateTime() {
            if (createTime == null) {
                return "";
            }
            return createTime;
        }

        public String getCreator() {
            if (creator == null) {
                return "";
            }
            return creator;
        }

        public int getDatasetId() {
            return datasetId;
        }

        public String getDatasetName() {
            if (datasetName == null) {
                return "";
            }
            return datasetName;
        }

        public int getId() {
            return id;
        }

        public Object getPriority() {
            return priority;
        }

        public String getProcInstId() {
            if (procInstId == null) {
                return "";
            }
            return procInstId;
        }

        /**
         * The one nested-object getter in this class without a default; a null here is passed
         * straight to the caller.
         */
        public ProcessDataBean getProcessData() {
            return processData;
        }

        public String getProcessStatus() {
            if (processStatus == null) {
                return "";
            }
            return processStatus;
        }

        public String getUpdateTime() {
            if (updateTime == null) {
                return "";
            }
            return updateTime;
        }


        /**
         * Stores null as is, so getCreateTime is the only place the "" default is applied; the
         * other String setters in this class behave the same way.
         */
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

        public void setId(int id) {
            this.id = id;
        }

        public void setPriority(Object priority) {
            this.priority = priority;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public void setProcessData(ProcessDataBean processData) {
            this.processData = processData;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Nothing here requires any field group to be filled, and no method looks at datasetType
         * to pick one. A field left unset reads as "" or as an empty list.
         */
        public static class ProcessDataBean {

            private String procInstId;
            /**
             * Both String lists come back as a new empty ArrayList when null; elements inside a
             * set list are returned without any null check.
             */
            private List<String> assigneeList;
            private String creator;
            private String creatorHeadPic;
            private String datasetType;
            private String dayNum;
            /**
             * Times and dates in this class are plain Strings with no parsing or format check, so
             * any text given to a setter is returned unchanged.
             */
            private String endTime;
            private String holidayDesc;
            private String holidayType;
            /**
             * A String rather than a boolean, returned as stored; no method compares it with any
             * fixed value.
             */
            private String isHoliday;
            private List<String> noticePeopleList;
            private String startTime;
            private String userName;


            //补卡
            private String repeatApplyCardCause;
            private String repeatApplyCardTime;
            //报销
            private List<BaoXiaoListBean> baoXiaoList;
            private List<CaiGouListBean> caiGouList;
            private String baoXiaoJson;
            private String caiGouJson;
            //采购
            private String buyType;
            private String buyCause;
            private String buyTime;
            /**
             * Held as text, so no arithmetic is done on it; nothing in this class adds up
             * caiGouList or shenGouList rows into this value.
             */
            private String totleMoney;
            private String transactor;
            private List<ShenGouListBean> shenGouList;
            private String shenGouJson;
            //付款
            private String payType;
            private String payDate;
            private String payCause;
            private String payNum;
            private String payObj;
            private String bankName;
            /**
             * Stored and returned as plain text with no formatting or checks.
             */
            private String bankCardNum;
            private String remarks;
            //用章
            private String sealType;
            private String useSealDate;
            private String useSealFileName;
            private String useSealFileNum;
            private String useSealFileType;
            private String useSealDep;
            //加班
            private String overTime;
            private String overTimeCause;
            private String overTimeMode;
            //出差或外出
            private String outCause;
            private String outTime;

            /**
             * Like every String getter in ProcessDataBean, this returns "" for a null field, so
             * callers cannot tell an unset field from an empty one.
             */
            public String getSealType() {
                if (sealType == null) {
                    return "";
                }
                return sealType;
            }

            public String getUseSealDate() {
                if (useSealDate == null) {
                    return "";
                }
                return useSealDate;
            }

            public String getUseSealFileName() {
                if (useSealFileName == null) {
                    return "";
                }
                return useSealFileName;
            }

            public String getUseSealFileNum() {
                if (useSealFileNum == null) {
                    return "";
                }
                return useSealFileNum;
            }

            public String getUseSealFileType() {
                if (useSealFileType == null) {
                    return "";
                }
                return useSealFileType;
            }

            public String getUseSealDep() {
                if (useSealDep == null) {
                    return "";
                }
                return useSealDep;
            }

            public String getOutCause() {
                if (outCause == null) {
                    return "";
                }
                return outCause;
            }

            public String getOutTime() {
                if (outTime == null) {
                    return "";
                }
                return outTime;
            }

            public String getOverTime() {
                if (overTime == null) {
                    return "";
                }
                return overTime;
            }

            public String getOverTimeCause() {
                if (overTimeCause == null) {
                    return "";
                }
                return overTimeCause;
            }

            public String getOverTimeMode() {
                if (overTimeMode == null) {
                    return "";
                }
                return overTimeMode;
            }

            public String getTransactor() {
                if (transactor == null) {
                    return "";
                }
                return transactor;
            }

            /**
             * When set, the stored list itself is returned, so a caller that adds or removes rows
             * changes this bean. When null, a new empty list is made on each call and edits to it
             * are dropped.
             */
            public List<ShenGouListBean> getShenGouList() {
                if (shenGouList == null) {
                    return new ArrayList<>();
                }
                return shenGouList;
            }

            public String getShenGouJson() {
                if (shenGouJson == null) {
                    return "";
                }
                return shenGouJson;
            }

            public String getPayNum() {
                if (payNum == null) {
                    return "";
                }
                return payNum;
            }

            public String getPayObj() {
                if (payObj == null) {
                    return "";
                }
                return payObj;
            }

            public String getBankName() {
                if (bankName == null) {
                    return "";
                }
                return bankName;
            }

            public String getBankCardNum() {
                if (bankCardNum == null) {
                    return "";
                }
                return bankCardNum;
            }

            public String getRemarks() {
                if (remarks == null) {
                    return "";
                }
                return remarks;
            }

            public String getPayDate() {
                if (payDate == null) {
                    return "";
                }
                return payDate;
            }

            public String getPayCause() {
                if (payCause == null) {
                    return "";
                }
                return payCause;
            }

            public String getRepeatApplyCardCause() {
                if (repeatApplyCardCause == null) {
                    return "";
                }
                return repeatApplyCardCause;
            }

            public String getRepeatApplyCardTime() {
                if (repeatApplyCardTime == null) {
                    return "";
                }
                return repeatApplyCardTime;
            }

            /**
             * With baoXiaoList null, getBaoXiaoList().add(row) leaves the field null, and a second
             * call returns a new list of size 0; use setBaoXiaoList to keep rows.
             */
            public List<BaoXiaoListBean> getBaoXiaoList() {
                if (baoXiaoList == null) {
                    return new ArrayList<>();
                }
                return baoXiaoList;
            }

            public List<CaiGouListBean> getCaiGouList() {
                if (caiGouList == null) {
                    return new ArrayList<>();
                }
                return caiGouList;
            }

            /**
             * Returns the raw String as set; it is not built from getBaoXiaoList, so the two can
             * disagree.
             */
            public String getBaoXiaoJson() {
                if (baoXiaoJson == null) {
                    return "";
                }
                return baoXiaoJson;
            }

            public String getCaiGouJson() {
                if (caiGouJson == null) {
                    return "";
                }
                return caiGouJson;
            }

            /**
             * Returned as text; a caller that needs a number must parse it and handle "" for an
             * unset value.
             */
            public String getTotleMoney() {
                if (totleMoney == null) {
                    return "";
                }
                return totleMoney;
            }

            public String getPayType() {
                if (payType == null) {
                    return "";
                }
                return payType;
            }

            public String getBuyType() {
                if (buyType == null) {
                    return "";
                }
                return buyType;
            }

            public String getBuyCause() {
                if (buyCause == null) {
                    return "";
                }
                return buyCause;
            }

            public String getBuyTime() {
                if (buyTime == null) {
                    return "";
                }
                return buyTime;
            }

            public String getProcInstId() {
                if (procInstId == null) {
                    return "";
                }
                return procInstId;
            }

            public List<String> getAssigneeList() {
                if (assigneeList == null) {
                    return new ArrayList<>();
                }
                return assigneeList;
            }

            public String getCreator() {
                if (creator == null) {
                    return "";
                }
                return creator;
            }

            public String getCreatorHeadPic() {
                if (creatorHeadPic == null) {
                    return "";
                }
                return creatorHeadPic;
            }

            public String getDatasetType() {
                if (datasetType == null) {
                    return "";
                }
                return datasetType;
            }

            /**
             * A String, so a value such as "1.5" is kept exactly as text; no numeric parsing or
             * rounding happens here.
             */
            public String getDayNum() {
                if (dayNum == null) {
                    return "";
                }
                return dayNum;
            }

            public String getEndTime() {
                if (endTime == null) {
                    return "";
                }
                return endTime;
            }

            public String getHolidayDesc() {
                if (holidayDesc == null) {
                    return "";
                }
                return holidayDesc;
            }

            public String getHolidayType() {
                if (holidayType == null) {
                    return "";
                }
                return holidayType;
            }

            public String getIsHoliday() {
                if (isHoliday == null) {
                    return "";
                }
                return isHoliday;
            }

            /**
             * Same empty-list rule as getAssigneeList: a null field gives a new list, not stored,
             * so changes to it do not persist.
             */
            public List<String> getNoticePeopleList() {
                if (noticePeopleList == null) {
                    return new ArrayList<>();
                }
                return noticePeopleList;
            }

            public String getStartTime() {
                if (startTime == null) {
                    return "";
                }
                return startTime;
            }

            public String getUserName() {
                if (userName == null) {
                    return "";
                }
                return userName;
            }


            /**
             * These setters assign without null checks; passing null clears a field, and the
             * matching getter then reports "" or an empty list.
             */
            public void setProcInstId(String procInstId) {
                this.procInstId = procInstId;
            }

            public void setAssigneeList(List<String> assigneeList) {
                this.assigneeList = assigneeList;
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

            public void setIsHoliday(String isHoliday) {
                this.isHoliday = isHoliday;
            }

            public void setNoticePeopleList(List<String> noticePeopleList) {
                this.noticePeopleList = noticePeopleList;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setRepeatApplyCardCause(String repeatApplyCardCause) {
                this.repeatApplyCardCause = repeatApplyCardCause;
            }

            public void setRepeatApplyCardTime(String repeatApplyCardTime) {
                this.repeatApplyCardTime = repeatApplyCardTime;
            }

            /**
             * The list is stored by reference, so later changes to the caller's list show through
             * getBaoXiaoList.
             */
            public void setBaoXiaoList(List<BaoXiaoListBean> baoXiaoList) {
                this.baoXiaoList = baoXiaoList;
            }

            public void setCaiGouList(List<CaiGouListBean> caiGouList) {
                this.caiGouList = caiGouList;
            }

            public void setBaoXiaoJson(String baoXiaoJson) {
                this.baoXiaoJson = baoXiaoJson;
            }

            public void setCaiGouJson(String caiGouJson) {
                this.caiGouJson = caiGouJson;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public void setBuyCause(String buyCause) {
                this.buyCause = buyCause;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            public void setTotleMoney(String totleMoney) {
                this.totleMoney = totleMoney;
            }

            public void setTransactor(String transactor) {
                this.transactor = transactor;
            }

            public void setShenGouList(List<ShenGouListBean> shenGouList) {
                this.shenGouList = shenGouList;
            }

            public void setShenGouJson(String shenGouJson) {
                this.shenGouJson = shenGouJson;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public void setPayCause(String payCause) {
                this.payCause = payCause;
            }

            public void setPayNum(String payNum) {
                this.payNum = payNum;
            }

            public void setPayObj(String payObj) {
                this.payObj = payObj;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankCardNum(String bankCardNum) {
                this.bankCardNum = bankCardNum;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSealType(String sealType) {
                this.sealType = sealType;
            }

            public void setUseSealDate(String useSealDate) {
                this.useSealDate = useSealDate;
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

            public void setUseSealDep(String useSealDep) {
                this.useSealDep = useSealDep;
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

            public void setOutCause(String outCause) {
                this.outCause = outCause;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            /**
             * One row of baoXiaoList. All three fields are Strings, freeMoney included, so an
             * amount arrives as text and is returned as text with "" when unset.
             */
            public static class BaoXiaoListBean {

                private String freeList;
                private String freeMoney;
                private String freeType;

                public String getFreeList() {
                    if (freeList == null) {
                        return "";
                    }
                    return freeList;
                }

                public String getFreeMoney() {
                    if (freeMoney == null) {
                        return "";
                    }
                    return freeMoney;
                }

                public String getFreeType() {
                    if (freeType == null) {
                        return "";
                    }
                    return freeType;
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
             * One row of caiGouList. Unlike ShenGouListBean, quantity and price are int and double
             * here, so unset values read as 0 and 0.0 rather than "".
             */
            public static class CaiGouListBean {

                private String buyCompany;
                private String buyGoodsName;
                private int buyGoodsNum;
                /**
                 * A double, so a price such as 12.5 is kept, with the usual binary rounding of
                 * double (0.1 is not stored exactly).
                 */
                private double buyGoodsPrice;
                private String buyGoodsSize;

                public String getBuyCompany() {
                    if (buyCompany == null) {
                        return "";
                    }
                    return buyCompany;
                }

                public String getBuyGoodsName() {
                    if (buyGoodsName == null) {
                        return "";
                    }
                    return buyGoodsName;
                }

                public int getBuyGoodsNum() {
                    return buyGoodsNum;
                }

                public double getBuyGoodsPrice() {
                    return buyGoodsPrice;
                }

                public String getBuyGoodsSize() {
                    if (buyGoodsSize == null) {
                        return "";
                    }
                    return buyGoodsSize;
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
             * One row of shenGouList. Every field except buyGoodsUse is a String with a ""
             * default, including quantity, price and total, so callers must parse them before
             * doing arithmetic.
             */
            public static class ShenGouListBean {

                private String buyGoodsName;
                private String buyGoodsNum;
                private String buyGoodsPrice;
                private String buyGoodsSize;
                /**
                 * Stored apart from buyGoodsNum and buyGoodsPrice, and no method computes or
                 * checks it, so a row with num "2", price "5" and total "12" is kept as given.
                 */
                private String buyGoodsSumPrice;
                /**
                 * Returned as a raw Object with no default, so it may be null; it is the only
                 * field in this row type that can be.
                 */
                private Object buyGoodsUse;

                public String getBuyGoodsName() {
                    if (buyGoodsName == null) {
                        return "";
                    }
                    return buyGoodsName;
                }

                public String getBuyGoodsNum() {
                    if (buyGoodsNum == null) {
                        return "";
                    }
                    return buyGoodsNum;
                }

                public String getBuyGoodsPrice() {
                    if (buyGoodsPrice == null) {
                        return "";
                    }
                    return buyGoodsPrice;
                }

                public String getBuyGoodsSize() {
                    if (buyGoodsSize == null) {
                        return "";
                    }
                    return buyGoodsSize;
                }

                public String getBuyGoodsSumPrice() {
                    if (buyGoodsSumPrice == null) {
                        return "";
                    }
                    return buyGoodsSumPrice;
                }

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

                public void setBuyGoodsUse(Object buyGoodsUse) {
                    this.buyGoodsUse = buyGoodsUse;
                }
            }
        }
    }
}
