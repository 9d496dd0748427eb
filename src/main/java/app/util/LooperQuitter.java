/*
 * Runnable that quits the looper it holds. Posted through that looper's own handler, it runs only
 * after the messages queued before it.
 */
package app.util;

import android.os.Looper;

public final class LooperQuitter implements Runnable {
   public Looper looper;

   public LooperQuitter(WorkThread owner, Looper looper) {
      this.looper = looper;
   }

   public final void run() {
      this.looper.quit();
   }
}
