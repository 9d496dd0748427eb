/*
 * Holds a message string, an int status and a list of records, each with an int id, a double temp,
 * an int tempStatus and four integer lists. Here data is a list, and getData returns an empty list
 * rather than null when it is missing, so callers can iterate it at once.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MelsaBexStudentDetailsBean {


    private String msg;
    private int status;
    private List<DataBean> data;

    /**
     * The empty list returned for null is new on every call and is not stored, so adding to it
     * does not fill the bean, and setData keeps whatever list is passed, null included.
     */
    public List<DataBean> getData() {
        return data==null ? new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The numeric fields default to 0 or 0.0 when unset, and each list getter returns the stored
     * list or, when it is null, a fresh empty list that is not kept.
     */
    public static class DataBean {

        private int id;
        private double temp;
        private int tempStatus;
        private List<Integer> eyesAbnormal;
        private List<Integer> handAbnormal;
        private List<Integer> mouthAbnormal;
        private List<Integer> otherAbnormal;

        public List<Integer> getEyesAbnormal() {
            return eyesAbnormal==null ? new ArrayList<>():eyesAbnormal;
        }

        public List<Integer> getHandAbnormal() {
            return handAbnormal==null ? new ArrayList<>():handAbnormal;
        }

        public int getId() {
            return id;
        }

        public List<Integer> getMouthAbnormal() {
            return mouthAbnormal==null ? new ArrayList<>():mouthAbnormal;
        }

        public List<Integer> getOtherAbnormal() {
            return otherAbnormal==null ? new ArrayList<>():otherAbnormal;
        }

        public double getTemp() {
            return temp;
        }

        public int getTempStatus() {
            return tempStatus;
        }

        public void setEyesAbnormal(List<Integer> eyesAbnormal) {
            this.eyesAbnormal = eyesAbnormal;
        }

        public void setHandAbnormal(List<Integer> handAbnormal) {
            this.handAbnormal = handAbnormal;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMouthAbnormal(List<Integer> mouthAbnormal) {
            this.mouthAbnormal = mouthAbnormal;
        }

        public void setOtherAbnormal(List<Integer> otherAbnormal) {
            this.otherAbnormal = otherAbnormal;
        }

        public void setTemp(double temp) {
            this.temp = temp;
        }

        public void setTempStatus(int tempStatus) {
            this.tempStatus = tempStatus;
        }
    }
}
