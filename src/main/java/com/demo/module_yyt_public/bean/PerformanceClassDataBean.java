/*
 * Holds one data object, a message string and an int status. The data object carries a completion
 * rate as a string, three int counts and a list of rows, each naming a class and a student with
 * its own counts. String getters map null to "" or "0" and the list getter maps null to an empty
 * list, while getData can return null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class PerformanceClassDataBean {


    private DataBean data;
    private String msg;
    private int status;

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

    public static class DataBean {

        private String completionRate;
        private int notReply;
        private int publishSum;
        private int reply;
        private List<InfoBean> info;

        /**
         * A rate that was never set reads as "0", but setCompletionRate stores null as "", so
         * after setCompletionRate(null) this returns "" rather than "0", and any parsing must
         * handle both.
         */
        public String getCompletionRate() {
            return completionRate==null ? "0":completionRate;
        }

        public int getNotReply() {
            return notReply;
        }

        public int getPublishSum() {
            return publishSum;
        }

        public int getReply() {
            return reply;
        }

        /**
         * A null info gives a new empty list on each call that is not stored, so additions to it
         * are lost, and a stored list is returned as the same instance.
         */
        public List<InfoBean> getInfo() {
            return info==null ? new ArrayList<>():info;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate==null ? "":completionRate;
        }

        public void setNotReply(int notReply) {
            this.notReply = notReply;
        }

        public void setPublishSum(int publishSum) {
            this.publishSum = publishSum;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * Each row carries its own counts, and nothing here checks that publishSum equals reply
         * plus notReply or that the rows add up to the totals in DataBean.
         */
        public static class InfoBean {

            private int classId;
            private String className;
            private int notReply;
            private int publishSum;
            private int reply;
            private int stuId;
            private String stuName;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className==null ? "":className;
            }

            public int getNotReply() {
                return notReply;
            }

            public int getPublishSum() {
                return publishSum;
            }

            public int getReply() {
                return reply;
            }

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName==null ? "":stuName;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className==null ? "":className;
            }

            public void setNotReply(int notReply) {
                this.notReply = notReply;
            }

            public void setPublishSum(int publishSum) {
                this.publishSum = publishSum;
            }

            public void setReply(int reply) {
                this.reply = reply;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName==null ? "":stuName;
            }
        }
    }
}
