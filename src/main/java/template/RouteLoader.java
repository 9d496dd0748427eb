package template;

/**
 * Registers one group of routes (all paths under one first segment) when it is first needed.
 */
public interface RouteLoader {
    void load();
}
