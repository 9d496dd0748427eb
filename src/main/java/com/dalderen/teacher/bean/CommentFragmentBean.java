/*
 * Models a paged result: an outer status, message and DataBean, where DataBean carries page
 * counters, a list of ListBean entries and page numbers for navigation, and each ListBean may nest
 * a MyCommentLikeBean. Unlike the sibling beans, no getter here replaces null, so an unset msg,
 * data, list or navigatepageNums comes back as null and callers must test it before use. Every
 * setter stores its argument as given, and nothing checks that fields agree with one another, such
 * as pageNum against pages or size against the length of list.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class CommentFragmentBean {

    /**
     * Defaults to 0 when never set; the class attaches no meaning to any particular code.
     */
    private int status;
    private String msg;
    /**
     * Null until setData runs, so getData().getList() throws NullPointerException on a bean whose
     * data was never set.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer CommentFragmentBean and holds no
     * reference to one.
     */
    public static class DataBean {

        private int total;
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        /**
         * Stored independently of total and pageSize; the class derives nothing, so a combination
         * such as pages 3 with total 0 is kept as is.
         */
        private int pages;
        /**
         * prePage and nextPage are stored without range checks, so a zero or negative value passes
         * through untouched.
         */
        private int prePage;
        private int nextPage;
        /**
         * Boolean flags default to false, so a bean with no flags set reports neither a first nor
         * a last page and no neighbouring pages.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * Holds the caller's list reference itself, not a copy, so changes the caller makes to
         * that list after setList show up here.
         */
        private List<ListBean> list;
        /**
         * Elements are boxed Integers; if any element is null, unboxing it into an int throws
         * NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getTotal() {
            return total;
        }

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

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getNextPage() {
            return nextPage;
        }

        /**
         * The accessor names repeat the field's "is" prefix, so the pair is isIsFirstPage and
         * setIsFirstPage, not isFirstPage and setFirstPage; the same holds for isIsLastPage.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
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

        /**
         * Returns the stored reference, possibly null and possibly shared with whoever called
         * setList; an empty page can come back as either null or an empty list, depending on what
         * was set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setTotal(int total) {
            this.total = total;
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

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One entry of the page list; its int fields default to 0 and its String and Object fields
         * to null when not set.
         */
        public static class ListBean {

            private int commentId;
            private int circlesId;
            private String content;
            private int commentLike;
            private int createPeople;
            private String createTime;
            private int isDel;
            private String loginName;
            /**
             * Null when not set, so reading any field of the nested bean needs a null check first.
             */
            private MyCommentLikeBean myCommentLike;
            private String headPic;
            /**
             * These four fields are typed Object, so each holds whatever object was assigned, or
             * null, and a caller must check the runtime type before casting; a cast to the wrong
             * type throws ClassCastException.
             */
            private Object commentPid;
            private Object auser;
            private Object type;
            private Object status;

            public int getCommentId() {
                return commentId;
            }

            public int getCirclesId() {
                return circlesId;
            }

            public String getContent() {
                return content;
            }

            public int getCommentLike() {
                return commentLike;
            }

            public int getCreatePeople() {
                return createPeople;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getLoginName() {
                return loginName;
            }

            public MyCommentLikeBean getMyCommentLike() {
                return myCommentLike;
            }

            public String getHeadPic() {
                return headPic;
            }

            public Object getCommentPid() {
                return commentPid;
            }

            public Object getAuser() {
                return auser;
            }

            public Object getType() {
                return type;
            }

            public Object getStatus() {
                return status;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public void setCirclesId(int circlesId) {
                this.circlesId = circlesId;
            }

            /**
             * Stored as given, including null or an empty string.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public void setCommentLike(int commentLike) {
                this.commentLike = commentLike;
            }

            public void setCreatePeople(int createPeople) {
                this.createPeople = createPeople;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setMyCommentLike(MyCommentLikeBean myCommentLike) {
                this.myCommentLike = myCommentLike;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setCommentPid(Object commentPid) {
                this.commentPid = commentPid;
            }

            public void setAuser(Object auser) {
                this.auser = auser;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            /**
             * Static nested under ListBean; it repeats field names of its enclosing entry such as
             * circlesId, commentId and createPeople, but nothing copies or compares the values, so
             * the two can differ.
             */
            public static class MyCommentLikeBean {

                private int circlesId;
                private int commentLikeId;
                /**
                 * Separate from ListBean.status, which is an Object; this one is a plain int
                 * defaulting to 0.
                 */
                private int status;
                private int createPeople;
                private int commentId;
                private int isDel;

                public int getCirclesId() {
                    return circlesId;
                }

                public int getCommentLikeId() {
                    return commentLikeId;
                }

                public int getStatus() {
                    return status;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public int getCommentId() {
                    return commentId;
                }

                public int getIsDel() {
                    return isDel;
                }

                public void setCirclesId(int circlesId) {
                    this.circlesId = circlesId;
                }

                public void setCommentLikeId(int commentLikeId) {
                    this.commentLikeId = commentLikeId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }
            }
        }
    }
}
