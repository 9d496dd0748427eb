/*
 * Holds one eagerly created shared instance, built when the class initializes.
 */
package cast.framework;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE;

    static {
        INSTANCE = new SingletonHolder();
    }
}
