package com.dalderen.qltbus.bean.kjwStudent;

import java.util.List;

/**
 * The grades of a school with their classes, for batch face collection: classes is a comma-separated
 * list of class numbers ("1,3" under grade 2 stands for 2年级1班 and 2年级3班).
 */
public class KjwClassBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String grade;
        private String gradeName;
        private String classes;

        public String getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClasses() {
            return classes;
        }
    }
}
