/*
 * Finds the Application once by reflection and keeps it. The first watch or check registers
 * lifecycle callbacks and a screen broadcast receiver, once only, and then asks for a delayed
 * check on the main thread. All state is static; lock guards the tracking flag and the
 * pending-check count, and scheduleCheck merges requests that overlap.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.PowerManager;

import nb.MainThread;

/**
 * 应用监视：提供应用的 Context；跟踪应用是否在前台、屏幕是否点亮解锁，变化时通知登记的 Handler
 * （what 2 为可见性变化，what 3 为前台 Activity 变化）
 */
public final class AppMonitor {

    public static final Logger LOG = Logger.getInstance("AppMonitor");

    public enum Visibility {
        Visible,
        Locked,
        Hidden
    }

    public static final Object lock = new Object();
    public static final MessageDispatcher dispatcher = new MessageDispatcher();
    /**
     * Check requests not yet served; the checker is posted only when this count goes from 0 to 1.
     */
    public static int pendingChecks = 0;
    public static volatile Visibility visibility = Visibility.Visible;
    public static Activity currentActivity;

    private static volatile Context sContext;
    private static boolean sTracking;
    private static final VisibilityChecker sChecker = new VisibilityChecker();

    private AppMonitor() {
    }

    /**
     * 应用的 Context：首次调用时取当前进程的 Application；取不到时为 null
     */
    public static Context getContext() {
        // A failed lookup is not cached: the method returns null and the next call tries again.
        if (sContext == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                sContext = application;
            } catch (Exception e) {
                return null;
            }
        }
        return sContext;
    }

    public static boolean hasBle() {
        Context context = getContext();
        // False while no Context can be found.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // False on devices without a Bluetooth adapter.
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Lower importance values mean more visible, so foreground (100) and visible (200) pass
        // while cached processes do not.
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * 屏幕点亮且未锁定为 Visible，否则为 Locked
     */
    public static Visibility getScreenState() {
        Context context = getContext();
        // With no Context the screen is taken as usable.
        if (context == null) {
            return Visibility.Visible;
        }
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A screen that is off counts as Locked even when the keyguard is not up.
        if (power != null && !power.isInteractive()) {
            return Visibility.Locked;
        }
        if (keyguard != null && keyguard.isKeyguardLocked()) {
            return Visibility.Locked;
        }
        return Visibility.Visible;
    }

    public static Visibility getVisibility() {
        return visibility;
    }

    /**
     * 登记接收可见性变化的 Handler，并开始跟踪
     */
    public static void watch(Handler handler) {
        dispatcher.addHandler(handler);
        startTracking();
    }

    /**
     * 稍后重新检查一次可见性
     */
    public static void checkVisibility() {
        // On the first call, startTracking already posts a check and sets the count to 1; this
        // call then only raises it to 2, so there is no second post.
        startTracking();
        scheduleCheck(100L);
    }

    /**
     * 已有检查在等待时只加计数，由 VisibilityChecker 接着检查
     */
    public static void scheduleCheck(long delayMillis) {
        synchronized (lock) {
            // Calls made while the count is above zero only raise it and post nothing.
            if (++pendingChecks == 1) {
                MainThread.getHandler().postDelayed(sChecker, delayMillis);
            }
        }
    }

    /**
     * Activity 的启动、恢复、暂停、停止及屏幕开关、解锁都引起一次检查
     */
    private static void startTracking() {
        Context context = getContext();
        synchronized (lock) {
            // The flag is set under the lock so that only one caller registers. A Context that is
            // not an Application returns without setting it, so a later call can try again.
            if (sTracking || !(context instanceof Application)) {
                return;
            }
            sTracking = true;
        }
        ((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker());
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(new ScreenStateReceiver(), filter);
        // The first check, which picks up the state from before any event arrives.
        scheduleCheck(100L);
    }
}
