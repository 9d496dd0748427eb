/*
 * Tests whether an item matches, given an empty Target marker.
 */
package app.handler;

public interface Matcher2 {
    boolean matches(Object item, Target context);

    interface Target {
    }
}
