/*
 * Models the index-menu response: a status and a message beside a data object holding a banner
 * list, two menu lists and a message object. The message string and the three lists are never
 * returned as null. getData and getMessage return whatever was set, null included.
 */
package com.dalderen.family.bean.index;

import com.dalderen.lib_yyt_commonRes.bean.BannerBean;
import com.dalderen.lib_yyt_commonRes.bean.IndexMessageBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class FamilyIndexMenuBean {

    /**
     * data : {"banner":[],"menUnder":[],"menuTop":[],"message":{}}
     * msg : string
     * status : 0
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
        /**
         * Unlike the lists, message has no fallback, so callers must check getMessage for null
         * before using it.
         */
        private IndexMessageBean message;
        private List<BannerBean> banner;
        private List<MenuBean> menUnder;
        private List<MenuBean> menuTop;

        public List<BannerBean> getBanner() {
            // Each list getter returns a new, unstored empty list when its field is null, so
            // changing that result has no effect on this object.
            return banner == null ? new ArrayList<>() : banner;
        }

        public List<MenuBean> getMenUnder() {
            return menUnder == null ? new ArrayList<>() : menUnder;
        }

        public List<MenuBean> getMenuTop() {
            return menuTop == null ? new ArrayList<>() : menuTop;
        }

        public IndexMessageBean getMessage() {
            return message;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setMenUnder(List<MenuBean> menUnder) {
            this.menUnder = menUnder;
        }

        public void setMenuTop(List<MenuBean> menuTop) {
            this.menuTop = menuTop;
        }

        public void setMessage(IndexMessageBean message) {
            this.message = message;
        }

    }
}
