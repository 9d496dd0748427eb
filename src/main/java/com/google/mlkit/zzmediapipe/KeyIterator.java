/*
 * Yields the keys of an AsMapView by walking an iterator over its map entries, whose values are
 * collections. It remembers the last entry so that remove can empty that entry's collection and
 * shrink the multimap's total size.
 */
package com.google.mlkit.zzmediapipe;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {
    public final Iterator delegate;
    public Map.Entry currentEntry;
    public final AsMapView owner;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        this.currentEntry = entry;
        return entry.getKey();
    }
    public KeyIterator(AsMapView mapView, Iterator delegate) {
        this.delegate = delegate;
        this.owner = mapView;
    }

    @Override
    public final void remove() {
        Preconditions.checkState(this.currentEntry != null, "no calls to next() since the last call to remove()");
        // The collection is captured before the entry is removed, and its size is subtracted
        // before clear runs; clearing first would subtract 0. E.g. removing 3 values from a total
        // of 10 leaves 7.
        Collection collection = (Collection) this.currentEntry.getValue();
        this.delegate.remove();
        Multimap multimap = this.owner.multimap;
        Multimap.setTotalSize(multimap, Multimap.getTotalSize(multimap) - collection.size());
        collection.clear();
        this.currentEntry = null;
    }
}
