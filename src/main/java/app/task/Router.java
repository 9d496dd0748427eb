package app.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.args.TaskArgs;
import app.callback.ResultCallback;
import app.launcher.PickLauncher;
import route.RouteBuilder;
import store.RouteStore;
import template.RouteLoader;
import template.RouteRoot;

/**
 * Opens Activities by path. The module route tables (com.dalrarix.router.module.route.*$$Route) install
 * one loader per first path segment; a group registers its paths the first time one of them is opened.
 */
public final class Router {
    /** The modules' route tables, loaded by name once, when the first route is looked up. */
    private static final String[] ROUTE_ROOTS = {
            "com.dalrarix.router.module.route.ModuleQltbus$$Route",
            "com.dalrarix.router.module.route.ModuleYytPublic$$Route",
            "com.dalrarix.router.module.route.ModuleYytTeacher$$Route",
            "com.dalrarix.router.module.route.MoudleYytParent$$Route",
    };
    private static final Router instance = new Router();

    private final Map<String, Class<?>> targets = new HashMap<>();
    private final Map<Class<?>, List<String>> params = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();
    private boolean rootsLoaded;
    private boolean watchingDestroy;

    public static Router getInstance() {
        return instance;
    }

    public RouteBuilder build(String path) {
        return new RouteBuilder(this, path);
    }

    public synchronized void register(String path, Class<?> target, List<String> paramNames) {
        targets.put(path, target);
        params.put(target, new ArrayList<>(paramNames));
    }

    /** The Activity of a path, loading its group first; null for a path that no table names. */
    public synchronized Class<?> find(String path) {
        if (!rootsLoaded) {
            rootsLoaded = true;
            for (String name : ROUTE_ROOTS) {
                try {
                    ((RouteRoot) Class.forName(name).newInstance()).load();
                } catch (ReflectiveOperationException e) {
                    android.util.Log.w("Router", "route table " + name + " not loaded", e);
                }
            }
        }
        if (!targets.containsKey(path)) {
            String[] segments = path.split("/");
            RouteLoader loader = segments.length > 1 ? RouteStore.getRoutes().get(segments[1]) : null;
            if (loader != null) {
                loader.load();
            }
        }
        return targets.get(path);
    }

    /** Copies the extras named by the route's params into the Activity's fields of the same names ("field:key" for another name). */
    public void inject(Activity activity) {
        List<String> names = params.get(activity.getClass());
        Bundle extras = activity.getIntent().getExtras();
        if (names == null || extras == null) {
            return;
        }
        for (String param : names) {
            String name = param.substring(0, param.indexOf(':') < 0 ? param.length() : param.indexOf(':'));
            String key = param.substring(param.indexOf(':') + 1);
            if (!extras.containsKey(key)) {
                continue;
            }
            try {
                Field field = activity.getClass().getDeclaredField(name);
                field.setAccessible(true);
                field.set(activity, extras.get(key));
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                android.util.Log.w("Router", "can't inject " + name, e);
            }
        }
    }

    /** Keeps the Activities opened for a flow, so that they can be finished together. */
    public void addActivity(Activity activity) {
        if (!watchingDestroy) {
            watchingDestroy = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle state) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
                @Override public void onActivityDestroyed(Activity a) {
                    activities.remove(a);
                }
            });
        }
        activities.add(activity);
    }

    static void start(ResultCallback callback, TaskArgs args) {
        callback.onStart();
    }

    static void stop(TaskArgs args, ResultCallback callback) {
        callback.onStop();
    }

    static void execute(Router owner, ResultCallback callback, TaskArgs args, Context context) {
        callback.onStart();
    }

    /** Starts the intent through the launcher when there is one, else for a result from an Activity. */
    static void dispatch(ResultCallback callback, int requestCode, Context context, Intent intent, PickLauncher launcher, TaskArgs args) {
        if (launcher != null) {
            launcher.launch(intent);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        callback.onResult(requestCode);
    }

    static final class ErrorHandler {
        static void handleError(TaskArgs args, ResultCallback callback, Throwable error) {
            callback.onError(error);
        }
    }
}
