/*
 * Data holder pairing an int code and a message with a single DataBean record of id, car name,
 * plate, card number and money. Every String getter and setter swaps null for an empty string, so
 * only getData can yield null.
 */
package com.dalderen.qltbus.bean;

public class ApprovalReturnCardMsgBean {

    private int code;
    private String msg;
    /**
     * Not defaulted: getData returns null if unset, so check it before reading the record's
     * fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String car_name;
        private String num_plate;
        private String card_num;
        /**
         * Kept as a String, not a number, so any arithmetic needs parsing by the caller, and an
         * unset value reads as an empty string, which will not parse.
         */
        private String money;

        public int getId() {
            return id;
        }

        public String getCar_name() {
            return car_name == null ? "" : car_name;
        }

        public String getNum_plate() {
            return num_plate == null ? "" : num_plate;
        }

        public String getCard_num() {
            return card_num == null ? "" : card_num;
        }

        public String getMoney() {
            return money == null ? "" : money;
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

        public void setCard_num(String card_num) {
            this.card_num = card_num == null ? "" : card_num;
        }

        public void setMoney(String money) {
            this.money = money == null ? "" : money;
        }
    }
}
