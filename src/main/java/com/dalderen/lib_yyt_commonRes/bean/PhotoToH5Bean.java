package com.dalderen.lib_yyt_commonRes.bean;

/**
 * One uploaded picture or video as handed back to the web page (sent to it as JSON): where it is
 * stored, its type, size in bytes, a video's length in seconds and its first-frame picture.
 */
public class PhotoToH5Bean {

    private String path;
    private String suffix;
    private long size;
    private int timeLong;
    private String firstPic;

    public void setPaht(String path) {
        this.path = path;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    @Override
    public String toString() {
        return "PhotoToH5Bean{path='" + path + "', suffix='" + suffix + "', size=" + size
                + ", timeLong=" + timeLong + ", firstPic='" + firstPic + "'}";
    }
}
