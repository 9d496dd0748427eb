/*
 * Counting semaphore built on the object's own monitor. acquire and acquireTimeout each take one
 * unit, waiting if none is left; release and releaseAll hand units back and wake waiters.
 */
package app.util;

public final class CountingSemaphore {
   public int count;

   public CountingSemaphore() {
   }

   public final synchronized boolean acquire() {
      boolean rc;
      acquiring: {
         try {
            // Waits once, not in a loop. If another thread takes the unit first, or the wait ends
            // with nothing available or by interrupt, false is returned.
            if (this.count <= 0) {
               super.wait();
            }

            if (this.count > 0) {
               --this.count;
               rc = true;
               break acquiring;
            }
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         rc = false;
      }

      return rc;
   }

   public final synchronized boolean acquireTimeout(long timeout) {
      boolean rc;
      acquiring: {
         try {
            if (this.count <= 0) {
               super.wait(timeout);
            }

            if (this.count > 0) {
               --this.count;
               rc = true;
               break acquiring;
            }
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         rc = false;
      }

      return rc;
   }

   public final synchronized void release() {
      if (this.count > 0) {
         ++this.count;
      } else {
         this.count = 1;
         super.notifyAll();
      }

   }

   /**
    * Only guarantees at least one unit; a positive count is left unchanged.
    */
   public final synchronized void releaseAll() {
      if (this.count <= 0) {
         this.count = 1;
         super.notifyAll();
      }

   }
}
