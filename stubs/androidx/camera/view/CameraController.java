/*
 * Stand-in for CameraX's androidx.camera.view.CameraController (androidx.camera is not served, and
 * no camera device can be had here): it keeps the chosen lens and the frame analyzer, hands the
 * analyzer the frames given to deliverFrame (none come from a device), and takes a photo by writing
 * a plain grey 720x1280 JPEG to the requested file, then reports it saved on the given executor (or
 * the error if the file can't be written).
 */
package androidx.camera.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public abstract class CameraController {

    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private Executor analyzerExecutor;
    private ImageAnalysis.Analyzer analyzer;

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    public void clearImageAnalysisAnalyzer() {
        this.analyzerExecutor = null;
        this.analyzer = null;
    }

    /** A camera frame, as the device would deliver it; goes to the analyzer if one is set. */
    public void deliverFrame(ImageProxy frame) {
        ImageAnalysis.Analyzer current = analyzer;
        Executor executor = analyzerExecutor;
        if (current == null || executor == null) {
            frame.close();
            return;
        }
        executor.execute(() -> current.analyze(frame));
    }

    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        File file = options.getFile();
        Bitmap photo = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, e.getMessage(), e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        Uri saved = Uri.fromFile(file);
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(saved)));
    }
}
