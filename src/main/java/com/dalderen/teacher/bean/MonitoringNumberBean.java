/*
 * Carries seven monitoring counters in a DataBean inside a response that also has msg, code,
 * dataList and status. msg is the only field with null handling: both its getter and setter turn
 * null into an empty string. data, code and dataList come back exactly as stored, possibly null.
 * The counter names match the per-record counters in MonitoringListDataBean's ListBean, but no
 * code here copies or sums values between them.
 */
package com.dalderen.teacher.bean;

public class MonitoringNumberBean {

    private String msg;
    /**
     * code and dataList are typed Object, so values of any type are held without conversion;
     * callers must check the runtime type before casting.
     */
    private Object code;
    private DataBean data;
    private Object dataList;
    private int status;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Object getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getDataList() {
        return dataList;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDataList(Object dataList) {
        this.dataList = dataList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The counters are plain ints with no bounds or relation checks; an unset counter reads 0, the
     * same as an explicit zero.
     */
    public static class DataBean {

        private int costNum;
        private int customNum;
        private int dietNum;
        private int dutyNum;
        private int pendingNum;
        private int politicalNum;
        private int securityNum;

        public int getCostNum() {
            return costNum;
        }

        public int getCustomNum() {
            return customNum;
        }

        public int getDietNum() {
            return dietNum;
        }

        public int getDutyNum() {
            return dutyNum;
        }

        public int getPendingNum() {
            return pendingNum;
        }

        public int getPoliticalNum() {
            return politicalNum;
        }

        public int getSecurityNum() {
            return securityNum;
        }

        public void setCostNum(int costNum) {
            this.costNum = costNum;
        }

        public void setCustomNum(int customNum) {
            this.customNum = customNum;
        }

        public void setDietNum(int dietNum) {
            this.dietNum = dietNum;
        }

        public void setDutyNum(int dutyNum) {
            this.dutyNum = dutyNum;
        }

        public void setPendingNum(int pendingNum) {
            this.pendingNum = pendingNum;
        }

        public void setPoliticalNum(int politicalNum) {
            this.politicalNum = politicalNum;
        }

        public void setSecurityNum(int securityNum) {
            this.securityNum = securityNum;
        }
    }
}
