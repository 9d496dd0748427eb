package com.dalderen.lib_yyt_commonRes.bean;

/**
 * One banner picture. jumpType 1 opens the content contentId of type contentType inside the app;
 * otherwise link is opened in the web view.
 */
public class BannerBean {

    private String picture;
    private int jumpType;
    private String contentId;
    private int contentType;
    private String link;

    public String getPicture() {
        return picture;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getLink() {
        return link;
    }
}
