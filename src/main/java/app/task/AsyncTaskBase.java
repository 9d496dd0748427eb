/*
 * Abstract type with no fields or methods; it adds no behaviour to subclasses.
 */
package app.task;

public abstract class AsyncTaskBase {
}
