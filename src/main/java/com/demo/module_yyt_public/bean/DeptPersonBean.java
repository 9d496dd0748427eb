/*
 * Holds a status, a msg and a list of department people. Each person has a userId, an empId, a
 * name, headPic and photoPath, a phone number, huanxinId and huanxinPassword, sex, role, a student
 * name and id, the classes they are in, and a selection flag. Most String setters and getters turn
 * null into "", and list getters hand back a fresh empty list when none is set. photoPath and
 * stuName pass through unchanged and can be null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：部门人员列表
 */
public class DeptPersonBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    /**
     * The empty list returned for a null data is a new object on each call and is never stored, so
     * adding to it does not fill this bean.
     */
    public List<DataBean> getData() {
        return data==null?new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        // The setter stores "" for null and the getter checks again, so msg reads as "" even if
        // the field was filled without this setter.
        this.msg = msg==null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int userId;
        private int empId;
        private String empName;
        private String headPic;
        private String photoPath;
        private String mobilePhone;
        private String huanxinId;
        private String huanxinPassword;
        private int sex;
        private String roleName;
        private String stuName;
        private int stuId;
        private List<ClassListBean> classList;
        /**
         * Selection flag read by isSelect and set by setSelect; toString leaves it out.
         */
        private boolean isSelect;

        @Override
        public String toString() {
            // Prints the raw fields, so a null String shows as "null" rather than the "" the
            // getters give; isSelect is not included.
            return "DataBean{" +
                    "userId=" + userId +
                    ", empId=" + empId +
                    ", empName='" + empName + '\'' +
                    ", headPic='" + headPic + '\'' +
                    ", photoPath='" + photoPath + '\'' +
                    ", mobilePhone='" + mobilePhone + '\'' +
                    ", huanxinId='" + huanxinId + '\'' +
                    ", huanxinPassword='" + huanxinPassword + '\'' +
                    ", sex=" + sex +
                    ", roleName='" + roleName + '\'' +
                    ", stuName='" + stuName + '\'' +
                    ", stuId=" + stuId +
                    ", classList=" + classList +
                    '}';
        }

        public int getUserId() {
            return userId;
        }

        public int getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName==null?"":empName;
        }

        public String getHeadPic() {
            return headPic==null?"":headPic;
        }

        public String getPhotoPath() {
            // Returned as stored and can be null, unlike headPic, whose getter and setter both
            // turn null into "".
            return photoPath;
        }

        public String getMobilePhone() {
            return mobilePhone==null?"":mobilePhone;
        }

        public String getHuanxinId() {
            return huanxinId==null?"":huanxinId;
        }

        public String getHuanxinPassword() {
            return huanxinPassword==null?"":huanxinPassword;
        }

        public int getSex() {
            return sex;
        }

        public String getRoleName() {
            return roleName==null?"":roleName;
        }

        public String getStuName() {
            // stuName has no null guard in either its getter or its setter.
            return stuName;
        }

        public int getStuId() {
            return stuId;
        }

        public List<ClassListBean> getClassList() {
            // A missing classList yields a new empty list on each call; that list is not kept on
            // the bean.
            return classList==null?new ArrayList<>():classList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public void setEmpName(String empName) {
            this.empName = empName==null?"":empName;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic==null?"":headPic;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone==null?"":mobilePhone;
        }

        public void setHuanxinId(String huanxinId) {
            this.huanxinId = huanxinId==null?"":huanxinId;
        }

        public void setHuanxinPassword(String huanxinPassword) {
            this.huanxinPassword = huanxinPassword==null?"":huanxinPassword;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName==null?"":roleName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Holds one class name; its getter and setter both turn null into "".
         */
        public static class ClassListBean {
            /**
             * className :
             */

            private String className;

            public String getClassName() {
                return className==null?"":className;
            }

            public void setClassName(String className) {
                this.className = className==null?"":className;
            }
        }
    }
}
