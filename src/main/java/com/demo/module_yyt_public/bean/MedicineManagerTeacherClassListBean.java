/*
 * Holds a summary result: a message string, an integer status and a data object with overall
 * counts, a double rate and a per-group list. Each list item repeats the same three counts and
 * adds an id and a name. The data object can be null through getData, while its list and the group
 * names are never null when read.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MedicineManagerTeacherClassListBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int applyNum;
        /**
         * A double, unlike the int counts beside it; no relation between this rate and the counts
         * is computed here, so it is only what was stored.
         */
        private double endRate;
        private int pendingNum;
        private int processedNum;
        private List<DrugClassBean> drugClass;

        public int getApplyNum() {
            return applyNum;
        }

        /**
         * Builds a new empty list on each call when none is set, and that list is not stored, so
         * items added to it are lost.
         */
        public List<DrugClassBean> getDrugClass() {
            return drugClass == null ? new ArrayList<>() : drugClass;
        }

        public double getEndRate() {
            return endRate;
        }

        public int getPendingNum() {
            return pendingNum;
        }

        public int getProcessedNum() {
            return processedNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public void setDrugClass(List<DrugClassBean> drugClass) {
            this.drugClass = drugClass;
        }

        public void setEndRate(double endRate) {
            this.endRate = endRate;
        }

        public void setPendingNum(int pendingNum) {
            this.pendingNum = pendingNum;
        }

        public void setProcessedNum(int processedNum) {
            this.processedNum = processedNum;
        }

        /**
         * Repeats applyNum, pendingNum and processedNum at group level; nothing here checks that
         * the group values add up to the totals on the enclosing object.
         */
        public static class DrugClassBean {

            /**
             * Counts default to 0 when never set, so an item with all three at 0 may simply lack
             * them.
             */
            private int applyNum;
            private int classId;
            private String className;
            private int pendingNum;
            private int processedNum;

            public int getApplyNum() {
                return applyNum;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public int getPendingNum() {
                return pendingNum;
            }

            public int getProcessedNum() {
                return processedNum;
            }

            public void setApplyNum(int applyNum) {
                this.applyNum = applyNum;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className == null ? "" : className;
            }

            public void setPendingNum(int pendingNum) {
                this.pendingNum = pendingNum;
            }

            public void setProcessedNum(int processedNum) {
                this.processedNum = processedNum;
            }
        }
    }
}
