package com.demo.module_yyt_public.bean.post;

/**
 * Body of the online-pay request: the order to pay, its school and the pay channel
 * ("WX_H5" or "ALI_WAP").
 */
public class PayUrlPostJson {
    private String orderNum;
    private int schoolId;
    private String payType;

    public PayUrlPostJson(String orderNum, int schoolId, String payType) {
        this.orderNum = orderNum;
        this.schoolId = schoolId;
        this.payType = payType;
    }
}
