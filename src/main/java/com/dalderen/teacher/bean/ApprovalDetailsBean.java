/*
 * Holds a nested tree of plain mutable objects: the outer object carries a status code, a message
 * and one DataBean, which holds one ApplyDataBean plus lists of NoticePeopleBean, ProcessBean and
 * AssigneePeopleBean entries, and ApplyDataBean holds one KsBabyBean and lists of CaiGouListBean,
 * BaoXiaoListBean, ShenGouListBean and ItemListBean rows. Values go in through setters and come
 * back through the matching getters, with no call order required and no state shared between
 * instances. Null handling is the one rule that varies: some String accessors turn null into "",
 * getAssigneePeople turns a null list into a new empty list, and the rest pass null through.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder with no null handling of its own. getMsg and getData return null until their
 * setters run, and getStatus returns 0 by default, so a reader cannot tell an unset status from
 * one explicitly set to 0. Every nested class below is static, so each can be created and filled
 * without an enclosing instance.
 */
public class ApprovalDetailsBean {

    /**
     * Holds one DataBean reference. The setter stores the caller's object itself rather than a
     * copy, so changes made later through that object's own setters are also seen through
     * getData().
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive int, so it is never null. An instance whose setStatus was never called reports 0,
     * the same value an explicit setStatus(0) leaves.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference. Passing null is accepted and makes getData() return
     * null, so callers chaining getData().getApplyData() must check each step.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored text as is, null included; unlike the normalized String getters further
     * down, there is no substitution of "" here.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Groups the request payload with three people lists and a status string. Within this class
     * only getAssigneePeople guards against null: getApplyData, getProcessStatus, getNoticePeople
     * and getProcess return null when their setters were never called or were given null, so
     * iterating one of those lists with for-each needs a null check first or a
     * NullPointerException follows.
     */
    public static class DataBean {

        private ApplyDataBean applyData;
        /**
         * Kept as a String and returned as stored, null included; nothing in this class compares
         * it against fixed values or derives it from the process list.
         */
        private String processStatus;

        /**
         * The three list fields hold whatever list object their setter receives. No copy is made,
         * so adding to the caller's list after setNoticePeople also changes what getNoticePeople
         * returns, and the reverse holds too.
         */
        private List<NoticePeopleBean> noticePeople;

        /**
         * Entries keep the order of the list handed to setProcess, because that list is neither
         * copied nor sorted here.
         */
        private List<ProcessBean> process;

        /**
         * The field itself may stay null even though its getter never returns null, so any code
         * inside this class that reads the field directly still has to check it.
         */
        private List<AssigneePeopleBean> assigneePeople;

        /**
         * Returns the stored ApplyDataBean or null; there is no default instance, so
         * getApplyData().getClassName() throws a NullPointerException when setApplyData was never
         * called.
         */
        public ApplyDataBean getApplyData() {
            return applyData;
        }

        public void setApplyData(ApplyDataBean applyData) {
            this.applyData = applyData;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        /**
         * Unlike getAssigneePeople, returns the field exactly as stored, so it yields null until
         * setNoticePeople is given a list.
         */
        public List<NoticePeopleBean> getNoticePeople() {
            return noticePeople;
        }

        public void setNoticePeople(List<NoticePeopleBean> noticePeople) {
            this.noticePeople = noticePeople;
        }

        /**
         * Returns the stored list or null, with no empty-list substitution; callers must handle
         * both before reading entries.
         */
        public List<ProcessBean> getProcess() {
            return process;
        }

        public void setProcess(List<ProcessBean> process) {
            this.process = process;
        }

        /**
         * When the field is null this builds a new ArrayList on each call, so two calls give two
         * distinct empty lists and anything added to one is not kept in this bean:
         * getAssigneePeople().add(p) followed by getAssigneePeople().size() still gives 0. Once a
         * non-null list has been set, that stored list itself is returned and changes made to it
         * do persist.
         */
        public List<AssigneePeopleBean> getAssigneePeople() {
            if (assigneePeople == null) {
                return new ArrayList<>();
            }
            return assigneePeople;
        }

        /**
         * Stores the argument as given, null included; the null case is handled later, on read,
         * not here.
         */
        public void setAssigneePeople(List<AssigneePeopleBean> assigneePeople) {
            this.assigneePeople = assigneePeople;
        }

        /**
         * Wide record whose fields fall into four groups by handling: int ids that default to 0,
         * plain Strings returned as stored, Strings whose getter and setter both turn null into
         * "", and lists or nested objects returned as stored. Which group a field is in shows only
         * in its accessor bodies, so changing one accessor of a pair means checking the other as
         * well.
         */
        public static class ApplyDataBean {

            /**
             * These five ints are primitives: they read 0 before their setters run and can never
             * be null, so 0 is the only sign of an unset value.
             */
            private int classId;
            private int kindergartenId;
            private int roleId;
            private int userId;
            private int relationType;
            /**
             * Plain String with no null handling; getDatasetType returns null when unset.
             */
            private String datasetType;
            /**
             * Single nested KsBabyBean reference. getKsBaby returns null until setKsBaby runs, so
             * a call such as getKsBaby().getStuName() needs a null check on the first step.
             */
            private KsBabyBean ksBaby;
            /**
             * creator, creatorHeadPic and userName pass null straight through, unlike className
             * and kindergartenName stored beside them, whose accessors turn null into "".
             */
            private String creator;
            private String creatorHeadPic;
            private String className;
            private String kindergartenName;
            private String userName;
            private String procInstId;
            /**
             * fileNames and urls are stored independently; no code here ties their sizes together,
             * so pairing element i of one with element i of the other depends entirely on whatever
             * filled them.
             */
            private List<String> fileNames;
            private List<String> urls;
            private String babyCode;
            /**
             * A list of Strings, distinct from DataBean's assigneePeople list of
             * AssigneePeopleBean objects; the two are set separately and neither accessor reads
             * the other.
             */
            private List<String> assigneeList;
            private List<String> noticePeopleList;
            /**
             * From payObj onward most String fields use the null-to-"" accessors; the exceptions
             * are startTime, endTime, holidayType, holidayDesc and dayNum, which return null when
             * unset.
             */
            private String payObj;
            private String payCause;
            /**
             * Amounts and counts such as totleMoney and payNum are Strings, so no arithmetic
             * happens here. An absent value reads as "", and Double.parseDouble("") throws
             * NumberFormatException, so a caller converting the value must handle the empty case
             * first.
             */
            private String totleMoney;
            private String payNum;
            private String payDate;
            private String payType;
            /**
             * startTime through dayNum have no null handling: setStartTime(null) followed by
             * getStartTime() gives null, whereas setPayDate(null) followed by getPayDate() gives
             * "".
             */
            private String startTime;
            private String endTime;
            private String holidayType;
            private String holidayDesc;
            /**
             * Held as text rather than a number; nothing here derives it from startTime and
             * endTime, so the three values agree only as far as the code that set them made them
             * agree.
             */
            private String dayNum;
            private String useSealDate;
            private String useSealDep;
            private String useSealFileNum;
            private String useSealFileName;
            private String useSealFileType;
            private String buyTime;
            private String buyCause;
            private String buyType;
            /**
             * caiGouList, baoXiaoList and shenGouList are typed row lists, while caiGouJson,
             * baoXiaoJson and shenGouJson further down are separate Strings; neither form is built
             * from the other in this class, so setting one leaves its counterpart unchanged.
             */
            private List<CaiGouListBean> caiGouList;
            private List<BaoXiaoListBean> baoXiaoList;
            private List<ShenGouListBean> shenGouList;
            /**
             * A String, not a boolean, and it reads "" when unset, so any test on it compares
             * text, with "" being what an unset value compares as.
             */
            private String isHoliday;
            /**
             * A normalized String; KsBabyBean has its own outTime typed Object with no null
             * handling, and the two fields are unrelated.
             */
            private String outTime;
            private String outCause;
            private String overTime;
            private String overTimeMode;
            private String overTimeCause;
            private String repeatApplyCardTime;
            private String repeatApplyCardCause;
            /**
             * bankCardNum and bankName are plain Strings kept as given, with the only change being
             * null turned into "".
             */
            private String bankCardNum;
            private String bankName;
            private String sealType;
            /**
             * A list of ItemListBean rows returned as stored, null when unset; the String
             * accessors inside each row normalize null, but the row list itself is not replaced by
             * an empty one.
             */
            private List<ItemListBean> itemList;
            private String intoStorageDesc;
            private String remarks;
            private String transactor;
            /**
             * The three Json fields hold text only; no parsing occurs here, and an unset value
             * reads as "" rather than null, so a parser handed it receives an empty string.
             */
            private String baoXiaoJson;
            private String caiGouJson;
            private String shenGouJson;

            /**
             * Returns 0 until setClassId runs, since an int field starts at 0; the same holds for
             * getKindergartenId, getRoleId, getUserId and getRelationType.
             */
            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getRelationType() {
                return relationType;
            }

            public void setRelationType(int relationType) {
                this.relationType = relationType;
            }

            /**
             * Returns null when unset, because neither this getter nor its setter checks for null.
             */
            public String getDatasetType() {
                return datasetType;
            }

            public void setDatasetType(String datasetType) {
                this.datasetType = datasetType;
            }

            /**
             * Returns the stored nested object itself; changes made through its setters are
             * visible to every holder of this ApplyDataBean.
             */
            public KsBabyBean getKsBaby() {
                return ksBaby;
            }

            public void setKsBaby(KsBabyBean ksBaby) {
                this.ksBaby = ksBaby;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getCreatorHeadPic() {
                return creatorHeadPic;
            }

            public void setCreatorHeadPic(String creatorHeadPic) {
                this.creatorHeadPic = creatorHeadPic;
            }

            /**
             * The getter repeats the null check the setter already applies because the field
             * starts as null when setClassName has never been called; the two checks together mean
             * this method never returns null.
             */
            public String getClassName() {
                return className == null ? "" : className;
            }

            /**
             * Stores "" in place of null, so after any call the field itself is non-null. Non-null
             * values are stored unchanged, including "" and strings made only of spaces.
             */
            public void setClassName(String className) {
                this.className = className == null ? "" : className;
            }

            public String getKindergartenName() {
                return kindergartenName == null ? "" : kindergartenName;
            }

            public void setKindergartenName(String kindergartenName) {
                this.kindergartenName = kindergartenName == null ? "" : kindergartenName;
            }

            /**
             * Returns null when unset, unlike getClassName and getKindergartenName beside it.
             */
            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns "" rather than null when unset, so a caller tests for absence with
             * getProcInstId().isEmpty(); comparing the result to null is never true.
             */
            public String getProcInstId() {
                return procInstId == null ? "" : procInstId;
            }

            public void setProcInstId(String procInstId) {
                this.procInstId = procInstId == null ? "" : procInstId;
            }

            /**
             * Returns the stored list reference or null; changing the returned list changes this
             * bean's contents directly.
             */
            public List<String> getFileNames() {
                return fileNames;
            }

            /**
             * Keeps the caller's list object itself; later changes the caller makes to it show
             * through getFileNames.
             */
            public void setFileNames(List<String> fileNames) {
                this.fileNames = fileNames;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            /**
             * Never returns null: an unset or null-set babyCode reads as "".
             */
            public String getBabyCode() {
                return babyCode == null ? "" : babyCode;
            }

            public void setBabyCode(String babyCode) {
                this.babyCode = babyCode == null ? "" : babyCode;
            }

            /**
             * Returns the stored list or null, with no empty-list substitution, unlike
             * DataBean.getAssigneePeople.
             */
            public List<String> getAssigneeList() {
                return assigneeList;
            }

            public void setAssigneeList(List<String> assigneeList) {
                this.assigneeList = assigneeList;
            }

            public List<String> getNoticePeopleList() {
                return noticePeopleList;
            }

            public void setNoticePeopleList(List<String> noticePeopleList) {
                this.noticePeopleList = noticePeopleList;
            }

            /**
             * This and the other pay getters return "" when unset, so string concatenation or
             * length checks on them never throw for a missing value.
             */
            public String getPayObj() {
                return payObj == null ? "" : payObj;
            }

            public void setPayObj(String payObj) {
                this.payObj = payObj == null ? "" : payObj;
            }

            public String getPayCause() {
                return payCause == null ? "" : payCause;
            }

            public void setPayCause(String payCause) {
                this.payCause = payCause == null ? "" : payCause;
            }

            public String getTotleMoney() {
                return totleMoney == null ? "" : totleMoney;
            }

            public void setTotleMoney(String totleMoney) {
                this.totleMoney = totleMoney == null ? "" : totleMoney;
            }

            public String getPayNum() {
                return payNum == null ? "" : payNum;
            }

            public void setPayNum(String payNum) {
                this.payNum = payNum == null ? "" : payNum;
            }

            public String getPayDate() {
                return payDate == null ? "" : payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate == null ? "" : payDate;
            }

            public String getPayType() {
                return payType == null ? "" : payType;
            }

            public void setPayType(String payType) {
                this.payType = payType == null ? "" : payType;
            }

            /**
             * Returns the field directly, so null stays null; getOutTime further down instead
             * returns "" for an unset value.
             */
            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getHolidayType() {
                return holidayType;
            }

            public void setHolidayType(String holidayType) {
                this.holidayType = holidayType;
            }

            public String getHolidayDesc() {
                return holidayDesc;
            }

            public void setHolidayDesc(String holidayDesc) {
                this.holidayDesc = holidayDesc;
            }

            /**
             * Returns the stored text or null; it is not computed from startTime and endTime.
             */
            public String getDayNum() {
                return dayNum;
            }

            public void setDayNum(String dayNum) {
                this.dayNum = dayNum;
            }

            /**
             * The five useSeal getters all return "" when unset and their setters store "" in
             * place of null.
             */
            public String getUseSealDate() {
                return useSealDate == null ? "" : useSealDate;
            }

            public void setUseSealDate(String useSealDate) {
                this.useSealDate = useSealDate == null ? "" : useSealDate;
            }

            public String getUseSealDep() {
                return useSealDep == null ? "" : useSealDep;
            }

            public void setUseSealDep(String useSealDep) {
                this.useSealDep = useSealDep == null ? "" : useSealDep;
            }

            public String getUseSealFileNum() {
                return useSealFileNum == null ? "" : useSealFileNum;
            }

            public void setUseSealFileNum(String useSealFileNum) {
                this.useSealFileNum = useSealFileNum == null ? "" : useSealFileNum;
            }

            public String getUseSealFileName() {
                return useSealFileName == null ? "" : useSealFileName;
            }

            public void setUseSealFileName(String useSealFileName) {
                this.useSealFileName = useSealFileName == null ? "" : useSealFileName;
            }

            public String getUseSealFileType() {
                return useSealFileType == null ? "" : useSealFileType;
            }

            public void setUseSealFileType(String useSealFileType) {
                this.useSealFileType = useSealFileType == null ? "" : useSealFileType;
            }

            /**
             * buyTime, buyCause and buyType follow the same null-to-"" rule in both getter and
             * setter.
             */
            public String getBuyTime() {
                return buyTime == null ? "" : buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime == null ? "" : buyTime;
            }

            public String getBuyCause() {
                return buyCause == null ? "" : buyCause;
            }

            public void setBuyCause(String buyCause) {
                this.buyCause = buyCause == null ? "" : buyCause;
            }

            public String getBuyType() {
                return buyType == null ? "" : buyType;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType == null ? "" : buyType;
            }

            /**
             * Returns null when unset; callers iterating the rows must guard for null, because
             * this getter does not substitute an empty list.
             */
            public List<CaiGouListBean> getCaiGouList() {
                return caiGouList;
            }

            /**
             * Stores the list by reference; it does not update caiGouJson, which remains whatever
             * was last set.
             */
            public void setCaiGouList(List<CaiGouListBean> caiGouList) {
                this.caiGouList = caiGouList;
            }

            /**
             * Returns "" rather than null, so a check such as "1".equals(getIsHoliday()) and a
             * check with isEmpty() both run without a null guard.
             */
            public String getIsHoliday() {
                return isHoliday == null ? "" : isHoliday;
            }

            public void setIsHoliday(String isHoliday) {
                this.isHoliday = isHoliday == null ? "" : isHoliday;
            }

            /**
             * Returns "" when unset. KsBabyBean.getOutTime returns an Object with no null
             * handling, so the two accessors behave differently for the same missing value.
             */
            public String getOutTime() {
                return outTime == null ? "" : outTime;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime == null ? "" : outTime;
            }

            public String getOutCause() {
                return outCause == null ? "" : outCause;
            }

            public void setOutCause(String outCause) {
                this.outCause = outCause == null ? "" : outCause;
            }

            /**
             * overTime, overTimeMode and overTimeCause all read "" when unset.
             */
            public String getOverTime() {
                return overTime == null ? "" : overTime;
            }

            public void setOverTime(String overTime) {
                this.overTime = overTime == null ? "" : overTime;
            }

            public String getOverTimeMode() {
                return overTimeMode == null ? "" : overTimeMode;
            }

            public void setOverTimeMode(String overTimeMode) {
                this.overTimeMode = overTimeMode == null ? "" : overTimeMode;
            }

            public String getOverTimeCause() {
                return overTimeCause == null ? "" : overTimeCause;
            }

            public void setOverTimeCause(String overTimeCause) {
                this.overTimeCause = overTimeCause == null ? "" : overTimeCause;
            }

            /**
             * Both repeatApplyCard getters return "" when unset, and their setters store "" for
             * null.
             */
            public String getRepeatApplyCardTime() {
                return repeatApplyCardTime == null ? "" : repeatApplyCardTime;
            }

            public void setRepeatApplyCardTime(String repeatApplyCardTime) {
                this.repeatApplyCardTime = repeatApplyCardTime == null ? "" : repeatApplyCardTime;
            }

            public String getRepeatApplyCardCause() {
                return repeatApplyCardCause == null ? "" : repeatApplyCardCause;
            }

            public void setRepeatApplyCardCause(String repeatApplyCardCause) {
                this.repeatApplyCardCause = repeatApplyCardCause == null ? "" : repeatApplyCardCause;
            }

            /**
             * Returns "" for an unset value; the text is otherwise returned exactly as it was set.
             */
            public String getBankCardNum() {
                return bankCardNum == null ? "" : bankCardNum;
            }

            public void setBankCardNum(String bankCardNum) {
                this.bankCardNum = bankCardNum == null ? "" : bankCardNum;
            }

            public String getBankName() {
                return bankName == null ? "" : bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName == null ? "" : bankName;
            }

            /**
             * Returns "" when unset, so switch statements on it never receive null.
             */
            public String getSealType() {
                return sealType == null ? "" : sealType;
            }

            public void setSealType(String sealType) {
                this.sealType = sealType == null ? "" : sealType;
            }

            /**
             * Returns the stored row list or null; rows inside keep the order of the list that was
             * set.
             */
            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * intoStorageDesc, remarks and transactor all turn null into "" on both read and
             * write.
             */
            public String getIntoStorageDesc() {
                return intoStorageDesc == null ? "" : intoStorageDesc;
            }

            public void setIntoStorageDesc(String intoStorageDesc) {
                this.intoStorageDesc = intoStorageDesc == null ? "" : intoStorageDesc;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks == null ? "" : remarks;
            }

            public String getTransactor() {
                return transactor == null ? "" : transactor;
            }

            public void setTransactor(String transactor) {
                this.transactor = transactor == null ? "" : transactor;
            }

            /**
             * Never returns null; an unset value reads as "", and nothing here keeps it in step
             * with getBaoXiaoList.
             */
            public String getBaoXiaoJson() {
                return baoXiaoJson == null ? "" : baoXiaoJson;
            }

            public void setBaoXiaoJson(String baoXiaoJson) {
                this.baoXiaoJson = baoXiaoJson == null ? "" : baoXiaoJson;
            }

            public String getCaiGouJson() {
                return caiGouJson == null ? "" : caiGouJson;
            }

            /**
             * Stores "" for null; the text is not checked or parsed, so malformed content is
             * stored as is.
             */
            public void setCaiGouJson(String caiGouJson) {
                this.caiGouJson = caiGouJson == null ? "" : caiGouJson;
            }

            public String getShenGouJson() {
                return shenGouJson == null ? "" : shenGouJson;
            }

            public void setShenGouJson(String shenGouJson) {
                this.shenGouJson = shenGouJson == null ? "" : shenGouJson;
            }

            /**
             * Placed after the Json accessors but otherwise like getCaiGouList: returns the stored
             * list or null.
             */
            public List<BaoXiaoListBean> getBaoXiaoList() {
                return baoXiaoList;
            }

            public void setBaoXiaoList(List<BaoXiaoListBean> baoXiaoList) {
                this.baoXiaoList = baoXiaoList;
            }

            /**
             * Returns the stored ShenGouListBean list or null; setting shenGouJson does not fill
             * this list.
             */
            public List<ShenGouListBean> getShenGouList() {
                return shenGouList;
            }

            public void setShenGouList(List<ShenGouListBean> shenGouList) {
                this.shenGouList = shenGouList;
            }

            /**
             * Row of three String fields with no null handling. freeMoney is text, so a total over
             * rows needs the caller to parse each value and handle null or non-numeric text
             * itself.
             */
            public static class BaoXiaoListBean {

                private String freeList;
                private String freeMoney;
                private String freeType;

                /**
                 * Returns the stored text or null; none of the accessors in this row substitutes
                 * "".
                 */
                public String getFreeList() {
                    return freeList;
                }

                public void setFreeList(String freeList) {
                    this.freeList = freeList;
                }

                public String getFreeMoney() {
                    return freeMoney;
                }

                public void setFreeMoney(String freeMoney) {
                    this.freeMoney = freeMoney;
                }

                public String getFreeType() {
                    return freeType;
                }

                public void setFreeType(String freeType) {
                    this.freeType = freeType;
                }
            }

            /**
             * Six String fields returned as stored. buyGoodsSumPrice is a field of its own, not
             * computed from buyGoodsNum and buyGoodsPrice, so changing either of those does not
             * update it.
             */
            public static class ShenGouListBean {

                private String buyGoodsName;
                private String buyGoodsNum;
                private String buyGoodsPrice;
                private String buyGoodsSize;
                private String buyGoodsSumPrice;
                private String buyGoodsUse;

                public String getBuyGoodsName() {
                    return buyGoodsName;
                }

                public void setBuyGoodsName(String buyGoodsName) {
                    this.buyGoodsName = buyGoodsName;
                }

                public String getBuyGoodsNum() {
                    return buyGoodsNum;
                }

                public void setBuyGoodsNum(String buyGoodsNum) {
                    this.buyGoodsNum = buyGoodsNum;
                }

                /**
                 * Returns the price as text, null when unset; comparing prices as text orders them
                 * by characters, so "10" sorts before "9".
                 */
                public String getBuyGoodsPrice() {
                    return buyGoodsPrice;
                }

                public void setBuyGoodsPrice(String buyGoodsPrice) {
                    this.buyGoodsPrice = buyGoodsPrice;
                }

                public String getBuyGoodsSize() {
                    return buyGoodsSize;
                }

                public void setBuyGoodsSize(String buyGoodsSize) {
                    this.buyGoodsSize = buyGoodsSize;
                }

                /**
                 * Returns whatever was set, with no check that it equals the count times the
                 * price.
                 */
                public String getBuyGoodsSumPrice() {
                    return buyGoodsSumPrice;
                }

                public void setBuyGoodsSumPrice(String buyGoodsSumPrice) {
                    this.buyGoodsSumPrice = buyGoodsSumPrice;
                }

                public String getBuyGoodsUse() {
                    return buyGoodsUse;
                }

                public void setBuyGoodsUse(String buyGoodsUse) {
                    this.buyGoodsUse = buyGoodsUse;
                }
            }

            /**
             * Unlike ShenGouListBean, the count and price here are an int and a double, so an
             * unset row reads 0 and 0.0 and cannot be told apart from a row set to zero; the two
             * String fields return null when unset.
             */
            public static class CaiGouListBean {

                private String buyCompany;
                private String buyGoodsName;
                /**
                 * Primitive int: it can never be null and reads 0 when unset; multiplying it by
                 * buyGoodsPrice promotes the result to double.
                 */
                private int buyGoodsNum;
                /**
                 * A double stores binary fractions, so decimal prices are approximations: 3 times
                 * 0.1 gives 0.30000000000000004 rather than 0.3, which shows if a total is printed
                 * without rounding.
                 */
                private double buyGoodsPrice;
                private String buyGoodsSize;

                public String getBuyCompany() {
                    return buyCompany;
                }

                public void setBuyCompany(String buyCompany) {
                    this.buyCompany = buyCompany;
                }

                public String getBuyGoodsName() {
                    return buyGoodsName;
                }

                public void setBuyGoodsName(String buyGoodsName) {
                    this.buyGoodsName = buyGoodsName;
                }

                public int getBuyGoodsNum() {
                    return buyGoodsNum;
                }

                public void setBuyGoodsNum(int buyGoodsNum) {
                    this.buyGoodsNum = buyGoodsNum;
                }

                /**
                 * Returns 0.0 when setBuyGoodsPrice was never called.
                 */
                public double getBuyGoodsPrice() {
                    return buyGoodsPrice;
                }

                public void setBuyGoodsPrice(double buyGoodsPrice) {
                    this.buyGoodsPrice = buyGoodsPrice;
                }

                public String getBuyGoodsSize() {
                    return buyGoodsSize;
                }

                public void setBuyGoodsSize(String buyGoodsSize) {
                    this.buyGoodsSize = buyGoodsSize;
                }
            }

            /**
             * Very wide record in which only a few fields are String, int or boolean and the rest
             * are Object. An Object field returns whatever value was stored, its runtime type
             * unknown to this class, so a reader must test it with instanceof before casting; a
             * bare cast such as (String) getPhone() throws ClassCastException if a number was
             * stored.
             */
            public static class KsBabyBean {
                /**
                 * Of the String fields here, only className has null-to-"" accessors; stuName,
                 * credentialsNo, birthday, jhrCredentialsNo, jhrPhone and jhrRelations return null
                 * when unset.
                 */
                private String stuName;
                /**
                 * Primitive boolean: it reads false when never set, so an unset value and an
                 * explicit false look the same.
                 */
                private boolean sex;
                private String credentialsNo;
                private String birthday;
                private String className;
                /**
                 * Object fields accept any value, null included, and their getters hand it back
                 * unchanged with no conversion.
                 */
                private Object nationality;
                /**
                 * jhrType, credentialsType, schoolId and gradeId are primitive ints reading 0 when
                 * unset, while neighbouring Object fields read null.
                 */
                private int jhrType;
                private Object jhrName;
                private Object jhrCredentialsType;
                private String jhrCredentialsNo;
                private String jhrPhone;
                private String jhrRelations;
                private Object jhrPlace;
                private int credentialsType;
                private int schoolId;
                private int gradeId;
                private Object operation;
                private Object localtion;

                /**
                 * Typed Object here while ApplyDataBean.userId is an int, so moving a value from
                 * one to the other needs an explicit conversion.
                 */
                private Object userId;
                private Object jjlxrName;
                private Object jjlxrRelation;
                private Object jjlxrPhone;
                private Object tjcl;
                private Object disease;
                private Object fEmail;
                private Object chargeMoney;
                private Object createTime;
                private Object locationType;
                private Object disability;
                private Object isTjcl;
                private Object khPhone;
                /**
                 * recommendedBy and createPeople are the only primitive ints among the fields from
                 * userId onward; they read 0 when unset while their Object neighbours read null.
                 */
                private int recommendedBy;
                private Object isDszn;
                private Object yely;
                private Object mPlace;
                private Object khrCard;
                private Object recruidId;
                private int createPeople;
                private Object isWgrysqzn;
                private Object bloodTyoe;
                private Object alterTime;
                private Object mCredentialsNo;
                private Object fProvName;
                private Object mNationality;
                private Object khrEmail;
                private Object phone;
                private Object isOthercla;
                private Object alterPeople;
                private Object isDel;
                private Object selfCareAbility;
                private Object fBirthday;
                private Object khh;
                private Object outTime;
                private Object mCityName;
                private Object mainJsr;
                private Object fOccupation;
                private Object mEmail;
                private Object mName;
                private Object fName;
                private Object photoPlace;
                private Object fRegionName;
                private Object fNationality;
                private Object mWhcd;
                private Object birthNo;
                private Object hobbies;
                private Object isMuslim;
                private Object cityName;
                private Object allergy;
                private Object inTime;
                private Object isGljs;
                private Object fHjDetailed;
                private Object provName;
                private Object regionName;
                private Object nickName;
                private Object nation;
                private Object mRegionName;
                private Object isLser;
                private Object fUnits;
                private Object fCityName;
                private Object mNation;
                private Object reasonRejection;
                private Object fLocaltion;
                /**
                 * An Object that may be null, unrelated to the outer class's int status.
                 */
                private Object status;
                private Object fWhcd;
                private Object mHjDetailed;
                private Object inType;
                private Object isOut;
                private Object regionCode;
                private Object isBjb;
                private Object photoPath;
                private Object fNation;
                /**
                 * Typed Object, unlike ItemListBean.id and ProcessBean.id, which are ints.
                 */
                private Object id;
                private Object fCredentialsNo;
                private Object mCredentialsType;
                private Object mOccupation;
                private Object email;
                private Object isLuxation;
                private Object mLocationType;
                private Object isZjtb;
                private Object khr;
                private Object isOrphan;
                private Object mProvName;
                private Object isDibao;
                private Object isSystem;
                private Object mLocaltion;
                private Object photoName;
                private Object mBirthday;
                private Object fCredentialsType;
                private Object fPlace;
                private Object place;
                private Object mUnits;
                private Object fPhone;
                private Object mPhone;
                private Object mNickName;
                private Object fLocationType;
                private Object fNickName;
                private Object fileNumber;
                private Object isExclude;
                private Object isOssium;
                private Object regionDescribe;

                public String getStuName() {
                    return stuName;
                }

                public void setStuName(String stuName) {
                    this.stuName = stuName;
                }

                /**
                 * Uses the is prefix, which the JavaBeans convention accepts for a primitive
                 * boolean getter; the property derived from it is sex.
                 */
                public boolean isSex() {
                    return sex;
                }

                public void setSex(boolean sex) {
                    this.sex = sex;
                }

                public String getCredentialsNo() {
                    return credentialsNo;
                }

                public void setCredentialsNo(String credentialsNo) {
                    this.credentialsNo = credentialsNo;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                /**
                 * Same rule as ApplyDataBean.getClassName: never returns null, because both this
                 * getter and its setter turn null into "". The two className fields are separate
                 * and not kept in step.
                 */
                public String getClassName() {
                    return className == null ? "" : className;
                }

                public void setClassName(String className) {
                    this.className = className == null ? "" : className;
                }

                public Object getNationality() {
                    return nationality;
                }

                public void setNationality(Object nationality) {
                    this.nationality = nationality;
                }

                public int getJhrType() {
                    return jhrType;
                }

                public void setJhrType(int jhrType) {
                    this.jhrType = jhrType;
                }

                public Object getJhrName() {
                    return jhrName;
                }

                public void setJhrName(Object jhrName) {
                    this.jhrName = jhrName;
                }

                public Object getJhrCredentialsType() {
                    return jhrCredentialsType;
                }

                public void setJhrCredentialsType(Object jhrCredentialsType) {
                    this.jhrCredentialsType = jhrCredentialsType;
                }

                public String getJhrCredentialsNo() {
                    return jhrCredentialsNo;
                }

                public void setJhrCredentialsNo(String jhrCredentialsNo) {
                    this.jhrCredentialsNo = jhrCredentialsNo;
                }

                public String getJhrPhone() {
                    return jhrPhone;
                }

                public void setJhrPhone(String jhrPhone) {
                    this.jhrPhone = jhrPhone;
                }

                public String getJhrRelations() {
                    return jhrRelations;
                }

                public void setJhrRelations(String jhrRelations) {
                    this.jhrRelations = jhrRelations;
                }

                public Object getJhrPlace() {
                    return jhrPlace;
                }

                public void setJhrPlace(Object jhrPlace) {
                    this.jhrPlace = jhrPlace;
                }

                public int getCredentialsType() {
                    return credentialsType;
                }

                public void setCredentialsType(int credentialsType) {
                    this.credentialsType = credentialsType;
                }

                public int getSchoolId() {
                    return schoolId;
                }

                public void setSchoolId(int schoolId) {
                    this.schoolId = schoolId;
                }

                public int getGradeId() {
                    return gradeId;
                }

                public void setGradeId(int gradeId) {
                    this.gradeId = gradeId;
                }

                public Object getOperation() {
                    return operation;
                }

                public void setOperation(Object operation) {
                    this.operation = operation;
                }

                /**
                 * Returns the stored object unchanged; localtion, fLocaltion and mLocaltion are
                 * three separate fields with no link between them.
                 */
                public Object getLocaltion() {
                    return localtion;
                }

                public void setLocaltion(Object localtion) {
                    this.localtion = localtion;
                }

                /**
                 * Returns an Object, so comparing it with ApplyDataBean.getUserId() needs a check
                 * such as instanceof Number and a call to intValue() first.
                 */
                public Object getUserId() {
                    return userId;
                }

                public void setUserId(Object userId) {
                    this.userId = userId;
                }

                public Object getJjlxrName() {
                    return jjlxrName;
                }

                public void setJjlxrName(Object jjlxrName) {
                    this.jjlxrName = jjlxrName;
                }

                public Object getJjlxrRelation() {
                    return jjlxrRelation;
                }

                public void setJjlxrRelation(Object jjlxrRelation) {
                    this.jjlxrRelation = jjlxrRelation;
                }

                public Object getJjlxrPhone() {
                    return jjlxrPhone;
                }

                public void setJjlxrPhone(Object jjlxrPhone) {
                    this.jjlxrPhone = jjlxrPhone;
                }

                public Object getTjcl() {
                    return tjcl;
                }

                public void setTjcl(Object tjcl) {
                    this.tjcl = tjcl;
                }

                public Object getDisease() {
                    return disease;
                }

                public void setDisease(Object disease) {
                    this.disease = disease;
                }

                /**
                 * java.beans.Introspector.decapitalize leaves a name alone when its first two
                 * letters are capitals, so the property derived from getFEmail is FEmail, not
                 * fEmail. Tools matching by property name and tools matching by field name
                 * therefore see different keys here. This holds for each accessor whose name
                 * continues with two capitals, such as getMPlace or getFPhone, but not for
                 * getMainJsr or getFileNumber, whose second letter is lowercase.
                 */
                public Object getFEmail() {
                    return fEmail;
                }

                public void setFEmail(Object fEmail) {
                    this.fEmail = fEmail;
                }

                public Object getChargeMoney() {
                    return chargeMoney;
                }

                public void setChargeMoney(Object chargeMoney) {
                    this.chargeMoney = chargeMoney;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public Object getLocationType() {
                    return locationType;
                }

                public void setLocationType(Object locationType) {
                    this.locationType = locationType;
                }

                public Object getDisability() {
                    return disability;
                }

                public void setDisability(Object disability) {
                    this.disability = disability;
                }

                public Object getIsTjcl() {
                    return isTjcl;
                }

                public void setIsTjcl(Object isTjcl) {
                    this.isTjcl = isTjcl;
                }

                public Object getKhPhone() {
                    return khPhone;
                }

                public void setKhPhone(Object khPhone) {
                    this.khPhone = khPhone;
                }

                /**
                 * Returns 0 when unset, the same value as an explicit setRecommendedBy(0).
                 */
                public int getRecommendedBy() {
                    return recommendedBy;
                }

                public void setRecommendedBy(int recommendedBy) {
                    this.recommendedBy = recommendedBy;
                }

                public Object getIsDszn() {
                    return isDszn;
                }

                public void setIsDszn(Object isDszn) {
                    this.isDszn = isDszn;
                }

                public Object getYely() {
                    return yely;
                }

                public void setYely(Object yely) {
                    this.yely = yely;
                }

                /**
                 * Property name FMPlace-style rule applies: Introspector derives MPlace from this
                 * getter while the field is mPlace.
                 */
                public Object getMPlace() {
                    return mPlace;
                }

                public void setMPlace(Object mPlace) {
                    this.mPlace = mPlace;
                }

                public Object getKhrCard() {
                    return khrCard;
                }

                public void setKhrCard(Object khrCard) {
                    this.khrCard = khrCard;
                }

                public Object getRecruidId() {
                    return recruidId;
                }

                public void setRecruidId(Object recruidId) {
                    this.recruidId = recruidId;
                }

                /**
                 * Returns 0 when unset; unlike the Object fields around it, it can never be null.
                 */
                public int getCreatePeople() {
                    return createPeople;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public Object getIsWgrysqzn() {
                    return isWgrysqzn;
                }

                public void setIsWgrysqzn(Object isWgrysqzn) {
                    this.isWgrysqzn = isWgrysqzn;
                }

                public Object getBloodTyoe() {
                    return bloodTyoe;
                }

                public void setBloodTyoe(Object bloodTyoe) {
                    this.bloodTyoe = bloodTyoe;
                }

                public Object getAlterTime() {
                    return alterTime;
                }

                public void setAlterTime(Object alterTime) {
                    this.alterTime = alterTime;
                }

                public Object getMCredentialsNo() {
                    return mCredentialsNo;
                }

                public void setMCredentialsNo(Object mCredentialsNo) {
                    this.mCredentialsNo = mCredentialsNo;
                }

                public Object getFProvName() {
                    return fProvName;
                }

                public void setFProvName(Object fProvName) {
                    this.fProvName = fProvName;
                }

                public Object getMNationality() {
                    return mNationality;
                }

                public void setMNationality(Object mNationality) {
                    this.mNationality = mNationality;
                }

                public Object getKhrEmail() {
                    return khrEmail;
                }

                public void setKhrEmail(Object khrEmail) {
                    this.khrEmail = khrEmail;
                }

                public Object getPhone() {
                    return phone;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public Object getIsOthercla() {
                    return isOthercla;
                }

                public void setIsOthercla(Object isOthercla) {
                    this.isOthercla = isOthercla;
                }

                public Object getAlterPeople() {
                    return alterPeople;
                }

                public void setAlterPeople(Object alterPeople) {
                    this.alterPeople = alterPeople;
                }

                public Object getIsDel() {
                    return isDel;
                }

                public void setIsDel(Object isDel) {
                    this.isDel = isDel;
                }

                public Object getSelfCareAbility() {
                    return selfCareAbility;
                }

                public void setSelfCareAbility(Object selfCareAbility) {
                    this.selfCareAbility = selfCareAbility;
                }

                public Object getFBirthday() {
                    return fBirthday;
                }

                public void setFBirthday(Object fBirthday) {
                    this.fBirthday = fBirthday;
                }

                public Object getKhh() {
                    return khh;
                }

                public void setKhh(Object khh) {
                    this.khh = khh;
                }

                /**
                 * Returns the stored Object, null when unset, whereas ApplyDataBean.getOutTime
                 * returns "" in that case.
                 */
                public Object getOutTime() {
                    return outTime;
                }

                public void setOutTime(Object outTime) {
                    this.outTime = outTime;
                }

                public Object getMCityName() {
                    return mCityName;
                }

                public void setMCityName(Object mCityName) {
                    this.mCityName = mCityName;
                }

                public Object getMainJsr() {
                    return mainJsr;
                }

                public void setMainJsr(Object mainJsr) {
                    this.mainJsr = mainJsr;
                }

                public Object getFOccupation() {
                    return fOccupation;
                }

                public void setFOccupation(Object fOccupation) {
                    this.fOccupation = fOccupation;
                }

                public Object getMEmail() {
                    return mEmail;
                }

                public void setMEmail(Object mEmail) {
                    this.mEmail = mEmail;
                }

                public Object getMName() {
                    return mName;
                }

                public void setMName(Object mName) {
                    this.mName = mName;
                }

                public Object getFName() {
                    return fName;
                }

                public void setFName(Object fName) {
                    this.fName = fName;
                }

                public Object getPhotoPlace() {
                    return photoPlace;
                }

                public void setPhotoPlace(Object photoPlace) {
                    this.photoPlace = photoPlace;
                }

                public Object getFRegionName() {
                    return fRegionName;
                }

                public void setFRegionName(Object fRegionName) {
                    this.fRegionName = fRegionName;
                }

                public Object getFNationality() {
                    return fNationality;
                }

                public void setFNationality(Object fNationality) {
                    this.fNationality = fNationality;
                }

                public Object getMWhcd() {
                    return mWhcd;
                }

                public void setMWhcd(Object mWhcd) {
                    this.mWhcd = mWhcd;
                }

                public Object getBirthNo() {
                    return birthNo;
                }

                public void setBirthNo(Object birthNo) {
                    this.birthNo = birthNo;
                }

                public Object getHobbies() {
                    return hobbies;
                }

                public void setHobbies(Object hobbies) {
                    this.hobbies = hobbies;
                }

                public Object getIsMuslim() {
                    return isMuslim;
                }

                public void setIsMuslim(Object isMuslim) {
                    this.isMuslim = isMuslim;
                }

                public Object getCityName() {
                    return cityName;
                }

                public void setCityName(Object cityName) {
                    this.cityName = cityName;
                }

                public Object getAllergy() {
                    return allergy;
                }

                public void setAllergy(Object allergy) {
                    this.allergy = allergy;
                }

                public Object getInTime() {
                    return inTime;
                }

                public void setInTime(Object inTime) {
                    this.inTime = inTime;
                }

                public Object getIsGljs() {
                    return isGljs;
                }

                public void setIsGljs(Object isGljs) {
                    this.isGljs = isGljs;
                }

                public Object getFHjDetailed() {
                    return fHjDetailed;
                }

                public void setFHjDetailed(Object fHjDetailed) {
                    this.fHjDetailed = fHjDetailed;
                }

                public Object getProvName() {
                    return provName;
                }

                public void setProvName(Object provName) {
                    this.provName = provName;
                }

                public Object getRegionName() {
                    return regionName;
                }

                public void setRegionName(Object regionName) {
                    this.regionName = regionName;
                }

                public Object getNickName() {
                    return nickName;
                }

                public void setNickName(Object nickName) {
                    this.nickName = nickName;
                }

                public Object getNation() {
                    return nation;
                }

                public void setNation(Object nation) {
                    this.nation = nation;
                }

                public Object getMRegionName() {
                    return mRegionName;
                }

                public void setMRegionName(Object mRegionName) {
                    this.mRegionName = mRegionName;
                }

                public Object getIsLser() {
                    return isLser;
                }

                public void setIsLser(Object isLser) {
                    this.isLser = isLser;
                }

                public Object getFUnits() {
                    return fUnits;
                }

                public void setFUnits(Object fUnits) {
                    this.fUnits = fUnits;
                }

                public Object getFCityName() {
                    return fCityName;
                }

                public void setFCityName(Object fCityName) {
                    this.fCityName = fCityName;
                }

                public Object getMNation() {
                    return mNation;
                }

                public void setMNation(Object mNation) {
                    this.mNation = mNation;
                }

                public Object getReasonRejection() {
                    return reasonRejection;
                }

                public void setReasonRejection(Object reasonRejection) {
                    this.reasonRejection = reasonRejection;
                }

                public Object getFLocaltion() {
                    return fLocaltion;
                }

                public void setFLocaltion(Object fLocaltion) {
                    this.fLocaltion = fLocaltion;
                }

                /**
                 * Returns the stored object or null; it has nothing to do with the outer class's
                 * int status.
                 */
                public Object getStatus() {
                    return status;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public Object getFWhcd() {
                    return fWhcd;
                }

                public void setFWhcd(Object fWhcd) {
                    this.fWhcd = fWhcd;
                }

                public Object getMHjDetailed() {
                    return mHjDetailed;
                }

                public void setMHjDetailed(Object mHjDetailed) {
                    this.mHjDetailed = mHjDetailed;
                }

                public Object getInType() {
                    return inType;
                }

                public void setInType(Object inType) {
                    this.inType = inType;
                }

                public Object getIsOut() {
                    return isOut;
                }

                public void setIsOut(Object isOut) {
                    this.isOut = isOut;
                }

                public Object getRegionCode() {
                    return regionCode;
                }

                public void setRegionCode(Object regionCode) {
                    this.regionCode = regionCode;
                }

                public Object getIsBjb() {
                    return isBjb;
                }

                public void setIsBjb(Object isBjb) {
                    this.isBjb = isBjb;
                }

                public Object getPhotoPath() {
                    return photoPath;
                }

                public void setPhotoPath(Object photoPath) {
                    this.photoPath = photoPath;
                }

                public Object getFNation() {
                    return fNation;
                }

                public void setFNation(Object fNation) {
                    this.fNation = fNation;
                }

                /**
                 * Returns an Object, so a caller needing a number must check instanceof Number and
                 * call intValue() or longValue(), since the stored type is not fixed by this
                 * class.
                 */
                public Object getId() {
                    return id;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public Object getFCredentialsNo() {
                    return fCredentialsNo;
                }

                public void setFCredentialsNo(Object fCredentialsNo) {
                    this.fCredentialsNo = fCredentialsNo;
                }

                public Object getMCredentialsType() {
                    return mCredentialsType;
                }

                public void setMCredentialsType(Object mCredentialsType) {
                    this.mCredentialsType = mCredentialsType;
                }

                public Object getMOccupation() {
                    return mOccupation;
                }

                public void setMOccupation(Object mOccupation) {
                    this.mOccupation = mOccupation;
                }

                public Object getEmail() {
                    return email;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public Object getIsLuxation() {
                    return isLuxation;
                }

                public void setIsLuxation(Object isLuxation) {
                    this.isLuxation = isLuxation;
                }

                public Object getMLocationType() {
                    return mLocationType;
                }

                public void setMLocationType(Object mLocationType) {
                    this.mLocationType = mLocationType;
                }

                public Object getIsZjtb() {
                    return isZjtb;
                }

                public void setIsZjtb(Object isZjtb) {
                    this.isZjtb = isZjtb;
                }

                public Object getKhr() {
                    return khr;
                }

                public void setKhr(Object khr) {
                    this.khr = khr;
                }

                public Object getIsOrphan() {
                    return isOrphan;
                }

                public void setIsOrphan(Object isOrphan) {
                    this.isOrphan = isOrphan;
                }

                public Object getMProvName() {
                    return mProvName;
                }

                public void setMProvName(Object mProvName) {
                    this.mProvName = mProvName;
                }

                public Object getIsDibao() {
                    return isDibao;
                }

                public void setIsDibao(Object isDibao) {
                    this.isDibao = isDibao;
                }

                public Object getIsSystem() {
                    return isSystem;
                }

                public void setIsSystem(Object isSystem) {
                    this.isSystem = isSystem;
                }

                public Object getMLocaltion() {
                    return mLocaltion;
                }

                public void setMLocaltion(Object mLocaltion) {
                    this.mLocaltion = mLocaltion;
                }

                public Object getPhotoName() {
                    return photoName;
                }

                public void setPhotoName(Object photoName) {
                    this.photoName = photoName;
                }

                public Object getMBirthday() {
                    return mBirthday;
                }

                public void setMBirthday(Object mBirthday) {
                    this.mBirthday = mBirthday;
                }

                public Object getFCredentialsType() {
                    return fCredentialsType;
                }

                public void setFCredentialsType(Object fCredentialsType) {
                    this.fCredentialsType = fCredentialsType;
                }

                public Object getFPlace() {
                    return fPlace;
                }

                public void setFPlace(Object fPlace) {
                    this.fPlace = fPlace;
                }

                public Object getPlace() {
                    return place;
                }

                public void setPlace(Object place) {
                    this.place = place;
                }

                public Object getMUnits() {
                    return mUnits;
                }

                public void setMUnits(Object mUnits) {
                    this.mUnits = mUnits;
                }

                public Object getFPhone() {
                    return fPhone;
                }

                public void setFPhone(Object fPhone) {
                    this.fPhone = fPhone;
                }

                public Object getMPhone() {
                    return mPhone;
                }

                public void setMPhone(Object mPhone) {
                    this.mPhone = mPhone;
                }

                public Object getMNickName() {
                    return mNickName;
                }

                public void setMNickName(Object mNickName) {
                    this.mNickName = mNickName;
                }

                public Object getFLocationType() {
                    return fLocationType;
                }

                public void setFLocationType(Object fLocationType) {
                    this.fLocationType = fLocationType;
                }

                public Object getFNickName() {
                    return fNickName;
                }

                public void setFNickName(Object fNickName) {
                    this.fNickName = fNickName;
                }

                /**
                 * The second letter is lowercase, so Introspector derives the property name
                 * fileNumber, matching the field, unlike getFPhone and the others with two leading
                 * capitals.
                 */
                public Object getFileNumber() {
                    return fileNumber;
                }

                public void setFileNumber(Object fileNumber) {
                    this.fileNumber = fileNumber;
                }

                public Object getIsExclude() {
                    return isExclude;
                }

                public void setIsExclude(Object isExclude) {
                    this.isExclude = isExclude;
                }

                public Object getIsOssium() {
                    return isOssium;
                }

                public void setIsOssium(Object isOssium) {
                    this.isOssium = isOssium;
                }

                public Object getRegionDescribe() {
                    return regionDescribe;
                }

                public void setRegionDescribe(Object regionDescribe) {
                    this.regionDescribe = regionDescribe;
                }
            }

            /**
             * Mixes primitive ints, which read 0 when unset, Strings whose getter and setter both
             * turn null into "", and Object fields returned as stored. Each of the six String
             * fields here is normalized; none of the Object or int fields is.
             */
            public static class ItemListBean {

                private int companyId;
                /**
                 * Object-typed, so the stored value's type is whatever the setter received; no
                 * date parsing happens here.
                 */
                private Object createTime;
                private String goodsCode;
                private Object goodsList;
                private int id;
                private int isBack;
                private int isDel;
                private String itemCode;
                private Object itemDesc;
                private String itemName;
                private Object itemPic;
                /**
                 * itemPrice is an Object while ItemListBean's counts are ints, so any
                 * price-times-count arithmetic needs the caller to convert the price and to handle
                 * null first.
                 */
                private Object itemPrice;
                private int itemStyle;
                private String itemStyleName;
                /**
                 * itemSum, num, stock and stockGet are stored independently; nothing here keeps
                 * them consistent with one another.
                 */
                private int itemSum;
                private int itemType;
                private String itemTypeName;
                private int num;
                private int stock;
                /**
                 * stockBottom and stockTop are Objects while stock is an int, so comparing stock
                 * with these bounds means converting them first and handling null.
                 */
                private Object stockBottom;
                private int stockGet;
                private Object stockTop;
                private String unit;

                public int getCompanyId() {
                    return companyId;
                }

                public void setCompanyId(int companyId) {
                    this.companyId = companyId;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Never returns null; an unset goodsCode reads as "".
                 */
                public String getGoodsCode() {
                    return goodsCode == null ? "" : goodsCode;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode == null ? "" : goodsCode;
                }

                /**
                 * Returns the stored object as is; its runtime type is not fixed by this class and
                 * it may be null.
                 */
                public Object getGoodsList() {
                    return goodsList;
                }

                public void setGoodsList(Object goodsList) {
                    this.goodsList = goodsList;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Returns an int, so a caller testing it as a flag compares numbers, and 0 is also
                 * what an unset value reads; getIsDel behaves the same way.
                 */
                public int getIsBack() {
                    return isBack;
                }

                public void setIsBack(int isBack) {
                    this.isBack = isBack;
                }

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public String getItemCode() {
                    return itemCode == null ? "" : itemCode;
                }

                public void setItemCode(String itemCode) {
                    this.itemCode = itemCode == null ? "" : itemCode;
                }

                public Object getItemDesc() {
                    return itemDesc;
                }

                public void setItemDesc(Object itemDesc) {
                    this.itemDesc = itemDesc;
                }

                /**
                 * Returns "" when unset, so the name can be shown or measured without a null
                 * check.
                 */
                public String getItemName() {
                    return itemName == null ? "" : itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName == null ? "" : itemName;
                }

                public Object getItemPic() {
                    return itemPic;
                }

                public void setItemPic(Object itemPic) {
                    this.itemPic = itemPic;
                }

                public Object getItemPrice() {
                    return itemPrice;
                }

                public void setItemPrice(Object itemPrice) {
                    this.itemPrice = itemPrice;
                }

                public int getItemStyle() {
                    return itemStyle;
                }

                public void setItemStyle(int itemStyle) {
                    this.itemStyle = itemStyle;
                }

                public String getItemStyleName() {
                    return itemStyleName == null ? "" : itemStyleName;
                }

                public void setItemStyleName(String itemStyleName) {
                    this.itemStyleName = itemStyleName == null ? "" : itemStyleName;
                }

                public int getItemSum() {
                    return itemSum;
                }

                public void setItemSum(int itemSum) {
                    this.itemSum = itemSum;
                }

                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public String getItemTypeName() {
                    return itemTypeName == null ? "" : itemTypeName;
                }

                public void setItemTypeName(String itemTypeName) {
                    this.itemTypeName = itemTypeName == null ? "" : itemTypeName;
                }

                /**
                 * Primitive int defaulting to 0; it is not derived from stock or stockGet.
                 */
                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public Object getStockBottom() {
                    return stockBottom;
                }

                public void setStockBottom(Object stockBottom) {
                    this.stockBottom = stockBottom;
                }

                public int getStockGet() {
                    return stockGet;
                }

                public void setStockGet(int stockGet) {
                    this.stockGet = stockGet;
                }

                public Object getStockTop() {
                    return stockTop;
                }

                public void setStockTop(Object stockTop) {
                    this.stockTop = stockTop;
                }

                /**
                 * Returns "" when unset, matching every other String getter in this row.
                 */
                public String getUnit() {
                    return unit == null ? "" : unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit == null ? "" : unit;
                }
            }
        }

        /**
         * Same three fields and accessors as AssigneePeopleBean below but a separate type, so an
         * entry cannot go into the assignee list or be passed where an AssigneePeopleBean is
         * expected without copying its values into a new object.
         */
        public static class NoticePeopleBean {
            private String headPic;
            /**
             * Primitive int reading 0 when unset; headPic and loginName read null when unset.
             */
            private int userId;
            private String loginName;

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }
        }

        /**
         * Mirrors NoticePeopleBean field for field, with no null handling in any accessor; only
         * the list holding these entries gets the empty-list substitution, in
         * DataBean.getAssigneePeople.
         */
        public static class AssigneePeopleBean {
            private String headPic;
            private int userId;
            private String loginName;

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }
        }

        /**
         * Uses snake_case fields and accessors such as getApproval_result; Introspector derives
         * the property name approval_result from it, matching the field name exactly, unlike the
         * two-capital getters in KsBabyBean.
         */
        public static class ProcessBean {
            /**
             * Stored as text and returned as is, null included; nothing here maps it to an
             * outcome.
             */
            private String approval_result;
            private int id;
            private String login_name;
            private int user_id;
            private String head_pic;
            /**
             * Kept as a String, so ordering ProcessBean entries by time means comparing text,
             * which matches time order only if every value uses the same fixed-width format.
             */
            private String create_time;

            public String getApproval_result() {
                return approval_result;
            }

            public void setApproval_result(String approval_result) {
                this.approval_result = approval_result;
            }

            /**
             * Primitive int reading 0 when unset, as does getUser_id.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLogin_name() {
                return login_name;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            /**
             * Returns the stored text or null; no parsing or formatting of the time happens here.
             */
            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }


    }
}
