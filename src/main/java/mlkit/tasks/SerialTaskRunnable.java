/*
 * Runs one serial job inside a LockedScope, so the owner is set for its duration and the next job
 * starts whether it returns or throws.
 */
package mlkit.tasks;

public final class SerialTaskRunnable implements Runnable {
  public final SerialExecutor serialExecutor;
  public final Runnable task;

  public SerialTaskRunnable(SerialExecutor serialExecutor, Runnable task) {
    this.serialExecutor = serialExecutor;
    this.task = task;
  }

  @Override
  public final void run() {
    try (LockedScope scope = new LockedScope(serialExecutor, null)) {
      task.run();
    }
  }
}
