/*
 * Holds a list response of drug schedule entries, each with ids, a drug name, a time string, a
 * minute count, a meal type and its own message. The envelope's getters return fields as stored,
 * null included. Every string getter and setter of DataBean maps null to an empty string.
 */
package com.demo.module_yyt_public.bean;

import java.util.List;

public class MedicineDrugInfoBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    /**
     * Returns null when no message was set. This envelope message is separate from each entry's
     * msg.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * No null guard, unlike GradeTimeBean and GradeTypeBean: this returns null until setData is
     * called, so callers must check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int drugId;
        private String drugName;
        /**
         * Plain int with no range check. It is stored apart from the time string, and nothing here
         * combines the two.
         */
        private int minute;
        private String time;
        /**
         * An int flag whose values this class does not interpret. It is set independently and is
         * not derived from the time field.
         */
        private int isTimeNull;
        private int mealType;
        private String drugUser;
        private String alterTime;
        private String planTime;
        /**
         * An entry-level message distinct from the envelope's msg; it reads as "" when unset.
         */
        private String msg;

        public int getId() {
            return id;
        }

        public int getDrugId() {
            return drugId;
        }

        public String getDrugName() {
            if (drugName == null) {
                return "";
            }
            return drugName;
        }

        public int getMinute() {
            return minute;
        }

        /**
         * Returns "" rather than null, so an unset time cannot be told apart from one set to an
         * empty string.
         */
        public String getTime() {
            if (time == null) {
                return "";
            }
            return time;
        }

        public int getIsTimeNull() {
            return isTimeNull;
        }

        public int getMealType() {
            return mealType;
        }

        public String getDrugUser() {
            if (drugUser == null) {
                return "";
            }
            return drugUser;
        }

        public String getAlterTime() {
            if (alterTime == null) {
                return "";
            }
            return alterTime;
        }

        public String getPlanTime() {
            if (planTime == null) {
                return "";
            }
            return planTime;
        }

        public String getMsg() {
            if (msg==null){
                return "";
            }
            return msg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDrugId(int drugId) {
            this.drugId = drugId;
        }

        public void setDrugName(String drugName) {
            if (drugName == null) {
                this.drugName = "";
            } else {
                this.drugName = drugName;
            }
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setTime(String time) {
            if (time == null) {
                this.time = "";
            } else {
                this.time = time;
            }
        }

        public void setIsTimeNull(int isTimeNull) {
            this.isTimeNull = isTimeNull;
        }

        public void setMealType(int mealType) {
            this.mealType = mealType;
        }

        public void setDrugUser(String drugUser) {
            if (drugUser == null) {
                this.drugUser = "";
            } else {
                this.drugUser = drugUser;
            }
        }

        public void setAlterTime(String alterTime) {
            if (alterTime == null) {
                this.alterTime = "";
            } else {
                this.alterTime = alterTime;
            }
        }

        public void setPlanTime(String planTime) {
            if (planTime == null) {
                this.planTime = "";
            } else {
                this.planTime = planTime;
            }
        }

        public void setMsg(String msg) {
            if (msg==null){
                this.msg = "";
            }else {
                this.msg = msg;
            }
        }
    }
}
