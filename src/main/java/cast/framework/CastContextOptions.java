/*
 * Abstract type with no members, accepted by SessionManagerAdapter's constructor.
 */
package cast.framework;

public abstract class CastContextOptions {
}
