/*
 * Holds a response whose data is a list of DataBean entries. Each entry carries dId, dKey, dValue,
 * dType, isDel and dDesc as in the sample, plus two caller-set members, isShow and key, that the
 * sample lacks. No accessor here replaces null, so msg and every String member return null when
 * unset.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class VacateTypeBean {


    /**
     * data : [{"dId":0,"dKey":"","dValue":"","dType":"","isDel":0,"dDesc":""}]
     * msg :
     * status : 0
     */

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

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
     * No no-argument constructor is declared, so each DataBean is built through one of the two
     * constructors below; members they leave out start at null, 0 or false.
     */
    public static class DataBean {
        /**
         * dId : 0
         * dKey :
         * dValue :
         * dType :
         * isDel : 0
         * dDesc :
         */

        private int dId;
        private String dKey;
        private String dValue;
        private String dType;
        private Object isDel;
        private String dDesc;
        /**
         * isShow and key have no counterpart in the sample JSON; isShow starts false and key
         * starts 0 unless the second constructor or their setters assign them.
         */
        private boolean isShow;
        private int key;

        /**
         * Sets only dKey, dValue and dDesc; dId and key stay 0, isDel and dType stay null, and
         * isShow stays false.
         */
        public DataBean(String dKey, String dValue, String dDesc) {
            this.dKey = dKey;
            this.dValue = dValue;
            this.dDesc = dDesc;
        }

        /**
         * Sets only dValue and key; dKey, dType and dDesc stay null, and dId stays 0.
         */
        public DataBean(String dValue, int key) {
            this.dValue = dValue;
            this.key = key;
        }

        public String getDDesc() {
            return dDesc;
        }

        public int getDId() {
            return dId;
        }

        public String getDKey() {
            return dKey;
        }

        public String getDType() {
            return dType;
        }

        public String getDValue() {
            return dValue;
        }

        public Object getIsDel() {
            return isDel;
        }

        public int getKey() {
            return key;
        }

        /**
         * Reads the same dId field as getDId, and setdId writes the same field as setDId, so
         * either spelling sees the other's writes.
         */
        public int getdId() {
            return dId;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setDDesc(String dDesc) {
            this.dDesc = dDesc;
        }

        public void setDId(int dId) {
            this.dId = dId;
        }

        public void setDKey(String dKey) {
            this.dKey = dKey;
        }

        public void setDType(String dType) {
            this.dType = dType;
        }

        public void setDValue(String dValue) {
            this.dValue = dValue;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setdId(int dId) {
            this.dId = dId;
        }
    }
}
