/*
 * Holds a paged list reply: code and message at the top, and a DataBeanX page carrying paging
 * numbers, page URLs and a list of DataBean card rows. Each row has an id, empl_name and
 * holder_name, an int type, a card number, a distribution time string and an int status. Strings
 * and lists default to "" or empty on read; the page itself and its two Object URL fields do not,
 * so they can be null.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class RefuelCardBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when no page was set; check it before calling getData or any paging getter on
     * it.
     */
    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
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

    /**
     * Paging fields are stored exactly as given; nothing checks that from is at most to or that
     * current_page is at most last_page, so code relying on these bounds must check them.
     */
    public static class DataBeanX {

        private int current_page;
        private String first_page_url;
        private int from;
        private int last_page;
        private String last_page_url;
        /**
         * Typed as Object and never defaulted, unlike first_page_url and last_page_url, so it and
         * prev_page_url can read back null or a non-String; check before treating either as text.
         */
        private Object next_page_url;
        private String path;
        /**
         * per_page is a String, not an int; convert it before doing arithmetic with total, from or
         * to.
         */
        private String per_page;
        private Object prev_page_url;
        private int to;
        private int total;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * A null list yields a new empty ArrayList on each call, not stored, so items added to it
         * are dropped.
         */
        public List<DataBean> getData() {
            return data == null ? new ArrayList<>() : data;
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

        public String getPer_page() {
            return per_page == null ? "" : per_page;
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

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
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

        public void setPer_page(String per_page) {
            this.per_page = per_page == null ? "" : per_page;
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

        /**
         * Every String getter in a card row falls back to "", while id, type and status read 0
         * when unset.
         */
        public static class DataBean {

            private int id;
            private String empl_name;
            private String holder_name;
            /**
             * type and status accept any int; no allowed-value check happens here.
             */
            private int type;
            private String card_num;
            /**
             * The distribution time is kept as a raw string; nothing here parses or validates its
             * format.
             */
            private String distribution_time;
            private int status;

            public String getCard_num() {
                return card_num == null ? "" : card_num;
            }

            public String getDistribution_time() {
                return distribution_time == null ? "" : distribution_time;
            }

            public String getEmpl_name() {
                return empl_name == null ? "" : empl_name;
            }

            public String getHolder_name() {
                return holder_name == null ? "" : holder_name;
            }

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num == null ? "" : card_num;
            }

            public void setDistribution_time(String distribution_time) {
                this.distribution_time = distribution_time == null ? "" : distribution_time;
            }

            public void setEmpl_name(String empl_name) {
                this.empl_name = empl_name == null ? "" : empl_name;
            }

            public void setHolder_name(String holder_name) {
                this.holder_name = holder_name == null ? "" : holder_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
