/*
 * Tracks objects through phantom references. Once a registered object is collected, its reference
 * is enqueued, and the daemon "MlKitCleaner" thread started by create runs its callback. register
 * also returns a Cleanable that runs the callback early, and either way it runs at most once.
 */
package mlkit.tasks;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ResourceCleaner {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    /**
     * Holds every live CleanableRef strongly, since a phantom reference that is itself unreachable
     * may never be enqueued. It is synchronized because register, clean and CleanerLoop use it
     * from different threads.
     */
    public final Set trackedRefs = Collections.synchronizedSet(new HashSet());

    public static ResourceCleaner create() {
        ResourceCleaner resourceCleaner = new ResourceCleaner();
        // Tracking the cleaner itself keeps the cleanup thread running while the cleaner is reachable.
        resourceCleaner.register(resourceCleaner, NoOpRunnable.INSTANCE);
        Thread thread = new Thread(new CleanerLoop(resourceCleaner.referenceQueue, resourceCleaner.trackedRefs), "MlKitCleaner");
        // Daemon, so the loop never keeps the process alive.
        thread.setDaemon(true);
        thread.start();
        return resourceCleaner;
    }

    /**
     * If the callback references obj, obj stays reachable through this set and is never collected.
     */
    public Cleanable register(Object obj, Runnable cleanupCallback) {
        CleanableRef cleanableRef = new CleanableRef(obj, referenceQueue, trackedRefs, cleanupCallback, null);
        trackedRefs.add(cleanableRef);
        return cleanableRef;
    }

    public interface Cleanable {
        void clean();
    }

}
