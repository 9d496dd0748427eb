/*
 * Caches create(key) per key under the map's lock, so concurrent callers get one value per key. A
 * null result is cached too, because containsKey decides. A slow create blocks every get.
 */
package mlkit.tasks;

import java.util.HashMap;
import java.util.Map;

public abstract class MemoizedFactory {
    public final Map cache = new HashMap();

    public abstract Object create(Object obj);

    public Object get(Object key) {
        Object v;
        synchronized (cache) {
            if (!cache.containsKey(key)) {
                v = create(key);
                cache.put(key, v);
                return v;
            } else {
                v = cache.get(key);
            }
        }
        return v;
    }
}
