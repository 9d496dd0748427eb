/*
 * Holds a paged list of comment records: an int status, a message, and a data object. The data
 * object's page fields describe where the current page sits in the whole result, alongside the
 * rows of that page and a list of integers for page navigation. Each row is a ListBean, which may
 * embed one MyCommentLikeBean record. Unlike the other circle beans, no accessor here substitutes
 * a default, so any String, List or nested object may come back null.
 */
package com.demo.module_yyt_public.bean.circle;

import java.util.List;

public class CommentFragmentBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Returns the stored value as is, so null is possible here, unlike getMsg in the other
        // circle response beans.
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Each paging value is stored as given; nothing here checks that pageNum, pages, total,
         * size and the rest agree with each other or with the size of list.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The field names keep their is prefix, so the accessors read isIsFirstPage and
         * setIsFirstPage rather than isFirstPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Rows of the current page, possibly null. getList returns the same list object that was
         * stored, so changes made through it show in this bean.
         */
        private List<ListBean> list;
        /**
         * Stored and returned by reference. Elements are boxed Integers, so a null element would
         * throw when unboxed to int.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public boolean isHasNextPage() {
            // Read directly from the stored field and not computed from pageNum and pages, so it
            // can disagree with them.
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            // Replaces the list reference outright without copying, so later changes to the
            // caller's list show here.
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One comment row. Its ids and counters are primitive ints and read as 0 when unset, while
         * auser, commentPid, status and type are Object and read as null when unset.
         */
        public static class ListBean {

            private Object auser;
            private int circlesId;
            private int commentId;
            private int commentLike;
            /**
             * Object-typed, so its runtime class depends on what filled it; check the type before
             * casting.
             */
            private Object commentPid;
            private String content;
            private int createPeople;
            private String createTime;
            private String headPic;
            private int isDel;
            private String loginName;
            /**
             * Nested record that may be null for a row, so callers must test it before reading its
             * fields.
             */
            private MyCommentLikeBean myCommentLike;
            /**
             * Object here, while MyCommentLikeBean declares status as int, so when unset the same
             * name reads null in a row but 0 in its nested record.
             */
            private Object status;
            private Object type;

            public Object getAuser() {
                return auser;
            }

            public int getCirclesId() {
                return circlesId;
            }

            public int getCommentId() {
                return commentId;
            }

            public int getCommentLike() {
                return commentLike;
            }

            public Object getCommentPid() {
                return commentPid;
            }

            public String getContent() {
                // Returns null when unset, not an empty string as in CircleDetailsBean, so string
                // operations on the result need a null check.
                return content;
            }

            public int getCreatePeople() {
                return createPeople;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHeadPic() {
                return headPic;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getLoginName() {
                return loginName;
            }

            public MyCommentLikeBean getMyCommentLike() {
                // Returns the nested instance itself, so setters called on the result change this
                // row's state.
                return myCommentLike;
            }

            public Object getStatus() {
                return status;
            }

            public Object getType() {
                return type;
            }

            public void setAuser(Object auser) {
                this.auser = auser;
            }

            public void setCirclesId(int circlesId) {
                this.circlesId = circlesId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public void setCommentLike(int commentLike) {
                this.commentLike = commentLike;
            }

            public void setCommentPid(Object commentPid) {
                this.commentPid = commentPid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatePeople(int createPeople) {
                this.createPeople = createPeople;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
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

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setType(Object type) {
                this.type = type;
            }

            /**
             * Flat record of six ints that all read as 0 until set, so these getters alone cannot
             * tell an unset record from one set to zero.
             */
            public static class MyCommentLikeBean {

                private int circlesId;
                private int commentId;
                private int commentLikeId;
                private int createPeople;
                private int isDel;
                private int status;

                public int getCirclesId() {
                    // circlesId and commentId repeat fields of the enclosing row; this static
                    // nested class has no link to that row, and nothing keeps the two copies
                    // equal.
                    return circlesId;
                }

                public int getCommentId() {
                    return commentId;
                }

                public int getCommentLikeId() {
                    return commentLikeId;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public int getIsDel() {
                    return isDel;
                }

                public int getStatus() {
                    return status;
                }

                public void setCirclesId(int circlesId) {
                    this.circlesId = circlesId;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public void setCommentLikeId(int commentLikeId) {
                    this.commentLikeId = commentLikeId;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }
}
