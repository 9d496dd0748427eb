/*
 * Holds one student's payment state as flat fields with no nested types: text fields such as
 * tipMessage, termMonth, stuName, revenueItemNames and revenueOrder, plus int flags for overdue
 * states. Setters store values unchanged, including null. Each String getter maps a null field to
 * "", so text read back is never null.
 */
package com.dalderen.family.bean;

public class StudentPayBean {

    private String tipMessage;
    private String termMonth;
    /**
     * Reads 0 until setId is called, since it is a primitive int.
     */
    private int id;
    /**
     * isOverdue, lockAppOverdue and isPayOverdue are independent ints; nothing here derives one
     * from another, and a flag that was never set reads 0.
     */
    private int isOverdue;
    private int lockAppOverdue;
    private int isPayOverdue;
    private String stuName;
    private String revenueItemNames;
    private String  revenueOrder;

    public String getTipMessage() {
        return tipMessage == null ? "" : tipMessage;
    }

    public String getTermMonth() {
        return termMonth == null ? "" : termMonth;
    }

    public int getId() {
        return id;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public int getLockAppOverdue() {
        return lockAppOverdue;
    }

    public int getIsPayOverdue() {
        return isPayOverdue;
    }

    public String getStuName() {
        return stuName == null ? "" : stuName;
    }

    public String getRevenueItemNames() {
        return revenueItemNames == null ? "" : revenueItemNames;
    }

    public String getRevenueOrder() {
        return revenueOrder == null ? "" : revenueOrder;
    }

    public void setRevenueItemNames(String revenueItemNames) {
        this.revenueItemNames = revenueItemNames;
    }

    public void setRevenueOrder(String revenueOrder) {
        this.revenueOrder = revenueOrder;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setTermMonth(String termMonth) {
        this.termMonth = termMonth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setLockAppOverdue(int lockAppOverdue) {
        this.lockAppOverdue = lockAppOverdue;
    }

    public void setIsPayOverdue(int isPayOverdue) {
        this.isPayOverdue = isPayOverdue;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
