/*
 * Holds a response with a numeric code, an error string and a nested data object of a token plus
 * five more String fields. Every accessor passes values through unchanged, so any field never set
 * reads back as null.
 */
package com.demo.module_yyt_public.bean.register;

public class RegisterFilesBean {

    /**
     * Boxed Integer, so a missing code reads back as null rather than 0, and callers comparing it
     * as an int must check for null first.
     */
    private Integer code;
    private DataBean data;
    private String error;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * The fields after token keep their non-ASCII identifiers, and each getter and setter pair
     * carries the same identifier after get or set.
     */
    public static class DataBean {
        private String token;
        private String  体验产品模块;
        private String  园所名称;
        private String  地址;
        private String  手机号;
        private String  联系人;

        public String getToken() {
            return token;
        }

        public String get体验产品模块() {
            return 体验产品模块;
        }

        public String get园所名称() {
            return 园所名称;
        }

        public String get地址() {
            return 地址;
        }

        public String get手机号() {
            return 手机号;
        }

        public String get联系人() {
            return 联系人;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * These setters store their argument as is, with no null-to-empty defaulting, so a null
         * passed in comes back out of the matching getter.
         */
        public void set体验产品模块(String string) {
            this.体验产品模块 = string;
        }

        public void set园所名称(String string) {
            this.园所名称 = string;
        }

        public void set地址(String string) {
            this.地址 = string;
        }

        public void set手机号(String string) {
            this.手机号 = string;
        }

        public void set联系人(String string) {
            this.联系人 = string;
        }
    }
}
