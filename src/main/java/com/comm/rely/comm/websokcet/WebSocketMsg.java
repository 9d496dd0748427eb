/*
 * Holds one JSON message pushed by the server, which WebSocketService parses with Gson and
 * dispatches by status. Gson fills the fields by their names, so renaming a field such as car_name
 * or mongoId changes which JSON key it reads. String getters turn a missing value into an empty
 * string, while numeric fields stay 0 when absent. That lets callers pass values straight into the
 * alert screen's parameters without null checks.
 */
package com.comm.rely.comm.websokcet;

/**
 * @Desc 云平台给APP端推送数据结构
 */
public class WebSocketMsg {

    /**状态标志
     * 200:校车信息推送
     2200:Websocket通道打开成功标志
     2000:Websocket初始化(收到后由app端发送init)
     3000:到站提醒推送
     500:错误
     **/
    private int status;
    private String msg;
    /**推送数据**/
    private DataBean data;

    /**
     * Null when the JSON carries no data object; the service reads it for status 3000 alerts.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Returns an empty string rather than null, so callers can compare or display it without
        // checks.
        return msg == null ? "" : msg;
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


    /**
     * Payload of a push, and which fields are filled depends on status; 3000 alerts use schoolId,
     * userId, warmType, car_name, macId and mongoId.
     */
    public static class DataBean {

        private String action;

        private String mongoId;      //  mongo _id 到站时需要

        private int warmType;       //  提醒方式

        /**
         * Coordinates are kept as double, and Gson leaves them at 0.0 when the JSON omits them.
         */
        private double lat;
        private double lon;

        private int babyId;

        private String macId;

        private String driName;
        private String driPhone;

        private String signId;

        private String teaName;
        private String teaPhone;

        private String car_name;

        private int userId;    //    用户id    数字类型
        private int schoolId;  //    学校id    数字类型

        private int shType;

        private int classId;

        public int getShType() {
            return shType;
        }

        public void setShType(int shType) {
            this.shType = shType;
        }

        public String getMacId() {
            // Every String getter in this class returns an empty string for null, so the service
            // can forward the values unguarded.
            return macId == null ? "" : macId;
        }

        public String getMongoId() {
            return mongoId == null ? "" : mongoId;
        }

        public int getWarmType() {
            return warmType;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public void setMacId(String macId) {
            this.macId = macId;
        }

        /**
         * The parameter name differs from the field, but the value is stored in mongoId and read
         * back by getMongoId.
         */
        public void setMongoId(String mid) {
            this.mongoId = mid;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setWarmType(int warmType) {
            this.warmType = warmType;
        }

        public String getAction() {
            return action == null ? "" : action;
        }

        public void setAction(String action) {
            this.action = action;
        }


        public String getDriName() {
            return driName == null ? "" : driName;
        }

        public String getDriPhone() {
            return driPhone == null ? "" : driPhone;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSignId() {
            return signId == null ? "" : signId;
        }

        public int getUserId() {
            return userId;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getTeaName() {
            return teaName == null ? "" : teaName;
        }

        public String getTeaPhone() {
            return teaPhone == null ? "" : teaPhone;
        }

        public int getBabyId() {
            return babyId;
        }

        /**
         * The underscore name matches the JSON key car_name, because Gson maps the field by its
         * own name.
         */
        public String getCar_name() {
            return car_name == null ? "" : car_name;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }

        public void setTeaPhone(String teaPhone) {
            this.teaPhone = teaPhone;
        }

        public void setDriName(String driName) {
            this.driName = driName;
        }

        public void setDriPhone(String driPhone) {
            this.driPhone = driPhone;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

    }

}
