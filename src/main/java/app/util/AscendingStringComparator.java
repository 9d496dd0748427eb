/*
 * Orders strings ascending, ignoring case, through StringUtils.compareIgnoreCase; both arguments
 * are cast to String.
 */
package app.util;

import java.util.Comparator;

public final class AscendingStringComparator implements Comparator {
   public final int compare(Object lhs, Object rhs) {
      return StringUtils.compareIgnoreCase((String)lhs, (String)rhs);
   }

   public AscendingStringComparator() {
   }
}
