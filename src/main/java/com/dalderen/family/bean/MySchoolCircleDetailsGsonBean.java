/*
 * Holds the fields of one circle post for a details view: ids and counters, text fields, and four
 * lists, of which pictures and shares have typed element classes. Setters store what they receive
 * with no checks or copies. Getters never return null for strings or lists. A null String reads as
 * "", and a null list reads as a new empty ArrayList that is not stored back, so adding to that
 * returned list is lost, while adding to a list that was set changes this bean. Unset int and
 * double fields read as 0.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class MySchoolCircleDetailsGsonBean {

    private int circlesLike;
    private int classId;
    private int commentNum;
    private String content;
    private int createPepole;
    private String createTime;
    private String headPic;
    private int isDel;
    private String loginName;
    /**
     * type is a double here, while the post item in MySchoolcircleBean keeps its type as an
     * untyped Object, so values do not carry over between the two without conversion.
     */
    private double type;
    private int userType;
    private int circlesId;

    /**
     * The wildcard element type means callers can read items only as Object and cannot add
     * anything except null through this reference; commentList below has the same limit.
     */
    private List<?> awesomeList;

    private List<?> commentList;

    private List<PictureListBean> pictureList;

    private List<ShareListBean> shareList;

    public List<?> getAwesomeList() {
        // A null field yields a fresh empty list on every call, so two calls give two distinct
        // lists and neither is remembered.
        if (awesomeList == null) return new ArrayList<>();
        return awesomeList;
    }

    public int getCirclesId() {
        return circlesId;
    }

    public int getCirclesLike() {
        return circlesLike;
    }

    public int getClassId() {
        return classId;
    }

    public List<?> getCommentList() {
        if (commentList == null) return new ArrayList<>();
        return commentList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        // An empty string also stands in for a missing value, so after this getter callers cannot
        // tell null from "".
        if (content == null) return "";
        return content;
    }

    public int getCreatePepole() {
        return createPepole;
    }

    public String getCreateTime() {
        if (createTime == null) return "";
        return createTime;
    }

    public String getHeadPic() {
        if (headPic == null) return "";
        return headPic;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getLoginName() {
        if (loginName == null) return "";
        return loginName;
    }

    public List<PictureListBean> getPictureList() {
        if (pictureList == null) return new ArrayList<>();
        return pictureList;
    }

    public List<ShareListBean> getShareList() {
        if (shareList == null) return new ArrayList<>();
        return shareList;
    }

    public double getType() {
        return type;
    }

    public int getUserType() {
        return userType;
    }

    public void setAwesomeList(List<?> awesomeList) {
        this.awesomeList = awesomeList;
    }

    public void setCirclesId(int circlesId) {
        this.circlesId = circlesId;
    }

    public void setCirclesLike(int circlesLike) {
        this.circlesLike = circlesLike;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCommentList(List<?> commentList) {
        this.commentList = commentList;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatePepole(int createPepole) {
        this.createPepole = createPepole;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public void setShareList(List<ShareListBean> shareList) {
        this.shareList = shareList;
    }

    public void setType(double type) {
        this.type = type;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * This is a separate type from the PictureListBean nested in MySchoolcircleBean: it has the
     * same simple name but no status or type fields and does not implement Serializable, so the
     * import decides which one a caller gets.
     */
    public static class PictureListBean {
        private int circlesId;
        private int createPeople;
        private String createTime;
        private String picUrl;
        private int pictureId;
        private String pictureName;

        public int getCirclesId() {
            return circlesId;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            if (createTime == null) return "";
            return createTime;
        }

        public String getPicUrl() {
            if (picUrl == null) return "";
            return picUrl;
        }

        public int getPictureId() {
            return pictureId;
        }

        public String getPictureName() {
            if (pictureName == null) return "";
            return pictureName;
        }

        public void setCirclesId(int circlesId) {
            this.circlesId = circlesId;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPictureId(int pictureId) {
            this.pictureId = pictureId;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }
    }

    /**
     * A share attachment with only four fields; the post-list variant in MySchoolcircleBean also
     * carries content, loadUrl, title and type.
     */
    public static class ShareListBean {
        private String createTime;
        private String fileName;
        private String fileUrl;
        private int id;

        public String getCreateTime() {
            if (createTime == null) return "";
            return createTime;
        }

        public String getFileName() {
            if (fileName == null) return "";
            return fileName;
        }

        public String getFileUrl() {
            if (fileUrl == null) return "";
            return fileUrl;
        }

        public int getId() {
            return id;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
