/*
 * Holds one file record: an int id and fileType, two text fields mapped to "" on read and write,
 * and six Object fields stored as given. Implementing Serializable lets instances be written with
 * Java object serialization.
 */
package com.dalderen.teacher.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives one from the class's members, so adding
 * or removing a member changes it and bytes written earlier cannot be read back.
 */
public class FileListBean implements Serializable {

    /**
     * Object fields keep whatever is assigned; serializing the bean throws
     * NotSerializableException if one of them holds an object whose class is not serializable.
     */
    private Object alterPeople;
    private Object alterTime;
    private Object createPeople;
    private Object createTime;
    private int id;
    private Object isDel;
    private Object standId;
    private String fileName;
    private int fileType;
    private String fileUrl;

    public Object getAlterPeople() {
        return alterPeople;
    }

    public Object getAlterTime() {
        return alterTime;
    }

    public Object getCreatePeople() {
        return createPeople;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public Object getIsDel() {
        return isDel;
    }

    public Object getStandId() {
        return standId;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public void setAlterPeople(Object alterPeople) {
        this.alterPeople = alterPeople;
    }

    public void setAlterTime(Object alterTime) {
        this.alterTime = alterTime;
    }

    public void setCreatePeople(Object createPeople) {
        this.createPeople = createPeople;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(Object isDel) {
        this.isDel = isDel;
    }

    public void setStandId(Object standId) {
        this.standId = standId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl == null ? "" : fileUrl;
    }
}
