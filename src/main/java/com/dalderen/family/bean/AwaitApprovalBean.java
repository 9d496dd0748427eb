/*
 * Models a response listing approval tasks: a status code, a message and a list of DataBean
 * records. Each record carries one nested ProcessDataBean with the request's form fields.
 * ProcessDataBean in turn holds three lists of nested beans (BaoXiaoListBean, CaiGouListBean,
 * ShenGouListBean) beside String fields of the same prefix ending in Json. In every class here,
 * String getters return "" in place of null and List getters return a new empty list in place of
 * null. Getters of int, double, Object and ProcessDataBean fields return the field as stored. No
 * method validates input or keeps one field in step with another; data enters only through setters
 * and leaves through getters.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * status is an int, so a response whose status was never set reads 0. Nothing here gives that 0 a
 * different meaning from an explicit 0.
 */
public class AwaitApprovalBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        // Because null becomes "", callers cannot tell a missing message from an empty one through
        // this getter.
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {

        // A null data field yields a new ArrayList on every call, never stored back. Adding to it
        // leaves the bean still empty on the next call, so build the list first and pass it to
        // setData.
        return data == null ? new ArrayList<>() : data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One task entry. Its String getters fall back to "" and its two int fields read 0 when unset.
     * priority and processData are returned as stored and may be null.
     */
    public static class DataBean {

        private int id;
        private String creator;
        private String createTime;
        private String updateTime;
        private String procInstId;
        private int datasetId;
        private String datasetName;
        private String taskId;
        /**
         * priority is typed Object, so its runtime type is whatever the caller of setPriority
         * passed. Check it with instanceof before casting.
         */
        private Object priority;
        private String taskName;
        private String processStatus;
        /**
         * processData is the only link from a task to its form fields.
         */
        private ProcessDataBean processData;

        public int getId() {
            return id;
        }

        public String getCreator() {
            return creator == null ? "" : creator;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public String getProcInstId() {
            return procInstId == null ? "" : procInstId;
        }

        public int getDatasetId() {
            return datasetId;
        }

        public String getDatasetName() {
            return datasetName == null ? "" : datasetName;
        }

        /**
         * taskId is a String here and falls back to "" when unset, so an empty result means no
         * task id was stored.
         */
        public String getTaskId() {
            return taskId == null ? "" : taskId;
        }

        public Object getPriority() {
            return priority;
        }

        public String getTaskName() {
            return taskName == null ? "" : taskName;
        }

        public String getProcessStatus() {
            return processStatus == null ? "" : processStatus;
        }

        /**
         * This getter has no null fallback. A chained call such as getProcessData().getUserName()
         * throws NullPointerException when no ProcessDataBean was set, so check the result first.
         */
        public ProcessDataBean getProcessData() {
            return processData;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public void setDatasetId(int datasetId) {
            this.datasetId = datasetId;
        }

        public void setDatasetName(String datasetName) {
            this.datasetName = datasetName;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setPriority(Object priority) {
            this.priority = priority;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public void setProcessData(ProcessDataBean processData) {
            this.processData = processData;
        }

        /**
         * One flat class holds the form fields of several request kinds side by side, grouped by
         * the inline notes. Any field that was never set reads "" or an empty list, so an empty
         * value alone does not show whether the field applies to the current request.
         */
        public static class ProcessDataBean {

            private String userName;
            /**
             * userId, kindergartenId, classId and roleId are ints and read 0 when never set. Code
             * that treats 0 as a real id cannot tell it from a missing one.
             */
            private int userId;
            private String kindergartenName;
            private int kindergartenId;
            private int classId;
            private String className;
            private int roleId;
            private String creator;
            private String creatorHeadPic;
            private String datasetType;
            private String remarks;
            private String startTime;
            private String endTime;
            /**
             * dayNum is a String, so any arithmetic needs parsing. When unset the getter returns
             * "", and Integer.parseInt("") or Double.parseDouble("") throws NumberFormatException,
             * so test for "" before parsing.
             */
            private String dayNum;
            private String isHoliday;
            private String holidayType;
            private String transactor;
            private String holidayDesc;
            /**
             * assigneeList is stored by reference; see setAssigneeList for what that means for
             * callers.
             */
            private List<String> assigneeList;
            private String outTime;
            private String procInstId;
            private String outCause;
            private String overTime;
            private String overTimeCause;
            private String overTimeMode;
            private String bankCardNum;
            private String bankName;

            private String buyCause;
            private String buyTime;
            private String buyType;
            /**
             * caiGouList keeps typed numbers per item (int count, double price), unlike
             * shenGouList, whose items keep the same values as Strings.
             */
            private List<CaiGouListBean> caiGouList;

            private List<BaoXiaoListBean> baoXiaoList;

            /*用章申请实体*/
            private String useSealDate;//用章日期
            /**
             * Like the other seal fields, sealType is free text here with no check on its value.
             */
            private String sealType;//印章类型
            private List<String> noticePeopleList;//通知人列表

            private String repeatApplyCardCause;//补打理由
            private String repeatApplyCardTime;//补打时间

            /**
             * totleMoney is kept as its own String and is never summed from payNum or from any
             * list in this class, so the stored total and the individual amounts can differ.
             */
            private String totleMoney;//支出合金额
            private String payCause;//支出事由
            private String payDate;//支出其他时间
            /**
             * payNum is a String amount. The same parsing rule as dayNum applies: "" comes back
             * when it was never set.
             */
            private String payNum;//支出金额
            private String payObj;//支出其他对象
            private String payType;//支出其他类型


            private String useSealDep;//使用部门
            private String useSealFileName;//文件名称
            private String useSealFileNum;//文件数量
            private String useSealFileType;//文件类型

            public List<String> getAssigneeList() {
                // Returns the stored list itself when one was set, so changes through it alter
                // this bean. When none was set, a new empty list is returned each call and any
                // additions to it are lost.
                return assigneeList == null ? new ArrayList<>() : assigneeList;
            }

            public String getBankCardNum() {
                return bankCardNum == null ? "" : bankCardNum;
            }

            public String getBankName() {
                return bankName == null ? "" : bankName;
            }

            /**
             * baoXiaoJson and baoXiaoList are separate fields: setting one never updates the
             * other. They can therefore hold different contents, and code reading one should not
             * assume the other matches.
             */
            public String getBaoXiaoJson() {
                return baoXiaoJson == null ? "" : baoXiaoJson;
            }

            private String baoXiaoJson;

            /**
             * Same split as baoXiaoJson: caiGouJson is unrelated in code to caiGouList, and each
             * is read and written on its own.
             */
            public String getCaiGouJson() {
                return caiGouJson == null ? "" : caiGouJson;
            }

            private String caiGouJson;

            /**
             * shenGouJson and shenGouList are likewise independent, so a caller that fills only
             * one will find the other "" or empty.
             */
            public String getShenGouJson() {
                return shenGouJson == null ? "" : shenGouJson;
            }

            private String shenGouJson;

            /**
             * An unset shenGouList reads as an empty list, so looping over the result needs no
             * null check.
             */
            public List<ShenGouListBean> getShenGouList() {
                return shenGouList == null ? new ArrayList<>() : shenGouList;
            }

            private List<ShenGouListBean> shenGouList;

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

            public List<CaiGouListBean> getCaiGouList() {
                // As with the other list getters, a null caiGouList becomes a new empty list that
                // is not stored.
                return caiGouList == null ? new ArrayList<>() : caiGouList;
            }

            public List<BaoXiaoListBean> getBaoXiaoList() {
                return baoXiaoList == null ? new ArrayList<>() : baoXiaoList;
            }

            public String getProcInstId() {
                return procInstId == null ? "" : procInstId;
            }


            public String getTransactor() {
                return transactor == null ? "" : transactor;
            }

            public String getHolidayDesc() {
                return holidayDesc == null ? "" : holidayDesc;
            }

            public String getBuyType() {
                return buyType == null ? "" : buyType;
            }

            public String getBuyTime() {
                return buyTime == null ? "" : buyTime;
            }

            public String getBuyCause() {
                return buyCause == null ? "" : buyCause;
            }


            public String getUserName() {
                return userName == null ? "" : userName;
            }

            /**
             * Returns 0 when userId was never set.
             */
            public int getUserId() {
                return userId;
            }

            public String getKindergartenName() {
                return kindergartenName == null ? "" : kindergartenName;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public int getRoleId() {
                return roleId;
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

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            /**
             * startTime and endTime are plain Strings. No code here parses them or checks that the
             * start comes before the end.
             */
            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

            public String getEndTime() {
                return endTime == null ? "" : endTime;
            }

            public String getDayNum() {
                return dayNum == null ? "" : dayNum;
            }

            public String getIsHoliday() {
                return isHoliday == null ? "" : isHoliday;
            }

            public String getHolidayType() {
                return holidayType == null ? "" : holidayType;
            }

            public String getUseSealDate() {
                return useSealDate == null ? "" : useSealDate;
            }

            public String getSealType() {
                return sealType == null ? "" : sealType;
            }

            public List<String> getNoticePeopleList() {
                // noticePeopleList follows the same rule as assigneeList: a new empty list when
                // null, otherwise the stored list itself.
                return noticePeopleList == null ? new ArrayList<>() : noticePeopleList;
            }

            public String getRepeatApplyCardCause() {
                return repeatApplyCardCause == null ? "" : repeatApplyCardCause;
            }

            public String getRepeatApplyCardTime() {
                return repeatApplyCardTime == null ? "" : repeatApplyCardTime;
            }

            public String getTotleMoney() {
                return totleMoney == null ? "" : totleMoney;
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

            /**
             * Stores the caller's list without copying, so later changes the caller makes to it
             * show through getAssigneeList. Passing null makes the getter fall back to a new empty
             * list.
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

            /**
             * baoXiaoList is set independently of baoXiaoJson; call setBaoXiaoJson as well if both
             * must agree.
             */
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
             * Storing null here is allowed; getCaiGouList then returns an empty list instead.
             */
            public void setCaiGouList(List<CaiGouListBean> caiGouList) {
                this.caiGouList = caiGouList;
            }

            public void setHolidayDesc(String holidayDesc) {
                this.holidayDesc = holidayDesc;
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

            public void setProcInstId(String procInstId) {
                this.procInstId = procInstId;
            }

            public void setShenGouJson(String shenGouJson) {
                this.shenGouJson = shenGouJson;
            }

            /**
             * The list is kept as given, and its items' String numbers are not checked or parsed.
             */
            public void setShenGouList(List<ShenGouListBean> shenGouList) {
                this.shenGouList = shenGouList;
            }

            public void setTransactor(String transactor) {
                this.transactor = transactor;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setKindergartenName(String kindergartenName) {
                this.kindergartenName = kindergartenName;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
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

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setDayNum(String dayNum) {
                this.dayNum = dayNum;
            }

            public void setIsHoliday(String isHoliday) {
                this.isHoliday = isHoliday;
            }

            public void setHolidayType(String holidayType) {
                this.holidayType = holidayType;
            }

            public void setUseSealDate(String useSealDate) {
                this.useSealDate = useSealDate;
            }

            public void setSealType(String sealType) {
                this.sealType = sealType;
            }

            public void setNoticePeopleList(List<String> noticePeopleList) {
                this.noticePeopleList = noticePeopleList;
            }

            public void setRepeatApplyCardCause(String repeatApplyCardCause) {
                this.repeatApplyCardCause = repeatApplyCardCause;
            }

            public void setRepeatApplyCardTime(String repeatApplyCardTime) {
                this.repeatApplyCardTime = repeatApplyCardTime;
            }

            /**
             * Any String is accepted, including one that is not a number; nothing here checks the
             * format.
             */
            public void setTotleMoney(String totleMoney) {
                this.totleMoney = totleMoney;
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

            /**
             * Each entry holds three Strings, including its amount freeMoney, so none of them is
             * checked as a number.
             */
            public static class BaoXiaoListBean {

                private String freeList;
                private String freeType;
                private String freeMoney;

                public String getFreeList() {
                    return freeList == null ? "" : freeList;
                }

                public String getFreeType() {
                    return freeType == null ? "" : freeType;
                }

                /**
                 * freeMoney reads "" when unset. Totalling entries needs parsing, and an unset
                 * entry makes Double.parseDouble throw unless "" is skipped.
                 */
                public String getFreeMoney() {
                    return freeMoney == null ? "" : freeMoney;
                }

                public void setFreeList(String freeList) {
                    this.freeList = freeList;
                }

                public void setFreeType(String freeType) {
                    this.freeType = freeType;
                }

                public void setFreeMoney(String freeMoney) {
                    this.freeMoney = freeMoney;
                }
            }

            /**
             * Unlike the other two item beans, this one stores count and price as numbers. An
             * unset buyGoodsNum reads 0 and an unset buyGoodsPrice reads 0.0, so an item with no
             * price looks free rather than missing.
             */
            public static class CaiGouListBean {

                private String buyCompany;
                private String buyGoodsName;
                private int buyGoodsNum;
                /**
                 * buyGoodsPrice is a binary double, so sums are not exact decimal money: 0.1 + 0.2
                 * gives 0.30000000000000004, not 0.3. Round or use BigDecimal before showing or
                 * comparing totals.
                 */
                private double buyGoodsPrice;
                private String buyGoodsSize;

                public String getBuyCompany() {
                    return buyCompany == null ? "" : buyCompany;
                }

                public String getBuyGoodsName() {
                    return buyGoodsName == null ? "" : buyGoodsName;
                }

                /**
                 * Returns 0 when no count was set.
                 */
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
             * Every field except buyGoodsUse is a String, including quantity and prices. Callers
             * must parse them, and each reads "" when absent.
             */
            public static class ShenGouListBean {

                private String buyGoodsName;
                private String buyGoodsNum;
                private String buyGoodsPrice;
                /**
                 * buyGoodsSumPrice is stored as given and is never computed from buyGoodsNum and
                 * buyGoodsPrice. For example, num "2" and price "3" may come with a sum of
                 * anything, not necessarily "6".
                 */
                private String buyGoodsSumPrice;
                private String buyGoodsSize;
                private Object buyGoodsUse;

                public String getBuyGoodsName() {
                    return buyGoodsName == null ? "" : buyGoodsName;
                }

                /**
                 * buyGoodsNum is text, so "" returned for an unset value must be handled before
                 * Integer.parseInt.
                 */
                public String getBuyGoodsNum() {
                    return buyGoodsNum == null ? "" : buyGoodsNum;
                }

                public String getBuyGoodsPrice() {
                    return buyGoodsPrice == null ? "" : buyGoodsPrice;
                }

                public String getBuyGoodsSumPrice() {
                    return buyGoodsSumPrice == null ? "" : buyGoodsSumPrice;
                }

                public String getBuyGoodsSize() {
                    return buyGoodsSize == null ? "" : buyGoodsSize;
                }

                /**
                 * buyGoodsUse is an Object with no null fallback, unlike the String getters beside
                 * it, so it may return null and needs a type check before casting.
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

                public void setBuyGoodsSumPrice(String buyGoodsSumPrice) {
                    this.buyGoodsSumPrice = buyGoodsSumPrice;
                }

                public void setBuyGoodsSize(String buyGoodsSize) {
                    this.buyGoodsSize = buyGoodsSize;
                }

                public void setBuyGoodsUse(Object buyGoodsUse) {
                    this.buyGoodsUse = buyGoodsUse;
                }
            }
        }
    }
}
