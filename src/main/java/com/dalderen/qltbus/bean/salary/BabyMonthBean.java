/*
 * Holds a per-student monthly record: a status and message wrap a data object. That object holds
 * student details, a record of first and last photos, temperatures and two times with their
 * statuses, a list of status entries, a list of remarks and an hours text. A caller reaches each
 * part through DataBean: getStuInfo for the student, getTwoTime for the paired record,
 * getAllStatus for statuses and getRemark for remarks. Both lists and most text fall back to empty
 * values, while data, stuInfo and twoTime are returned as stored and can be null.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

public class BabyMonthBean {
    /**
     * data : {"allStatus":[{"status":0},{"status":0},{"status":0},{"status":0}],"remark":[{"content":"小朋友在园表现好，乖巧可爱，爱吃水果！","createTime":1593741242000,"infoName":"...","photo":"..."}],"stuInfo":{"classId":9,"className":"中班1班","id":202,"photoPath":"...","sex":1,"stuName":"..."},"twoTime":{}}
     * msg : 查询成功！
     * status : 1
     */
    private DataBean data;
    private String msg;
    /**
     * status is an int read as 0 when missing, while msg turns null into "" on set and get.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * allStatus : [{"status":0},{"status":0},{"status":0},{"status":0}]
         * remark : [{"content":"小朋友在园表现好，乖巧可爱，爱吃水果！","createTime":1593741242000,"infoName":"...","photo":"..."}]
         * stuInfo : {"classId":9,"className":"中班1班","id":202,"photoPath":"...","sex":1,"stuName":"..."}
         * twoTime : {}
         */
        private String Hours;
        /**
         * stuInfo and twoTime are returned as stored, so either can be null; check before reading
         * nested fields. The sample shows twoTime as an empty object, which yields a TwoTimeBean
         * with every field at its default.
         */
        private StuInfo stuInfo;
        private TwoTimeBean twoTime;
        /**
         * allStatus and remark share one rule: when unset, their getters return a fresh empty
         * ArrayList. Iteration is then null-safe, but additions to the returned list are dropped;
         * store lists through setAllStatus and setRemark.
         */
        private List<AllStatusBean> allStatus;
        private List<RemarkBean> remark;

        public List<AllStatusBean> getAllStatus() {
            return allStatus == null ? new ArrayList<>() : allStatus;
        }

        public String getHours() {
            return Hours == null ? "" : Hours;
        }

        public List<RemarkBean> getRemark() {
            return remark == null ?new ArrayList<>():remark;
        }

        public StuInfo getStuInfo() {
            return stuInfo;
        }

        public TwoTimeBean getTwoTime() {
            return twoTime;
        }

        public void setAllStatus(List<AllStatusBean> allStatus) {
            this.allStatus = allStatus;
        }

        public void setHours(String hours) {
            Hours = hours == null?"":hours;
        }

        public void setRemark(List<RemarkBean> remark) {
            this.remark = remark;
        }

        public void setStuInfo(StuInfo stuInfo) {
            this.stuInfo = stuInfo;
        }

        public void setTwoTime(TwoTimeBean twoTime) {
            this.twoTime = twoTime;
        }

        /**
         * Student details: classId, id and sex are ints that read as 0 when missing. className,
         * photoPath and stuName are text that turn null into "" on both set and get.
         */
        public static class StuInfo {
            /**
             * classId : 9
             * className : 中班1班
             * id : 202
             * photoPath
             * sex : 1
             * stuName
             */
            private int classId;
            private String className;
            private int id;
            private String photoPath;
            /**
             * Held as a plain int; the sample has 1, and no code here gives meaning to its values.
             */
            private int sex;
            private String stuName;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null?"":className;
            }

            public int getId() {
                return id;
            }

            public String getPhotoPath() {
                return photoPath == null?"":photoPath;
            }

            public int getSex() {
                return sex;
            }

            public String getStuName() {
                return stuName == null ?"":stuName;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className == null? "":className;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath == null? "":photoPath;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName == null ?"":stuName;
            }


        }
        /**
         * Wraps a single int status that reads as 0 when missing; the sample holds four entries,
         * each with status 0.
         */
        public static class AllStatusBean {
            /**
             * status : 0
             */
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Most fields are typed Object because the sample shows them as null. Any value type can
         * land there, so check the runtime type before casting. Only firstPhoto, lastPhoto,
         * offTime and workingTime are text, turning null into "" on set and get. offStatus and
         * workingStatus are ints that read as 0 when missing.
         */
        public static class TwoTimeBean {
            /**
             * attendanceDate : null
             * classId : null
             * createTime : null
             * firstPhoto : null
             * firstTemperature : null
             * id : null
             * inspectionRecords : null
             * isDel : null
             * lastPhoto : null
             * lastTemperature : null
             * offStatus : 0
             * offTime :
             * schoolId : null
             * sex : null
             * signId : null
             * sn : null
             * status : null
             * studentId : null
             * temperature : null
             * workingStatus : 0
             * workingTime :
             */
            private Object attendanceDate;
            private Object classId;
            private Object createTime;
            /**
             * firstPhoto and lastPhoto are text guarded against null, unlike the Object-typed
             * firstTemperature and lastTemperature beside them.
             */
            private String firstPhoto;
            private Object firstTemperature;
            private Object id;
            private Object inspectionRecords;
            private Object isDel;
            private String lastPhoto;
            private Object lastTemperature;
            /**
             * offStatus pairs with offTime and workingStatus with workingTime. In the sample both
             * statuses are 0 and both times are empty, and reading them gives 0 and "".
             */
            private int offStatus;
            private String offTime;
            private Object schoolId;
            private Object sex;
            private Object signId;
            private Object sn;
            /**
             * Unlike offStatus and workingStatus, this status is typed Object and returned as
             * stored. It can be null or any value type, so check with instanceof before casting.
             */
            private Object status;
            private Object studentId;
            private Object temperature;
            private int workingStatus;
            private String workingTime;

            public Object getAttendanceDate() {
                return attendanceDate;
            }

            public Object getClassId() {
                return classId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public String getFirstPhoto() {
                return firstPhoto == null?"":firstPhoto;
            }

            public Object getFirstTemperature() {
                return firstTemperature;
            }

            public Object getId() {
                return id;
            }

            public Object getInspectionRecords() {
                return inspectionRecords;
            }

            public Object getIsDel() {
                return isDel;
            }

            public String getLastPhoto() {
                return lastPhoto == null?"":lastPhoto;
            }

            public Object getLastTemperature() {
                return lastTemperature;
            }

            public int getOffStatus() {
                return offStatus;
            }

            /**
             * Returns "" for a null offTime, so a record with no time reads as "" rather than
             * null; workingTime follows the same rule.
             */
            public String getOffTime() {
                return offTime == null?"":offTime;
            }

            public Object getSchoolId() {
                return schoolId;
            }

            public Object getSex() {
                return sex;
            }

            public Object getSignId() {
                return signId;
            }

            public Object getSn() {
                return sn;
            }

            public Object getStatus() {
                return status;
            }

            public Object getStudentId() {
                return studentId;
            }

            public Object getTemperature() {
                return temperature;
            }

            public int getWorkingStatus() {
                return workingStatus;
            }

            public String getWorkingTime() {
                return workingTime == null?"":workingTime;
            }

            public void setAttendanceDate(Object attendanceDate) {
                this.attendanceDate = attendanceDate;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setFirstPhoto(String firstPhoto) {
                this.firstPhoto = firstPhoto == null?"":firstPhoto;
            }

            public void setFirstTemperature(Object firstTemperature) {
                this.firstTemperature = firstTemperature;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setInspectionRecords(Object inspectionRecords) {
                this.inspectionRecords = inspectionRecords;
            }

            public void setIsDel(Object isDel) {
                this.isDel = isDel;
            }

            public void setLastPhoto(String lastPhoto) {
                this.lastPhoto = lastPhoto == null?"":lastPhoto;
            }

            public void setLastTemperature(Object lastTemperature) {
                this.lastTemperature = lastTemperature;
            }

            public void setOffStatus(int offStatus) {
                this.offStatus = offStatus;
            }

            public void setOffTime(String offTime) {
                this.offTime = offTime == null?"":offTime;
            }

            public void setSchoolId(Object schoolId) {
                this.schoolId = schoolId;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public void setSignId(Object signId) {
                this.signId = signId;
            }

            public void setSn(Object sn) {
                this.sn = sn;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setStudentId(Object studentId) {
                this.studentId = studentId;
            }

            public void setTemperature(Object temperature) {
                this.temperature = temperature;
            }

            public void setWorkingStatus(int workingStatus) {
                this.workingStatus = workingStatus;
            }

            public void setWorkingTime(String workingTime) {
                this.workingTime = workingTime == null?"":workingTime;
            }
        }
        /**
         * A remark: content, infoName and photo turn null into "" on both set and get, while
         * createTime is stored and returned unchanged.
         */
        public static class RemarkBean {
            /**
             * content : 小朋友在园表现好，乖巧可爱，爱吃水果！
             * createTime : 1593741242000
             * infoName
             * photo
             */
            private String content;
            /**
             * Kept as text and returned as stored, so it can be null. The sample shows a 13-digit
             * number; a caller needing a number must check for null and then parse it, e.g. with
             * Long.parseLong.
             */
            private String createTime;
            private String infoName;
            private String photo;

            public String getContent() {
                return content == null?"":content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getInfoName() {
                return infoName == null?"":infoName;
            }

            public String getPhoto() {
                return photo == null? "":photo;
            }

            public void setContent(String content) {
                this.content = content == null?"":content;
            }

            /**
             * Stores the value as given, so null stays null here, unlike the other setters in this
             * class.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setInfoName(String infoName) {
                this.infoName = infoName == null?"":infoName;
            }

            /**
             * Stores "" for null, so getPhoto never returns null whether the photo was set to null
             * or never set.
             */
            public void setPhoto(String photo) {
                this.photo = photo == null?"":photo;
            }
        }
    }
}
