/*
 * Phantom reference that ties a referent to a cleanup Runnable, whose clean body runs at most
 * once, whether called directly or by CleanerLoop.
 */
package mlkit.tasks;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanableRef extends PhantomReference implements ResourceCleaner.Cleanable {
  public final Set refs;
  public final Runnable onClean;

  public CleanableRef(Object referent, ReferenceQueue referenceQueue, Set refs, Runnable onClean, RefToken token) {
    super(referent, referenceQueue);
    this.refs = refs;
    this.onClean = onClean;
  }

  @Override
  public final void clean() {
    // Removal from the shared set is the once-guard: only the first caller whose remove succeeds
    // runs onClean.
    if (!refs.remove(this)) {
      return;
    }
    // Releases the reference's link to its referent before the callback runs.
    clear();
    onClean.run();
  }
}
