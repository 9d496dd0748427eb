package com.dalderen.lib_yyt_commonRes.bean;

import android.graphics.Bitmap;

/**
 * One cell of a picture grid: a picked image (as a bitmap, or a local path / web address with its
 * media type, 2 being a video) or, with have false, the "add" cell at the end of the grid.
 */
public class ImageListBean {

    private Bitmap img;
    private String imgUrl;
    private boolean have;
    private boolean net;
    private int type;

    public ImageListBean(Bitmap img, boolean have) {
        this.img = img;
        this.have = have;
    }

    /**
     * net true: imgUrl is a web address already on the server.
     */
    public ImageListBean(String imgUrl, boolean have, boolean net) {
        this.imgUrl = imgUrl;
        this.have = have;
        this.net = net;
    }

    public ImageListBean(String imgUrl, boolean have, int type) {
        this.imgUrl = imgUrl;
        this.have = have;
        this.type = type;
    }

    public Bitmap getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isHave() {
        return have;
    }

    public boolean isNet() {
        return net;
    }

    public int getType() {
        return type;
    }

    /**
     * The picture a video cell shows: its first frame, which the image loader takes from the
     * video's own path.
     */
    public String getFirstImg() {
        return imgUrl;
    }
}
