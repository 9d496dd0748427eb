/*
 * Sorts strings in descending, case-sensitive order with nulls last, by swapping the arguments
 * passed to compareNullable.
 */
package app.util;

import java.util.Comparator;

public final class ReverseStringComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        String str1 = (String) o1;
        String str2 = (String) o2;
        return StringUtils.compareNullable(str2, str1);
    }

}
