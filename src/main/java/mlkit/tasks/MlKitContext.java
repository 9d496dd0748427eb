package mlkit.tasks;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.List;

import async.AsyncExecutors;
import checks.Checks;
import components.ComponentHost;
import components.ComponentSpec;
import components.RegistrarDiscovery;

/**
 * Process-wide singleton. initialize must run exactly once before getInstance or getComponent.
 */
public class MlKitContext {
    public static MlKitContext instance;
    public static final Object lock = new Object();
    public ComponentHost componentRuntime;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Checks.checkStateWithMessage(instance != null, "MlKitContext has not been initialized");
            return (MlKitContext) Checks.checkNotNull(instance);
        }
    }

    public static MlKitContext initialize(Context context) {
        synchronized (lock) {
            Checks.checkStateWithMessage(instance == null, "MlKitContext is already initialized");
            MlKitContext mlKitContext = new MlKitContext();
            // instance is set before components are built. Component factories on this thread can
            // then call getInstance, since the lock is reentrant.
            instance = mlKitContext;
            // Prefers the application context, so components don't hold the context that was
            // passed in.
            Context appContext = getAppContext(context);
            List registrars = RegistrarDiscovery.forService(appContext, MlKitComponentDiscoveryService.class).discover();
            mlKitContext.componentRuntime = ComponentHost.newBuilder(AsyncExecutors.DEFAULT)
                    .addRegistrars(registrars)
                    .addComponent(ComponentSpec.ofInstance(appContext, Context.class))
                    .addComponent(ComponentSpec.ofInstance(mlKitContext, MlKitContext.class))
                    .build();
            mlKitContext.componentRuntime.initEagerComponents(true);
            return instance;
        }
    }

    /**
     * Falls back to the given context when it has no application context.
     */
    public static Context getAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            return applicationContext;
        }
        return context;
    }

    public Object getComponent(Class clazz) {
        // Fails once this object is no longer the current instance.
        Checks.checkStateWithMessage(instance == this, "MlKitContext has been deleted");
        Checks.checkNotNull(componentRuntime);
        return componentRuntime.get(clazz);
    }

    public Context getApplicationContext() {
        return (Context) getComponent(Context.class);
    }
}
