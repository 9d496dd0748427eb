/*
 * Holds two int codes, two message texts and a data record that sorts StudentPayBean entries into
 * four lists, one for each pairing of locked or not locked with pay allowed or not allowed. The
 * outer accessors add no null guards: getMessage() and getMsg() return null when unset, and
 * getData() returns null until setData is called.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class OlderLockCheckBean {

    private int code;
    private DataBean data;
    private String message;
    private String msg;
    private int status;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * Each list is stored by reference as passed to its setter, so later changes to the
         * caller's list show through the getter, and a null argument is kept as null.
         */
        private List<StudentPayBean> lockAndAllowPay;
        private List<StudentPayBean> lockAndNotAllowPay;
        private List<StudentPayBean> noLockAndAllowPay;
        private List<StudentPayBean> noLockAndNotAllowPay;

        public List<StudentPayBean> getLockAndAllowPay() {
            // A null field yields a fresh empty ArrayList that is never stored; e.g.
            // getLockAndAllowPay().add(item) on a new DataBean is lost, and the next call again
            // returns size 0.
            if (lockAndAllowPay == null) {
                return new ArrayList<>();
            }
            return lockAndAllowPay;
        }

        public List<StudentPayBean> getLockAndNotAllowPay() {
            if (lockAndNotAllowPay == null) {
                return new ArrayList<>();
            }
            return lockAndNotAllowPay;
        }

        public List<StudentPayBean> getNoLockAndAllowPay() {
            if (noLockAndAllowPay == null) {
                return new ArrayList<>();
            }
            return noLockAndAllowPay;
        }

        public List<StudentPayBean> getNoLockAndNotAllowPay() {
            if (noLockAndNotAllowPay == null) {
                return new ArrayList<>();
            }
            return noLockAndNotAllowPay;
        }

        public void setLockAndAllowPay(List<StudentPayBean> lockAndAllowPay) {
            this.lockAndAllowPay = lockAndAllowPay;
        }

        public void setLockAndNotAllowPay(List<StudentPayBean> lockAndNotAllowPay) {
            this.lockAndNotAllowPay = lockAndNotAllowPay;
        }

        public void setNoLockAndAllowPay(List<StudentPayBean> noLockAndAllowPay) {
            this.noLockAndAllowPay = noLockAndAllowPay;
        }

        public void setNoLockAndNotAllowPay(List<StudentPayBean> noLockAndNotAllowPay) {
            this.noLockAndNotAllowPay = noLockAndNotAllowPay;
        }
    }
}
