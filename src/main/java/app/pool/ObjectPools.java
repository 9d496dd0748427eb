/*
 * Builds androidx Pools.Pool instances that hand out either pooled objects or new ones.
 * ManagedPool wraps a plain pool. On acquire it falls back to the Factory when the pool is empty
 * and clears the Releasable flag of Poolable objects. On release it sets that flag, runs the
 * Resetter, then offers the object back to the pool.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that pair a Pools.Pool with a Factory, so acquire never comes back empty, and
 * with a Resetter that runs on every release.
 */
public abstract class ObjectPools {

  /**
   * Shared by every pool built through create or createBounded; released objects are left as they
   * are.
   */
  public static final Resetter noOpResetter = new Resetter() {
    @Override
    public void reset(Object obj) {
    }
  };

  public static Pools.Pool create(Pools.Pool poolBase, Factory factory) {
    return wrap(poolBase, factory, getNoOpResetter());
  }

  public static Pools.Pool wrap(Pools.Pool poolBase, Factory factory, Resetter resetter) {
    return new ManagedPool(poolBase, factory, resetter);
  }

  public static Resetter getNoOpResetter() {
    return noOpResetter;
  }

  public static Pools.Pool createBounded(int maxPoolSize, Factory factory) {
    return create(new Pools.SimplePool(maxPoolSize), factory);
  }

  /**
   * At most 20 lists are kept idle. Acquiring more still works because extra lists come from the
   * factory, but releases beyond 20 are refused by the SimplePool.
   */
  public static Pools.Pool createDefaultListPool() {
    return createListPool(20);
  }

  public static Pools.Pool createListPool(int maxPoolSize) {
    return wrap(new Pools.SimplePool<List<Object>>(maxPoolSize), new Factory<List<Object>>() {
      @Override
      public List<Object> create() {
        return new ArrayList();
      }
    }, new Resetter<List<Object>>() {
      @Override
      public void reset(List<Object> list) {
        // Clearing on release means a list from acquire starts empty, whether it is new or reused.
        list.clear();
      }
    });
  }

  public interface Factory<T> {
    T create();
  }

  public interface Resetter<T> {
      void reset(T obj);
  }

  public interface Poolable {
    Releasable getReleasable();
  }

  public static final class ManagedPool<T> implements Pools.Pool<T> {
    public final Factory<T> factory;
    public final Pools.Pool<T> pool;
    public final Resetter<T> resetter;

    public ManagedPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = this.pool.acquire();
      if (result == null) {
        result = this.factory.create();
        // Level 2 is Log.VERBOSE, so the creation message is written only when verbose logging is
        // enabled for the FactoryPools tag.
        if (Log.isLoggable("FactoryPools", 2)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((Poolable) result).getReleasable().setReleased(false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getReleasable().setReleased(true);
      }
      // The object is reset before the pool decides whether to keep it, so even an instance that a
      // full pool refuses (returning false) has already been reset and flagged as released.
      this.resetter.reset(instance);
      return this.pool.release(instance);
    }
  }
}
