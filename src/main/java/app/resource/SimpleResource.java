/*
 * Glide Resource base that wraps one object, reports that object's runtime class and a size of 1,
 * and frees nothing on recycle.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class SimpleResource implements Resource {

    public final Object data;

    public SimpleResource(Object data) {
        // Throws on null at construction, so get and getResourceClass always have a value.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public final Object get() {
        return data;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
