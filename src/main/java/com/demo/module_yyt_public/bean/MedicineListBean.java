/*
 * Holds a message string, an integer status and a list of records, each with two int codes and two
 * strings. Every non-primitive getter returns a non-null value, so callers can read the results
 * without null checks.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MedicineListBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    /**
     * When the list was never set, or was set to null, a new empty list is built on each call and
     * is not stored, so items added to that returned list are lost; use setData to attach a list.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int billStatus;
        private String date;
        private String drugName;
        private int id;

        public int getBillStatus() {
            return billStatus;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public String getDrugName() {
            return drugName == null ? "" : drugName;
        }

        public int getId() {
            return id;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public void setDate(String date) {
            this.date = date == null ? "" : date;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName == null ? "" : drugName;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
