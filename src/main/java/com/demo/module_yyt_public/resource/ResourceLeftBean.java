/*
 * Holds the parsed answer for the resource category list: status fields, two message fields and a
 * list of categories. Each category has a name, a type code and a list of child items.
 * ResourcePresenter.getResourceLeft reads only getStatus and getMsg to choose between token
 * failure, a logged-only answer, success and failure, and passes the whole object to the view on
 * success. Every field has a plain getter and setter, and the child item's flag uses isClick and
 * setClick.
 */
package com.demo.module_yyt_public.resource;

import java.util.List;

public class ResourceLeftBean {

    /**
     * Both code and status are kept, but the presenter decides on status alone.
     */
    private int code;
    private int status;
    /**
     * Two message fields are kept. The presenter logs and shows only msg, so message is carried
     * along unread.
     */
    private String message;
    private String msg;
    /**
     * Stays null until setData is called or a parser fills it.
     */
    private List<DataDTO> data;

    /**
     * Logged by the presenter on a 200 status. The data list prints through List.toString, and
     * because DataDTO does not override toString, each category shows as its class name and hash
     * code.
     */
    @Override
    public String toString() {
        return "ResourceLeftBean{" +
                "code=" + code +
                ", status=" + status +
                ", message='" + message + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    /**
     * The presenter compares this with 20011, 2001, 200 and 500; any other value is reported as a
     * failure carrying msg.
     */
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The presenter logs this text for status 2001 and passes it to the view for 500 and for
     * unknown statuses.
     */
    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One category: its display name, a type code and the child items listed under it.
     */
    public static class DataDTO {

        private String name;
        private int type;
        private List<ChildDTO> child;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public List<ChildDTO> getChild() {
            return child;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setChild(List<ChildDTO> child) {
            this.child = child;
        }

        /**
         * One item within a category. isClick is its only boolean field and starts false until
         * setClick changes it.
         */
        public static class ChildDTO {

            private long alterTime;
            private int companyId;
            private long createTime;
            private String cover;
            private int downloadNum;
            private int id;
            private int isDel;
            private int pageNum;
            private int pageSize;
            private int parentId;
            /**
             * Stored as a double, so decimal amounts keep their fraction but are subject to
             * floating-point rounding.
             */
            private double price;
            private int readNum;
            private int schoolId;
            private String standName;
            private int status;
            private String summary;
            private int type;
            private boolean isClick;

            /**
             * The accessor follows the boolean naming pattern, isClick with setClick, so a
             * property-based mapper sees a property named click.
             */
            public boolean isClick() {
                return isClick;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            public long getAlterTime() {
                return alterTime;
            }

            public int getCompanyId() {
                return companyId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCover() {
                return cover;
            }

            public int getDownloadNum() {
                return downloadNum;
            }

            public int getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getPageNum() {
                return pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getParentId() {
                return parentId;
            }

            public double getPrice() {
                return price;
            }

            public int getReadNum() {
                return readNum;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getStandName() {
                return standName;
            }

            public int getStatus() {
                return status;
            }

            public String getSummary() {
                return summary;
            }

            public int getType() {
                return type;
            }

            public void setAlterTime(long alterTime) {
                this.alterTime = alterTime;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDownloadNum(int downloadNum) {
                this.downloadNum = downloadNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setReadNum(int readNum) {
                this.readNum = readNum;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setStandName(String standName) {
                this.standName = standName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
