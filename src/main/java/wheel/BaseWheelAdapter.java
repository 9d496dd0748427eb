/*
 * Supplies the observer bookkeeping of a WheelAdapter, leaving subclasses to provide the item
 * count and item text.
 */
package wheel;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import wheelcore.WheelAdapter;

public abstract class BaseWheelAdapter implements WheelAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * Calls onChanged on every registered DataSetObserver; StringWheelAdapter calls it after
     * replacing its list.
     */
    public void notifyDataChanged() {
        observable.notifyChanged();
    }

    public abstract String getItemText(int index);
}
