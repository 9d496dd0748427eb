/*
 * Holds one certificate as a mutable bean that a form fills through setters and a serializer
 * writes out. Unlike the answer beans, its getters return fields as stored, so every text field
 * except zjType may read null until it is set. zjType starts as "" and the picture list as an
 * empty ArrayList, so both read non-null on a fresh object, yet each setter can replace them with
 * null.
 */
package com.demo.module_yyt_public.bean.post;

import java.util.ArrayList;
import java.util.List;

/** One certificate of a staff member (the archive's zjInfo JSON): type code "0"-"7", name, number, issue and expiry dates, issuer, remark and its picture. */
public class CardInfo {

    private String zjType = "";
    private String zjName;
    private String zjCode;
    private String fzTime;
    private String yxTime;
    private String organize;
    private String remark;
    /**
     * setUploadListImg3 stores the given list itself, so later changes by the caller show up here
     * and the getter hands out that same live list.
     */
    private List<CardInfoFile> uploadListImg3 = new ArrayList<>();

    public String getZjType() {
        return zjType;
    }

    public void setZjType(String zjType) {
        this.zjType = zjType;
    }

    public String getZjName() {
        return zjName;
    }

    public void setZjName(String zjName) {
        this.zjName = zjName;
    }

    public String getZjCode() {
        return zjCode;
    }

    public void setZjCode(String zjCode) {
        this.zjCode = zjCode;
    }

    public String getFzTime() {
        return fzTime;
    }

    public void setFzTime(String fzTime) {
        this.fzTime = fzTime;
    }

    public String getYxTime() {
        return yxTime;
    }

    public void setYxTime(String yxTime) {
        this.yxTime = yxTime;
    }

    public String getOrganize() {
        return organize;
    }

    public void setOrganize(String organize) {
        this.organize = organize;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CardInfoFile> getUploadListImg3() {
        return uploadListImg3;
    }

    public void setUploadListImg3(List<CardInfoFile> uploadListImg3) {
        this.uploadListImg3 = uploadListImg3;
    }

    /** An uploaded picture of the certificate. */
    public static class CardInfoFile {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
