/*
 * Keeps a random UUID in the app's "com.google.mlkit.internal" preferences and creates it on the
 * first request. Every later call returns the same string. COMPONENT declares this class to the
 * Firebase component runtime, requiring MlKitContext and Context and building it through
 * ComponentFactory.
 */
package mlkit.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class InstanceIdProvider {
    public static final Component COMPONENT = Component.builder(InstanceIdProvider.class)
            .add(Dependency.required(MlKitContext.class))
            .add(Dependency.required(Context.class))
            .factory(ComponentFactory.INSTANCE)
            .build();

    public final Context context;

    public InstanceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first callers on this object cannot each store a different UUID.
     * apply writes to disk later, but it updates the in-memory preferences at once, so the next
     * read sees the new value.
     */
    public synchronized String getInstanceId() {
        String instanceId = getPreferences().getString("ml_sdk_instance_id", null);
        if (instanceId != null) {
            return instanceId;
        }
        String newInstanceId = UUID.randomUUID().toString();
        getPreferences().edit().putString("ml_sdk_instance_id", newInstanceId).apply();
        return newInstanceId;
    }

    public final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences("com.google.mlkit.internal", 0);
    }
}
