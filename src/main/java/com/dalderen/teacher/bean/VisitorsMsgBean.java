/*
 * Holds a status code, a message and a nested list of entries, each with an id, two int status
 * values, a name and an apply time kept as a string. Both setters and getters turn a null string
 * into an empty string, so string getters never return null. getData itself can still return null,
 * so a caller reading data and then its list must check that step first.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class VisitorsMsgBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // When list is null, a fresh ArrayList is returned on each call and never stored, so
            // items added to it are lost; call setList to attach a list that persists.
            return list==null?new ArrayList<>():list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String applyTime;
            private int approveStatus;
            private int id;
            private int status;
            private String visiName;

            public String getApplyTime() {
                return applyTime==null?"":applyTime;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getVisiName() {
                return visiName==null?"":visiName;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime==null?"":applyTime;
            }

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVisiName(String visiName) {
                this.visiName = visiName==null?"":visiName;
            }
        }
    }
}
