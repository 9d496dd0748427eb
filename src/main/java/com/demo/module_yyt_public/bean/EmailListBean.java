/*
 * Holds one page of a message list: a status, a msg, and a DataBean with paging numbers,
 * navigation page numbers and the list of messages. DataBean's list getters return a fresh empty
 * list when nothing is set. Most message String fields are turned from null into "" by both setter
 * and getter. headPic, sendUserName and the Object-typed fields come back exactly as stored and
 * may be null. The paging values are stored as set and are never computed here.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：消息列表
 */
public class EmailListBean {

    private String msg;
    private int status;
    private DataBean data;

    public DataBean getData() {
        // data has no null guard, so check getData before calling getList on it.
        return data;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        // msg is normalized on write and again on read, so getMsg gives "" rather than null.
        this.msg = msg==null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * The paging numbers are plain stored ints. Nothing here checks that they agree with each
         * other or with the size of list, for example pages against total and pageSize.
         */
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        private List<ListBean> list;

        private int prePage;
        private int nextPage;
        /**
         * With getters isFirstPage and isLastPage and setters setFirstPage and setLastPage,
         * JavaBeans naming makes the properties firstPage and lastPage, not the field names; keep
         * the accessor names in step when renaming.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private List<Integer> navigatepageNums;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            // When list is null this returns a new empty list that is not stored, so adding to it
            // leaves the bean unchanged.
            return list==null?new ArrayList<>():list;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public boolean isFirstPage() {
            return isFirstPage;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public List<Integer> getNavigatepageNums() {
            // Same fallback for navigatepageNums: a new empty list per call when it is unset,
            // never kept.
            return navigatepageNums==null?new ArrayList<>():navigatepageNums;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setFirstPage(boolean firstPage) {
            isFirstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One message entry; most of its String accessors turn null into "", and the Object fields
         * hold whatever value was set.
         */
        public static class ListBean {

            private int mailId;
            private String mailTitle;
            private int sendUser;
            /**
             * receiveUser, noticeUser, noticeUserList, receiveUserList and mailStatus are typed
             * Object, so their getters return whatever runtime type was set, or null; callers must
             * inspect or cast them.
             */
            private Object receiveUser;
            private String sendTime;
            private String mailContent;
            private Object noticeUser;
            private Object noticeUserList;
            private Object receiveUserList;
            private int isDel;
            private int sex;
            private String loginName;
            private String headPic;
            private Object mailStatus;
            private String mailType;
            private String sendUserName;
            private String readStatus;

            public int getMailId() {
                return mailId;
            }

            public String getMailTitle() {
                return mailTitle==null?"":mailTitle;
            }

            public int getSendUser() {
                return sendUser;
            }

            public Object getReceiveUser() {
                return receiveUser;
            }

            public String getSendTime() {
                return sendTime==null?"":sendTime;
            }

            public String getMailContent() {
                return mailContent==null?"":mailContent;
            }

            public Object getNoticeUser() {
                return noticeUser;
            }

            public Object getNoticeUserList() {
                return noticeUserList;
            }

            public Object getReceiveUserList() {
                return receiveUserList;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getSex() {
                return sex;
            }

            public String getLoginName() {
                return loginName==null?"":loginName;
            }

            public String getHeadPic() {
                // headPic has no null guard in either its getter or its setter, unlike loginName.
                return headPic;
            }

            public Object getMailStatus() {
                return mailStatus;
            }

            public String getMailType() {
                return mailType==null?"":mailType;
            }

            public String getSendUserName() {
                // sendUserName also passes null through unchanged.
                return sendUserName;
            }

            public String getReadStatus() {
                return readStatus==null?"":readStatus;
            }

            public void setMailId(int mailId) {
                this.mailId = mailId;
            }

            public void setMailTitle(String mailTitle) {
                // String setters in this class store "" for null, and the matching getters check
                // again.
                this.mailTitle = mailTitle==null?"":mailTitle;
            }

            public void setSendUser(int sendUser) {
                this.sendUser = sendUser;
            }

            public void setReceiveUser(Object receiveUser) {
                this.receiveUser = receiveUser;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime==null?"":sendTime;
            }

            public void setMailContent(String mailContent) {
                this.mailContent = mailContent==null?"":mailContent;
            }

            public void setNoticeUser(Object noticeUser) {
                this.noticeUser = noticeUser;
            }

            public void setNoticeUserList(Object noticeUserList) {
                this.noticeUserList = noticeUserList;
            }

            public void setReceiveUserList(Object receiveUserList) {
                this.receiveUserList = receiveUserList;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName==null?"":loginName;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setMailStatus(Object mailStatus) {
                this.mailStatus = mailStatus;
            }

            public void setMailType(String mailType) {
                this.mailType = mailType==null?"":mailType;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus==null?"":readStatus;
            }
        }
    }
}
