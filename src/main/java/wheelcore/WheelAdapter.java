package wheelcore;

import android.database.DataSetObserver;

/**
 * The items a wheel shows: how many there are, and observers told when they change.
 */
public interface WheelAdapter {

    int getCount();

    boolean isEmpty();

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
