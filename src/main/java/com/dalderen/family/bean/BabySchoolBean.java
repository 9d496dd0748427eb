/*
 * Holds a status code, a message and a list of schools, each a DataBean pairing an int id with a
 * name. Both String fields, msg and schoolName, have null replaced by an empty string in the
 * setter and the getter alike, and getData returns a new empty list when none was set.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class BabySchoolBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Since this setter already turns null into "", the getter's check only matters before setMsg
     * is ever called.
     */
    public void setMsg(String msg) {
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int schoolId;
        private String schoolName;

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            if (schoolName == null) {
                return "";
            }
            return schoolName;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            if (schoolName == null) {
                schoolName = "";
            }
            this.schoolName = schoolName;
        }
    }
}
