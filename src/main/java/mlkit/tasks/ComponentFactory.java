/*
 * Component factory that builds an InstanceIdProvider from the Context the container supplies;
 * InstanceIdProvider.COMPONENT uses its INSTANCE.
 */
package mlkit.tasks;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new InstanceIdProvider((Context) container.get(Context.class));
    }
}
