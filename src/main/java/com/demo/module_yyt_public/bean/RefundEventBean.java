/*
 * Carries the values one refund page request needs: a String type plus Integer year, month,
 * termNum, classId, stuId, value, refundType and reviewInfo. All are nullable and are set either
 * through the eight-argument constructor or one setter at a time.
 */
package com.demo.module_yyt_public.bean;

/**
 * descrīption 退费页面请求数据bean
 */
public class RefundEventBean {

    private String type;

    private Integer year;

    private Integer classId;

    private Integer stuId;

    private Integer month;

    private Integer value;

    private Integer termNum;

    private Integer refundType;//弹出框类型

    private Integer reviewInfo;

    /**
     * Leaves every field null.
     */
    public RefundEventBean() {
    }

    /**
     * The parameter order puts termNum before value, so new RefundEventBean(y, c, s, m, 1, 2, 3,
     * 4) sets termNum 1, value 2, refundType 3 and reviewInfo 4. type is not a parameter and stays
     * null until setType is called.
     */
    public RefundEventBean(Integer year, Integer classId, Integer stuId, Integer month, Integer termNum, Integer value, Integer refundType, Integer reviewInfo) {
        this.year = year;
        this.classId = classId;
        this.stuId = stuId;
        this.month = month;
        this.value = value;
        this.termNum = termNum;
        this.refundType = refundType;
        this.reviewInfo = reviewInfo;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    /**
     * Integer getters return null for unset fields, so unboxing one into an int throws
     * NullPointerException.
     */
    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }

    public Integer getReviewInfo() {
        return reviewInfo;
    }

    public void setReviewInfo(Integer reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public Integer getStuId() {
        return stuId;
    }

    public void setStuId(Integer stuId) {
        this.stuId = stuId;
    }

    public Integer getTermNum() {
        return termNum;
    }

    public void setTermNum(Integer termNum) {
        this.termNum = termNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
