/*
 * Wraps a response with an int status, a msg normalized to "" and a DataBean. The DataBean carries
 * int publishSum and reply counters and a list of InfoBean entries, each with a message count, an
 * int status and a workDays string.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * descrīption 成长记录--表现详情 -- 获取是家长否回复
 */
public class PerformanceStudentDataByStuIdBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * Unlike getMsg this returns the field as stored, so it is null until setData is called with a
     * non-null value.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private List<InfoBean> info;
        private int publishSum;
        private int reply;

        /**
         * Returns a new empty ArrayList when info is null. That list is not stored, so adding to
         * it leaves the bean unchanged, and setInfo is needed to attach entries.
         */
        public List<InfoBean> getInfo() {
            return info == null ? new ArrayList<>() : info;
        }

        public int getPublishSum() {
            return publishSum;
        }

        public int getReply() {
            return reply;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public void setPublishSum(int publishSum) {
            this.publishSum = publishSum;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public static class InfoBean {

            private int messageNum;
            private int status;
            private String workDays;

            public int getMessageNum() {
                return messageNum;
            }

            public int getStatus() {
                return status;
            }

            /**
             * workDays is normalized to "" on both get and set, like msg.
             */
            public String getWorkDays() {
                return workDays == null ? "" : workDays;
            }

            public void setMessageNum(int messageNum) {
                this.messageNum = messageNum;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setWorkDays(String workDays) {
                this.workDays = workDays == null ? "" : workDays;
            }
        }
    }
}
