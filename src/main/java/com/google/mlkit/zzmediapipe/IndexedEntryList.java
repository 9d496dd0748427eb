/*
 * Shows the owner's flat entry array as a list of immutable key-value entries. The size is read
 * from the owner on each call.
 */
package com.google.mlkit.zzmediapipe;

import java.util.AbstractMap;
import java.util.Objects;

public final class IndexedEntryList extends AbstractIndexedList {

    final MapEntrySet owner;

    public IndexedEntryList(MapEntrySet mapEntrySet) {
        this.owner = mapEntrySet;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, MapEntrySet.entryCountOf(this.owner), "index");
        // Keys and values alternate in the array, so entry 3 takes its key from slot 6 and its
        // value from slot 7. A null in either slot throws NullPointerException.
        int i2 = i + i;
        Object key = MapEntrySet.entriesOf(this.owner)[i2];
        Objects.requireNonNull(key);
        Object value = MapEntrySet.entriesOf(this.owner)[i2 + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return MapEntrySet.entryCountOf(this.owner);
    }
}
