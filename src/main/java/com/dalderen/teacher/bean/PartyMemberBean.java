/*
 * Holds a status code, a message and a DataBean listing ListBean entries, each with an int id, a
 * position and a name. The String accessors turn null into an empty string in both directions, and
 * DataBean.getList returns a new empty list when none is set. getData alone may return null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyMemberBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        if (msg == null){
            return "";
        }else {
            return msg;
        }
    }

    /**
     * Returns null until setData is called with a value; check before calling getList.
     */
    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        if (msg == null){
            this.msg = "";
        }else{
            this.msg = msg;
        }
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // The empty list is built per call and never stored, so additions to it are dropped.
            if (list == null){
                return new ArrayList<>();
            }
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * id is an int and reads 0 when unset; position and name never read back as null.
             */
            private int id;
            private String position;
            private String name;

            public int getId() {
                return id;
            }

            public String getPosition() {
                if (position == null){
                    return "";
                }
                return position;
            }

            public String getName() {
                if (name == null){
                    return "";
                }
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPosition(String position) {
                if (position == null){
                    this.position = "";
                }else {
                    this.position = position;
                }
            }

            public void setName(String name) {
                if (name == null){
                    this.name = "";
                }else {
                    this.name = name;
                }
            }
        }
    }
}
