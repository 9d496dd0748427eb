/*
 * Holds a response of an int status, a String msg and one DataBean payload; the nested DataBean
 * carries payment details such as bank account, opening bank, company name, two collection-code
 * strings, ids and audit fields. Nothing is computed. Each setter stores its argument unchanged,
 * and the outer getters return the stored values as they are, so getData and getMsg can return
 * null. Inside DataBean each String getter turns a null field into "". The int getters return 0
 * for a field that was never set, which is Java's default.
 */
package com.dalderen.family.bean;

public class PayMsgBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * There is no fallback here, so a missing payload reaches the caller as null. Check it before
     * reading any DataBean field.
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
     * Holds the payment details for one record. Every field is stored exactly as its setter
     * receives it; only the String getters adjust what is read back.
     */
    public static class DataBean {

        private int alterPeople;
        private String alterTime;
        private String bankAccount;
        private String corporateName;
        /**
         * Typed as Object, so whatever was stored comes back with no static type. A caller must
         * check the runtime type before casting.
         */
        private Object createPeople;
        private String createTime;
        private int id;
        private int isDel;
        private String openingBank;
        private int schoolId;
        private String wxCollectionCode;
        private String zfbCollectionCode;

        public int getAlterPeople() {
            return alterPeople;
        }

        public String getAlterTime() {
            // Same pattern as the other String getters: a null field reads as "". That means
            // getAlterTime().isEmpty() is true both when the value was never set and when it was
            // set to "".
            return alterTime == null ? "" : alterTime;
        }

        public String getBankAccount() {
            return bankAccount == null ? "" : bankAccount;
        }

        public String getCorporateName() {
            return corporateName == null ? "" : corporateName;
        }

        public Object getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getOpeningBank() {
            return openingBank == null ? "" : openingBank;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getWxCollectionCode() {
            return wxCollectionCode == null ? "" : wxCollectionCode;
        }

        public String getZfbCollectionCode() {
            return zfbCollectionCode == null ? "" : zfbCollectionCode;
        }

        public void setAlterPeople(int alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setCorporateName(String corporateName) {
            this.corporateName = corporateName;
        }

        public void setCreatePeople(Object createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setWxCollectionCode(String wxCollectionCode) {
            this.wxCollectionCode = wxCollectionCode;
        }

        public void setZfbCollectionCode(String zfbCollectionCode) {
            this.zfbCollectionCode = zfbCollectionCode;
        }
    }
}
