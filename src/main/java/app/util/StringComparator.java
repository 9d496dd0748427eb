/*
 * Sorts strings in ascending, case-sensitive order with nulls first, by delegating to
 * compareNullable.
 */
package app.util;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String str1 = (String) o1;
        String str2 = (String) o2;
       return StringUtils.compareNullable(str1, str2);
    }
}
