/*
 * Defers a Router.dispatch call. The constructor captures the callback, request code, context,
 * intent and launcher, and run passes them on in that order with null as the final argument.
 */
package app.task;

import android.content.Context;
import android.content.Intent;

import app.args.TaskArgs;
import app.callback.ResultCallback;
import app.launcher.PickLauncher;

public final class DispatchRunnable implements Runnable {
   public DispatchRunnable(ResultCallback callback, int requestCode, Context context, Intent intent, PickLauncher launcher, TaskArgs args) {
      this.callback = callback;
      this.requestCode = requestCode;
      this.context = context;
      this.intent = intent;
      this.launcher = launcher;
   }

   @Override
   public final void run() {
      Router.dispatch(this.callback, this.requestCode, this.context, this.intent, this.launcher, null);
   }

   public final ResultCallback callback;
   public final Context context;
   public final Intent intent;
   public final PickLauncher launcher;
   public final int requestCode;
}
