/*
 * Holds a msg string, an int status and a DataBean with two menu lists of different element types:
 * MenuBean under myMenu and AppMenuBean under otherMenu. Both element types come from the shared
 * common-resource library, so a change there changes this shape too; both lists are null until
 * set.
 */
package com.dalderen.teacher.bean;

import java.util.List;
import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;

/**
 * The teacher's own menus and the other menus by group, for menu set-up.
 */
public class MoreMenuListBean {
    private String msg;
    private int status;
    private DataBean data;
    public static class DataBean {
        private List<MenuBean> myMenu;
        /**
         * Not the same element type as myMenu, so items cannot move between the two lists without
         * conversion.
         */
        private List<AppMenuBean> otherMenu;

        public List<MenuBean> getMyMenu() {
            return myMenu;
        }

        public void setMyMenu(List<MenuBean> myMenu) {
            this.myMenu = myMenu;
        }

        public List<AppMenuBean> getOtherMenu() {
            return otherMenu;
        }

        public void setOtherMenu(List<AppMenuBean> otherMenu) {
            this.otherMenu = otherMenu;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
