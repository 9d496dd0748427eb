/*
 * Callback reporting progress as part completed out of a total.
 */
package progress;

public interface ProgressListener2 {

    abstract void onProgress(long part, long total);

}
