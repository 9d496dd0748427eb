/*
 * Holds a response whose data is one DataBean with the full details of a single entry. It has the
 * same keys as a VisitorListBean row except endVisitTime, plus approveStatus, accessNotes and the
 * create and alter members. Most String accessors map null to "". accessNotes, alterPeople,
 * alterTime and createPeople pass null through, matching the null values in the sample. getData
 * returns null until setData runs.
 */
package com.dalderen.teacher.bean;

public class VisitorsManagerDetailsBean {

    /**
     * data : {"accessNotes":null,"admissionTime":"","alterPeople":null,"alterTime":null,"applyTime":"","approveStatus":0,"cause":"","createPeople":null,"createTime":"","credentialsNo":"","departureTime":"","id":0,"isDel":0,"passingTime":"","phone":"","schoolId":0,"status":0,"type":0,"typeChinese":"","visiName":"","visitUser":0,"visitUserName":""}
     * msg :
     * status : 0
     */

    private DataBean data;
    private String msg;
    private int status;

    /**
     * No fallback here: a caller must check for null before reading any detail field.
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
     * Detail record; ints default to 0, and Strings fall into two groups by whether their
     * accessors replace null.
     */
    public static class DataBean {
        /**
         * accessNotes : null
         * admissionTime :
         * alterPeople : null
         * alterTime : null
         * applyTime :
         * approveStatus : 0
         * cause :
         * createPeople : null
         * createTime :
         * credentialsNo :
         * departureTime :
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

        private String accessNotes;
        private String admissionTime;
        private String alterPeople;
        private String alterTime;
        private String applyTime;
        /**
         * approveStatus is an int kept apart from status; both read 0 when unset, so an unset
         * value cannot be told from a 0.
         */
        private int approveStatus;
        private String cause;
        private String createPeople;
        private String createTime;
        private String credentialsNo;
        private String departureTime;
        private int id;
        private int isDel;
        private String passingTime;
        private String phone;
        private int schoolId;
        private int status;
        private int type;
        /**
         * typeChinese is stored independently of the int type, as in the list row, so updating one
         * does not change the other.
         */
        private String typeChinese;
        private String visiName;
        private int visitUser;
        private String visitUserName;

        /**
         * Returns the stored value even when null; the sample shows accessNotes as null, so
         * callers should expect it. alterPeople, alterTime and createPeople behave the same way.
         */
        public String getAccessNotes() {
            return accessNotes;
        }

        public String getAdmissionTime() {
            return admissionTime==null?"":admissionTime;
        }

        public String getAlterPeople() {
            return alterPeople;
        }

        public String getAlterTime() {
            return alterTime;
        }

        public String getApplyTime() {
            return applyTime==null?"":applyTime;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public String getCause() {
            return cause==null?"":cause;
        }

        /**
         * createPeople can be null, while createTime reads "" when unset, so the two need
         * different checks even though they sit side by side.
         */
        public String getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public String getCredentialsNo() {
            return credentialsNo==null?"":credentialsNo;
        }

        public String getDepartureTime() {
            return departureTime==null?"":departureTime;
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
         * Stores null as given, unlike setAdmissionTime below, which swaps null for "";
         * getAccessNotes then returns that null.
         */
        public void setAccessNotes(String accessNotes) {
            this.accessNotes = accessNotes;
        }

        /**
         * Swaps null for "", so through this setter and getAdmissionTime a reader never sees null.
         */
        public void setAdmissionTime(String admissionTime) {
            this.admissionTime = admissionTime==null?"":admissionTime;
        }

        public void setAlterPeople(String alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime==null?"":applyTime;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setCause(String cause) {
            this.cause = cause==null?"":cause;
        }

        public void setCreatePeople(String createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime==null?"":createTime;
        }

        public void setCredentialsNo(String credentialsNo) {
            this.credentialsNo = credentialsNo==null?"":credentialsNo;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime==null?"":departureTime;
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
