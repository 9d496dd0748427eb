/*
 * Mutable holder with a plain getter and setter per field and no checks, so any string, null
 * included, and any int are kept as given; PrinterInfoGetter.getPrintingHistory returns a list of
 * these records.
 */
package com.melbebex.www.jcprintersdk.bean;

/**
 * 打印历史：一卷标签（RFID）的标识、可用张数与已用张数；-2 不支持，-3 忙碌
 */
public class PrintingHistoryData {

    private String uuId;
    private int limitNumber;
    private int alreadyUsedNumberl;

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public int getAlreadyUsedNumberl() {
        return alreadyUsedNumberl;
    }

    public void setAlreadyUsedNumberl(int alreadyUsedNumberl) {
        this.alreadyUsedNumberl = alreadyUsedNumberl;
    }
}
