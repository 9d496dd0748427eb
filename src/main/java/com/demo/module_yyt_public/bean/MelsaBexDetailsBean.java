/*
 * Holds one data object, a message string and an int status, where the data object describes one
 * record. That record has class and student names, a time string, three image strings, a double
 * temp with an int tempStatus, and four integer lists. Every string getter and setter maps null to
 * "", and every list getter maps null to a fresh empty list, so only getData itself can return
 * null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MelsaBexDetailsBean {


    private DataBean data;
    private String msg;
    private int status;

    /**
     * Returns null when no data object was set, so check it before reading any field.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Strings are normalised on both write and read, but the four lists are stored as passed, null
     * included, and are normalised only when read.
     */
    public static class DataBean {

        private String className;
        private String eyeImg;
        private String handImg;
        private String morningTime;
        private String mouthImg;
        private String stuName;
        private List<Integer> eyesAbnormal;
        private List<Integer> handAbnormal;
        private List<Integer> mouthAbnormal;
        private List<Integer> otherAbnormal;
        private double temp;
        private int tempStatus;

        public String getClassName() {
            return className==null ? "":className;
        }

        public String getEyeImg() {
            return eyeImg==null ? "":eyeImg;
        }

        /**
         * A null list gives a new empty ArrayList on each call that the bean does not keep, so
         * writing to it has no lasting effect, while a non-null list comes back as the same
         * instance. The other three list getters follow the same rule.
         */
        public List<Integer> getEyesAbnormal() {
            return eyesAbnormal==null ? new ArrayList<>():eyesAbnormal;
        }

        public List<Integer> getHandAbnormal() {
            return handAbnormal==null ? new ArrayList<>():handAbnormal;
        }

        public String getHandImg() {
            return handImg==null ? "":handImg;
        }

        public String getMorningTime() {
            return morningTime==null ? "":morningTime;
        }

        public List<Integer> getMouthAbnormal() {
            return mouthAbnormal==null ? new ArrayList<>():mouthAbnormal;
        }

        public String getMouthImg() {
            return mouthImg==null ? "":mouthImg;
        }

        public List<Integer> getOtherAbnormal() {
            return otherAbnormal==null ? new ArrayList<>():otherAbnormal;
        }

        public String getStuName() {
            return stuName==null ? "":stuName;
        }

        /**
         * Defaults to 0.0 when never set, just as tempStatus defaults to 0, so an unset record
         * reads as temp 0.0 with status 0.
         */
        public double getTemp() {
            return temp;
        }

        public int getTempStatus() {
            return tempStatus;
        }

        public void setClassName(String className) {
            this.className = className==null ? "":className;
        }

        public void setEyeImg(String eyeImg) {
            this.eyeImg = eyeImg==null ? "":eyeImg;
        }

        public void setEyesAbnormal(List<Integer> eyesAbnormal) {
            this.eyesAbnormal = eyesAbnormal;
        }

        public void setHandAbnormal(List<Integer> handAbnormal) {
            this.handAbnormal = handAbnormal;
        }

        public void setHandImg(String handImg) {
            this.handImg = handImg==null ? "":handImg;
        }

        public void setMorningTime(String morningTime) {
            this.morningTime = morningTime==null ? "":morningTime;
        }

        public void setMouthAbnormal(List<Integer> mouthAbnormal) {
            this.mouthAbnormal = mouthAbnormal;
        }

        public void setMouthImg(String mouthImg) {
            this.mouthImg = mouthImg==null ? "":mouthImg;
        }

        public void setOtherAbnormal(List<Integer> otherAbnormal) {
            this.otherAbnormal = otherAbnormal;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName==null ? "":stuName;
        }

        public void setTemp(double temp) {
            this.temp = temp;
        }

        public void setTempStatus(int tempStatus) {
            this.tempStatus = tempStatus;
        }
    }
}
