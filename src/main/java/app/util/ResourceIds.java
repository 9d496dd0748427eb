/*
 * Four integer resource identifiers, named as styles, kept in mutable static fields.
 */
package app.util;

public abstract class ResourceIds {
   public static int styleOne = 2132082693;
   public static int styleTwo = 2132082694;
   public static int styleThree = 2132082695;
   public static int styleFour = 2132082696;
}
