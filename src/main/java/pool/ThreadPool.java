package pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one pool the background tasks run on.
 */
public class ThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static ExecutorService get() {
        return POOL;
    }
}
