/*
 * Holds a response with one DataBean made of two counts, allClassBaby and comeClassBaby, and a
 * list of BabyListBean entries, each with a name, a head picture, an id and an int status. The
 * counts are stored independently. Nothing here checks that comeClassBaby is at most allClassBaby,
 * or that either count matches the size of babyList. The outer getters return the stored values,
 * so getMsg and getData can be null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class SalaryBabyClassBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int allClassBaby;
        private int comeClassBaby;
        private List<BabyListBean> babyList;

        public int getAllClassBaby() {
            return this.allClassBaby;
        }

        public void setAllClassBaby(int allClassBaby) {
            this.allClassBaby = allClassBaby;
        }

        public int getComeClassBaby() {
            return this.comeClassBaby;
        }

        public void setComeClassBaby(int comeClassBaby) {
            this.comeClassBaby = comeClassBaby;
        }

        public List<BabyListBean> getBabyList() {
            // A null babyList reads as a new empty list that is not stored. Iterating it is fine,
            // but additions are discarded.
            return babyList == null ? new ArrayList<>() : babyList;
        }

        public void setBabyList(List<BabyListBean> babyList) {
            this.babyList = babyList;
        }

        public static class BabyListBean {

            private String baby_name;
            private String head_pic;
            private int baby_id;
            /**
             * This per-baby status is a separate field from the response's own status. It is
             * stored as given and not interpreted here.
             */
            private int status;

            public String getBaby_name() {
                return baby_name == null ? "" : baby_name;
            }

            public void setBaby_name(String baby_name) {
                this.baby_name = baby_name;
            }

            public String getHead_pic() {
                return head_pic == null ? "" : head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public int getBaby_id() {
                return this.baby_id;
            }

            public void setBaby_id(int baby_id) {
                this.baby_id = baby_id;
            }

            public int getStatus() {
                return this.status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
