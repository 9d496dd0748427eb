/*
 * Stand-in for CameraX's androidx.camera.core.ImageInfo (androidx.camera is not served here):
 * the rotation a frame needs to be upright.
 */
package androidx.camera.core;

public interface ImageInfo {

    int getRotationDegrees();
}
