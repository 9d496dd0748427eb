/*
 * Holds a detail result: a DataBean, a message and an int status. The DataBean carries one
 * employee's id, name, phone, sex, role and class fields. Most String accessors turn null into an
 * empty string on both set and get, so those fields never return null, even when never set.
 * roleName is the exception and can still return null. The data reference itself is not
 * normalized, so getData returns null until setData runs.
 */
package com.dalderen.teacher.bean;

public class TeacherDetil {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Checking on read as well as on write covers the field's initial null, which setMsg alone
        // would miss. A fresh object returns "" here.
        return (msg == null ? "" : msg);
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = (msg == null ? "" : msg);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int beManager;
        private String classId;
        private int classManager;
        private String className;
        /**
         * empId is an int while classId is a String. An unset empId reads 0, and an unset classId
         * reads "".
         */
        private int empId;
        private String empName;
        private String mobilePhone;
        private String roleName;
        private String sex;

        public int getBeManager() {
            return beManager;
        }

        public String getClassId() {
            return (classId == null ? "" : classId);
        }

        public int getClassManager() {
            return classManager;
        }

        public String getClassName() {
            return (className == null ? "" : className);
        }

        public int getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return (empName == null ? "" : empName);
        }

        public String getMobilePhone() {
            return (mobilePhone == null ? "" : mobilePhone);
        }

        public String getRoleName() {
            // Unlike the other String getters there is no null fallback, so callers must still
            // null-check roleName.
            return roleName;
        }

        public String getSex() {
            return (sex == null ? "" : sex);
        }

        public void setBeManager(int beManager) {
            this.beManager = beManager;
        }

        public void setClassId(String classId) {
            this.classId = (classId == null ? "" : classId);
        }

        public void setClassManager(int classManager) {
            this.classManager = classManager;
        }

        public void setClassName(String className) {
            this.className = (className == null ? "" : className);
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public void setEmpName(String empName) {
            this.empName = (empName == null ? "" : empName);
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = (mobilePhone == null ? "" : mobilePhone);
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSex(String sex) {
            this.sex = (sex == null ? "" : sex);
        }
    }
}
