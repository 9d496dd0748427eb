/*
 * Hierarchical state machine whose int state packs one level per byte, with the top level in the
 * highest byte: 0x01020300 is under 0x01020000, itself under 0x01000000. A transition sends an
 * exit event to each level it leaves and an enter event to each level it enters. Other events go
 * to the innermost level first and bubble outwards. Delayed and queued events return through a
 * lazily made Handler into handleStateEvent.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public abstract class StateMachine {
   public static Logger LOG = Logger.getInstance("MiniFsm");
   public static boolean debugEnabled = false;
   public String name;
   public int state;
   public int pendingFlags;
   /**
    * 0 when idle, 1 while a transition runs, 2 when another transition was requested during it.
    */
   public byte flag;
   /**
    * Created by ensureHandler on the calling thread's Looper.
    */
   public Handler handler;
   public int pendingWhat;
   public int pendingArg1;
   public Object pendingObj;

   public StateMachine(String name) {
      this.state = 0;
      this.pendingFlags = 0;
      this.flag = 0;
      this.name = name;
   }

   private void removeStateMessages(int state) {
      if (handler != null) {
         int msgId = toMessageWhat(state);
         handler.removeMessages(msgId);
      }
   }

   // mask covering the state bytes from the lowest used byte upwards
   private static int getStateMask(int state) {
      // E.g. 0x01020300 gives 0xFFFFFF00 (-256), 0x01000000 gives 0xFF000000, and 0 gives 0.
      if ((state & 255) != 0) {
         return -1;
      } else if ((state & '\uff00') != 0) {
         return -256;
      } else if ((state & 16711680) != 0) {
         return -65536;
      } else {
         return (state & -16777216) != 0 ? -16777216 : 0;
      }
   }

   public static int toMessageWhat(int state) {
      // States 0 to 9 are offset by 2130706675, e.g. 2 becomes 2130706677; any other value is used
      // unchanged.
      return 0 <= state && state < 10 ? state + 2130706675 : state;
   }

   /**
    * Called per level: with event 2130706674 on leaving it, 2130706673 on entering it, and with
    * any other event from handleStateEvent, where a non-zero return means handled.
    */
   public abstract int onStateEvent(int state, int event, int arg, Object obj);

   public final void transitionTo(int newState, int arg1) {
      this.performTransition(newState, arg1, null);
   }

   public final void performTransition(int newState, int arg1, Object obj) {
      if (newState != this.state) {
         if (this.flag != 0) {
            // a transition is already running: remember the latest request
            this.flag = 2;
            this.pendingWhat = newState;
            this.pendingArg1 = arg1;
            this.pendingObj = obj;
         } else {
            int oldMask = getStateMask(this.state);
            int newMask = getStateMask(newState);

            // widest mask under which the old and the new state still agree
            int mask;
            // E.g. from 0x01020300 to 0x01040000 the loop stops at 0xFF000000; with different top
            // bytes it ends at 0.
            for(mask = -1; mask != 0 && (this.state & mask) != (newState & mask); mask <<= 8) {
            }

            this.flag = 1;
            // leave the old sub-states that are not shared with the new state
            for(; oldMask != mask; oldMask <<= 8) {
               // Exits run innermost first: 0x01020300, then 0x01020000 in the example.
               this.onStateEvent(this.state & oldMask, 2130706674, arg1, obj);
            }

            this.state = newState;
            // enter the new sub-states below the shared part
            int enterMask = -16777216 | mask >>> 8;
            // Moving to an ancestor, e.g. 0x01020300 to 0x01020000, makes enterMask wider than the new
            // state's mask, so nothing is entered.
            if ((enterMask & Integer.MAX_VALUE) <= (newMask & Integer.MAX_VALUE)) {
               while(true) {
                  // Enters run outermost first. In the example enterMask starts and ends at
                  // 0xFFFF0000, so only 0x01040000 is entered.
                  this.onStateEvent(newState & enterMask, 2130706673, arg1, obj);
                  if (enterMask == newMask) {
                     break;
                  }

                  // Widens by one byte each round, e.g. 0xFF000000 to 0xFFFF0000, until it matches
                  // the new state's mask.
                  enterMask |= enterMask >>> 8;
               }
            }

            if (this.flag == 2) {
               this.flag = 0;
               // Only the latest queued request runs; pendingObj is cleared so the machine stops
               // holding the object.
               obj = this.pendingObj;
               this.pendingObj = null;
               this.performTransition(this.pendingWhat, this.pendingArg1, obj);
            } else {
               this.flag = 0;
            }

         }
      }
   }

   public final void setState(int newState) {
      this.performTransition(newState, 0, null);
   }

   public final void sendStateDelayed(int msg, long delayMillis) {
      // An earlier pending message for the same state is removed first, so calling again restarts
      // the delay.
      this.removeStateMessages(msg);
      this.ensureHandler();
      int msgId = toMessageWhat(msg);
      this.handler.sendEmptyMessageDelayed(msgId, delayMillis);
   }

   public final boolean sendStateMessage(int msg, int flag, Object obj) {
      this.ensureHandler();

      Message m = this.handler.obtainMessage(toMessageWhat(msg), flag, 0, obj);

      if (m == null) {
         return false;
      } else {
         m.sendToTarget();
         return true;
      }
   }

   public final void sendFirstDelayed(long delayMillis) {
      this.sendStateDelayed(2130706675, delayMillis);
   }

   public final synchronized boolean post(Runnable action) {
      return this.handler == null ? false : this.handler.post(action);
   }

   public final int stateEvent(int event, int arg) {
      return this.handleStateEvent(event, arg, null);
   }

   /**
    * Walks from the full state outwards one byte at a time, e.g. 0x01020300, 0x01020000,
    * 0x01000000. The first non-zero result is returned. A handler that returns 0 but changed the
    * state ends the walk with 1. Exceptions are logged and count as 0.
    */
   public int handleStateEvent(int event, int arg, Object obj) {
      int mask = getStateMask(this.state);

      int rc;
      for(int startState = this.state; (this.state & mask) != 0; mask <<= 8) {
         try {
            rc = this.onStateEvent(this.state & mask, event, arg, obj);
         } catch (Exception e) {
            LOG.errorFormat("%s.stateEvent(0x%08X, 0x%08X, %d, ...) failed for exception [%s]!", this.name, this.state & mask, event, arg, e.getMessage());
            rc = 0;
         }

         if (rc != 0) {
            return rc;
         }

         if (startState != this.state) {
            return 1;
         }
      }

      return 0;
   }

   public final void removeFirstState() {
      this.removeStateMessages(2130706675);
   }

   public final int stateEventDefault(int event) {
      return this.handleStateEvent(event, 0, null);
   }

   public final void sendSecondDelayed(long timeoutMillis) {
      this.sendStateDelayed(2130706676, timeoutMillis);
   }

   public final void removeSecondState() {
      this.removeStateMessages(2130706676);
   }

   public final void sendThirdDelayed(long timeoutMillis) {
      this.sendStateDelayed(2130706677, timeoutMillis);
   }

   public final void removeThirdState() {
      this.removeStateMessages(2130706677);
   }

   public final void sendFourthDelayed(long timeoutMillis) {
      this.sendStateDelayed(2130706678, timeoutMillis);
   }

   public final boolean isFlagSet(int flag) {
      // True when flag is the current state or one of its ancestors, e.g. flag 0x01020000 with
      // state 0x01020300; flag 0 is always true.
      return flag == (getStateMask(flag) & this.state);
   }

   public final void removeFourthState() {
      this.removeStateMessages(2130706678);
   }

   public final boolean hasStateMessage(int state) {
      if (this.handler == null) {
         return false;
      } else {
         int msgId = toMessageWhat(state);
         return this.handler.hasMessages(msgId);
      }
   }

   public final boolean hasSecondState() {
      return this.hasStateMessage(2130706676);
   }

   public final boolean hasThirdState() {
      return this.hasStateMessage(2130706677);
   }

   public final synchronized void ensureHandler() {
      if (this.handler == null) {
         this.handler = new Handler(new StateMachineHandler(this));
      }

   }
}
