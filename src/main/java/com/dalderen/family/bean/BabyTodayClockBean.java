/*
 * Holds a status code, a message and a DataBean with two overall counts, allBaby and comeBaby,
 * plus a list of ClassListBean entries, each giving a class id, a name and two per-class counts.
 * Counts are stored as given; nothing here sums the per-class numbers or checks them against the
 * totals. getData can return null, while getClassList and getClassName fall back to an empty list
 * or string.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyTodayClockBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Both totals default to 0 if never set, so a ratio such as comeBaby / allBaby must guard
         * against a zero divisor; for example, 12 / 0 in int division throws ArithmeticException.
         */
        private int allBaby;
        private int comeBaby;
        private List<ClassListBean> classList;

        public int getAllBaby() {
            return allBaby;
        }

        /**
         * Returns a new empty list for a null classList, so additions to it are not stored.
         */
        public List<ClassListBean> getClassList() {
            if (classList == null) {
                return new ArrayList<>();
            }
            return classList;
        }

        public int getComeBaby() {
            return comeBaby;
        }

        public void setAllBaby(int allBaby) {
            this.allBaby = allBaby;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        public void setComeBaby(int comeBaby) {
            this.comeBaby = comeBaby;
        }

        public static class ClassListBean {

            private int classId;
            private String className;
            private int comeByClassAllBaby;
            private int comeByClassBaby;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                if (className == null) {
                    return "";
                }
                return className;
            }

            public int getComeByClassAllBaby() {
                return comeByClassAllBaby;
            }

            public int getComeByClassBaby() {
                return comeByClassBaby;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setComeByClassAllBaby(int comeByClassAllBaby) {
                this.comeByClassAllBaby = comeByClassAllBaby;
            }

            public void setComeByClassBaby(int comeByClassBaby) {
                this.comeByClassBaby = comeByClassBaby;
            }
        }
    }
}
