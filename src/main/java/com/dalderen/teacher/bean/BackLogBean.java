/*
 * One backlog message item, built in full by its ten-argument constructor. The constructor stores
 * its String arguments as given, nulls included, and every String getter except getApproveInstId
 * replaces null with "" on read. messageType, oldId, approveInstId and approveTypeCode have no
 * setters, so they keep their constructor values for the object's life.
 */
package com.dalderen.teacher.bean;

public class BackLogBean {

    /**
     * Argument order matters: id, readAudit, title, content, url, createDate, messageType, oldId,
     * approveInstId, approveTypeCode; none of the Strings are null-checked here.
     */
    public BackLogBean(int id,int readAudit, String messageTitle, String messageContent, String messageUrl, String createDate, String messageType,int oldId,String approveInstId,int approveTypeCode) {
        this.id = id;
        this.readAudit = readAudit;
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.messageUrl = messageUrl;
        this.createDate = createDate;
        this.messageType = messageType;
        this.oldId= oldId;
        this.approveInstId = approveInstId;
        this.approveTypeCode = approveTypeCode;
    }

    private int id;
    private int readAudit;
    private String messageTitle;
    private String messageContent;
    private String messageUrl;
    private String createDate;
    private String messageType;
    private int oldId;
    private String approveInstId;
    private int approveTypeCode;

    /**
     * Setters store values raw, null included; only the getters below do the null masking.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setReadAudit(int readAudit) {
        this.readAudit = readAudit;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Unlike the other String getters, this has no null fallback and returns null if null was
     * passed to the constructor.
     */
    public String getApproveInstId() {
        return approveInstId;
    }

    public int getApproveTypeCode() {
        return approveTypeCode;
    }

    public String getCreateDate() {
        return createDate ==null?"":createDate;
    }

    public int getId() {
        return id;
    }

    public String getMessageContent() {
        return messageContent ==null?"":messageContent;
    }

    public String getMessageTitle() {
        return messageTitle ==null?"":messageTitle;
    }

    public String getMessageType() {
        return messageType ==null?"":messageType;
    }

    public String getMessageUrl() {
        return messageUrl ==null?"":messageUrl;
    }

    public int getOldId() {
        return oldId;
    }

    public int getReadAudit() {
        return readAudit;
    }
}
