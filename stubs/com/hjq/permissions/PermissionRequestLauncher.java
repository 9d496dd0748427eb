// Stand-in for XXPermissions (JitPack only, not served): runs the platform request for the permissions
// (overlay settings page first when asked for, then the runtime permission dialog) through the
// Activity's result registry, then hands the outcome to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class PermissionRequestLauncher {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequestLauncher() {
    }

    static void launch(Activity activity, List<String> all, OnPermissionInterceptor steps, OnPermissionCallback callback) {
        // Unlike the library, which can request from any Activity, this stub asks nothing of an
        // Activity that is not a ComponentActivity and only reports the current grant state.
        if (!(activity instanceof ComponentActivity)) {
            report(activity, activity, all, steps, callback);
            return;
        }
        ComponentActivity owner = (ComponentActivity) activity;
        if (all.contains(Permission.SYSTEM_ALERT_WINDOW) && !XXPermissions.isGranted(activity, Permission.SYSTEM_ALERT_WINDOW)) {
            startForResult(owner, overlayIntent(activity), () -> requestRuntime(owner, all, steps, callback));
        } else {
            requestRuntime(owner, all, steps, callback);
        }
    }

    private static void requestRuntime(ComponentActivity owner, List<String> all, OnPermissionInterceptor steps,
                                       OnPermissionCallback callback) {
        List<String> runtime = new ArrayList<>();
        for (String permission : all) {
            if (!Permission.SYSTEM_ALERT_WINDOW.equals(permission) && !XXPermissions.isGranted(owner, permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            report(owner, owner, all, steps, callback);
            return;
        }
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = owner.getActivityResultRegistry().register("xxpermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    report(owner, owner, all, steps, callback);
                });
        holder[0].launch(runtime.toArray(new String[0]));
    }

    /** Splits the permissions by their current state and tells the interceptor. */
    static void report(Context context, Activity activity, List<String> all, OnPermissionInterceptor steps, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : all) {
            if (XXPermissions.isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            steps.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (activity == null || Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                        || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
            steps.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
        steps.finishPermissionRequest(activity, all, false, callback);
    }

    static void openSettings(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        Intent intent = permissions.size() == 1 && Permission.SYSTEM_ALERT_WINDOW.equals(permissions.get(0))
                ? overlayIntent(activity)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        Runnable onReturn = () -> {
            if (callback == null) {
                return;
            }
            if (XXPermissions.isGranted(activity, permissions.toArray(new String[0]))) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        };
        if (activity instanceof ComponentActivity) {
            startForResult((ComponentActivity) activity, intent, onReturn);
        } else {
            activity.startActivity(intent);
        }
    }

    private static Intent overlayIntent(Activity activity) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
    }

    private static void startForResult(ComponentActivity owner, Intent intent, Runnable onReturn) {
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = owner.getActivityResultRegistry().register("xxpermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    holder[0].unregister();
                    onReturn.run();
                });
        holder[0].launch(intent);
    }
}
