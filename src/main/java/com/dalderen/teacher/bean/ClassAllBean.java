/*
 * The class list is three levels deep: data, then info, then list. Each level can be null and must
 * be checked before reaching a ListDTO, which holds the class id and name.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * Every class of the school, for binding a teacher to classes.
 */
public class ClassAllBean {
    private String msg;
    private int status;
    private DataDTO data;
    public static class DataDTO {
        private InfoDTO info;
        public static class InfoDTO {
            private List<ListDTO> list;
            public static class ListDTO {
                private int id;
                private String className;
                /**
                 * Per-class flag, false unless set, that callers can flip with setShow; the change
                 * stays on the same object held in the list.
                 */
                private boolean show;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public boolean isShow() {
                    return show;
                }

                public void setShow(boolean show) {
                    this.show = show;
                }
            }

            /**
             * Returns the held list itself, so changes to it or to its items show in this bean.
             */
            public List<ListDTO> getList() {
                return list;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }
        }

        public InfoDTO getInfo() {
            return info;
        }

        public void setInfo(InfoDTO info) {
            this.info = info;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Top of the chain: getData().getInfo().getList() reaches the classes.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }
}
