// Stand-in for com.google.firebase.FirebaseApp (Firebase common, not served by Maven Central): the default app that hands out one instance of each Firebase component asked for.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        // Creates the app on first call, while Firebase's getInstance throws IllegalStateException
        // until the default app has been initialized.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /**
     * Returns the app's instance of the component class, creating it on first request through its
     * public no-argument constructor.
     */
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component of type " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
