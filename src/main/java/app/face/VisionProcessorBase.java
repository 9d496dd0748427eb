package app.face;

import android.content.Context;

import androidx.camera.core.ImageProxy;

import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;

/**
 * Runs a detector on each camera frame and hands its result to the subclass on the main thread.
 * After stop, frames are no longer read and results still on their way are dropped.
 */
public abstract class VisionProcessorBase<T> implements FrameAnalyzer {

    public final Context context;
    public final ShutdownExecutor executor = new ShutdownExecutor(TaskExecutors.MAIN_THREAD);
    public boolean isShutdown;

    public VisionProcessorBase(Context context) {
        this.context = context;
    }

    @Override
    public void analyze(ImageProxy image, GraphicOverlay overlay) {
        if (isShutdown) {
            image.close();
            return;
        }
        InputImage inputImage = InputImage.fromBitmap(image.toBitmap(), image.getImageInfo().getRotationDegrees());
        processImage(inputImage)
                .addOnSuccessListener(executor, result -> onResult(result, overlay))
                .addOnFailureListener(executor, this::logError)
                // The frame goes back to the camera whatever the outcome, once the detector is done with it.
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> image.close());
    }

    @Override
    public void stop() {
        executor.shutdown();
        isShutdown = true;
    }

    public abstract Task<T> processImage(InputImage image);

    public abstract void onResult(T result, GraphicOverlay graphicOverlay);

    public abstract void logError(Exception e);
}
