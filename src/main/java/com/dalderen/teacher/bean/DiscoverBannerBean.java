/*
 * Holds a status, a message and a DataBean of four lists, one of them made of the nested
 * CollegeBean entries. Every getter for a String or List substitutes an empty value for null, so
 * callers can read and iterate without null checks; only data itself may come back null.
 */
package com.dalderen.teacher.bean;

import com.dalderen.lib_yyt_commonRes.bean.BannerBean;
import com.dalderen.lib_yyt_commonRes.bean.Popular;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBannerBean {

    private int status;
    private String msg;
    /**
     * Null until setData runs, and getData has no fallback, so check it before calling the list
     * getters.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CollegeBean> college;
        private List<Popular> activity;
        private List<Popular> popular;
        private List<BannerBean> banner;

        public List<CollegeBean> getCollege() {
            // A null list yields a new ArrayList on every call rather than one saved in the field:
            // with college null, getCollege().add(x) changes a throwaway list and the next
            // getCollege() is still empty, so fill the list through setCollege instead.
            return college == null ? new ArrayList<>() : college;
        }

        public List<Popular> getActivity() {
            return activity == null ? new ArrayList<>() : activity;
        }

        public List<Popular> getPopular() {
            return popular == null ? new ArrayList<>() : popular;
        }

        public List<BannerBean> getBanner() {
            return banner == null ? new ArrayList<>() : banner;
        }

        public void setCollege(List<CollegeBean> college) {
            // Unlike setMsg, the list setters keep null as given; the null is only replaced at
            // read time.
            this.college = college;
        }

        public void setActivity(List<Popular> activity) {
            this.activity = activity;
        }

        public void setPopular(List<Popular> popular) {
            this.popular = popular;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Static nested entry whose text getters and setters both map null to "", while clicks
         * defaults to 0.
         */
        public static class CollegeBean {
            private String id;
            private int clicks;
            private String title;
            private String tag;
            private String imagePath;

            public String getId() {
                return id == null ? "" : id;
            }

            public int getClicks() {
                return clicks;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getTag() {
                return tag == null ? "" : tag;
            }

            public String getImagePath() {
                return imagePath == null ? "" : imagePath;
            }

            public void setId(String id) {
                this.id = id == null ? "" : id;
            }

            public void setClicks(int clicks) {
                this.clicks = clicks;
            }

            public void setTitle(String title) {
                this.title = title == null ? "" : title;
            }

            public void setTag(String tag) {
                this.tag = tag == null ? "" : tag;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath == null ? "" : imagePath;
            }
        }
    }


}
