/*
 * Holds a payment-order response made of a status, a message and a Data object whose string fields
 * describe the order and its pay data. Every string getter and setter maps null to an empty
 * string, so those reads never return null. getData itself can still return null until setData is
 * called.
 */
package com.demo.module_yyt_public.bean;

public class GetZFBPayUrlBean {
    private int status;
    private String msg;
    private Data data;

    /**
     * Data is an inner class, not a static one, so each instance is tied to an enclosing
     * GetZFBPayUrlBean. Creating one directly needs an outer instance, as in outer.new Data().
     */
    public class Data {
        private String payOrderId;
        /**
         * orderState is the only non-string field in Data and has no guard; it reads 0 until set.
         */
        private int orderState;
        private String errCode;
        private String errMsg;
        private String payData;
        private String payDataType;
        private String mchOrderNo;

        /**
         * Returns "" for a field that was never set, while the setter covers later null
         * assignments. The same pair of guards repeats for errCode, errMsg, payData, payDataType
         * and mchOrderNo.
         */
        public String getPayOrderId() {
            if (payOrderId == null) {
                return "";
            }
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            if (payOrderId == null) {
                this.payOrderId = "";
            } else {
                this.payOrderId = payOrderId;
            }
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getErrCode() {
            if (errCode == null) {
                return "";
            }
            return errCode;
        }

        public void setErrCode(String errCode) {
            if (errCode == null) {
                this.errCode = "";
            } else {
                this.errCode = errCode;
            }
        }

        public String getErrMsg() {
            if (errMsg == null) {
                return "";
            }
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            if (errMsg == null) {
                this.errMsg = "";
            } else {
                this.errMsg = errMsg;
            }
        }

        public String getPayData() {
            if (payData == null) {
                return "";
            }
            return payData;
        }

        public void setPayData(String payData) {
            if (payData == null) {
                this.payData = "";
            } else {
                this.payData = payData;
            }
        }

        public String getPayDataType() {
            if (payDataType == null) {
                return "";
            }
            return payDataType;
        }

        public void setPayDataType(String payDataType) {
            if (payDataType == null) {
                this.payDataType = "";
            } else {
                this.payDataType = payDataType;
            }
        }

        public String getMchOrderNo() {
            if (mchOrderNo == null) {
                return "";
            }
            return mchOrderNo;
        }

        public void setMchOrderNo(String mchOrderNo) {
            if (mchOrderNo == null) {
                this.mchOrderNo = "";
            } else {
                this.mchOrderNo = mchOrderNo;
            }
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        if (msg == null) {
            this.msg = "";
        } else {
            this.msg = msg;
        }
    }

    /**
     * No null guard: callers must check the result before reading any Data field.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
