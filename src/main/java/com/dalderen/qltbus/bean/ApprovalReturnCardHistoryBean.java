/*
 * Plain data holder in three nested layers: the outer object carries an int code, a message and
 * one DataBeanX; DataBeanX carries paging counters and page links plus a list of DataBean rows;
 * each DataBean holds one record's fields. Only getters and setters exist, and they share one
 * rule: String fields turn null into an empty string in both directions, while Object-typed and
 * int fields pass through unchanged. Callers may read any String field without a null check, yet
 * the outer getData can still return null.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class ApprovalReturnCardHistoryBean {

    private int code;
    /**
     * Not defaulted: getData returns null when no DataBeanX was set, so a caller chaining
     * getData().getData() must check this level first.
     */
    private DataBeanX data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        // The null check sits in the getter as well as the setter because a field that never went
        // through setMsg is still null.
        return msg == null ? "" : msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public static class DataBeanX {

        /**
         * The paging values are plain ints, so any that was never set reads 0; for example a bean
         * with no paging data reports current_page 0 and total 0.
         */
        private int current_page;
        private String first_page_url;
        private int from;
        private int last_page;
        private String last_page_url;
        /**
         * Typed Object rather than String, so the getter returns whatever was stored, null
         * included; unlike first_page_url and last_page_url, this link and prev_page_url get no
         * empty-string default.
         */
        private Object next_page_url;
        private String path;
        private int per_page;
        private Object prev_page_url;
        private int to;
        private int total;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public String getFirst_page_url() {
            return first_page_url == null ? "" : first_page_url;
        }

        public int getFrom() {
            return from;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getLast_page_url() {
            return last_page_url == null ? "" : last_page_url;
        }

        public Object getNext_page_url() {
            return next_page_url;
        }

        public String getPath() {
            return path == null ? "" : path;
        }

        public int getPer_page() {
            return per_page;
        }

        public Object getPrev_page_url() {
            return prev_page_url;
        }

        public int getTo() {
            return to;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            // Returns a new empty ArrayList when the field is null, so a for-each over it just
            // runs zero times; anything added to that returned list is lost, since the field
            // itself stays null.
            return data == null ? new ArrayList<>() : data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setFirst_page_url(String first_page_url) {
            this.first_page_url = first_page_url == null ? "" : first_page_url;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setLast_page_url(String last_page_url) {
            this.last_page_url = last_page_url == null ? "" : last_page_url;
        }

        public void setNext_page_url(Object next_page_url) {
            this.next_page_url = next_page_url;
        }

        public void setPath(String path) {
            this.path = path == null ? "" : path;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setPrev_page_url(Object prev_page_url) {
            this.prev_page_url = prev_page_url;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            // Stores the reference as given, null included; the null case is absorbed by getData
            // rather than here.
            this.data = data;
        }

        /**
         * One row: String fields default to empty, while the five Object fields (card_no,
         * bef_money, return_money and both rejection fields) and the int fields are stored and
         * returned unchanged.
         */
        public static class DataBean {

            private int id;
            private String car_name;
            private String num_plate;
            private Object card_no;
            private Object bef_money;
            private String use_money;
            private Object return_money;
            private String come_time;
            private String create_time;
            private String card_history_create_time;
            /**
             * status, type and audit_status read 0 when never set, which cannot be told apart from
             * an explicit 0.
             */
            private int status;
            private int type;
            private int audit_status;
            private Object reasons_rejection;
            private Object apply_reasons_rejection;

            public int getId() {
                return id;
            }

            public String getCar_name() {
                return car_name == null ? "" : car_name;
            }

            public String getNum_plate() {
                return num_plate == null ? "" : num_plate;
            }

            public Object getCard_no() {
                return card_no;
            }

            public Object getBef_money() {
                return bef_money;
            }

            /**
             * use_money is a String while bef_money and return_money are Object, so only this
             * amount gets the empty default; code handling all three must allow null for the other
             * two.
             */
            public String getUse_money() {
                return use_money == null ? "" : use_money;
            }

            public Object getReturn_money() {
                return return_money;
            }

            public String getCome_time() {
                return come_time == null ? "" : come_time;
            }

            public String getCreate_time() {
                return create_time == null ? "" : create_time;
            }

            public String getCard_history_create_time() {
                return card_history_create_time == null ? "" : card_history_create_time;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public int getAudit_status() {
                return audit_status;
            }

            /**
             * Returned as stored; a row with no rejection reason yields null here, not an empty
             * string.
             */
            public Object getReasons_rejection() {
                return reasons_rejection;
            }

            public Object getApply_reasons_rejection() {
                return apply_reasons_rejection;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name == null ? "" : car_name;
            }

            public void setNum_plate(String num_plate) {
                this.num_plate = num_plate == null ? "" : num_plate;
            }

            public void setCard_no(Object card_no) {
                this.card_no = card_no;
            }

            public void setBef_money(Object bef_money) {
                this.bef_money = bef_money;
            }

            public void setUse_money(String use_money) {
                this.use_money = use_money == null ? "" : use_money;
            }

            public void setReturn_money(Object return_money) {
                this.return_money = return_money;
            }

            public void setCome_time(String come_time) {
                this.come_time = come_time == null ? "" : come_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time == null ? "" : create_time;
            }

            public void setCard_history_create_time(String card_history_create_time) {
                this.card_history_create_time = card_history_create_time == null ? "" : card_history_create_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

            public void setReasons_rejection(Object reasons_rejection) {
                this.reasons_rejection = reasons_rejection;
            }

            public void setApply_reasons_rejection(Object apply_reasons_rejection) {
                this.apply_reasons_rejection = apply_reasons_rejection;
            }
        }
    }
}
