/*
 * Holds a list response of named entries, each with a season, a default flag, ids and audit
 * fields. Like GradeTimeBean, it maps null to an empty list in getData and to an empty string in
 * each string getter and setter. Together with the int fields, this means no getter here returns
 * null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class GradeTypeBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    /**
     * Returns a new unstored empty list when data is null, so items added to that result are not
     * kept.
     */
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

    /**
     * Stores the reference as given, null included; getData masks a null on read.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        if (msg == null) {
            this.msg = "";
        } else {
            this.msg = msg;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One entry. Each field is reached only through its own getter and setter, with no checks
     * across fields.
     */
    public static class DataBean {

        private int id;
        private String season;
        private int companyId;
        private int schoolId;
        private String createTime;
        private int createPeople;
        private String alterTime;
        /**
         * An int here, reading 0 until set, where GradeTimeBean's field of the same name is an
         * Object.
         */
        private int alterPeople;
        private int isDel;
        /**
         * Plain int with no restriction on its value. Nothing here ensures that only one entry in
         * a list has it set.
         */
        private int isDefault;
        private String name;

        public int getId() {
            return id;
        }

        /**
         * Null reads as "". The setter also stores "" for null, so this guard matters only while
         * setSeason has not run.
         */
        public String getSeason() {
            if (season == null) {
                return "";
            }
            return season;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getCreateTime() {
            if (createTime == null) {
                return "";
            }
            return createTime;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public String getAlterTime() {
            if (alterTime == null) {
                return "";
            }
            return alterTime;
        }

        public int getAlterPeople() {
            return alterPeople;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getName() {
            if (name == null) {
                return "";
            }
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSeason(String season) {
            if (season == null) {
                this.season = "";
            } else {
                this.season = season;
            }
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setCreateTime(String createTime) {
            if (createTime == null) {
                this.createTime = "";
            } else {
                this.createTime = createTime;
            }
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setAlterTime(String alterTime) {
            if (alterTime == null) {
                this.alterTime = "";
            } else {
                this.alterTime = alterTime;
            }
        }

        public void setAlterPeople(int alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setName(String name) {
            if (name == null) {
                this.name = "";
            } else {
                this.name = name;
            }
        }
    }
}
