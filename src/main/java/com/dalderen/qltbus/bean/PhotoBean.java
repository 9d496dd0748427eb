/*
 * Groups several handles to one image: a Bitmap, a Uri, a File, a path and a name; nothing ties
 * them together, so setting one leaves the others unchanged.
 */
package com.dalderen.qltbus.bean;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class PhotoBean {
    private Bitmap bitmap;
    private Uri uri;
    private File file;
    private String path;
    private String name;

    /**
     * bitmap, uri and file may read back null, while getName and getPath never return null.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
