/*
 * Defers reporting an error: run hands the stored callback and throwable to
 * Router.ErrorHandler.handleError, with null as the first argument.
 */
package app.task;

import app.args.TaskArgs;
import app.callback.ResultCallback;

public final class ErrorRunnable implements Runnable {
   public ErrorRunnable(TaskArgs args, ResultCallback callback, Throwable error) {
      this.callback = callback;
      this.error = error;
   }

   @Override
   public final void run() {
      Router.ErrorHandler.handleError(null, this.callback, this.error);
   }

   public final ResultCallback callback;
   public final Throwable error;
}
