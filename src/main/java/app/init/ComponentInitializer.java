/*
 * Creates startup components by reflection, building each component's dependencies first, and
 * caches each created value by class so later requests reuse it. All work runs under one static
 * lock, which the same thread can reacquire in recursive calls. A set of classes currently being
 * built detects dependency cycles.
 */
package app.init;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracing.TraceSupport;

public final class ComponentInitializer {
    public final Context appContext;
    public final Set<Class<? extends StartupComponent<?>>> discovered = new HashSet<>();
    /**
     * Maps each component class to the value its create call returned; every call shares it.
     */
    public final Map<Class<?>, Object> components = new HashMap<>();
    /**
     * Guards initialize; a thread holding it may reenter it in dependency calls.
     */
    public static final Object LOCK = new Object();
    public static volatile ComponentInitializer instance;
    
    public ComponentInitializer(Context ctx) {
        super();
        Context appContext = ctx.getApplicationContext();
        this.appContext = appContext;
    }
    
    /**
     * resolutionPath holds the classes being built on the current call chain. For example, if A
     * needs B and B needs A, the nested request for A finds A in the path and throws. Each
     * enclosing level wraps that exception in an InitializationException.
     */
    public <T> T initialize(Class<? extends StartupComponent<?>> comp, Set<Class<?>> resolutionPath) {
        synchronized (ComponentInitializer.LOCK) {
            final boolean usingTracing = TraceSupport.isEnabled();
            Object cachedComp;
            try {
                if (usingTracing) {
                    Trace.beginSection(comp.getSimpleName());
                }
                // The cycle check runs before the cache lookup, so a class requested while still
                // being built always fails.
                if (resolutionPath.contains(comp)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. " +
                        "Cycle detected.", comp.getName()));
                }

                if (!components.containsKey(comp)) {
                    resolutionPath.add(comp);
                    try {
                        // Every component needs a no-argument constructor. Reflection failures,
                        // like any failure in creation, become an InitializationException.
                        StartupComponent<?> instance = (StartupComponent<?>) comp
                            .getDeclaredConstructor()
                            .newInstance();
                        List deps = instance.getDependencies();
                        if (!deps.isEmpty()) {
                            Iterator iter = deps.iterator();

                            // Dependencies are created before the component that needs them
                            while (iter.hasNext()) {
                                Class dcls = (Class)iter.next();
                                // Dependencies already in the cache are skipped. A dependency's
                                // value is cached rather than passed to create.
                                if (!components.containsKey(dcls)) {
                                    initialize(dcls, resolutionPath);
                                }
                            }
                        }

                        cachedComp = instance.create(appContext);
                        // The class leaves the path and enters the cache only after create
                        // succeeds.
                        resolutionPath.remove(comp);
                        components.put(comp, cachedComp);
                    } catch (Throwable th) {
                        throw new InitializationException(th);
                    }
                } else {
                    cachedComp = components.get(comp);
                }
            } finally {
                Trace.endSection();
            }
            // The cached value is cast unchecked to the caller's expected type.
            return (T) cachedComp;
        }
    }
}
