/*
 * Holds an int status, a message text and one nested record. The record carries a title, summary,
 * introduction, picture text, creation, change and release times with their people, a view count
 * and several int codes. Neither class has logic beyond its accessors. The one rule they share is
 * that String values pass through null-to-empty guards in both directions, while ints default to 0
 * and the nested record may be null.
 */
package com.dalderen.family.bean;

public class NewsDetailsBean {

    /**
     * Not guarded like the Strings: stays null until setData receives a non-null record, so
     * callers must check getData() before reading any field through it.
     */
    private DataBean data;
    private String msg;
    /**
     * Defaults to 0 when never set; the code attaches no meaning to particular values, it only
     * stores and returns them.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Covers the field never having been assigned, which the setter alone cannot prevent; e.g.
        // a newly built bean returns "" here, not null.
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        // Replacing null with "" before assigning means the field itself is non-null once this
        // setter has run, and getMsg() returns the same "" either way.
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be created and filled without an outer instance; each String getter
     * below repeats the null check of getMsg and each String setter repeats that of setMsg.
     */
    public static class DataBean {

        private String alterPeople;
        /**
         * Times are kept as Strings and never parsed, so their format is whatever the setter was
         * given; an absent time reads back as "" rather than as a date.
         */
        private String alterTime;
        private String createPeople;
        private String createTime;
        /**
         * The int fields id, isDel, pageViews, schoolId and type have no guards; an unset one
         * reads as 0, which cannot be told apart from an explicit 0.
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
            if (alterPeople == null) {
                return "";
            }
            return alterPeople;
        }

        public String getAlterTime() {
            if (alterTime == null) {
                return "";
            }
            return alterTime;
        }

        public String getCreatePeople() {
            if (createPeople == null) {
                return "";
            }
            return createPeople;
        }

        public String getCreateTime() {
            if (createTime == null) {
                return "";
            }
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            if (introduction == null) {
                return "";
            }
            return introduction;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getPageViews() {
            return pageViews;
        }

        public String getPictureUrl() {
            if (pictureUrl == null) {
                return "";
            }
            return pictureUrl;
        }

        public String getReleaseTime() {
            if (releaseTime == null) {
                return "";
            }
            return releaseTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSummary() {
            if (summary == null) {
                return "";
            }
            return summary;
        }

        public String getTitle() {
            if (title == null) {
                return "";
            }
            return title;
        }

        public int getType() {
            return type;
        }

        public void setAlterPeople(String alterPeople) {
            if (alterPeople == null) {
                alterPeople = "";
            }
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(String alterTime) {
            if (alterTime == null) {
                alterTime = "";
            }
            this.alterTime = alterTime;
        }

        public void setCreatePeople(String createPeople) {
            if (createPeople == null) {
                createPeople = "";
            }
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            if (createTime == null) {
                createTime = "";
            }
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            if (introduction == null) {
                introduction = "";
            }
            this.introduction = introduction;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setPageViews(int pageViews) {
            this.pageViews = pageViews;
        }

        public void setPictureUrl(String pictureUrl) {
            if (pictureUrl == null) {
                pictureUrl = "";
            }
            this.pictureUrl = pictureUrl;
        }

        public void setReleaseTime(String releaseTime) {
            if (releaseTime == null) {
                releaseTime = "";
            }
            this.releaseTime = releaseTime;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSummary(String summary) {
            if (summary == null) {
                summary = "";
            }
            this.summary = summary;
        }

        public void setTitle(String title) {
            if (title == null) {
                title = "";
            }
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
