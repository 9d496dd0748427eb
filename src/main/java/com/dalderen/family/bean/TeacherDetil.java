/*
 * Holds a status code, a message and one record with a class name, class id, an int id, a name, a
 * phone number and a sex field. Here the setters also turn null into an empty string and the
 * getters repeat the check, so every String reads as "" rather than null. getData can still return
 * null.
 */
package com.dalderen.family.bean;

public class TeacherDetil {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        // Null becomes "" on write, so the field holds null only if it was never set; getMsg
        // covers that case too.
        this.msg = msg==null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String className;
        private String classId;
        /**
         * empId is an int while classId is a String; an unset empId reads as 0, not "".
         */
        private int empId;
        private String empName;
        private String mobilePhone;
        private String sex;

        public String getClassId() {
            return classId==null?"":classId;
        }

        public String getClassName() {
            return className==null?"":className;
        }

        public int getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName==null?"":empName;
        }

        public String getMobilePhone() {
            return mobilePhone==null?"":mobilePhone;
        }

        public String getSex() {
            return sex==null?"":sex;
        }

        public void setClassId(String classId) {
            this.classId = classId==null?"":classId;
        }

        public void setClassName(String className) {
            this.className = className==null?"":className;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public void setEmpName(String empName) {
            this.empName = empName==null?"":empName;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone==null?"":mobilePhone;
        }

        public void setSex(String sex) {
            this.sex = sex==null?"":sex;
        }
    }
}
