/*
 * Keeps decoded image entries in a process-wide LRU cache keyed by the request key, with a disk
 * layer under cacheDir. getOrLoad reads disk misses back and puts them into memory. While cacheDir
 * is null, every disk step is skipped: lookups see memory only, the status methods return -1 and
 * entries leaving memory are dropped.
 */
package app.image;

import androidx.collection.LruCache;

import java.io.File;

public class BitmapMemoryCache {
    /**
     * A quarter of the maximum heap in bytes, set once in the static block; sizeOf must report
     * entries in the same unit for this limit to hold.
     */
    public static final int maxCacheSize;
    public LruCache<String, DiskCacheEntry> memoryCache;
    public static File cacheDir;

    public BitmapMemoryCache() {
        this.memoryCache = new LruCache<String, DiskCacheEntry>(maxCacheSize) {
            @Override
            public int sizeOf(String key, DiskCacheEntry entry) {
                return entry.getSize();
            }

            @Override
            public void entryRemoved(boolean evicted, String key, DiskCacheEntry entry, DiskCacheEntry newEntry) {
                if (entry != null && BitmapMemoryCache.getDiskCacheDir() != null) {
                    entry.saveToDisk();
                }

            }
        };
    }

    public static BitmapMemoryCache getInstance() {
        return BitmapMemoryCache.InstanceHolder.get();
    }

    public static File getDiskCacheDir() {
        return cacheDir;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static int getPoolSize() {
        return 1;
    }

    public DiskCacheEntry getOrLoad(String key, boolean loadFromDisk, boolean isUrisDirectory) {
        DiskCacheEntry result = (DiskCacheEntry)this.memoryCache.get(key);
        if (result == null && loadFromDisk && BitmapMemoryCache.getCacheDir() != null) {
            result = DiskCacheEntry.loadFromDisk(key, isUrisDirectory);
            if (result != null) {
                this.putEntry(key, result);
            }
        }

        return result;
    }

    public int getFileSize(String key) {
        return BitmapMemoryCache.getCacheDir() != null ? DiskCacheEntry.getDiskState(key) : -1;
    }

    /**
     * Returns 3 when memory holds the entry with a bitmap and 2 when it holds one without;
     * otherwise the disk state from DiskCacheEntry, or -1 when there is no disk directory.
     */
    public int getStatus(String key) {
        DiskCacheEntry entry = (DiskCacheEntry)this.memoryCache.get(key);
        if (entry != null) {
            return entry.getBitmap() != null ? 3 : 2;
        } else {
            return BitmapMemoryCache.getCacheDir() == null ? -1 : DiskCacheEntry.getDiskState(key);
        }
    }

    public void putEntry(String key, DiskCacheEntry entry) {
        this.memoryCache.put(key, entry);
    }

    /**
     * Reads disk only, ignoring the memory map, and unlike getOrLoad does not add the result to
     * memory.
     */
    public DiskCacheEntry loadEntry(String key, boolean isUrisDirectory) {
        return BitmapMemoryCache.getCacheDir() != null ? DiskCacheEntry.loadFromDisk(key, isUrisDirectory) : null;
    }

    static {
        maxCacheSize = (int)(Runtime.getRuntime().maxMemory() / 4L);
        cacheDir = null;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first used, so getInstance initialises
     * lazily without locking.
     */
    public abstract static class InstanceHolder {
        public static final BitmapMemoryCache INSTANCE = new BitmapMemoryCache();

        public static BitmapMemoryCache get() {
            return INSTANCE;
        }
    }
}
