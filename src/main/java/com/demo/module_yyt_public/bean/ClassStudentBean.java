package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The students of one class.
 */
public class ClassStudentBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        /**
         * An entry made by the screen, such as "all students", which has no id.
         */
        public DataBean(String stuName) {
            this.stuName = stuName;
        }

        private Integer id;
        private String stuName;

        public Integer getId() {
            return id;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }
    }
}
