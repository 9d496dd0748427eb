/*
 * Holds an outer data/msg/status object whose data points to a DataBean that links one student's
 * details, a morning/observation temperature pair, a list of family members and a list of
 * title/url links. The nested static classes are plain holders, so a caller reads getData() and
 * then getStudentInfo(), getTemperature(), getFamilyInfo() or getMoreInfoUrls() on the result. Any
 * of those links may be null if never set, except getFamilyInfo, which substitutes an empty list.
 * Most String accessors swap null for "", but getMoreInfoUrl and the MoreInfoUrls accessors pass
 * null through, and TemperatureBean reads a fixed placeholder text instead of "" for a null field.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyDetailsBean {

    /**
     * Null until setData is called, and getData returns it unchanged, so callers must check it
     * before reaching any nested value.
     */
    private DataBean data;
    private String msg;
    /**
     * An int that reads 0 until set; nothing here interprets its value.
     */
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

        private String moreInfoUrl;
        private StudentInfoBean studentInfo;
        private TemperatureBean temperature;
        private List<FamilyInfoBean> familyInfo;
        private List<MoreInfoUrls> moreInfoUrls;

        public List<FamilyInfoBean> getFamilyInfo() {
            // Returns a new empty ArrayList when the field is null but does not store it, so each
            // such call yields a different list and items added to it are not kept in the bean.
            // setFamilyInfo(null) brings back this behaviour.
            return familyInfo == null ? new ArrayList<>() : familyInfo;
        }

        public String getMoreInfoUrl() {
            // Returns the raw field, so the result is null when never set, unlike the other String
            // getters in this file that return "".
            return moreInfoUrl;
        }

        public List<MoreInfoUrls> getMoreInfoUrls() {
            // Unlike getFamilyInfo, returns null when never set, so a loop over the result needs a
            // null check first.
            return moreInfoUrls;
        }

        public StudentInfoBean getStudentInfo() {
            return studentInfo;
        }

        public TemperatureBean getTemperature() {
            return temperature;
        }

        public void setFamilyInfo(List<FamilyInfoBean> familyInfo) {
            this.familyInfo = familyInfo;
        }

        public void setMoreInfoUrl(String moreInfoUrl) {
            this.moreInfoUrl = moreInfoUrl;
        }

        public void setMoreInfoUrls(List<MoreInfoUrls> moreInfoUrls) {
            this.moreInfoUrls = moreInfoUrls;
        }

        public void setStudentInfo(StudentInfoBean studentInfo) {
            this.studentInfo = studentInfo;
        }

        public void setTemperature(TemperatureBean temperature) {
            this.temperature = temperature;
        }

        /**
         * A title and url pair whose getters and setters pass null through unchanged.
         */
        public static class MoreInfoUrls {

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                return "MoreInfoUrls{" +
                        "title='" + title + '\'' +
                        ", url='" + url + '\'' +
                        '}';
            }
        }

        public static class StudentInfoBean {

            private String allergy;
            private int classId;
            private String className;
            private String disease;
            private String photoPath;
            /**
             * Held as a bare int that reads 0 until set; no value set is defined or checked here.
             */
            private int sex;
            private int stuId;
            private String stuName;
            /**
             * Typed as Object, so the stored value's type is whatever the setter was given.
             */
            private Object stuNo;

            public String getAllergy() {
                return allergy == null ? "" : allergy;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public String getDisease() {
                return disease == null ? "" : disease;
            }

            public String getPhotoPath() {
                return photoPath == null ? "" : photoPath;
            }

            public int getSex() {
                return sex;
            }

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName == null ? "" : stuName;
            }

            public Object getStuNo() {
                return stuNo;
            }

            public void setAllergy(String allergy) {
                this.allergy = allergy == null ? "" : allergy;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className == null ? "" : className;
            }

            public void setDisease(String disease) {
                this.disease = disease == null ? "" : disease;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath == null ? "" : photoPath;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName == null ? "" : stuName;
            }

            public void setStuNo(Object stuNo) {
                this.stuNo = stuNo;
            }
        }

        /**
         * Treats null differently on read and on write. A field that was never set reads as the
         * fixed placeholder text, while a field set to null holds "" and reads as "".
         */
        public static class TemperatureBean {

            private String morning;
            private String observation;

            public String getMorning() {
                return morning == null ? "暂无记录" : morning;
            }

            public String getObservation() {
                return observation == null ? "暂无记录" : observation;
            }

            public void setMorning(String morning) {
                // Worked case: setMorning(null) stores "", so a later getMorning() returns "" and
                // not the placeholder that an unset field would give.
                this.morning = morning == null ? "" : morning;
            }

            public void setObservation(String observation) {
                this.observation = observation == null ? "" : observation;
            }
        }

        public static class FamilyInfoBean {

            private int familyId;
            private String familyName;
            private String headPic;
            private String huanxinId;
            /**
             * Kept as an ordinary String under the same null-to-"" rule as the other text fields,
             * with no other processing.
             */
            private String huanxinPassword;
            private String mobilePhone;
            private String relationship;
            /**
             * Stored separately from familyId; nothing in this class links or compares the two
             * ids.
             */
            private int userId;

            public int getFamilyId() {
                return familyId;
            }

            public String getFamilyName() {
                return familyName == null ? "" : familyName;
            }

            public String getHeadPic() {
                return headPic == null ? "" : headPic;
            }

            public String getHuanxinId() {
                return huanxinId == null ? "" : huanxinId;
            }

            public String getHuanxinPassword() {
                return huanxinPassword == null ? "" : huanxinPassword;
            }

            public String getMobilePhone() {
                return mobilePhone == null ? "" : mobilePhone;
            }

            public String getRelationship() {
                return relationship == null ? "" : relationship;
            }

            public int getUserId() {
                return userId;
            }

            public void setFamilyId(int familyId) {
                this.familyId = familyId;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName == null ? "" : familyName;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic == null ? "" : headPic;
            }

            public void setHuanxinId(String huanxinId) {
                this.huanxinId = huanxinId == null ? "" : huanxinId;
            }

            public void setHuanxinPassword(String huanxinPassword) {
                this.huanxinPassword = huanxinPassword == null ? "" : huanxinPassword;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone == null ? "" : mobilePhone;
            }

            public void setRelationship(String relationship) {
                this.relationship = relationship == null ? "" : relationship;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
