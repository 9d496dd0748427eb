package mlkit.tasks;

import android.content.Context;

import components.ComponentLookup;
import components.InstanceFactory;

public final class ComponentFactory implements InstanceFactory {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public final Object create(ComponentLookup container) {
        // Uses the application context that MlKitContext registers as Context.class.
        return new InstanceIdProvider((Context) container.get(Context.class));
    }
}
