// Stand-in for uCrop's ExifInfo (com.yalantis:ucrop), not served by the registry.
package com.yalantis.ucrop.model;

/** The source image's EXIF orientation, as the rotation in degrees and the flip it stands for. */
public class ExifInfo {
    private final int exifOrientation;
    private final int exifDegrees;
    private final int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    public int getExifDegrees() {
        return exifDegrees;
    }

    public int getExifTranslation() {
        return exifTranslation;
    }
}
