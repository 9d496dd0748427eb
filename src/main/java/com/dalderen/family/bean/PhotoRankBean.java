/*
 * Holds a status/msg response whose data is a list of per-class entries, each pairing a class id
 * and class name with an int photo count. The list getter and the String getters never return
 * null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoRankBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // When data is null, each call returns a new empty ArrayList that is not stored. Items
        // added to it are lost, so use setData to attach a list.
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
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int classId;
        private String className;
        private int photoSum;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public int getPhotoSum() {
            return photoSum;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            // Normalizes null to "" on write as well. Once this setter has run, className holds a
            // non-null value.
            this.className = className == null ? "" : className;
        }

        public void setPhotoSum(int photoSum) {
            this.photoSum = photoSum;
        }
    }
}
