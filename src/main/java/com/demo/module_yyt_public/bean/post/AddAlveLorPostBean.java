package com.demo.module_yyt_public.bean.post;

/**
 * Body of saving an experience essay: a draft (isRelease 0) or a release (isRelease 1), new (id
 * null) or edited. photoUrl and notifyPeopleId are comma-joined lists.
 */
public class AddAlveLorPostBean {
    private Integer id;
    private String title;
    private String content;
    private int isRelease;
    private int edit;
    private String photoUrl;
    private String notifyPeopleId;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsRelease(int isRelease) {
        this.isRelease = isRelease;
    }

    public void setEdit(int edit) {
        this.edit = edit;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setNotifyPeopleId(String notifyPeopleId) {
        this.notifyPeopleId = notifyPeopleId;
    }
}
