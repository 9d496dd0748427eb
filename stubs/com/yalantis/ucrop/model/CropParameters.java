// Stand-in for uCrop's CropParameters (com.yalantis:ucrop), not served by the registry.
package com.yalantis.ucrop.model;

import android.graphics.Bitmap;
import android.net.Uri;

/** How to write a crop: the largest size, the format and quality, and the files. */
public class CropParameters {
    private final int maxResultImageSizeX;
    private final int maxResultImageSizeY;
    private final Bitmap.CompressFormat compressFormat;
    private final int compressQuality;
    private final String imageInputPath;
    private final String imageOutputPath;
    private final ExifInfo exifInfo;
    private Uri contentImageInputUri;
    private Uri contentImageOutputUri;

    public CropParameters(int maxResultImageSizeX, int maxResultImageSizeY, Bitmap.CompressFormat compressFormat,
                          int compressQuality, String imageInputPath, String imageOutputPath, ExifInfo exifInfo) {
        this.maxResultImageSizeX = maxResultImageSizeX;
        this.maxResultImageSizeY = maxResultImageSizeY;
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
        this.imageInputPath = imageInputPath;
        this.imageOutputPath = imageOutputPath;
        this.exifInfo = exifInfo;
    }

    public int getMaxResultImageSizeX() {
        return maxResultImageSizeX;
    }

    public int getMaxResultImageSizeY() {
        return maxResultImageSizeY;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public String getImageInputPath() {
        return imageInputPath;
    }

    public String getImageOutputPath() {
        return imageOutputPath;
    }

    public ExifInfo getExifInfo() {
        return exifInfo;
    }

    public Uri getContentImageInputUri() {
        return contentImageInputUri;
    }

    public void setContentImageInputUri(Uri contentImageInputUri) {
        this.contentImageInputUri = contentImageInputUri;
    }

    public Uri getContentImageOutputUri() {
        return contentImageOutputUri;
    }

    public void setContentImageOutputUri(Uri contentImageOutputUri) {
        this.contentImageOutputUri = contentImageOutputUri;
    }
}
