/*
 * Maps the server's answer into a status, a message and a DataBean with two separate lists,
 * classes and students. The getters return each list as a new empty list when it is null, while
 * getData itself may return null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's classes and all its students with their face photos, for the dormitory face records.
 */
public class QuareDorClassAndStudentBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassIdsBean> classIds;
        private List<StuInfsBean> stuInfs;

        public List<ClassIdsBean> getClassIds() {
            return classIds == null ? new ArrayList<>() : classIds;
        }

        public List<StuInfsBean> getStuInfs() {
            return stuInfs == null ? new ArrayList<>() : stuInfs;
        }

        public static class ClassIdsBean {
            /**
             * An absent id reads as 0, and className reads as "" when null.
             */
            private int id;
            private String className;

            public int getId() {
                return id;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }
        }
    }
}
