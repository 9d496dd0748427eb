/*
 * Hashes an object by passing its hashCode, or 0 for null, through the multiply, rotate and
 * multiply steps in smear.
 */
package com.google.mlkit.zzmediapipe;

public abstract class HashUtil {
  public static int hashOf(Object obj) {
    int hash;
    if (obj == null) {
      hash = 0;
    } else {
      hash = obj.hashCode();
    }
    return smear(hash);
  }

  public static int smear(int i) {
    return 461845907 * Integer.rotateLeft(i * -862048943, 15);
  }
}
