package app.args;

/**
 * The arguments the Router's task runnables carry along; they pass none.
 */
public final class TaskArgs {
}
