/*
 * Forwards each message to its WorkThread's processMessage and returns its answer; false lets the
 * Handler's own handleMessage see the message too.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public final class WorkThreadHandler implements Handler.Callback {
   public WorkThread workThread;

   public WorkThreadHandler(WorkThread owner) {
      this.workThread = owner;
   }

   public final boolean handleMessage(Message msg) {
      return this.workThread.processMessage(msg);
   }
}
