/*
 * Stand-in for ML Kit face mesh detection's FaceMeshDetector, whose native face model can't be
 * had here. It takes the subject in front of a plain background for the face: the pixels that
 * differ clearly from the colour of the frame's corners, and reports their bounding box (in the
 * upright frame) as one face, or no face when there are none. It computes no mesh points.
 */
package com.google.mlkit.vision.facemesh;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceMeshDetector implements Closeable {

    public static final int COLOUR_DISTANCE = 48;

    private final FaceMeshDetectorOptions options;
    private boolean closed;

    FaceMeshDetector(FaceMeshDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FaceMesh>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            return Tasks.forException(new IllegalArgumentException("Only bitmap frames are read by this stand-in"));
        }
        Rect box = subjectBounds(bitmap);
        if (box == null) {
            return Tasks.forResult(Collections.emptyList());
        }
        box = upright(box, bitmap.getWidth(), bitmap.getHeight(), image.getRotationDegrees());
        List<FaceMesh> faces = new ArrayList<>();
        faces.add(new FaceMesh(box));
        return Tasks.forResult(faces);
    }

    /**
     * The box in the frame turned clockwise by the rotation.
     */
    static Rect upright(Rect box, int width, int height, int rotationDegrees) {
        switch (rotationDegrees) {
            case 90:
                return new Rect(height - box.bottom, box.left, height - box.top, box.right);
            case 180:
                return new Rect(width - box.right, height - box.bottom, width - box.left, height - box.top);
            case 270:
                return new Rect(box.top, width - box.right, box.bottom, width - box.left);
            default:
                return box;
        }
    }

    static Rect subjectBounds(Bitmap bitmap) {
        int background = bitmap.getPixel(0, 0);
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                int distance = Math.abs(Color.red(pixel) - Color.red(background))
                        + Math.abs(Color.green(pixel) - Color.green(background))
                        + Math.abs(Color.blue(pixel) - Color.blue(background));
                if (distance > COLOUR_DISTANCE) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return right < 0 ? null : new Rect(left, top, right + 1, bottom + 1);
    }

    @Override
    public void close() {
        closed = true;
    }
}
