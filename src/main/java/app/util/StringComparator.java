package app.util;

import java.util.Comparator;

/**
 * Case-sensitive ascending order with null first, wrapping compareNullable.
 */
public final class StringComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        String t1_ = (String) t1;
        String t2_ = (String) t2;
       return StringUtils.compareNullable(t1_, t2_);
    }
}
