/*
 * Holds one paged news response: an outer envelope of message text, status code and a DataBean,
 * which carries the paging counters and a list of ListBean items. Nothing is computed here, and
 * every page number, flag and count is stored exactly as set, so the values agree with each other
 * only if whoever fills the object makes them agree. String getters across the nested types turn
 * null into "". The getters for data, list and navigatepageNums return null unchanged, so callers
 * go from data to list and check each one for null first.
 */
package com.dalderen.family.bean;

import java.util.List;

public class SmallWebNewsBean {

    /**
     * Null until setData is called, and getData returns it unchanged, so a response without data
     * gives null here rather than an empty holder.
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
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Paging holder whose counts, page numbers and boolean flags sit side by side with no link
     * between them. For example, setting pageNum to 3 with pages 3 leaves isLastPage false until
     * setLastPage(true) is also called.
     */
    public static class DataBean {

        private int total;
        private int navigateFirstPage;
        private boolean hasNextPage;
        private int navigateLastPage;
        private int pages;
        private int prePage;
        private boolean hasPreviousPage;
        private int nextPage;
        /**
         * The field is named isLastPage while its accessors are isLastPage() and
         * setLastPage(boolean), which under JavaBeans naming form the property lastPage;
         * isFirstPage and firstPage follow the same pattern.
         */
        private boolean isLastPage;
        private boolean isFirstPage;
        private int pageSize;
        private int startRow;
        private int navigatePages;
        private int size;
        private int endRow;
        private int pageNum;
        /**
         * Items of the current page; left null if never set, and getList returns that null as it
         * is.
         */
        private List<ListBean> list;
        /**
         * Page numbers stored as given; no check ties their first and last entries to
         * navigateFirstPage or navigateLastPage.
         */
        private List<Integer> navigatepageNums;

        public int getTotal() {
            return total;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public boolean isFirstPage() {
            return isFirstPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getSize() {
            return size;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getPageNum() {
            return pageNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public void setFirstPage(boolean firstPage) {
            isFirstPage = firstPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One news item whose six String fields are kept non-null in two ways: each setter
         * replaces null with "" before storing, and each getter maps a null field to "". The
         * getter check also covers a field that was never set.
         */
        public static class ListBean {

            private String createTime;
            private String pictureUrl;
            /**
             * pageViews, schoolId, isDel, id and type are plain ints, so an unset value reads as 0
             * and cannot be told apart from an explicit 0.
             */
            private int pageViews;
            private int schoolId;
            private int isDel;
            private String summary;
            private int id;
            private int type;
            private String introduction;
            private String releaseTime;
            private String title;

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getPictureUrl() {
                return pictureUrl == null ? "" : pictureUrl;
            }

            public int getPageViews() {
                return pageViews;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getSummary() {
                return summary == null ? "" : summary;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getIntroduction() {
                return introduction == null ? "" : introduction;
           }

            public String getReleaseTime() {
                return releaseTime == null ? "" : releaseTime;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public void setCreateTime(String createTime) {
                // Because null is replaced here, the field itself holds "" after this call, not
                // only the value that getCreateTime reports.
                if (createTime==null){
                    createTime="";

                }

                this.createTime = createTime;
            }

            public void setPictureUrl(String pictureUrl) {
                if (pictureUrl==null){
                    pictureUrl="";

                }
                this.pictureUrl = pictureUrl;
            }

            public void setPageViews(int pageViews) {
                this.pageViews = pageViews;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setSummary(String summary) {
                if (summary==null){
                    summary="";

                }

                this.summary = summary;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setIntroduction(String introduction) {
                if (introduction==null){
                    introduction="";

                }

                this.introduction = introduction;
            }

            public void setReleaseTime(String releaseTime) {
                if (releaseTime==null){
                    releaseTime="";

                }

                this.releaseTime = releaseTime;
            }

            public void setTitle(String title) {
                if (title==null){
                    title="";

                }

                this.title = title;
            }
        }
    }
}
