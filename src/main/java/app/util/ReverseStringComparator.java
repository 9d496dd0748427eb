package app.util;

import java.util.Comparator;

/**
 * The arguments are swapped, giving descending order with null last.
 */
public final class ReverseStringComparator implements Comparator {

    @Override
    public final int compare(Object t1, Object t2) {
        String t1_ = (String) t1;
        String t2_ = (String) t2;
        return StringUtils.compareNullable(t2_, t1_);
    }

}
