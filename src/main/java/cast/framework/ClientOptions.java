package cast.framework;

/**
 * Has no members. It is used only as a parameter type, by CastConnectionCallbacks.
 */
public abstract class ClientOptions {
}
