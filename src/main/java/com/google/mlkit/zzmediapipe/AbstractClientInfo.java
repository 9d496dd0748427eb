/*
 * Empty abstract class with no members; only concrete subclasses can be instantiated.
 */
package com.google.mlkit.zzmediapipe;

public abstract class AbstractClientInfo {
}
