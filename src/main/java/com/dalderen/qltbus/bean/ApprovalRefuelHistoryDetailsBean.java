/*
 * Holds a response of an int code, a msg string and a DataBean carrying one DataInfoBean record
 * and a list of ImgListBean entries, the same outer shape as ApprovalCardDetailsBean. DataInfoBean
 * adds type, audit_status and status as ints, plus money, time and rejection fields as strings.
 * Every accessor is a plain store or return with no validation. Strings map null to "" on both set
 * and get, list access falls back to a fresh empty list, and ints read as 0 until set.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class ApprovalRefuelHistoryDetailsBean {

    /**
     * May be null, since getData applies no default.
     */
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        // The null check matters only when msg was never set, because setMsg already replaces null
        // with "".
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = null == msg ? "" : msg;
    }

    /**
     * This type is separate from ApprovalCardDetailsBean.DataBean despite the same layout, so the
     * enclosing class must be named when both are imported.
     */
    public static class DataBean {

        private DataInfoBean data_info;
        private List<ImgListBean> imgList;

        public DataInfoBean getData_info() {
            return data_info;
        }

        public void setData_info(DataInfoBean data_info) {
            this.data_info = data_info;
        }

        public List<ImgListBean> getImgList() {
            // A null imgList yields a new ArrayList that is not stored, so adding to it does not
            // change this bean. A stored list is returned directly and shares changes with the
            // bean.
            return null == imgList ? new ArrayList<>() : imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        /**
         * The two rejection text fields, reasons_rejection and apply_reasons_rejection, and the
         * two status ints, audit_status and status, are kept independently; nothing here links
         * them or checks one against the other.
         */
        public static class DataInfoBean {

            private int id;
            private int type;
            private String card_history_create_time;
            /**
             * use_money, return_money and bef_money are held as String, not numbers, so any
             * arithmetic needs parsing by the caller. An unset value reads as "" rather than 0,
             * and a parse such as new BigDecimal("") rejects that with NumberFormatException.
             */
            private String use_money;
            private String return_money;
            private String bef_money;
            private String come_time;
            private String create_time;
            private String car_name;
            private String num_plate;
            private String card_no;
            private String reasons_rejection;
            /**
             * audit_status, status and type are ints, so a value that was never set cannot be told
             * apart from an explicit 0.
             */
            private int audit_status;
            private int status;
            private String apply_reasons_rejection;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * card_history_create_time, come_time and create_time are kept as raw strings with no
             * parsing or format check, and an unset one reads as "".
             */
            public String getCard_history_create_time() {
                return null == card_history_create_time ? "" : card_history_create_time;
            }

            public void setCard_history_create_time(String card_history_create_time) {
                this.card_history_create_time = null == card_history_create_time ? "" : card_history_create_time;
            }

            public String getUse_money() {
                return null == use_money ? "" : use_money;
            }

            public void setUse_money(String use_money) {
                this.use_money = null == use_money ? "" : use_money;
            }

            public String getReturn_money() {
                return null == return_money ? "" : return_money;
            }

            public void setReturn_money(String return_money) {
                this.return_money = null == return_money ? "" : return_money;
            }

            public String getBef_money() {
                return null == bef_money ? "" : bef_money;
            }

            public void setBef_money(String bef_money) {
                this.bef_money = null == bef_money ? "" : bef_money;
            }

            public String getCome_time() {
                return null == come_time ? "" : come_time;
            }

            public void setCome_time(String come_time) {
                this.come_time = null == come_time ? "" : come_time;
            }

            public String getCreate_time() {
                return null == create_time ? "" : create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = null == create_time ? "" : create_time;
            }

            public String getCar_name() {
                return null == car_name ? "" : car_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = null == car_name ? "" : car_name;
            }

            public String getNum_plate() {
                return null == num_plate ? "" : num_plate;
            }

            public void setNum_plate(String num_plate) {
                this.num_plate = null == num_plate ? "" : num_plate;
            }

            public String getCard_no() {
                return null == card_no ? "" : card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = null == card_no ? "" : card_no;
            }

            public String getReasons_rejection() {
                return null == reasons_rejection ? "" : reasons_rejection;
            }

            public void setReasons_rejection(String reasons_rejection) {
                this.reasons_rejection = null == reasons_rejection ? "" : reasons_rejection;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getApply_reasons_rejection() {
                return null == apply_reasons_rejection ? "" : apply_reasons_rejection;
            }

            public void setApply_reasons_rejection(String apply_reasons_rejection) {
                this.apply_reasons_rejection = null == apply_reasons_rejection ? "" : apply_reasons_rejection;
            }
        }

        /**
         * This type has the same fields and null handling as
         * ApprovalCardDetailsBean.DataBean.ImgListBean but is distinct from it; pic_name stays
         * Object and may come back null.
         */
        public static class ImgListBean {

            private int id;
            private int pid;
            private String pic_url;
            private Object pic_name;
            private int create_people;
            private String create_time;
            private int is_del;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getPic_url() {
                return null == pic_url ? "" : pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = null == pic_url ? "" : pic_url;
            }

            public Object getPic_name() {
                return pic_name;
            }

            public void setPic_name(Object pic_name) {
                this.pic_name = pic_name;
            }

            public int getCreate_people() {
                return create_people;
            }

            public void setCreate_people(int create_people) {
                this.create_people = create_people;
            }

            public String getCreate_time() {
                return null == create_time ? "" : create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = null == create_time ? "" : create_time;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }
        }
    }
}
