package route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.task.Router;

/**
 * One route: its path, the extras to send and, while the route tables load, its target and the names of
 * its parameters.
 */
public class RouteBuilder {
    private final Router router;
    private final String path;
    private final Bundle extras = new Bundle();
    private final List<String> params = new ArrayList<>();

    public RouteBuilder(Router router, String path) {
        this.router = router;
        this.path = path;
    }

    /** Declares a parameter name of the route (filled into the target's field of that name by inject). */
    public RouteBuilder param(String name) {
        params.add(name);
        return this;
    }

    /** Declares a parameter sent under [key] and filled into the target's field [field]. */
    public RouteBuilder paramAs(String field, String key, boolean required) {
        params.add(field + ":" + key);
        return this;
    }

    /** Registers the path with its target Activity. */
    public void target(Class<?> target) {
        router.register(path, target, params);
    }

    public RouteBuilder withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouteBuilder withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public RouteBuilder putString(String key, String value) {
        return withString(key, value);
    }

    public RouteBuilder putInt(String key, int value) {
        return withInt(key, value);
    }

    public RouteBuilder putBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /**
     * Opens the route's Activity with the extras. Returns false, opening nothing, for a path that no
     * route table names.
     */
    public boolean navigation(Context context) {
        Class<?> target = router.find(path);
        if (target == null) {
            android.util.Log.w("Router", "no route for " + path);
            return false;
        }
        Intent intent = new Intent(context, target).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public boolean navigate(Context context) {
        return navigation(context);
    }
}
