/*
 * Wraps a response with a status code, a message and a DataBean that groups approval, banner and
 * menu lists with one IndexMessageBean. List getters turn null into a new, unstored empty list,
 * and every ApprovalBean string accessor maps null to an empty string, so those reads never return
 * null. getData and getMessage have no default and return null when unset. ApprovalBean is a flat
 * record of ids, names, type and task fields with no checks between them.
 */
package com.dalderen.teacher.bean;

import com.dalderen.lib_yyt_commonRes.bean.BannerBean;
import com.dalderen.lib_yyt_commonRes.bean.IndexMessageBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class IndexDataBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * Returns null until setData is called with a non-null object, so getData().getMenu() throws
     * NullPointerException in that state.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg  == null  ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg  == null  ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private List<ApprovalBean> approval;
        private List<BannerBean> banner;
        private List<MenuBean> menu;
        private IndexMessageBean message;


        /**
         * When unset, each list getter builds a new ArrayList per call; adding to it leaves the
         * field null, so the next call returns another empty list.
         */
        public List<ApprovalBean> getApproval() {
            return approval == null  ? new ArrayList<>() : approval;
        }

        public List<BannerBean> getBanner() {
            return banner == null  ? new ArrayList<>() : banner;
        }

        public List<MenuBean> getMenu() {
            return menu == null  ? new ArrayList<>() : menu;
        }

        /**
         * No null substitution here, unlike the list getters beside it.
         */
        public IndexMessageBean getMessage() {
            return message;
        }

        public void setApproval(List<ApprovalBean> approval) {
            this.approval = approval;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public void setMessage(IndexMessageBean message) {
            this.message = message;
        }

        public static class ApprovalBean {

            private String createTime;
            private int id;
            private String loginName;
            /**
             * procInstId and taskId are strings whose null is stored and read as an empty string,
             * so an absent id shows up as isEmpty() rather than null.
             */
            private String procInstId;
            private int schoolId;
            private String taskId;
            /**
             * type, id, schoolId and userId are ints with no range check; unset values read 0.
             */
            private int type;
            private int userId;
            private String userName;

            public String getCreateTime() {
                return createTime == null  ? "" : createTime;
            }

            public int getId() {
                return id;
            }

            public String getLoginName() {
                return loginName == null  ? "" : loginName;
            }

            public String getProcInstId() {
                return procInstId == null  ? "" : procInstId;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getTaskId() {
                return taskId == null  ? "" : taskId;
            }

            public int getType() {
                return type;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName == null  ? "" : userName;
            }

            /**
             * Each string setter stores an empty string for null, so setCreateTime(null) followed
             * by getCreateTime() yields an empty string.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime == null  ? "" : createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName == null  ? "" : loginName;
            }

            public void setProcInstId(String procInstId) {
                this.procInstId = procInstId == null  ? "" : procInstId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId == null  ? "" : taskId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName == null  ? "" : userName;
            }
        }
    }
}
