/*
 * Holds a response whose single DataBean is one page of picture entries. The page carries the
 * ListBean items plus paging values: pageNum, pageSize, total, pages, startRow, endRow, previous
 * and next page numbers, first/last/has-next/has-previous flags, and a list of navigation page
 * numbers. Every paging value is stored as given and none is derived from another here, so they
 * agree only if whoever fills the object keeps them consistent. A null list or string reads back
 * as an empty list or "", but getData itself can return null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoTypeBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * Unlike getMsg, this getter has no fallback, so a missing page reaches callers as null.
     */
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
        // Turns null into "" on write. After this setter runs, msg is non-null even before
        // getMsg's own guard applies.
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int endRow;
        /**
         * These four booleans pair with their accessors as follows. isFirstPage and isLastPage are
         * read by isFirstPage() and isLastPage() and written by setFirstPage and setLastPage.
         * hasNextPage and hasPreviousPage are read by isHasNextPage and isHasPreviousPage.
         * Renaming a field or an accessor changes these pairings.
         */
        private boolean isFirstPage;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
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
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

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
            // When list is null, returns a fresh empty ArrayList without storing it. A loop over
            // it runs zero times, and anything added to it is discarded.
            return list == null ? new ArrayList<>() : list;
        }

        public List<Integer> getNavigatepageNums() {
            // Same fallback as getList. With no navigation numbers set, callers get an empty list
            // rather than null, but it is not kept on the object.
            return navigatepageNums == null ? new ArrayList<>() : navigatepageNums;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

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
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * Holds one picture entry: id, name, URL, a num count, a schoolId and an isDel int. The
         * int fields are stored as given and not interpreted in this class.
         */
        public static class ListBean {

            private int id;
            private int isDel;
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
                // A null name or URL reads as "", so an unset picture URL comes back as an empty
                // string rather than null.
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
                this.pictureName = pictureName;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }
        }
    }
}
