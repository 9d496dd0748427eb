/*
 * Holds the capture options, set through a chained Builder. The Builder writes into one
 * CameraConfig created with it, and build returns that same instance. Setter calls made after
 * build therefore still change the object already returned.
 */
package config;

import mediatype.MediaType;

/**
 * 拍摄配置
 */
public class CameraConfig {
    public boolean showCamera;
    public boolean enableCrop;
    /**
     * Without a mediaType call the capture is PHOTO. The booleans default to false, outputPath to
     * null and cropSize to 0.
     */
    public MediaType mediaType = MediaType.PHOTO;
    public String outputPath;
    public int cropSize;

    public static class Builder {
        private final CameraConfig config = new CameraConfig();

        public Builder showCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder enableCrop(boolean enableCrop) {
            config.enableCrop = enableCrop;
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            config.mediaType = mediaType;
            return this;
        }

        public Builder outputPath(String outputPath) {
            config.outputPath = outputPath;
            return this;
        }

        public Builder cropSize(int cropSize) {
            config.cropSize = cropSize;
            return this;
        }

        public CameraConfig build() {
            return config;
        }
    }
}
