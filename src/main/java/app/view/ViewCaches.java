package app.view;

import android.util.SparseArray;

/**
 * Holds per-view caches; each field is final, so every map lives as long as this object.
 */
public class ViewCaches
{
    public final androidx.collection.a_2 stateMap = new androidx.collection.a_2();
    public final SparseArray viewSparseArray = new SparseArray();
    public final androidx.collection.z_2 listenerCache = new androidx.collection.z_2();
    public final androidx.collection.a_2 tagMap = new androidx.collection.a_2();
}
