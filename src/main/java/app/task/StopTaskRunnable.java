/*
 * Defers Router.stop: run passes null first and the stored callback second.
 */
package app.task;

import app.args.TaskArgs;
import app.callback.ResultCallback;

public final class StopTaskRunnable implements Runnable {
   public StopTaskRunnable(TaskArgs args, ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      Router.stop(null, this.callback);
   }

   public final ResultCallback callback;
}
