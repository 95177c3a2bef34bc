/*
 * Runs the app's startup initializers in dependency order. discoverComponents collects the
 * Initializer classes named in a Bundle and calls initializeComponent on each of them.
 * initializeComponent builds every dependency first, then the component itself, and caches the
 * result in initializedComponents, so repeat requests and shared dependencies reuse it. A set of
 * classes still being built is passed down the recursion to catch cycles.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.reebot.unigcs.R;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupManager {
    public static volatile StartupManager instance;
    public final Context appContext;
    public final HashSet discoveredComponents;
    public final HashMap initializedComponents;

    public static final Object LOCK = new Object();
    /**
     * Double-checked locking on the volatile field creates a single manager; the context passed on
     * any later call is ignored.
     */
    public static StartupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public StartupManager(Context context) {
        // Keeping the application context rather than the caller's stops this long-lived singleton
        // from holding on to a shorter-lived context.
        appContext = context.getApplicationContext();
        discoveredComponents = new HashSet();
        initializedComponents = new HashMap();
    }

    /**
     * Keys whose string value equals the startup resource string are treated as class names, and
     * only Initializer subclasses are kept. A class name that cannot be loaded fails the whole pass
     * with a StartupException.
     */
    public final void discoverComponents(Bundle bundle) {
        String metadata = appContext.getString(R.string.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            HashSet initializing = new HashSet();
            for (String key : bundle.keySet()) {
                Object value = bundle.getString(key, null);
                if (metadata.equals(value)) {
                    Class clazz = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(clazz)) {
                        discoveredComponents.add(clazz);
                    }
                }
            }
            // Every discovered class is run, including ones found on earlier passes; classes
            // already built just return their cached result.
            Iterator iterator = discoveredComponents.iterator();
            while (iterator.hasNext()) {
                Class component = (Class) iterator.next();
                initializeComponent(component, initializing);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    public final Object initializeComponent(Class clazz, HashSet initializing) {
        Object result;

        boolean isTraceEnabled = androidx.tracing.Trace.isEnabled();

        try {
            if (isTraceEnabled) {
                Trace.beginSection(clazz.getSimpleName());
            }

            // For example, if A depends on B and B depends on A, both are in the set when A is
            // requested again, so this throws; the exception reaches the caller wrapped in
            // StartupException by the enclosing calls.
            if (initializing.contains(clazz)) {
                throw new IllegalStateException(
                        String.format("Cannot initialize %s. Cycle detected.", clazz.getName())
                );
            }

            if (!initializedComponents.containsKey(clazz)) {
                initializing.add(clazz);

                try {
                    // Each initializer needs a no-argument constructor; a failure here, in a
                    // dependency or in create is wrapped in StartupException.
                    Initializer component = (Initializer) clazz.getDeclaredConstructor().newInstance();
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initializedComponents.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    // create runs only after all dependencies are in initializedComponents, and
                    // the class leaves the in-progress set only when it succeeds.
                    result = component.create(appContext);
                    initializing.remove(clazz);
                    initializedComponents.put(clazz, result);
                } catch (Throwable ex) {
                    throw new StartupException(ex);
                }
            } else {
                result = initializedComponents.get(clazz);
            }
        } finally {
            Trace.endSection();
        }

        return result;
    }
}
