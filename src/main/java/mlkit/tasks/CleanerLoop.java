/*
 * Body of the cleaner thread: takes each reference the collector enqueues and calls clean on it,
 * until the tracked set is empty.
 */
package mlkit.tasks;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanerLoop implements Runnable {
  public final ReferenceQueue queue;
  public final Set refs;

  public CleanerLoop(ReferenceQueue referenceQueue, Set set) {
    this.queue = referenceQueue;
    this.refs = set;
  }

  @Override
  public final void run() {
    ReferenceQueue referenceQueue = this.queue;
    // Blocks until a tracked referent is collected, then runs its cleanup.
    while (!refs.isEmpty()) {
      // The cast holds because ResourceCleaner hands this queue only to CleanableRef instances. An
      // interrupt is ignored, and the loop re-checks the set and waits again.
      try {
        ((CleanableRef) referenceQueue.remove()).clean();
      } catch (InterruptedException unused) {
      }
    }
  }
}
