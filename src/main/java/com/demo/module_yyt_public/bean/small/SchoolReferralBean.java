/*
 * Holds a response of a message, an int status and a data object of text, a phone, a picture, an
 * HTML string and a list of style entries each with an introduction and a picture URL. String
 * accessors turn null into "", the list getter falls back to an empty list, and the HTML getter
 * appends fixed padding on every read.
 */
package com.demo.module_yyt_public.bean.small;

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

        // pads the HTML with empty paragraphs at the end
        public String getSimple() {
            // The padding is added on read, not stored: with simple set to "<p>Hi</p>" this
            // returns "<p>Hi</p>" followed by three "<p><br/></p>" blocks, while a null simple
            // returns "" with no padding; an empty simple still gets all three blocks, and passing
            // the result back into setSimple stores the padding and doubles it on the next read.
            return simple == null ? "" : simple+"<p><br/></p><p><br/></p><p><br/></p>";
        }

        public List<StyleBean> getStyle() {
            // Returns a fresh empty ArrayList when style is null; that list is not stored, so
            // entries added to it are not kept.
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
            // A null simple is stored as "", and because the getter pads any non-null value, after
            // setSimple(null) getSimple returns the three padding paragraphs, not "".
            this.simple = simple == null ? "" : simple;
        }

        public void setStyle(List<StyleBean> style) {
            // Stores the given reference unchanged, null included, with no copy.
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
