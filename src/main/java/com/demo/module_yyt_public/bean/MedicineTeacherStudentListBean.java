/*
 * Holds one group's result: a message string, an integer status and a data object with the group's
 * id, name, counts, a double rate and a list of per-person entries. Each entry carries a status
 * code, two ids and three strings that read back as empty text instead of null. getData can return
 * null, so check it before reaching the list.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MedicineTeacherStudentListBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * Returns the stored object or null; there is no default object here, as there is for the list
     * inside it.
     */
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
        private int classId;
        private String className;
        /**
         * A double stored as given; nothing here derives it from applyNum, pendingNum or
         * processedNum.
         */
        private double endRate;
        private int pendingNum;
        private int processedNum;
        private List<StuInfoBean> stuInfo;

        public int getApplyNum() {
            return applyNum;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className == null ? "" : className;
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

        /**
         * When no list is set, a new empty list is returned on each call; it is not kept, so
         * adding to it leaves this object unchanged.
         */
        public List<StuInfoBean> getStuInfo() {
            return stuInfo == null ? new ArrayList<>() : stuInfo;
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
         * Keeps the caller's list reference, so later edits to that list are visible through
         * getStuInfo.
         */
        public void setStuInfo(List<StuInfoBean> stuInfo) {
            this.stuInfo = stuInfo;
        }

        /**
         * Each entry holds two separate ids, id and stuId; both ints default to 0 when never set.
         */
        public static class StuInfoBean {

            private int billStatus;
            private String createTime;
            private String drugName;
            private int id;
            private int stuId;
            private String stuName;

            public int getBillStatus() {
                return billStatus;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getDrugName() {
                return drugName == null ? "" : drugName;
            }

            public int getId() {
                return id;
            }

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName == null ? "" : stuName;
            }

            public void setBillStatus(int billStatus) {
                this.billStatus = billStatus;
            }

            /**
             * Maps null to empty text; the getter also checks, so the value read back is never
             * null whether or not this setter was called.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName == null ? "" : drugName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName == null ? "" : stuName;
            }
        }
    }
}
