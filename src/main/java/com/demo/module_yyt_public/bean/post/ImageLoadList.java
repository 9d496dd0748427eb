package com.demo.module_yyt_public.bean.post;

/** An uploaded picture of a family member's card: its address. */
public class ImageLoadList {

    private String filePath;

    public ImageLoadList(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
