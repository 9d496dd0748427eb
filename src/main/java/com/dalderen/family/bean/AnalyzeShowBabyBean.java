/*
 * Holds a status, a message and a DataBean of baby counts. The DataBean has allBaby, four counts
 * named chiDao, chiDaoZaoTui, qingjia and zaoTui, and a list of per-time totals. msg is stored and
 * returned as is, so getMsg can return null. Callers reach the counts through getData, which is
 * null until setData is called.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class AnalyzeShowBabyBean {

    private DataBean data;
    private String msg;
    private int status;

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

        /**
         * Each count reads as 0 when it was never set.
         */
        private int allBaby;
        private int chiDao;
        private int chiDaoZaoTui;
        private int qingjia;
        private int zaoTui;
        private List<BabyNumBean> babyNum;

        public int getAllBaby() {
            return allBaby;
        }

        /**
         * When babyNum is null this returns a new empty list that is not stored, so items added to
         * it are lost and each call builds a fresh one.
         */
        public List<BabyNumBean> getBabyNum() {
            return babyNum == null ? new ArrayList<>() : babyNum;
        }

        public int getChiDao() {
            return chiDao;
        }

        public int getChiDaoZaoTui() {
            return chiDaoZaoTui;
        }

        public int getQingjia() {
            return qingjia;
        }

        public int getZaoTui() {
            return zaoTui;
        }

        public void setAllBaby(int allBaby) {
            this.allBaby = allBaby;
        }

        public void setBabyNum(List<BabyNumBean> babyNum) {
            this.babyNum = babyNum;
        }

        public void setChiDao(int chiDao) {
            this.chiDao = chiDao;
        }

        public void setChiDaoZaoTui(int chiDaoZaoTui) {
            this.chiDaoZaoTui = chiDaoZaoTui;
        }

        public void setQingjia(int qingjia) {
            this.qingjia = qingjia;
        }

        public void setZaoTui(int zaoTui) {
            this.zaoTui = zaoTui;
        }

        /**
         * One time label with its total; setTime keeps null, but getTime turns it into an empty
         * string.
         */
        public static class BabyNumBean {

            private String time;
            private int total;

            public String getTime() {
                return time == null ? "" : time;
            }

            public int getTotal() {
                return total;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
