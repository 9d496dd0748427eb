/*
 * Holds a response of a message, an int status and a data object of text fields, a phone, a
 * picture URL, an HTML string and several int fields. String accessors turn null into "", and int
 * fields default to 0 when missing.
 */
package com.demo.module_yyt_public.bean.small;

public class SmallWebIndexBean {

    private DataBean data;
    private String msg;
    /**
     * Primitive int, so a status never assigned reads as 0.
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

    /**
     * id, isDel, pageViews, schoolId and type are primitive ints, so a missing value reads as 0,
     * not null.
     */
    public static class DataBean {

        private String brief;
        private int id;
        private int isDel;
        private int pageViews;
        private String phone;
        private String pictureUrl;
        private int schoolId;
        private String simple;
        private int type;

        public String getBrief() {
            return brief == null ? "" : brief;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getPageViews() {
            return pageViews;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getPictureUrl() {
            return pictureUrl == null ? "" : pictureUrl;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSimple() {
            // Returns the stored value with no padding appended, unlike the getSimple of the data
            // object in SchoolReferralBean, so the same HTML shows differently depending on which
            // bean carries it.
            return simple == null ? "" : simple;
        }

        public int getType() {
            return type;
        }

        public void setBrief(String brief) {
            // The setter and getter both turn null into "", so a cleared brief and a brief never
            // set both read back as "".
            this.brief = brief == null ? "" : brief;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setPageViews(int pageViews) {
            this.pageViews = pageViews;
        }

        public void setPhone(String phone) {
            this.phone = phone == null ? "" : phone;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl == null ? "" : pictureUrl;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSimple(String simple) {
            this.simple = simple == null ? "" : simple;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
