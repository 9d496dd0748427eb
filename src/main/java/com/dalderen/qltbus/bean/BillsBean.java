/*
 * Name and price pair built through its constructor; the constructor stores its arguments as
 * given, including null, but both getters return an empty string in that case.
 */
package com.dalderen.qltbus.bean;

public class BillsBean {

    private String name;
    private String price;

    public BillsBean(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
    }
}
