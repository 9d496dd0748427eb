/*
 * Starts camera capture or album picking from an Activity, returns file paths through
 * PickCallback, and routes image display to a pluggable loader. Both flows register a one-shot
 * ActivityResultLauncher under a fixed key, launch it, and unregister it when the result comes
 * back. Album picks copy the chosen Uris into the cache directory. Camera shots write to a
 * FileProvider Uri for a new timestamped file.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.dalderen.lib_yyt_commonRes.utils.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.mediapicker.PickRequest;
import callback.PickCallback;
import config.CameraConfig;
import config.MediaConfig;
import mediapicker.PickMultipleContract;
import mediatype.MediaType;

/**
 * 媒体选择入口：拍摄、相册选择，以及相册里图片的加载方式
 */
public class MediaManager {

    /**
     * 图片加载方式（由使用方设置，如 Glide）
     */
    public interface ImageLoader {
        void loadImage(Context context, String url, ImageView imageView);
    }

    private static final MediaManager INSTANCE = new MediaManager();

    private ImageLoader imageLoader;
    /**
     * Each openAlbum call replaces this, so getConfig returns the last album settings, or the
     * defaults before any.
     */
    private MediaConfig config = new MediaConfig();

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        if (imageLoader != null) {
            imageLoader.loadImage(context, url, imageView);
        } else {
            // Without a loader set, url is treated as a local file path.
            imageView.setImageURI(Uri.fromFile(new File(url)));
        }
    }

    public MediaConfig getConfig() {
        return config;
    }

    public static CameraConfig.Builder cameraBuilder() {
        return new CameraConfig.Builder();
    }

    public static MediaConfig.Builder mediaConfigBuilder() {
        return new MediaConfig.Builder();
    }

    /**
     * 拍照（或录像）到 outputPath 下的新文件，成功后回调该文件路径
     */
    public static void openCamera(Activity activity, CameraConfig config, PickCallback callback) {
        File dir = new File(config.outputPath);
        dir.mkdirs();
        boolean video = config.mediaType == MediaType.VIDEO;
        // The file is named by the current time in milliseconds, with .mp4 for VIDEO and .jpg for
        // PHOTO or ALL.
        File output = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        // The authority is the package name plus .fileProvider; getUriForFile throws unless a
        // provider with that authority is declared.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", output);
        ActivityResultContract<Uri, Boolean> contract = video
                ? new ActivityResultContracts.CaptureVideo() : new ActivityResultContracts.TakePicture();
        launchOnce((ComponentActivity) activity, "media_camera", contract, uri, saved -> {
            // saved is false or null when the user backs out, and then the callback is not called.
            if (Boolean.TRUE.equals(saved)) {
                List<String> paths = new ArrayList<>();
                paths.add(output.getAbsolutePath());
                callback.onPicked(paths);
            }
        });
    }

    /**
     * 从相册选择，选中的文件复制到 cachePath 下，回调复制后的路径
     */
    public static void openAlbum(Activity activity, MediaConfig config, PickCallback callback) {
        INSTANCE.config = config;
        // A single-select config caps the request at 1, which PickMultipleContract serves with the
        // single picker; multiSelect with maxCount 9 allows 9.
        PickRequest request = new PickRequest(PickRequest.Companion.mimeTypeOf(config.mediaType),
                config.multiSelect ? config.maxCount : 1);
        launchOnce((ComponentActivity) activity, "media_album", new PickMultipleContract(), request, uris -> {
            // Fewer picks than minCount, including a cancel's empty list, end with no callback.
            if (uris.size() < config.minCount) {
                return;
            }
            new File(config.cachePath).mkdirs();
            List<String> paths = FileHelper.INSTANCE.copyUrisToPaths(new ArrayList<>(uris), config.cachePath + "/album");
            callback.onPicked(paths);
        });
    }

    private static <I, O> void launchOnce(ComponentActivity activity, String key, ActivityResultContract<I, O> contract,
                                          I input, androidx.activity.result.ActivityResultCallback<O> callback) {
        // Registering on the registry with an explicit key works after the Activity has started.
        // The one-element array lets the result lambda reach the launcher, which is created after
        // the lambda.
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<I> launcher = activity.getActivityResultRegistry().register(key, contract, result -> {
            // Unregistering on the result frees the key for the next call that uses the same key.
            holder[0].unregister();
            callback.onActivityResult(result);
        });
        holder[0] = launcher;
        launcher.launch(input);
    }
}
