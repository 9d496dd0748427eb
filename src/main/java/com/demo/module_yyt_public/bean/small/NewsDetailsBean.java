/*
 * Holds one news item response: a message, an int status and a data object of text and numeric
 * fields. Every String accessor turns null into "", both when storing and when reading, while the
 * int fields default to 0 when never set.
 */
package com.demo.module_yyt_public.bean.small;

public class NewsDetailsBean {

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
     * String fields are normalised twice, once in each setter and again in each getter, so a field
     * never set still reads as "" rather than null.
     */
    public static class DataBean {

        private String alterPeople;
        private String alterTime;
        private String createPeople;
        private String createTime;
        /**
         * id, isDel, pageViews, schoolId and type are primitive ints, so each reads as 0 when
         * missing from the data, and that cannot be told apart from a real 0.
         */
        private int id;
        private String introduction;
        private int isDel;
        private int pageViews;
        private String pictureUrl;
        private String releaseTime;
        private int schoolId;
        private String summary;
        private String title;
        private int type;

        public String getAlterPeople() {
            // A null alterPeople is returned as "", and the stored field itself stays null until a
            // setter runs.
            return alterPeople == null ? "" : alterPeople;
        }

        public String getAlterTime() {
            return alterTime == null ? "" : alterTime;
        }

        public String getCreatePeople() {
            return createPeople == null ? "" : createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction == null ? "" : introduction;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getPageViews() {
            return pageViews;
        }

        public String getPictureUrl() {
            return pictureUrl == null ? "" : pictureUrl;
        }

        public String getReleaseTime() {
            return releaseTime == null ? "" : releaseTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getType() {
            return type;
        }

        public void setAlterPeople(String alterPeople) {
            // Storing null keeps "" instead, so after setAlterPeople(null) the getter returns "",
            // the same as it would for a field never set.
            this.alterPeople = alterPeople == null ? "" : alterPeople;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime == null ? "" : alterTime;
        }

        public void setCreatePeople(String createPeople) {
            this.createPeople = createPeople == null ? "" : createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        /**
         * id is stored as given, with no check for zero, negatives or duplicates.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction == null ? "" : introduction;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setPageViews(int pageViews) {
            this.pageViews = pageViews;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl == null ? "" : pictureUrl;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime == null ? "" : releaseTime;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSummary(String summary) {
            this.summary = summary == null ? "" : summary;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
