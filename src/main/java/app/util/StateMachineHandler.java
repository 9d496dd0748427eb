/*
 * Handler callback that passes every message to handleStateEvent as event what, with arg1 and obj,
 * and always reports it handled, whatever the machine returns.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public final class StateMachineHandler implements Handler.Callback {
   public StateMachine machine;

   public StateMachineHandler(StateMachine machine) {
      this.machine = machine;
   }

   public final boolean handleMessage(Message msg) {
      this.machine.handleStateEvent(msg.what, msg.arg1, msg.obj);
      return true;
   }
}
