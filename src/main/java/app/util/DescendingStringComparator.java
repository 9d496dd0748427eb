/*
 * Orders strings descending, ignoring case: the arguments are swapped before
 * StringUtils.compareIgnoreCase, so "b" sorts before "a".
 */
package app.util;

import java.util.Comparator;

public final class DescendingStringComparator implements Comparator {
   public final int compare(Object lhs, Object rhs) {
      String lhss = (String)lhs;
      return StringUtils.compareIgnoreCase((String)rhs, lhss);
   }

   public DescendingStringComparator() {
   }
}
