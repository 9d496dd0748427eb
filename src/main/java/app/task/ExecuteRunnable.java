/*
 * Defers a Router.execute call for a given Router instance: run passes the stored owner, callback
 * and context, with null in the third position.
 */
package app.task;

import android.content.Context;

import app.args.TaskArgs;
import app.callback.ResultCallback;

public final class ExecuteRunnable implements Runnable {
   public ExecuteRunnable(Router owner, ResultCallback callback, TaskArgs args, Context context) {
      this.owner = owner;
      this.callback = callback;
      this.context = context;
   }

   @Override
   public final void run() {
      Router.execute(this.owner, this.callback, null, this.context);
   }

   public final ResultCallback callback;
   public final Context context;
   public final Router owner;
}
