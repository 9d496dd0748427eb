/*
 * Wraps a reply whose data is one DataBean holding bank account, opening bank, corporateName, two
 * collection code strings, a schoolId, an id, an isDel int and alter and create fields. No getter
 * or setter here replaces null, so every String, the data object and createPeople can come back
 * null and callers must check them.
 */
package com.dalderen.qltbus.bean;

public class PayMsgBean {

    private int status;
    private String msg;
    /**
     * Null until setData is called; getData returns it unchanged, so getData().getId() throws
     * NullPointerException when no data was set.
     */
    private DataBean data;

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

    public static class DataBean {

        private int alterPeople;
        /**
         * alterTime and createTime are raw strings; nothing here parses them, so ordering them
         * needs parsing first.
         */
        private String alterTime;
        private String bankAccount;
        private String corporateName;
        /**
         * Typed as Object, so whatever value is stored comes back uncast; callers must check its
         * runtime type before using it.
         */
        private Object createPeople;
        private String createTime;
        private int id;
        /**
         * Plain int with no range check; it reads 0 when never set.
         */
        private int isDel;
        private String openingBank;
        private int schoolId;
        /**
         * Both collection codes are kept as plain strings, with no decoding or validation here.
         */
        private String wxCollectionCode;
        private String zfbCollectionCode;

        public int getAlterPeople() {
            return alterPeople;
        }

        public String getAlterTime() {
            return alterTime;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public Object getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getWxCollectionCode() {
            return wxCollectionCode;
        }

        public String getZfbCollectionCode() {
            return zfbCollectionCode;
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
