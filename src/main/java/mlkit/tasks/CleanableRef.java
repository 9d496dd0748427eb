package mlkit.tasks;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanableRef extends PhantomReference implements ResourceCleaner.Cleanable {
  public final Set refs;
  public final Runnable onClean;

  public CleanableRef(Object obj, ReferenceQueue referenceQueue, Set set, Runnable runnable, RefToken token) {
    super(obj, referenceQueue);
    this.refs = set;
    this.onClean = runnable;
  }

  @Override
  public final void clean() {
    // Removal from the set is the guard that makes cleanup run at most once, whether from clean()
    // or from the cleaner thread.
    if (!refs.remove(this)) {
      return;
    }
    clear();
    onClean.run();
  }
}
