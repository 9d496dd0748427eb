/*
 * Abstract base with no members or state; MediaStatusDispatcher's constructor takes one as a
 * parameter.
 */
package app.cast.media;

public abstract class ClientCallbackBase {

}
