/*
 * Keeps one ResourceCleaner in a final field.
 */
package mlkit.tasks;

public class CleanerHolder {
    public final ResourceCleaner cleaner;

    public CleanerHolder(ResourceCleaner cleaner) {
        this.cleaner = cleaner;
    }
}
