package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * School years to filter by: key is the year, value its label ("2024学年"). A key of 0 stands for all years.
 */
public class SchoolYearsBean {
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
         * An entry made by the screen, not the server, such as the "all years" entry of key 0.
         */
        public DataBean(String value, int key, boolean selected) {
            this.value = value;
            this.key = key;
            this.selected = selected;
        }

        private String value;
        private int key;
        private boolean selected;

        public String getValue() {
            return value == null ? "" : value;
        }

        public int getKey() {
            return key;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
