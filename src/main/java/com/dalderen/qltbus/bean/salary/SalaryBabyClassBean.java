/*
 * Holds a response with a status, a message and a DataBean for one class. The DataBean carries a
 * class name, integer headcount fields, an attendance string and a list of BabyListBean entries.
 * Each entry holds a student's ids, status integers, time strings, name and photo path. Getters
 * give "" or "0.0" for most null strings and a new empty list for a null babyList, but workingTime
 * and offTime are passed through unchanged and may be null.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

public class SalaryBabyClassBean {

    /**
     * Starts null and is stored as given, so getData may return null and callers need to check it.
     */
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

        private int allClassBaby;
        private String attendance;
        private int notCome;
        private int comeClassBaby;
        private String className;
        private int jia;
        private int signOut;
        private List<BabyListBean> babyList;

        public int getAllClassBaby() {
            return allClassBaby;
        }

        public String getAttendance() {
            // Null reads as "0.0", but setAttendance turns null into "". The "0.0" default
            // therefore appears only while the field has never gone through the setter.
            return attendance == null ? "0.0" : attendance;
        }

        public int getNotCome() {
            return notCome;
        }

        public int getComeClassBaby() {
            return comeClassBaby;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public int getJia() {
            return jia;
        }

        public int getSignOut() {
            return signOut;
        }

        public List<BabyListBean> getBabyList() {
            // A null list yields a new empty list on each call, so additions to it are lost; a
            // non-null list is returned itself and shares changes with the bean.
            return babyList == null ? new ArrayList<>() : babyList;
        }

        public void setAllClassBaby(int allClassBaby) {
            this.allClassBaby = allClassBaby;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance == null ? "" : attendance;
        }

        public void setNotCome(int notCome) {
            this.notCome = notCome;
        }

        public void setComeClassBaby(int comeClassBaby) {
            this.comeClassBaby = comeClassBaby;
        }

        public void setClassName(String className) {
            this.className = className == null ? "" : className;
        }

        public void setJia(int jia) {
            this.jia = jia;
        }

        public void setSignOut(int signOut) {
            this.signOut = signOut;
        }

        public void setBabyList(List<BabyListBean> babyList) {
            this.babyList = babyList;
        }

        public static class BabyListBean {

            private int id;
            /**
             * status, remarkStatus, offStatus and workingStatus are separate plain ints with no
             * link between them. None of the setters checks a range, and each field reads 0 when
             * never set.
             */
            private int status;
            private int sex;
            private int approvalId;
            private String workingTime;
            /**
             * classId is a String while id and approvalId are ints; getClassId returns "" for
             * null.
             */
            private String classId;
            private int remarkStatus;
            private int offStatus;
            private String offTime;
            private String studentName;
            private int workingStatus;
            private String photoPath;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getSex() {
                return sex;
            }

            public int getApprovalId() {
                return approvalId;
            }

            public String getWorkingTime() {
                // Returned without a null default, unlike most String getters in this file, so
                // callers must handle null; setWorkingTime also stores null unchanged.
                return workingTime;
            }

            public String getClassId() {
                return classId == null ? "" : classId;
            }

            public int getRemarkStatus() {
                return remarkStatus;
            }

            public int getOffStatus() {
                return offStatus;
            }

            public String getOffTime() {
                // Like getWorkingTime, this has no null default on read, and setOffTime has none
                // on write.
                return offTime;
            }

            public String getStudentName() {
                return studentName == null ? "" : studentName;
            }

            public int getWorkingStatus() {
                return workingStatus;
            }

            public String getPhotoPath() {
                // Null reads as "", and setPhotoPath also maps null to "", so this never returns
                // null; studentName behaves the same way.
                return photoPath == null ? "" : photoPath;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setApprovalId(int approvalId) {
                this.approvalId = approvalId;
            }

            public void setWorkingTime(String workingTime) {
                this.workingTime = workingTime;
            }

            public void setClassId(String classId) {
                this.classId = classId == null ? "" : classId;
            }

            public void setRemarkStatus(int remarkStatus) {
                this.remarkStatus = remarkStatus;
            }

            public void setOffStatus(int offStatus) {
                this.offStatus = offStatus;
            }

            public void setOffTime(String offTime) {
                this.offTime = offTime;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName == null ? "" : studentName;
            }

            public void setWorkingStatus(int workingStatus) {
                this.workingStatus = workingStatus;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath == null ? "" : photoPath;
            }
        }
    }
}
