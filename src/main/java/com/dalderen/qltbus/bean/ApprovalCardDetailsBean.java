/*
 * Holds a response made of an int code, a msg string and a nested DataBean, which in turn carries
 * one DataInfoBean record and a list of ImgListBean entries. The types only hold values: each
 * setter stores its argument and each getter returns it, with no validation or cross-field logic.
 * String accessors turn null into "" both when setting and when getting, so text fields never read
 * as null. Int fields read as 0 until set, and object-typed fields such as data, data_info and
 * pic_name can still come back null.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCardDetailsBean {

    /**
     * May be null, since getData applies no default, so callers must check it before reaching
     * data_info or imgList.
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
        // The null check only matters when msg was never assigned through setMsg, because setMsg
        // already stores "" in place of null; the same pairing holds for every String field below.
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = null == msg ? "" : msg;
    }

    /**
     * Named DataBean, like unrelated nested types in ApprovalCardListBean and
     * ApprovalRefuelHistoryDetailsBean, so the enclosing class must be named when more than one is
     * in scope.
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
            // Returns a new empty ArrayList when imgList is null but does not store it, so items
            // added to that list are lost and each call yields a different instance. A stored list
            // is returned as is, so changes to it do change this bean.
            return null == imgList ? new ArrayList<>() : imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            // Stores the argument as given, null included, unlike the String setters.
            this.imgList = imgList;
        }

        /**
         * card_no, reasons_rejection, bef_money and the time fields are normalized to "" on set
         * and on get, so an absent value reads as an empty string; id and status read as 0 when
         * never set.
         */
        public static class DataInfoBean {

            private int id;
            private String card_no;
            private String car_name;
            private String num_plate;
            private int status;
            private String reasons_rejection;
            private String bef_money;
            private String come_time;
            private String create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCard_no() {
                return null == card_no ? "" : card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = null == card_no ? "" : card_no;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getReasons_rejection() {
                return null == reasons_rejection ? "" : reasons_rejection;
            }

            public void setReasons_rejection(String reasons_rejection) {
                this.reasons_rejection = null == reasons_rejection ? "" : reasons_rejection;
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
        }

        /**
         * pic_name is kept as Object and passed through untouched, so it may be null or of any
         * type, whereas pic_url and create_time are normalized to "". This type has the same
         * fields as ApprovalRefuelHistoryDetailsBean.DataBean.ImgListBean but is separate, so
         * instances of one cannot be assigned to the other.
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
