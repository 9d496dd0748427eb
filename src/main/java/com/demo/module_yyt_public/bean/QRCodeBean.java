/*
 * Carries a paged response: status, message, field and an untyped errorCode, plus a DataBean with
 * page, pageSize, totalElements and a list of ListBean rows with product, warehouse and lock
 * fields. No getter or setter in this class replaces null, so every String, Integer and List can
 * come back null.
 */
package com.demo.module_yyt_public.bean;

import java.util.List;

public class QRCodeBean {

    private DataBean data;
    /**
     * Typed Object, so any value can be stored; callers have to check its runtime type before
     * casting it.
     */
    private Object errorCode;
    private String field;
    private String message;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The field is an int while the accessors use Integer. The getter boxes it and never returns
     * null, and setStatus(null) throws NullPointerException when the argument is unboxed.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Paging values are Integer, so they are null when unset; assigning getPage() to an int in
         * that case throws NullPointerException.
         */
        private Integer page;
        private Integer pageSize;
        private Integer totalElements;
        private List<ListBean> list;

        public Integer getPage() {
            return page;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        /**
         * Returns the stored list, which is null when unset; iterating the result without a null
         * check throws in that case.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String code;
            private String productId;
            private String productName;
            private Integer productProperty;
            /**
             * Held as a String, so any price arithmetic needs parsing first; an empty or
             * non-numeric value fails at that point, not here.
             */
            private String singlePriceYuan;
            private String warehouseId;
            private String warehouseName;
            /**
             * The only int in ListBean, so it reads 0 when unset while the Integer fields beside
             * it read null.
             */
            private int warehouseType;
            private Integer lockType; //锁状态 1:已锁定 0:未锁定
            private String lockNote;
            private String lockOrderId;
            private String createTimeStr;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public Integer getProductProperty() {
                return productProperty;
            }

            public void setProductProperty(Integer productProperty) {
                this.productProperty = productProperty;
            }

            public String getSinglePriceYuan() {
                return singlePriceYuan;
            }

            public void setSinglePriceYuan(String singlePriceYuan) {
                this.singlePriceYuan = singlePriceYuan;
            }

            public String getWarehouseId() {
                return warehouseId;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public int getWarehouseType() {
                return warehouseType;
            }

            public void setWarehouseType(int warehouseType) {
                this.warehouseType = warehouseType;
            }

            /**
             * Returns Integer, so a check written as getLockType() == 1 unboxes and throws
             * NullPointerException when the lock state was never set.
             * Integer.valueOf(1).equals(getLockType()) returns false in that case instead.
             */
            public Integer getLockType() {
                return lockType;
            }

            public void setLockType(Integer lockType) {
                this.lockType = lockType;
            }

            public String getLockNote() {
                return lockNote;
            }

            public void setLockNote(String lockNote) {
                this.lockNote = lockNote;
            }

            public String getLockOrderId() {
                return lockOrderId;
            }

            public void setLockOrderId(String lockOrderId) {
                this.lockOrderId = lockOrderId;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }
        }
    }
}
