/*
 * Guard around one serial job, used with try-with-resources. The constructor records the current
 * thread as the executor's owner and fails if an owner is already set. close clears the owner and
 * starts the next queued job.
 */
package mlkit.tasks;

import java.io.Closeable;

import com.google.android.gms.common.internal.Preconditions;

public final class LockedScope implements Closeable {
  public final SerialExecutor lock;

  public LockedScope(SerialExecutor serialExecutor, CloseToken token) {
    this.lock = serialExecutor;
    Preconditions.checkState((Thread) SerialExecutor.getOwner(lock).getAndSet(Thread.currentThread()) == null);
  }

  @Override
  public final void close() {
    SerialExecutor.getOwner(lock).set(null);
    SerialExecutor.runNext(lock);
  }
}
