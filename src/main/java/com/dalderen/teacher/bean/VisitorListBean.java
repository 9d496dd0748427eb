/*
 * Holds a response whose data object wraps a list of ListBean rows, mirroring the nested sample:
 * envelope, then DataBean with one list, then rows. getData can return null, but getList never
 * does, since it falls back to a new empty list. Each row reads and writes "" for null in its
 * String members, and its int members default to 0. Rows can therefore be shown without per-field
 * null checks once a caller holds a non-null DataBean.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class VisitorListBean {

    /**
     * data : {"list":[{"admissionTime":"","applyTime":"","cause":"","credentialsNo":"","departureTime":"","endVisitTime":"","id":0,"isDel":0,"passingTime":"","phone":"","schoolId":0,"status":0,"type":0,"typeChinese":"","visiName":"","visitUser":0,"visitUserName":""}]}
     * msg :
     * status : 0
     */

    private DataBean data;
    private String msg;
    private int status;

    /**
     * Returns data as stored, which is null until setData is called, so getData().getList() needs
     * a null check on data even though getList itself never returns null.
     */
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
        this.msg = msg==null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Single-member wrapper matching the sample's "list" key under data.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * Falls back to a new ArrayList that is not kept; adding to it leaves list unchanged, so a
         * caller building rows must hand them over with setList.
         */
        public List<ListBean> getList() {
            return list==null?new ArrayList<>():list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list. Its keys match the sample and overlap
         * VisitorsManagerDetailsBean.DataBean, which lacks endVisitTime but adds approveStatus,
         * accessNotes and the create and alter members.
         */
        public static class ListBean {
            /**
             * admissionTime :
             * applyTime :
             * cause :
             * credentialsNo :
             * departureTime :
             * endVisitTime :
             * id : 0
             * isDel : 0
             * passingTime :
             * phone :
             * schoolId : 0
             * status : 0
             * type : 0
             * typeChinese :
             * visiName :
             * visitUser : 0
             * visitUserName :
             */

            private String admissionTime;
            private String applyTime;
            private String cause;
            private String credentialsNo;
            private String departureTime;
            private String endVisitTime;
            /**
             * id, isDel, schoolId, status, type and visitUser are ints, so an unset one reads 0,
             * the same as an explicit 0.
             */
            private int id;
            private int isDel;
            private String passingTime;
            private String phone;
            private int schoolId;
            private int status;
            /**
             * type is kept as an int beside typeChinese, a separate String; nothing here derives
             * one from the other, so both must be set for them to agree.
             */
            private int type;
            private String typeChinese;
            private String visiName;
            private int visitUser;
            private String visitUserName;

            /**
             * Like every String getter in this row, returns "" when the field is null, which
             * covers rows whose setter never ran.
             */
            public String getAdmissionTime() {
                return admissionTime==null?"":admissionTime;
            }

            public String getApplyTime() {
                return applyTime==null?"":applyTime;
            }

            public String getCause() {
                return cause==null?"":cause;
            }

            public String getCredentialsNo() {
                return credentialsNo==null?"":credentialsNo;
            }

            public String getDepartureTime() {
                return departureTime==null?"":departureTime;
            }

            public String getEndVisitTime() {
                return endVisitTime==null?"":endVisitTime;
            }

            public int getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getPassingTime() {
                return passingTime==null?"":passingTime;
            }

            public String getPhone() {
                return phone==null?"":phone;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public String getTypeChinese() {
                return typeChinese==null?"":typeChinese;
            }

            public String getVisiName() {
                return visiName==null?"":visiName;
            }

            public int getVisitUser() {
                return visitUser;
            }

            public String getVisitUserName() {
                return visitUserName==null?"":visitUserName;
            }

            /**
             * Stores "" for null, so after setAdmissionTime(null) both the field and
             * getAdmissionTime hold "".
             */
            public void setAdmissionTime(String admissionTime) {
                this.admissionTime = admissionTime==null?"":admissionTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime==null?"":applyTime;
            }

            public void setCause(String cause) {
                this.cause = cause==null?"":cause;
            }

            public void setCredentialsNo(String credentialsNo) {
                this.credentialsNo = credentialsNo==null?"":credentialsNo;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime==null?"":departureTime;
            }

            public void setEndVisitTime(String endVisitTime) {
                this.endVisitTime = endVisitTime==null?"":endVisitTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setPassingTime(String passingTime) {
                this.passingTime = passingTime==null?"":passingTime;
            }

            public void setPhone(String phone) {
                this.phone = phone==null?"":phone;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeChinese(String typeChinese) {
                this.typeChinese = typeChinese==null?"":typeChinese;
            }

            public void setVisiName(String visiName) {
                this.visiName = visiName==null?"":visiName;
            }

            public void setVisitUser(int visitUser) {
                this.visitUser = visitUser;
            }

            public void setVisitUserName(String visitUserName) {
                this.visitUserName = visitUserName==null?"":visitUserName;
            }
        }
    }
}
