/*
 * Holds a response of a message, an int status and a data object listing picture categories, each
 * with ids, a count, a name and a picture URL. String accessors turn null into "", and the list
 * getter falls back to an empty list.
 */
package com.demo.module_yyt_public.bean.small;

import java.util.ArrayList;
import java.util.List;

public class PhotoTypeBean {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            // A null list yields a fresh empty ArrayList that is not kept, so for example adding
            // one entry to it leaves getList still returning an empty list on the next call.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            // Stores the reference as given with no copy or null defaulting, so later changes to
            // the caller's list show up through getList.
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private int isDel;
            /**
             * num is a primitive int, so a count missing from the data reads as 0, the same as an
             * empty category.
             */
            private int num;
            private String pictureName;
            private String pictureUrl;
            private int schoolId;

            public int getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getNum() {
                return num;
            }

            public String getPictureName() {
                return pictureName == null ? "" : pictureName;
            }

            public String getPictureUrl() {
                return pictureUrl == null ? "" : pictureUrl;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPictureName(String pictureName) {
                // Both setters and getters turn null into "", so pictureName and pictureUrl never
                // reach callers as null.
                this.pictureName = pictureName == null ? "" : pictureName;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl == null ? "" : pictureUrl;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }
        }
    }
}
