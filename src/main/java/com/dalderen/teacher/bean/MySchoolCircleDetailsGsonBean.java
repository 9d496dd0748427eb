/*
 * Holds one record's details: counters, author fields, text and four lists, two typed as
 * PictureListBean and ShareListBean entries and two left as wildcard lists. Every member is a
 * plain getter or setter with no null guard or check, so unset references read as null and unset
 * numbers as 0. Lists are stored by reference, not copied. The two nested types are independent
 * holders for the entries of pictureList and shareList.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class MySchoolCircleDetailsGsonBean {

    private int circlesId;
    /**
     * circlesLike is an independent counter; no method derives it from any list.
     */
    private int circlesLike;
    private int classId;
    /**
     * commentNum is stored separately from commentList, and nothing keeps it equal to that list's
     * size.
     */
    private int commentNum;
    private String content;
    private int createPepole;
    private String createTime;
    private String headPic;
    private int isDel;
    private String loginName;
    /**
     * Declared double while every other numeric field is int; code branching on it must compare it
     * as a double or cast it first, since a Java switch cannot take a double.
     */
    private double type;
    private int userType;
    /**
     * Wildcard element type: readers get Object elements and must cast, and the setters accept a
     * list of any element type without checking.
     */
    private List<?> awesomeList;
    private List<?> commentList;
    private List<PictureListBean> pictureList;
    private List<ShareListBean> shareList;

    public List<?> getAwesomeList() {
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
        return commentList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public int getCreatePepole() {
        return createPepole;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getLoginName() {
        return loginName;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public List<ShareListBean> getShareList() {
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
     * Entry of pictureList. It carries its own circlesId, stored independently of the outer
     * circlesId, and nothing here checks that the two match.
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
            return createTime;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getPictureId() {
            return pictureId;
        }

        public String getPictureName() {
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
     * Entry of shareList; id reads 0 and the String fields read null when never set.
     */
    public static class ShareListBean {

        private String createTime;
        private String fileName;
        private String fileUrl;
        private int id;

        public String getCreateTime() {
            return createTime;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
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
