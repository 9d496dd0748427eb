package template;

/**
 * A module's route table: load() installs its group loaders in store.RouteStore.
 */
public interface RouteRoot {
    void load();
}
