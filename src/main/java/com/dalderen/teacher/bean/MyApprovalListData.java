/*
 * Holds a status code, a message and a list of DataBean records, each of which may carry one
 * nested ProcessDataBean whose three lists hold line items of three kinds. Data goes in only
 * through setters and comes out through getters; nothing is computed or validated beyond replacing
 * null with an empty value. getData and many String accessors turn null into an empty list or "",
 * so callers can loop over or display those without null checks. The other getters return whatever
 * was stored, null included. Instances share no state and need no particular call order.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class MyApprovalListData {

    /**
     * Stored and returned unchanged: msg reads null and status reads 0 until set, and the class
     * gives no meaning to any status value.
     */
    private String msg;
    private int status;
    /**
     * Can hold null; read it through getData so callers never receive null.
     */
    private List<DataBean> data;

    /**
     * When data is null this returns a new, empty ArrayList that is not stored, so each call
     * yields a different list and anything added to it is lost. For example, with data null,
     * getData().add(x) followed by a second getData() still gives size 0. Only a list passed to
     * setData is live and shared with the caller.
     */
    public List<DataBean> getData() {
        return null == data ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the given reference as is, null included; the list is not copied, so later changes
     * the caller makes to it show through getData.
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
     * One record of the outer list. Numeric fields default to 0 and references to null until set;
     * of its String getters only getDatasetType guards against null, so the others can return
     * null.
     */
    public static class DataBean {
        private int sex;
        private String createTime;

        private String datasetName;
        private String datasetType;
        private String updateTime;
        /**
         * Separate from ProcessDataBean.procInstId: this one has no null guard and can read null
         * while the nested one reads "".
         */
        private String procInstId;
        private String processStatus;
        /**
         * Any int is stored, negatives and 0 included; there is no range check and no ordering is
         * done here.
         */
        private int priority;
        /**
         * datasetId, id and taskId are independent ints, each 0 until set; nothing in this class
         * ties one to another.
         */
        private int datasetId;
        private String creator;
        private int id;
        private int taskId;
        /**
         * Null until setProcessData is called, so callers must check getProcessData for null
         * before reading any detail field.
         */
        private ProcessDataBean processData;


        public String getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public int getDatasetId() {
            return datasetId;
        }

        public String getDatasetName() {
            return datasetName;
        }

        /**
         * Guards on read as well as in the setter, so a record whose field was filled without
         * going through setDatasetType still yields "" rather than null.
         */
        public String getDatasetType() {
            return null == datasetType ? "" : datasetType;
        }

        public int getId() {
            return id;
        }

        public int getPriority() {
            return priority;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public ProcessDataBean getProcessData() {
            return processData;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public int getSex() {
            return sex;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getUpdateTime() {
            return updateTime;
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

        /**
         * Stores "" for null, so after setDatasetType(null) getDatasetType returns "".
         */
        public void setDatasetType(String datasetType) {
            this.datasetType = null == datasetType ? "" : datasetType;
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

        public void setProcessData(ProcessDataBean processData) {
            this.processData = processData;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Holds a wide set of optional detail fields with no validation, so any subset may be
         * filled; every unset int reads 0 and every unset list reads null.
         */
        public static class ProcessDataBean {

            /**
             * The three typed lists have no null guard and are not copied: getters return the
             * stored reference or null, so callers must check before iterating.
             */
            private List<BaoXiaoListBean> baoXiaoList;
            private List<CaiGouListBean> caiGouList;
            private List<ShenGouListBean> shenGouList;

            /**
             * String fields fall into two groups. Most are null-guarded in both getter and setter
             * and read as "" when empty, but creator, creatorHeadPic, datasetType, dayNum,
             * endTime, holidayDesc, holidayType and startTime are stored and returned unchanged
             * and can read null.
             */
            private String outTime;
            private String outCause;
            private String creator;
            private int classId;
            private String className;
            private String overTimeCause;
            private String overTimeMode;
            private String overTime;
            private String dayNum;
            private String isHoliday;
            private String holidayType;
            private String holidayDesc;
            private String remarks;
            private String creatorHeadPic;
            private String startTime;
            private String endTime;

            private String buyType;
            /**
             * Kept as a String with no parsing, so any arithmetic on it must convert it first; an
             * unset value reads as "" rather than "0", which a numeric parse would reject.
             */
            private String totleMoney;
            private String transactor;
            private String procInstId;
            private String bankCardNum;
            private String bankName;
            private String buyCause;
            private String buyTime;

            private String userName;

            private String useSealDate;
            private String useSealDep;
            private String useSealFileName;
            private String useSealFileNum;
            private String useSealFileType;
            private String sealType;

            /**
             * Ints default to 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int kindergartenId;
            private String kindergartenName;
            /**
             * Unlike DataBean.datasetType, this field has no null guard in either accessor and can
             * read null.
             */
            private String datasetType;
            private int roleId;
            private int userId;

            /**
             * assigneeList and noticePeopleList are neither guarded nor copied; getters return the
             * stored reference or null.
             */
            private List<String> assigneeList;

            private String repeatApplyCardCause;
            private String repeatApplyCardTime;

            private String payCause;
            private String payType;
            private String payNum;
            private String payObj;
            private String payDate;

            /**
             * These strings are opaque text here: the class never parses them into caiGouList,
             * baoXiaoList or shenGouList, so setting a Json field leaves the matching list
             * untouched and the two can disagree.
             */
            private String caiGouJson;
            private String baoXiaoJson;
            private String shenGouJson;

            private List<String> noticePeopleList;

            public List<String> getAssigneeList() {
                return assigneeList;
            }

            /**
             * Each guarded getter repeats its setter's null check, so a field assigned without the
             * setter still reads as "". For example, bankCardNum never set gives "", not null.
             */
            public String getBankCardNum() {
                return null == bankCardNum ? "" : bankCardNum;
            }

            public String getBankName() {
                return null == bankName ? "" : bankName;
            }

            public String getBaoXiaoJson() {
                return null == baoXiaoJson ? "" : baoXiaoJson;
            }

            public List<BaoXiaoListBean> getBaoXiaoList() {
                return baoXiaoList;
            }

            public String getBuyCause() {
                return null == buyCause ? "" : buyCause;
            }

            public String getBuyTime() {
                return null == buyTime ? "" : buyTime;
            }

            public String getBuyType() {
                return null == buyType ? "" : buyType;
            }

            public String getCaiGouJson() {
                return null == caiGouJson ? "" : caiGouJson;
            }

            public List<CaiGouListBean> getCaiGouList() {
                return caiGouList;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return null == className ? "" : className;
            }

            /**
             * No null guard: returns null if creator was never set, unlike the neighbouring
             * getClassName, which gives "".
             */
            public String getCreator() {
                return creator;
            }

            public String getCreatorHeadPic() {
                return creatorHeadPic;
            }

            public String getDatasetType() {
                return datasetType;
            }

            public String getDayNum() {
                return dayNum;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getHolidayDesc() {
                return holidayDesc;
            }

            public String getHolidayType() {
                return holidayType;
            }

            /**
             * Returned as a String, not a boolean; an unset value reads as "", so callers
             * comparing it against expected text must handle the empty case themselves.
             */
            public String getIsHoliday() {
                return null == isHoliday ? "" : isHoliday;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public String getKindergartenName() {
                return null == kindergartenName ? "" : kindergartenName;
            }

            public List<String> getNoticePeopleList() {
                return noticePeopleList;
            }

            public String getOutCause() {
                return null == outCause ? "" : outCause;
            }

            public String getOutTime() {
                return null == outTime ? "" : outTime;
            }

            public String getOverTime() {
                return null == overTime ? "" : overTime;
            }

            public String getOverTimeCause() {
                return null == overTimeCause ? "" : overTimeCause;
            }

            public String getOverTimeMode() {
                return null == overTimeMode ? "" : overTimeMode;
            }

            public String getPayCause() {
                return null == payCause ? "" : payCause;
            }

            public String getPayDate() {
                return null == payDate ? "" : payDate;
            }

            public String getPayNum() {
                return null == payNum ? "" : payNum;
            }

            public String getPayObj() {
                return null == payObj ? "" : payObj;
            }

            public String getPayType() {
                return null == payType ? "" : payType;
            }

            public String getProcInstId() {
                return null == procInstId ? "" : procInstId;
            }

            public String getRemarks() {
                return null == remarks ? "" : remarks;
            }

            public String getRepeatApplyCardCause() {
                return null == repeatApplyCardCause ? "" : repeatApplyCardCause;
            }

            public String getRepeatApplyCardTime() {
                return null == repeatApplyCardTime ? "" : repeatApplyCardTime;
            }

            public int getRoleId() {
                return roleId;
            }

            public String getSealType() {
                return null == sealType ? "" : sealType;
            }

            public String getShenGouJson() {
                return null == shenGouJson ? "" : shenGouJson;
            }

            public List<ShenGouListBean> getShenGouList() {
                return shenGouList;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTotleMoney() {
                return null == totleMoney ? "" : totleMoney;
            }

            public String getTransactor() {
                return null == transactor ? "" : transactor;
            }

            public String getUseSealDate() {
                return null == useSealDate ? "" : useSealDate;
            }

            public String getUseSealDep() {
                return null == useSealDep ? "" : useSealDep;
            }

            public String getUseSealFileName() {
                return null == useSealFileName ? "" : useSealFileName;
            }

            public String getUseSealFileNum() {
                return null == useSealFileNum ? "" : useSealFileNum;
            }

            public String getUseSealFileType() {
                return null == useSealFileType ? "" : useSealFileType;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return null == userName ? "" : userName;
            }

            /**
             * Stores the caller's list reference directly; later changes to that list show through
             * getAssigneeList.
             */
            public void setAssigneeList(List<String> assigneeList) {
                this.assigneeList = assigneeList;
            }


            /**
             * Null becomes "" on write; together with the getter's check this keeps every read of
             * bankCardNum non-null.
             */
            public void setBankCardNum(String bankCardNum) {
                this.bankCardNum = null == bankCardNum ? "" : bankCardNum;
            }

            public void setBankName(String bankName) {
                this.bankName = null == bankName ? "" : bankName;
            }

            public void setBaoXiaoJson(String baoXiaoJson) {
                this.baoXiaoJson = null == baoXiaoJson ? "" : baoXiaoJson;
            }

            public void setBaoXiaoList(List<BaoXiaoListBean> baoXiaoList) {
                this.baoXiaoList = baoXiaoList;
            }

            public void setBuyCause(String buyCause) {
                this.buyCause = null == buyCause ? "" : buyCause;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = null == buyTime ? "" : buyTime;
            }

            public void setBuyType(String buyType) {
                this.buyType = null == buyType ? "" : buyType;
            }

            public void setCaiGouJson(String caiGouJson) {
                this.caiGouJson = null == caiGouJson ? "" : caiGouJson;
            }

            public void setCaiGouList(List<CaiGouListBean> caiGouList) {
                this.caiGouList = caiGouList;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = null == className ? "" : className;
            }

            /**
             * No null conversion on write, so setCreator(null) makes getCreator return null.
             */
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
                this.isHoliday = null == isHoliday ? "" : isHoliday;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public void setKindergartenName(String kindergartenName) {
                this.kindergartenName = null == kindergartenName ? "" : kindergartenName;
            }

            public void setNoticePeopleList(List<String> noticePeopleList) {
                this.noticePeopleList = noticePeopleList;
            }

            public void setOutCause(String outCause) {
                this.outCause = null == outCause ? "" : outCause;
            }

            public void setOutTime(String outTime) {
                this.outTime = null == outTime ? "" : outTime;
            }

            public void setOverTime(String overTime) {
                this.overTime = null == overTime ? "" : overTime;
            }

            public void setOverTimeCause(String overTimeCause) {
                this.overTimeCause = null == overTimeCause ? "" : overTimeCause;
            }

            public void setOverTimeMode(String overTimeMode) {
                this.overTimeMode = null == overTimeMode ? "" : overTimeMode;
            }

            public void setPayCause(String payCause) {
                this.payCause = null == payCause ? "" : payCause;
            }

            public void setPayDate(String payDate) {
                this.payDate = null == payDate ? "" : payDate;
            }

            public void setPayNum(String payNum) {
                this.payNum = null == payNum ? "" : payNum;
            }

            public void setPayObj(String payObj) {
                this.payObj = null == payObj ? "" : payObj;
            }

            public void setPayType(String payType) {
                this.payType = null == payType ? "" : payType;
            }

            public void setProcInstId(String procInstId) {
                this.procInstId = null == procInstId ? "" : procInstId;
            }

            public void setRemarks(String remarks) {
                this.remarks = null == remarks ? "" : remarks;
            }

            public void setRepeatApplyCardCause(String repeatApplyCardCause) {
                this.repeatApplyCardCause = null == repeatApplyCardCause ? "" : repeatApplyCardCause;
            }

            public void setRepeatApplyCardTime(String repeatApplyCardTime) {
                this.repeatApplyCardTime = null == repeatApplyCardTime ? "" : repeatApplyCardTime;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setSealType(String sealType) {
                this.sealType = null == sealType ? "" : sealType;
            }

            public void setShenGouJson(String shenGouJson) {
                this.shenGouJson = null == shenGouJson ? "" : shenGouJson;
            }

            public void setShenGouList(List<ShenGouListBean> shenGouList) {
                this.shenGouList = shenGouList;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }


            public void setTotleMoney(String totleMoney) {
                this.totleMoney = null == totleMoney ? "" : totleMoney;
            }

            public void setTransactor(String transactor) {
                this.transactor = null == transactor ? "" : transactor;
            }


            public void setUseSealDate(String useSealDate) {
                this.useSealDate = null == useSealDate ? "" : useSealDate;
            }

            public void setUseSealDep(String useSealDep) {
                this.useSealDep = null == useSealDep ? "" : useSealDep;
            }

            public void setUseSealFileName(String useSealFileName) {
                this.useSealFileName = null == useSealFileName ? "" : useSealFileName;
            }

            public void setUseSealFileNum(String useSealFileNum) {
                this.useSealFileNum = null == useSealFileNum ? "" : useSealFileNum;
            }

            public void setUseSealFileType(String useSealFileType) {
                this.useSealFileType = null == useSealFileType ? "" : useSealFileType;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = null == userName ? "" : userName;
            }

            /**
             * Line item whose count is an int and price a double, so a total such as 3 × 2.5 = 7.5
             * can be computed without parsing; the class itself stores no total. String fields
             * have no null guard.
             */
            public static class CaiGouListBean {
                private String buyCompany;
                private String buyGoodsName;
                private int buyGoodsNum;
                private double buyGoodsPrice;
                private String buyGoodsSize;

                public String getBuyCompany() {
                    return buyCompany;
                }

                public String getBuyGoodsName() {
                    return buyGoodsName;
                }

                public int getBuyGoodsNum() {
                    return buyGoodsNum;
                }

                public double getBuyGoodsPrice() {
                    return buyGoodsPrice;
                }

                public String getBuyGoodsSize() {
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
             * Three plain String fields with no null guards; freeMoney is text, so summing amounts
             * needs parsing first, and an unset field reads as null.
             */
            public static class BaoXiaoListBean {
                private String freeList;
                private String freeMoney;
                private String freeType;

                public String getFreeList() {
                    return freeList;
                }

                public String getFreeMoney() {
                    return freeMoney;
                }

                public String getFreeType() {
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
             * Unlike CaiGouListBean, count, unit price and sum are all Strings here. Nothing
             * checks that buyGoodsSumPrice equals count times price, so readers must parse each
             * value, handle null, and not assume the three agree.
             */
            public static class ShenGouListBean {

                private String buyGoodsName;
                private String buyGoodsNum;
                private String buyGoodsPrice;
                private String buyGoodsSize;
                private String buyGoodsSumPrice;
                /**
                 * Typed as Object, so its runtime type depends on whatever set it; callers must
                 * test it with instanceof before casting.
                 */
                private Object buyGoodsUse;


                public String getBuyGoodsName() {
                    return buyGoodsName;
                }

                public String getBuyGoodsNum() {
                    return buyGoodsNum;
                }

                public String getBuyGoodsPrice() {
                    return buyGoodsPrice;
                }

                public String getBuyGoodsSize() {
                    return buyGoodsSize;
                }

                public String getBuyGoodsSumPrice() {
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
