/*
 * Holds one page of news results: a message, an int status and a data object that pairs paging
 * counters and flags with a list of news entries. The paging values are stored only as given, and
 * nothing here computes one from another. Entry strings turn null into "", but the page list and
 * page-number list are returned as stored, null included.
 */
package com.demo.module_yyt_public.bean.small;

import java.util.List;

public class SmallWebNewsBean {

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

    /**
     * Each paging field is independent storage; for example setting total to 25 and pageSize to 10
     * leaves pages and hasNextPage as they were, so callers must not expect them to agree unless
     * the data that filled them did.
     */
    public static class DataBean {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private List<ListBean> list;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private List<Integer> navigatepageNums;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        /**
         * Numeric paging fields are primitive ints, so any missing from the data read as 0, and
         * the boolean flags read as false.
         */
        private int total;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
            // Unlike the list getters in the other beans here, this returns null when no list was
            // set, so callers must check before iterating.
            return list;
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

        public List<Integer> getNavigatepageNums() {
            // Also returned as stored, with no empty-list fallback, so it can be null.
            return navigatepageNums;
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

        /**
         * The isFirstPage and setFirstPage accessors form a bean property named firstPage, not
         * isFirstPage as the field is named, so code that maps by property name and code that maps
         * by field name see different keys; isLastPage and setLastPage work the same way.
         */
        public boolean isFirstPage() {
            return isFirstPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        /**
         * Assigns the field without this., which works because the parameter is named firstPage
         * and does not shadow the isFirstPage field.
         */
        public void setFirstPage(boolean firstPage) {
            isFirstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        /**
         * Stores the reference unchanged, null included, and getList then returns that null to
         * callers.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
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

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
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

        /**
         * Strings are turned from null into "" by both setters and getters, while id, isDel,
         * pageViews, schoolId and type default to 0 when missing.
         */
        public static class ListBean {

            private String createTime;
            private int id;
            private String introduction;
            private int isDel;
            private int pageViews;
            private String pictureUrl;
            private String releaseTime;
            private int schoolId;
            private String summary;
            private String title;
            private int type;

            public String getCreateTime() {
                // Each String getter returns "" for a field never set, since only the setters
                // store the "" fallback.
                return createTime == null ? "" : createTime;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction == null ? "" : introduction;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getPageViews() {
                return pageViews;
            }

            public String getPictureUrl() {
                return pictureUrl == null ? "" : pictureUrl;
            }

            public String getReleaseTime() {
                return releaseTime == null ? "" : releaseTime;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getSummary() {
                return summary == null ? "" : summary;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public int getType() {
                return type;
            }

            public void setCreateTime(String createTime) {
                // Storing null keeps "" instead, so the field never holds null after a setter has
                // run.
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction == null ? "" : introduction;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setPageViews(int pageViews) {
                this.pageViews = pageViews;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl == null ? "" : pictureUrl;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime == null ? "" : releaseTime;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setSummary(String summary) {
                this.summary = summary == null ? "" : summary;
            }

            public void setTitle(String title) {
                this.title = title == null ? "" : title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
