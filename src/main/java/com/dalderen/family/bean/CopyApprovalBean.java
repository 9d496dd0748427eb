/*
 * Holds a three-level nested record: a top-level message, status and list of entries, each entry
 * with its own metadata and one ProcessDataBean. Each ProcessDataBean carries a wide set of
 * optional text, number and list fields, plus three lists of small item beans. No logic runs here
 * beyond storing and returning values. Most String and List getters return "" or a new empty
 * ArrayList in place of null, so readers can format or iterate without null checks. Primitive
 * fields read 0 or 0.0 when never set. Setters store the given reference as is, with no copying or
 * checks.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder; none of its getters returns null, because msg and data fall back to empty
 * values.
 */
public class CopyApprovalBean {

    private String msg;
    private int status;
    /**
     * Left null until setData is called; getData hides that null from callers.
     */
    private List<DataBean> data;

    /**
     * When data is null a new ArrayList is built on each call and never stored, so
     * getData().add(x) on an unset bean is lost: the next getData() returns another empty list. To
     * add entries, pass a list to setData first; after that the stored list itself is returned,
     * and changes to it are kept.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * Maps a null msg to "", so setMsg(null) followed by getMsg() returns "" rather than null.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns 0 if setStatus was never called, because an int field cannot hold null.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up through
     * getData; passing null brings back the empty-list fallback.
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
     * One entry of the data list: ids, dataset name, timestamps kept as strings, and a nested
     * ProcessDataBean.
     */
    public static class DataBean {

        private String createTime;
        private String creator;
        /**
         * Primitive, so a missing value reads 0 and cannot be told apart from a real 0.
         */
        private int datasetId;
        private String datasetName;
        private int id;
        private int priority;
        /**
         * Separate from the procInstId field in ProcessDataBean; nothing here copies one into the
         * other or keeps them equal.
         */
        private String procInstId;
        /**
         * Unlike the String fields, this one has no fallback and can stay null.
         */
        private ProcessDataBean processData;
        private String processStatus;
        private String updateTime;

        /**
         * Stored and returned as plain text; no date parsing or format check happens here, and a
         * null value reads "".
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
         * The only getter in DataBean that can return null, so callers must check it before
         * chaining, for example getProcessData().getCaiGouList().
         */
        public ProcessDataBean getProcessData() {
            return processData;
        }

        public String getProcessStatus() {
            return processStatus == null ? "" : processStatus;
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
         * Stores the reference, so changes made later through that ProcessDataBean object are seen
         * by this entry.
         */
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
         * A single flat holder that carries every optional detail field side by side; any field
         * that was never set reads "" for Strings, an empty list for Lists, or 0 for ints. Which
         * fields are filled for a given entry is not checked or enforced here.
         */
        public static class ProcessDataBean {

            /**
             * Raw text kept apart from caiGouList; no code in this class parses one into the other
             * or keeps the two in sync.
             */
            private String caiGouJson;
            private String dayNum;
            private String endTime;
            private String holidayType;
            private String isHoliday;
            private String startTime;
            private String userName;
            private String baoXiaoJson;
            private String buyTime;
            private String buyType;
            /**
             * Independent of DataBean.creator; the two may hold different values.
             */
            private String creator;
            /**
             * The int fields here (kindergartenId, roleId, classId, userId) read 0 when never set.
             */
            private int kindergartenId;
            private String remarks;
            private int roleId;

            private String kindergartenName;
            private String datasetType;
            private String payNum;
            private String payObj;
            private String payType;

            private String outTime;

            private String buyCause;

            private String bankName;
            private String bankCardNum;

            private String useSealFileName;
            private String useSealFileType;
            private String useSealFileNum;
            private String useSealDep;
            private String useSealDate;

            private String className;
            private int classId;
            private int userId;
            private String procInstId;

            /**
             * Both String lists fall back to a new empty list in their getters when null.
             */
            private List<String> assigneeList;
            private List<String> noticePeopleList;

            /**
             * Typed list beside the raw shenGouJson text below; neither is derived from the other
             * in this class.
             */
            private List<ShenGouListBean> shenGouList;
            private String shenGouJson;
            private String repeatApplyCardCause;
            private String repeatApplyCardTime;

            private String payDate;
            private String payCause;
            /**
             * Kept as text, so any arithmetic needs the caller to parse it first; a null value
             * reads "".
             */
            private String totleMoney;
            private List<CaiGouListBean> caiGouList;

            /**
             * Typed list beside the raw baoXiaoJson text; the two are set separately.
             */
            private List<BaoXiaoListBean> baoXiaoList;

            private String creatorHeadPic;

            private String transactor;
            private String sealType;

            private String holidayDesc;

            private String overTime;
            private String overTimeMode;
            private String overTimeCause;

            private String outCause;

            /**
             * As with getData, the fallback list is new on each call and not stored, so additions
             * to it are discarded.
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

            /**
             * Returns the stored list when set, otherwise a throwaway empty list; use
             * setBaoXiaoList to attach items that should persist.
             */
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
             * Same null rule as the other list getters: a fresh, unsaved ArrayList when caiGouList
             * is null.
             */
            public List<CaiGouListBean> getCaiGouList() {
                return caiGouList == null ? new ArrayList<>() : caiGouList;
            }

            /**
             * Returns 0 when unset, since the field is a primitive int.
             */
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

            public String getIsHoliday() {
                return isHoliday == null ? "" : isHoliday;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public String getKindergartenName() {
                return kindergartenName == null ? "" : kindergartenName;
            }

            /**
             * New empty list on each call while the field is null; the field itself stays null.
             */
            public List<String> getNoticePeopleList() {
                return noticePeopleList == null ? new ArrayList<>() : noticePeopleList;
            }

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

            /**
             * Returns this object's own procInstId, not DataBean's.
             */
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

            /**
             * Returns the stored list, or a new unsaved empty list when shenGouList is null.
             */
            public List<ShenGouListBean> getShenGouList() {
                return shenGouList == null ? new ArrayList<>() : shenGouList;
            }

            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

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
             * Stores the reference given; null is accepted and later reads as an empty list
             * through getAssigneeList.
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

            /**
             * Keeps the caller's list, so adding items to it afterwards also changes what
             * getCaiGouList returns.
             */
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

            public void setIsHoliday(String isHoliday) {
                this.isHoliday = isHoliday;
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
             * Item bean with three text fields, all reading "" when null.
             */
            public static class BaoXiaoListBean {

                private String freeList;
                /**
                 * Amount kept as a String; no numeric parsing happens here.
                 */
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
             * Item bean whose quantity and price are primitives, unlike ShenGouListBean where the
             * same kinds of values are Strings.
             */
            public static class CaiGouListBean {

                private String buyCompany;
                private String buyGoodsName;
                /**
                 * Reads 0 when unset.
                 */
                private int buyGoodsNum;
                /**
                 * Reads 0.0 when unset; no product with buyGoodsNum or rounding is computed in
                 * this class.
                 */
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
             * Item bean where count, price and total are all Strings, so a caller doing math must
             * parse them, for example "3" and "12.5"; a null field reads "".
             */
            public static class ShenGouListBean {

                private String buyGoodsName;
                private String buyGoodsNum;
                private String buyGoodsPrice;
                private String buyGoodsSize;
                /**
                 * Stored as given; nothing here checks that it equals buyGoodsNum times
                 * buyGoodsPrice.
                 */
                private String buyGoodsSumPrice;
                /**
                 * Typed as Object, so it can hold any value and its getter has no "" fallback.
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
                 * The only getter in this bean that can return null.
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
                 * Accepts any object, including null, and stores it unchanged.
                 */
                public void setBuyGoodsUse(Object buyGoodsUse) {
                    this.buyGoodsUse = buyGoodsUse;
                }
            }
        }
    }
}
