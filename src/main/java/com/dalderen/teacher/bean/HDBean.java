/*
 * Holds one record with counters, price, paging and ownership fields plus a list of FileListBean
 * entries. Every member is a plain getter or setter, and no field is derived from another. The
 * text accessors for alterTime, content, cover, createTime and standName turn null into an empty
 * string on both read and write. getSummary, setFileList and the Object-typed fields pass values
 * through unchanged, so those can still hold or return null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class HDBean {

    /**
     * Typed as Object, like createPeople, html and standardId; the value is kept in whatever form
     * it was assigned, so numeric or text use needs a type check first.
     */
    private Object alterPeople;
    private String alterTime;
    private int companyId;
    private String content;
    private String cover;
    private Object createPeople;
    private String createTime;
    private int downloadNum;
    /**
     * May hold null internally; only getFileList hides that from callers.
     */
    private List<FileListBean> fileList;
    private Object html;
    private int id;
    private int isDel;
    private int pageNum;
    private int pageSize;
    private int parentId;
    /**
     * Held as a double, so fractional amounts are stored with binary floating-point precision.
     */
    private double price;
    private int readNum;
    private int schoolId;
    private String standName;
    private Object standardId;
    private int status;
    private String summary;
    private int type;

    public Object getAlterPeople() {
        return alterPeople;
    }

    public String getAlterTime() {
        return alterTime == null  ? "" : alterTime;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getContent() {
        return content == null  ? "" : content;
    }

    public String getCover() {
        return cover  == null  ? "" : cover;
    }

    public Object getCreatePeople() {
        return createPeople;
    }

    public String getCreateTime() {
        return createTime  == null  ? "" : createTime;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    /**
     * When unset, a new empty ArrayList is returned on each call and is not stored, so items added
     * to it are lost; after setFileList(x), the same x is returned and changes to it show in the
     * bean.
     */
    public List<FileListBean> getFileList() {
        return fileList == null  ? new ArrayList<>() : fileList;
    }

    public Object getHtml() {
        return html;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getParentId() {
        return parentId;
    }

    public double getPrice() {
        return price;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getStandName() {
        return standName == null  ? "" : standName;
    }

    public Object getStandardId() {
        return standardId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Unlike the other text getters, this returns the field directly, so it gives null until
     * setSummary receives a non-null string.
     */
    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }

    public void setAlterPeople(Object alterPeople) {
        this.alterPeople = alterPeople;
    }

    public void setAlterTime(String alterTime) {
        this.alterTime = alterTime  == null  ? "" : alterTime;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setContent(String content) {
        this.content = content  == null  ? "" : content;
    }

    public void setCover(String cover) {
        this.cover = cover  == null  ? "" : cover;
    }

    public void setCreatePeople(Object createPeople) {
        this.createPeople = createPeople;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime  == null  ? "" : createTime;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    /**
     * Stores the reference as given, including null; null becomes an empty list only when read.
     */
    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public void setHtml(Object html) {
        this.html = html;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setStandName(String standName) {
        this.standName = standName  == null  ? "" : standName;
    }

    public void setStandardId(Object standardId) {
        this.standardId = standardId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(int type) {
        this.type = type;
    }


}
