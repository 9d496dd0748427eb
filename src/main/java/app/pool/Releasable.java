/*
 * A released flag for pooled objects: ManagedPool sets and clears it, and throwIfReleased throws
 * IllegalStateException while it is set. The field is volatile so that a change is visible to
 * other threads.
 */
package app.pool;

public abstract class Releasable {

  public abstract void setReleased(boolean released);

  public static Releasable create() {
    return new ReleasableImpl();
  }

  public static class ReleasableImpl extends Releasable {
    public volatile boolean released;

    @Override
    public void setReleased(boolean value) {
      this.released = value;
    }

    @Override
    public void throwIfReleased() {
      if (this.released) {
        throw new IllegalStateException("Already released");
      }
    }
  }

  public abstract void throwIfReleased();

  public Releasable() {
  }
}
