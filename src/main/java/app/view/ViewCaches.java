/*
 * Groups four raw-typed collections: two ArrayMaps, an int-keyed SparseArray and a long-keyed
 * LongSparseArray. None of them is synchronized.
 */
package app.view;

import android.util.SparseArray;

public class ViewCaches
{
    public final androidx.collection.ArrayMap stateMap = new androidx.collection.ArrayMap();
    public final SparseArray viewSparseArray = new SparseArray();
    public final androidx.collection.LongSparseArray listenerCache = new androidx.collection.LongSparseArray();
    public final androidx.collection.ArrayMap tagMap = new androidx.collection.ArrayMap();
}
