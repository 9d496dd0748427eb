/*
 * Holds an int status, a message and a data record with one page of items together with paging
 * counters, flags and a list of page numbers for navigation. The data record only stores what its
 * setters receive and derives nothing, so this code does not keep the counters, flags and item
 * list consistent with one another. The item Strings and the message replace null with "" on both
 * read and write, while both lists read as new empty lists when unset.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyDynamicBean {

    /**
     * Not guarded: getData() returns null until setData receives a record, so callers must check
     * it before reading paging fields or the list.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Every int paging field defaults to 0 and every boolean flag to false, so an unset record
         * reads with pageNum, pages and total at 0 and no flag set.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The field names start with "is", but the accessors are isFirstPage()/setFirstPage() and
         * isLastPage()/setLastPage(), so under JavaBeans naming the properties are firstPage and
         * lastPage, not isFirstPage and isLastPage.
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
        /**
         * size and total are separately stored ints; nothing here computes size from the list or
         * checks either against the other, e.g. a list of 3 items may sit beside size 10.
         */
        private int size;
        private int startRow;
        private int total;
        private List<ListBean> list;
        /**
         * Holds page numbers as boxed Integers, so single entries may be null; the getter checks
         * only that the list itself is non-null.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
            // A new ArrayList is built on each call while list is null and is never stored, so
            // getList().add(item) on a fresh record is lost and the next call again returns size
            // 0.
            if (list == null) {
                return new ArrayList<>();
            }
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
            // Same as getList(): a fresh, unstored empty list while the field is null, and once
            // set, the stored reference, whose changes affect the bean.
            if (navigatepageNums == null) {
                return new ArrayList<>();
            }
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

        public void setFirstPage(boolean firstPage) {
            // Writes the isFirstPage field through the setter named for the firstPage property;
            // setLastPage below does the same for isLastPage.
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
         * One item of the page; every String getter returns "" for null and every String setter
         * stores "" in place of null, so fields filled through the setters are non-null.
         */
        public static class ListBean {

            private String cover;
            private int id;
            /**
             * Release time is an unparsed String, so ordering or formatting is left to callers.
             */
            private String releaseTime;
            private String summary;
            /**
             * Kept as free text; no value is checked or given a meaning here.
             */
            private String sysType;
            private String title;

            public String getCover() {
                if (cover == null) {
                    return "";
                }
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getReleaseTime() {
                if (releaseTime == null) {
                    return "";
                }
                return releaseTime;
            }

            public String getSummary() {
                if (summary == null) {
                    return "";
                }
                return summary;
            }

            public String getSysType() {
                if (sysType == null) {
                    return "";
                }
                return sysType;
            }

            public String getTitle() {
                if (title == null) {
                    return "";
                }
                return title;
            }

            public void setCover(String cover) {
                if (cover == null) {
                    cover = "";
                }
                this.cover = cover;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setReleaseTime(String releaseTime) {
                if (releaseTime == null) {
                    releaseTime = "";
                }
                this.releaseTime = releaseTime;
            }

            public void setSummary(String summary) {
                if (summary == null) {
                    summary = "";
                }
                this.summary = summary;
            }

            public void setSysType(String sysType) {
                if (sysType == null) {
                    sysType = "";
                }
                this.sysType = sysType;
            }

            public void setTitle(String title) {
                if (title == null) {
                    title = "";
                }
                this.title = title;
            }
        }
    }
}
