/*
 * Holds a response whose DataBean has four text fields (brief, phone, picture, simple) plus a list
 * of StyleBean entries, each with a picUrl and an introDuction string. The outer getters return
 * stored values, so getMsg and getData can be null. The DataBean and StyleBean getters turn null
 * into "" or an empty list.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class SchoolReferralBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Returns msg as stored, so it can be null; this getter has no "" fallback.
        return msg;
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

        public List<StyleBean> getStyle() {
            // A null style list reads as a new empty list that is not kept, so additions to it are
            // lost.
            return style == null ? new ArrayList<>() : style;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setSimple(String simple) {
            this.simple = simple;
        }

        public void setStyle(List<StyleBean> style) {
            this.style = style;
        }

        /**
         * Holds one picture URL and its text. Both are stored as given and read back as "" when
         * null.
         */
        public static class StyleBean {
            private String picUrl;
            private String introDuction;

            public String getPicUrl() {
                return picUrl == null ? "" : picUrl;
            }

            public String getIntroDuction() {
                return introDuction == null ? "" : introDuction;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setIntroDuction(String introDuction) {
                this.introDuction = introDuction;
            }
        }
    }
}
