/*
 * Holds a response with a status code, a message and one data object whose list contains items
 * that each carry an id, title, click count, description, image path, school name, tag and a
 * creation time kept as text. The nested types are static, so items can be created without an
 * enclosing instance. Every text getter turns null into an empty string and many setters do too,
 * so values read back are non-null even when the source left fields out.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

public class LeaderSchoolBean {
    private int status;
    private String msg;

    /**
     * Returns null when data was never set, unlike getList below, so check it before calling
     * getList on it.
     */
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

    private DataBean data;


    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns a new empty list when list is null; items added to that returned list are not
         * kept unless passed to setList.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private int clicks;
            private String description;
            private String imagePath;
            private String schoolName;
            private String tag;
            private String createTime;

            public int getClicks() {
                return clicks;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getDescription() {
                return description == null ? "" : description;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public String getImagePath() {
                return imagePath == null ? "" : imagePath;
            }

            public String getSchoolName() {
                return schoolName == null ? "" : schoolName;
            }

            public String getTag() {
                return tag == null ? "" : tag;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public void setClicks(int clicks) {
                this.clicks = clicks;
            }

            /**
             * Stores null as is, unlike most setters here; getCreateTime still returns an empty
             * string in that case, so callers never see null.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description == null ? "" : description;
            }

            public void setId(String id) {
                this.id = id == null ? "" : id;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath == null ? "" : imagePath;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public void setTag(String tag) {
                this.tag = tag == null ? "" : tag;
            }

            public void setTitle(String title) {
                this.title = title == null ? "" : title;
            }
        }
    }
}
