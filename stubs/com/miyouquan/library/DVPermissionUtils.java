// Stand-in for DVPermissionUtils (com.miyouquan.library, no public artifact), written from its one caller
// (the media picker): permission groups, a check, and a runtime request answered through a listener.
package com.miyouquan.library;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class DVPermissionUtils {
    /** Reading the phone's photos and videos (media permissions from Android 13 on). */
    public static final String[] GROUP_STORAGE = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] GROUP_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] GROUP_AUDIO = {Manifest.permission.RECORD_AUDIO};

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /** The permissions of all the groups, each once, in order. */
    public static String[] arrayConcatAll(String[] first, String[]... rest) {
        Set<String> all = new LinkedHashSet<>();
        for (String permission : first) all.add(permission);
        for (String[] group : rest) {
            for (String permission : group) all.add(permission);
        }
        return all.toArray(new String[0]);
    }

    public static boolean checkPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for the permissions not yet granted; the listener hears whether all were granted. */
    public static void requestPermission(ComponentActivity activity, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("DVPermissionUtils#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) listener.onPermissionGranted();
                    else listener.onPermissionDenied();
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }
}
