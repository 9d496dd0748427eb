/*
 * Pairs a name with a price, both as text; the constructor stores them as passed, null included,
 * while the getters and setters replace null with "".
 */
package com.dalderen.teacher.bean;

public class BillsBean {
    private String name;
    private String price;

    public BillsBean(String name, String price) {
        this.name=name;
        this.price=price;
    }


    public String getName() {
        return name==null ? "":name;
    }

    public String getPrice() {
        return price==null ? "":price;
    }

    public void setName(String name) {
        this.name = name==null ? "":name;
    }

    public void setPrice(String price) {
        this.price = price==null ? "":price;
    }
}
