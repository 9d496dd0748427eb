/*
 * Plain mutable holder for one discount entry, with amounts and rates as doubles, counts and ids
 * as ints, and three text fields. Getters for the text fields return an empty string in place of
 * null, so callers can read them without null checks. The numeric fields read as zero until set.
 */
package com.demo.module_yyt_public.bean.bill;

public class DiscountItemBean {

    private double amount;
    private String company;
    private double discountRate;
    private int discountType;
    private int id;
    private String name;
    private int num;
    private double sumAmount;
    private String tearmMonth;


    public double getAmount() {
        return amount;
    }

    /**
     * company may still hold null inside the bean, because setCompany stores its argument as
     * given; only this getter substitutes the empty string.
     */
    public String getCompany() {
        return company == null ? "" : company;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public int getDiscountType() {
        return discountType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getNum() {
        return num;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public String getTearmMonth() {
        return tearmMonth == null ? "" : tearmMonth;
    }


    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        // Unlike setCompany and setTearmMonth, this setter replaces a null name when storing it,
        // so the field stays non-null after any call.
        this.name = name==null?"":name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setTearmMonth(String tearmMonth) {
        this.tearmMonth = tearmMonth;
    }
}
