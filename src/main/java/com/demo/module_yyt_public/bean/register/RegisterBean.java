/*
 * Holds a response made of a numeric code, an error string and a nested data object carrying a
 * customer_id and a name, all exposed through plain getters and setters that apply no checks or
 * defaults.
 */
package com.demo.module_yyt_public.bean.register;

public class RegisterBean {

    /**
     * Boxed Integer, so getCode returns null when no code was set, and unboxing that result into
     * an int without a check throws.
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

    public static class DataBean {

        private String customer_id;
        private String name;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getName() {
            return name;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
