/*
 * Groups SentimentMonitoringTypeBean entries into five separate lists, named type1 to type4 and
 * type6, under a DataBean payload alongside a message and a status code. Each list getter returns
 * a new empty list when its field is null, so a caller can loop over any group without a null
 * check. getData itself may still return null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class SentimentMonitoringKeyWrodBean {
    private DataBean data;
    private String msg;
    private int status;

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
        /**
         * The five lists are independent fields, and the numbering skips 5, so there is no
         * getType5 or setType5.
         */
        private List<SentimentMonitoringTypeBean> type1;
        private List<SentimentMonitoringTypeBean> type2;
        private List<SentimentMonitoringTypeBean> type3;
        private List<SentimentMonitoringTypeBean> type4;
        private List<SentimentMonitoringTypeBean> type6;

        /**
         * The same rule holds for all five getters: an unset list yields a throwaway empty
         * ArrayList, so adding to it without first calling setType1 leaves the field null.
         */
        public List<SentimentMonitoringTypeBean> getType1() {
            return type1 == null ? new ArrayList<>() : type1;
        }

        public List<SentimentMonitoringTypeBean> getType2() {
            return type2 == null ? new ArrayList<>() : type2;
        }

        public List<SentimentMonitoringTypeBean> getType3() {
            return type3 == null ? new ArrayList<>() : type3;
        }

        public List<SentimentMonitoringTypeBean> getType4() {
            return type4 == null ? new ArrayList<>() : type4;
        }

        public List<SentimentMonitoringTypeBean> getType6() {
            return type6 == null ? new ArrayList<>() : type6;
        }

        /**
         * Stores the reference as given, so later changes to the passed list are visible through
         * getType1.
         */
        public void setType1(List<SentimentMonitoringTypeBean> type1) {
            this.type1 = type1;
        }

        public void setType2(List<SentimentMonitoringTypeBean> type2) {
            this.type2 = type2;
        }

        public void setType3(List<SentimentMonitoringTypeBean> type3) {
            this.type3 = type3;
        }

        public void setType4(List<SentimentMonitoringTypeBean> type4) {
            this.type4 = type4;
        }

        public void setType6(List<SentimentMonitoringTypeBean> type6) {
            this.type6 = type6;
        }

    }
}
