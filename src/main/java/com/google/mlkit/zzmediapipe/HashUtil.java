package com.google.mlkit.zzmediapipe;

public abstract class HashUtil {
  public static int hashOf(Object obj) {
    int i;
    if (obj == null) {
      i = 0;
    } else {
      i = obj.hashCode();
    }
    return smear(i);
  }

  /**
   * Scrambles the bits by multiply, rotate and multiply. A null object hashes as 0 before this
   * step.
   */
  public static int smear(int i) {
    return (int) (461845907 * Integer.rotateLeft((int) (i * -862048943), 15));
  }
}
