// Stand-in for uCrop's BitmapCropTask (com.yalantis:ucrop), not served by the registry:
// cuts the crop frame out of the shown bitmap, scales it down to the largest size and writes it out.
package com.yalantis.ucrop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.CropParameters;
import com.yalantis.ucrop.model.ImageState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapCropTask extends AsyncTask<Void, Void, Throwable> {
    private final Context context;
    private Bitmap viewBitmap;
    private final ImageState imageState;
    private final CropParameters cropParameters;
    private final BitmapCropCallback callback;
    private int offsetX;
    private int offsetY;
    private int croppedWidth;
    private int croppedHeight;

    public BitmapCropTask(Context context, Bitmap viewBitmap, ImageState imageState, CropParameters cropParameters,
                          BitmapCropCallback callback) {
        this.context = context;
        this.viewBitmap = viewBitmap;
        this.imageState = imageState;
        this.cropParameters = cropParameters;
        this.callback = callback;
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        if (viewBitmap == null || viewBitmap.isRecycled()) return new NullPointerException("ViewBitmap is null or recycled");
        if (imageState.getCurrentImageRect().isEmpty()) return new NullPointerException("CurrentImageRect is empty");
        try {
            crop();
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    private void crop() throws IOException {
        if (imageState.getCurrentAngle() != 0) {
            Matrix rotation = new Matrix();
            rotation.setRotate(imageState.getCurrentAngle(), viewBitmap.getWidth() / 2f, viewBitmap.getHeight() / 2f);
            viewBitmap = Bitmap.createBitmap(viewBitmap, 0, 0, viewBitmap.getWidth(), viewBitmap.getHeight(), rotation, true);
        }
        // The frame in bitmap pixels: relative to the shown image, divided by its scale.
        RectF crop = imageState.getCropRect();
        RectF image = imageState.getCurrentImageRect();
        float scale = imageState.getCurrentScale();
        offsetX = Math.max(0, Math.round((crop.left - image.left) / scale));
        offsetY = Math.max(0, Math.round((crop.top - image.top) / scale));
        croppedWidth = Math.min(Math.round(crop.width() / scale), viewBitmap.getWidth() - offsetX);
        croppedHeight = Math.min(Math.round(crop.height() / scale), viewBitmap.getHeight() - offsetY);
        Bitmap cropped = Bitmap.createBitmap(viewBitmap, offsetX, offsetY, croppedWidth, croppedHeight);

        int maxX = cropParameters.getMaxResultImageSizeX();
        int maxY = cropParameters.getMaxResultImageSizeY();
        if (maxX > 0 && maxY > 0 && (croppedWidth > maxX || croppedHeight > maxY)) {
            float resize = Math.min((float) maxX / croppedWidth, (float) maxY / croppedHeight);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(croppedWidth * resize)),
                    Math.max(1, Math.round(croppedHeight * resize)), true);
        }
        croppedWidth = cropped.getWidth();
        croppedHeight = cropped.getHeight();

        Uri output = cropParameters.getContentImageOutputUri() != null ? cropParameters.getContentImageOutputUri()
                : Uri.fromFile(new File(cropParameters.getImageOutputPath()));
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : context.getContentResolver().openOutputStream(output)) {
            if (out == null) throw new IOException("cannot write " + output);
            cropped.compress(cropParameters.getCompressFormat(), cropParameters.getCompressQuality(), out);
        }
    }

    @Override
    protected void onPostExecute(Throwable t) {
        if (callback == null) return;
        if (t == null) {
            Uri result = cropParameters.getContentImageOutputUri() != null ? cropParameters.getContentImageOutputUri()
                    : Uri.fromFile(new File(cropParameters.getImageOutputPath()));
            callback.onBitmapCropped(result, offsetX, offsetY, croppedWidth, croppedHeight);
        } else {
            callback.onCropFailure(t);
        }
    }
}
