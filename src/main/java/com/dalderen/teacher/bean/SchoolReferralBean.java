/*
 * Holds a status code, a message and a single DataBean payload, and that payload carries a nested
 * list of StyleBean entries. The string getters and setters at every level replace null with an
 * empty string, so text can be read without a null check. getData is the exception: it can still
 * return null, because neither it nor setData supplies a default.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class SchoolReferralBean {
    /**
     * Unlike msg, data has no fallback, so callers must check getData() for null before reading
     * brief, phone or the style list.
     */
    private DataBean data;
    private String msg;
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
        private String brief;
        private String phone;
        private String picture;
        private String simple;
        private List<StyleBean> style;

        public String getBrief() {
            return brief == null ? "" : brief;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getPicture() {
            return picture == null ? "" : picture;
        }

        public String getSimple() {
            return simple == null ? "" : simple;
        }

        /**
         * When style is null this returns a new empty list that is not stored, so adding to it
         * changes nothing: with style unset, getStyle().add(x) followed by getStyle().size() still
         * gives 0.
         */
        public List<StyleBean> getStyle() {
            return style == null ? new ArrayList<>() : style;
        }

        public void setBrief(String brief) {
            this.brief = brief == null ? "" : brief;
        }

        public void setPhone(String phone) {
            this.phone = phone == null ? "" : phone;
        }

        public void setPicture(String picture) {
            this.picture = picture == null ? "" : picture;
        }

        public void setSimple(String simple) {
            this.simple = simple == null ? "" : simple;
        }

        /**
         * Stores the list reference as given, null included; the null case is handled on read by
         * getStyle, not here.
         */
        public void setStyle(List<StyleBean> style) {
            this.style = style;
        }

        public static class StyleBean {
            private String introDuction;
            private String picUrl;

            public String getIntroDuction() {
                return introDuction == null ? "" : introDuction;
            }

            public String getPicUrl() {
                return picUrl == null ? "" : picUrl;
            }

            public void setIntroDuction(String introDuction) {
                this.introDuction = introDuction == null ? "" : introDuction;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl == null ? "" : picUrl;
            }
        }
    }
}
