/*
 * Runnable that does nothing; ResourceCleaner registers it for the cleaner itself.
 */
package mlkit.tasks;

public final class NoOpRunnable implements Runnable {
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  @Override
  public final void run() {
  }
}
