/*
 * Runs a Looper on its own thread and hands that looper's messages, through WorkThreadHandler, to
 * processMessage. start launches the thread, waits on lock until run has created the handler, then
 * calls initialize on the starting thread. Every send and post method holds lock's monitor and
 * returns false once handler is null, which happens after quit or when the loop ends. quit queues
 * a LooperQuitter, so messages already queued still run.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class WorkThread implements Runnable {
   public static Logger LOG = Logger.getInstance("DzWorkThread");
   public Handler handler = null;
   /**
    * Used twice: as a semaphore that start waits on, and as the monitor guarding handler.
    * CountingSemaphore's methods lock the same object, and its wait releases the monitor.
    */
   public final CountingSemaphore lock = new CountingSemaphore();

   public WorkThread() {
   }

   public void onInit() {
      LOG.verbose("WorkThread.init2()");
   }

   public final boolean sendToHandler(Message msg) {
      if (msg == null) {
         return false;
      } else {
         // Monitors are reentrant, so callers such as sendEmpty that already hold lock can enter
         // here.
         synchronized(this.lock) {
            if (this.handler == null) {
               return false;
            } else {
               return this.handler.sendMessage(msg);
            }
         }
      }
   }

   public void onFini() {
      synchronized(this.lock) {
         this.handler = null;
      }

      LOG.verbose("WorkThread.fini()");
   }

   public void quit() {
      synchronized(this.lock) {
         if (this.handler != null) {
            Looper looper = this.handler.getLooper();
            // Posting the quitter instead of quitting at once lets the messages ahead of it run,
            // while clearing handler keeps new ones out.
            this.handler.post(new LooperQuitter(this, looper));
            this.handler = null;
         }

      }
   }

   public final boolean start(int waitMillis) {
      Thread thread = new Thread(this);
      thread.setPriority(8);
      thread.start();
      // wait until the thread has created its handler
      this.lock.acquire();
      // initialize runs on the caller's thread and may overlap with onInit on the worker, since
      // lock is released before onInit.
      return this.initialize();
   }

   public final boolean sendEmpty(int what, int arg1) {
      synchronized(this.lock) {
         if (this.handler == null) {
            return false;
         } else {
            return this.sendToHandler(this.handler.obtainMessage(what, arg1, 0));
         }
      }
   }

   public void run() {
      Looper.prepare();
      LOG.verbose("WorkThread.init()");
      // A Handler built after Looper.prepare binds to this thread's looper, so messages are
      // processed here.
      this.handler = new Handler(new WorkThreadHandler(this));
      this.lock.release();
      this.onInit();
      Looper.loop();
      // Reached only after the looper quits.
      this.onFini();
   }

   public final boolean sendWhat(int what, int arg1, Object object) {
      synchronized(this.lock) {
         if (this.handler == null) {
            return false;
         } else {
            return this.sendToHandler(this.handler.obtainMessage(what, arg1, 0, object));
         }
      }
   }

   public final boolean sendObj(int what, Object object) {
      synchronized(this.lock) {
         if (this.handler == null) {
            return false;
         } else {
            return this.sendToHandler(this.handler.obtainMessage(what, object));
         }
      }
   }

   public final boolean sendFront(Message msg) {
      if (msg == null) {
         return false;
      } else {
         synchronized(this.lock) {
            if (this.handler == null) {
               return false;
            } else {
               // Jumps ahead of every queued message.
               return this.handler.sendMessageAtFrontOfQueue(msg);
            }
         }
      }
   }

   public final boolean post(Runnable action) {
      synchronized(this.lock) {
         if (this.handler == null) {
            return false;
         } else {
            return this.handler.post(action);
         }
      }
   }

   public final boolean postDelayed(Runnable r, long delayMillis) {
      synchronized(this.lock) {
         if (this.handler == null) {
            return false;
         } else {
            return this.handler.postDelayed(r, delayMillis);
         }
      }
   }

   public final void removeAll() {
      synchronized(this.lock) {
         if (this.handler != null) {
            // A null token removes every pending callback and message.
            this.handler.removeCallbacksAndMessages(null);
         }

      }
   }

   public final void removeCallbacks(Runnable r) {
      synchronized(this.lock) {
         if (this.handler != null) {
            this.handler.removeCallbacks(r);
         }

      }
   }

   public final boolean sendWhatOnly(int what) {
      synchronized(this.lock) {
         if (this.handler == null) {
            return false;
         } else {
            return this.sendToHandler(this.handler.obtainMessage(what));
         }
      }
   }

   public abstract boolean initialize();

   public abstract boolean processMessage(Message msg);
}
