/*
 * Holds a response of a message, an int status and a data object listing picture entries. Strings
 * come back as "" instead of null, and the list getter returns an empty list when none was set.
 */
package com.demo.module_yyt_public.bean.small;

import java.util.ArrayList;
import java.util.List;

public class PhoneDetailsBean {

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
            // When list is null a new empty ArrayList is returned but not stored, so anything
            // added to it is lost, and each such call returns a different instance.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            // Stores the given reference itself, null included; a stored null just makes getList
            // fall back to a fresh empty list again.
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private int isDel;
            private int photoId;
            private String pictureUrl;

            public int getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getPhotoId() {
                return photoId;
            }

            public String getPictureUrl() {
                // A missing pictureUrl reads as "", so code that checks for a usable picture must
                // test for the empty string, not for null.
                return pictureUrl == null ? "" : pictureUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setPhotoId(int photoId) {
                this.photoId = photoId;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl == null ? "" : pictureUrl;
            }
        }
    }
}
