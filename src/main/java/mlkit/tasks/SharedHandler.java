/*
 * Lazily created process-wide holder of a handler built over the looper of a dedicated "MLHandler"
 * HandlerThread. post and submit both go through MainThreadExecutor, which posts to that handler.
 * submit returns a Task that CallableRunnable settles.
 */
package mlkit.tasks;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SharedHandler {
  public static final Object lock = new Object();
  public static SharedHandler instance;
  public final Handler handler;

  public static SharedHandler getInstance() {
    // The lock ensures only one HandlerThread is ever started.
    synchronized (lock) {
      if (instance == null) {
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        // getLooper waits until the started thread has prepared its looper.
        Looper looper = handlerThread.getLooper();
        instance = new SharedHandler(looper);
      }
      return instance;
    }
  }

  public SharedHandler(Looper looper) {
    this.handler = new com.google.android.gms.internal.mlkit_common.zza(looper);
  }

  public static Executor getExecutor() {
    return MainThreadExecutor.INSTANCE;
  }

  public static Handler getHandler(SharedHandler sharedHandler) {
    return sharedHandler.handler;
  }

  /**
   * The executor looks up the singleton, so the first post creates the thread if no one has yet.
   */
  public void post(Runnable runnable) {
    SharedHandler.getExecutor().execute(runnable);
  }

  /**
   * The result completes with the callable's value or an MlKitException, as set by CallableRunnable.
   */
  public Task submit(Callable callable) {
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    Runnable callableRunnable = new CallableRunnable(callable, taskCompletionSource);
    post(callableRunnable);
    return taskCompletionSource.getTask();
  }

}
