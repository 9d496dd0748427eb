/*
 * Runnable adapter that calls a Callable once and settles a TaskCompletionSource with its value or
 * an exception; SharedHandler.submit posts it.
 */
package mlkit.tasks;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

public final class CallableRunnable implements Runnable {
  public final Callable callable;
  public final TaskCompletionSource completer;

  public CallableRunnable(Callable callable, TaskCompletionSource completer) {
    this.callable = callable;
    this.completer = completer;
  }

  @Override
  public final void run() {
    Object call;
    // MlKitException passes through unchanged. Any other exception is wrapped with code 13.
    try {
      call = callable.call();
    } catch (MlKitException error) {
      completer.setException(error);
      return;
    } catch (Exception e) {
      completer.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
      return;
    }
    // Reached only when call returned normally; a null return completes the task with null.
    completer.setResult(call);
  }
}
