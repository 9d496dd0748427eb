package store;

import java.util.HashMap;
import java.util.Map;

import template.RouteLoader;

/**
 * The group loaders of every module's route table, by the first segment of their paths.
 */
public final class RouteStore {
    private static final Map<String, RouteLoader> routes = new HashMap<>();

    private RouteStore() {
    }

    public static Map<String, RouteLoader> getRoutes() {
        return routes;
    }
}
