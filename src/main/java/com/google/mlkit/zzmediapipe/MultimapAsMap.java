/*
 * Presents a multimap's key-to-collection map as a Map. Reads go to the backing map, get wraps
 * each found collection through the owner, and remove keeps the owner's total size in step.
 * equals, hashCode and toString delegate to the backing map, and keySet comes from the owner.
 */
package com.google.mlkit.zzmediapipe;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MultimapAsMap extends AbstractMapView {
    public final transient Map backingMap;
    public final Multimap owner;

    public MultimapAsMap(Multimap owner, Map map) {
        this.owner = owner;
        this.backingMap = map;
    }

    @Override
    public final boolean containsKey(Object key) {
        return Maps.safeContainsKey(this.backingMap, key);
    }

    @Override
    public final Set createEntrySet() {
        return new EntrySetView(this);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.backingMap.equals(obj);
    }

    @Override
    public final Object get(Object key) {
        Collection collection = (Collection) Maps.safeGet(this.backingMap, key);
        if (collection == null) {
            return null;
        }
        return this.owner.wrapCollection(key, collection);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final Set keySet() {
        return this.owner.keySetView();
    }

    /**
     * Returns a fresh copy of the removed values, made by the owner, and then clears the original;
     * the copy must come first or the result would be empty. E.g. removing a key with 2 values
     * from a total of 5 leaves 3.
     */
    @Override
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return null;
        }
        Collection newCollection = this.owner.createCollection();
        newCollection.addAll(collection);
        Multimap multimap = this.owner;
        Multimap.setTotalSize(multimap, Multimap.getTotalSize(multimap) - collection.size());
        collection.clear();
        return newCollection;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override
    public final void clear() {
        // When this view sits directly on the owner's map, the owner's clearAll empties
        // everything; otherwise ClearTask clears through IteratorUtil.
        if (this.backingMap == Multimap.getMap(this.owner)) {
            this.owner.clearAll();
        } else {
            IteratorUtil.clear(new ClearTask(this));
        }
    }
}
