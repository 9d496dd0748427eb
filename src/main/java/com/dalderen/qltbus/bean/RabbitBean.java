/*
 * Holds one string, signId, exposed through the student_card_num accessors; null reads back as "".
 */
package com.dalderen.qltbus.bean;

public class RabbitBean {
    private String signId;

    public String getStudent_card_num() {
        return signId == null ? "" : signId;
    }

    public void setStudent_card_num(String signId) {
        this.signId = signId == null ? "" : signId;
    }
}
