/*
 * Keeps a list of Handlers and sends each one its own copy of a message, so one event reaches
 * every registered listener. All list access is synchronized on the dispatcher.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageDispatcher {
   public ArrayList handlers = new ArrayList();

   public MessageDispatcher() {
   }

   public final synchronized void addHandler(Handler target) {
      // Null and already-registered handlers are ignored.
      if (target != null && !this.handlers.contains(target)) {
         this.handlers.add(target);
      }

   }

   public final boolean dispatch(int msgId, Object object) {
      return this.dispatchMessage(Message.obtain((Handler)null, msgId, 0, 0, object));
   }

   public final synchronized boolean dispatchMessage(Message msg) {
      if (this.handlers.size() <= 0) {
         return false;
      } else {
         Iterator it = this.handlers.iterator();

         while(it.hasNext()) {
            Handler handler = (Handler)it.next();
            // Each handler needs its own Message, because one message can be queued only once. The
            // copies share the original's Bundle.
            Message m = ByteHex.copyMessage(msg);
            handler.sendMessage(m);
         }

         return true;
      }
   }

   public final synchronized void removeHandler(Handler handler) {
      if (handler != null) {
         this.handlers.remove(handler);
      }

   }

   public final String toString() {
      return "ProcessIntent [mHandlers=" + this.handlers + "]";
   }
}
