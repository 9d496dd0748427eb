/*
 * Declares an abstract class with no members, so it is never instantiated directly.
 */
package com.google.mlkit.zzmediapipe;

public abstract class pi_2 {
}
