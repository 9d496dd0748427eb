/*
 * Process-wide singleton that wraps a Firebase ComponentRuntime. initialize must run exactly once
 * before getInstance or getComponent. It discovers lazy registrars declared for
 * MlKitComponentDiscoveryService, registers the application Context and this object as components,
 * and then creates the eager components. Lookups go through getComponent, which checks that this
 * object is still the current singleton.
 */
package mlkit.tasks;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.List;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;

public class MlKitContext {
    /**
     * Written only in initialize under lock; getInstance reads it under the same lock.
     */
    public static MlKitContext instance;
    public static final Object lock = new Object();
    public ComponentRuntime componentRuntime;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            return (MlKitContext) Preconditions.checkNotNull(instance);
        }
    }

    public static MlKitContext initialize(Context context) {
        synchronized (lock) {
            // A second initialize call throws IllegalStateException instead of replacing the
            // runtime.
            Preconditions.checkState(instance == null, "MlKitContext is already initialized");
            MlKitContext mlKitContext = new MlKitContext();
            // Published before the runtime is built. Other threads calling getInstance wait on
            // lock until building ends, but a getComponent call in between would fail at
            // checkNotNull.
            instance = mlKitContext;
            // The application-wide context is preferred, so the runtime does not keep a
            // short-lived context such as an Activity. The given context is used only when
            // getApplicationContext returns null.
            Context appContext = getAppContext(context);
            // discoverLazy yields registrar providers that are not instantiated until the runtime
            // needs them.
            List registrars = ComponentDiscovery.forContext(appContext, MlKitComponentDiscoveryService.class).discoverLazy();
            // The runtime dispatches its events on the main-thread executor.
            mlKitContext.componentRuntime = ComponentRuntime.builder(TaskExecutors.MAIN_THREAD)
                    .addLazyComponentRegistrars(registrars)
                    .addComponent(Component.of(appContext, Context.class))
                    .addComponent(Component.of(mlKitContext, MlKitContext.class))
                    .build();
            // Components marked eager are created now; the true flag treats this runtime as the
            // default app.
            mlKitContext.componentRuntime.initializeEagerComponents(true);
            return instance;
        }
    }

    public static Context getAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            return applicationContext;
        }
        return context;
    }

    public Object getComponent(Class clazz) {
        // Fails with IllegalStateException when this object is not the current singleton.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(componentRuntime);
        return componentRuntime.get(clazz);
    }

    /**
     * Returns the context registered in initialize, which is the application context whenever one
     * exists.
     */
    public Context getApplicationContext() {
        return (Context) getComponent(Context.class);
    }
}
