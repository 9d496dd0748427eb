/*
 * Holds an attendance summary: a status and message wrap a data object with a total count, several
 * per-category counts and a list of daily totals. The message and each daily time are guarded:
 * their setters store "" for null and their getters return "" for null. The data object and the
 * daily list are returned as stored and can be null.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.List;

public class AnalyzeShowBabyBean {

    /**
     * data : {"allBaby":3,"babyNum":[{"time":"2020-05-06","total":3},{"time":"2020-05-07","total":3},{"time":"2020-05-08","total":3},{"time":"2020-05-09","total":2},{"time":"2020-05-10","total":3},{"time":"2020-05-11","total":3},{"time":"2020-05-12","total":2}],"bingJia":0,"qiTa":0,"shiJia":0,"yingChuQin":20,"zhengChang":4}
     * msg : 考勤统计成功
     * status : 1
     */

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * allBaby : 3
         * babyNum : [{"time":"2020-05-06","total":3},{"time":"2020-05-07","total":3},{"time":"2020-05-08","total":3},{"time":"2020-05-09","total":2},{"time":"2020-05-10","total":3},{"time":"2020-05-11","total":3},{"time":"2020-05-12","total":2}]
         * bingJia : 0
         * qiTa : 0
         * shiJia : 0
         * yingChuQin : 20
         * zhengChang : 4
         */

        private int allBaby;
        private int bingJia;
        private int qiTa;
        private int shiJia;
        private int yingChuQin;
        private int zhengChang;
        /**
         * Keeps the order it was set in; the sample has one entry per day, seven in all.
         * getBabyNum returns null when unset, so check it before iterating.
         */
        private List<BabyNumBean> babyNum;

        public int getAllBaby() {
            return allBaby;
        }

        public int getBingJia() {
            return bingJia;
        }

        public int getQiTa() {
            return qiTa;
        }

        public int getShiJia() {
            return shiJia;
        }

        public int getYingChuQin() {
            return yingChuQin;
        }

        public int getZhengChang() {
            return zhengChang;
        }

        public List<BabyNumBean> getBabyNum() {
            return babyNum;
        }

        public void setAllBaby(int allBaby) {
            this.allBaby = allBaby;
        }

        public void setBingJia(int bingJia) {
            this.bingJia = bingJia;
        }

        public void setQiTa(int qiTa) {
            this.qiTa = qiTa;
        }

        public void setShiJia(int shiJia) {
            this.shiJia = shiJia;
        }

        public void setYingChuQin(int yingChuQin) {
            this.yingChuQin = yingChuQin;
        }

        public void setZhengChang(int zhengChang) {
            this.zhengChang = zhengChang;
        }

        public void setBabyNum(List<BabyNumBean> babyNum) {
            this.babyNum = babyNum;
        }

        /**
         * Pairs a time text with a total. The time is "" rather than null once set or read, and
         * the total reads as 0 when missing.
         */
        public static class BabyNumBean {
            /**
             * time : 2020-05-06
             * total : 3
             */

            private String time;
            private int total;

            public String getTime() {
                return time == null ?"":time;
            }

            public int getTotal() {
                return total;
            }

            public void setTime(String time) {
                this.time = time == null ?"": time;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
