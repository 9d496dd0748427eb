/*
 * Chooses the media a capture or album pick works with.
 */
package mediatype;

/**
 * 媒体类型：图片、视频，或两者都可
 */
public enum MediaType {
    PHOTO,
    VIDEO,
    ALL
}
