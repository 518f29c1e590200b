// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not served by Maven Central): one in-memory tree of values per process, with value listeners per path; no network.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /**
     * The whole tree: nested maps of String keys, with lists and plain values (String, Long, Double,
     * Boolean) at the leaves.
     */
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private Handler mainHandler;
    private boolean used;
    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        // Never fails here, while Firebase throws IllegalStateException when the default
        // FirebaseApp has not been initialized.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Records the wish to keep data on disk; the tree here lives in memory only. Like the service it
     * stands for, it must be called before any reference is taken.
     */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            throw new DatabaseException("setPersistenceEnabled must be called before the database is used");
        }
        persistenceEnabled = enabled;
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public synchronized DatabaseReference getReference(String path) {
        used = true;
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    /**
     * Returns a detached copy of the value at the path, or null when nothing is stored there.
     */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = ValueMapper.childOf(node, key);
            if (node == null) {
                return null;
            }
        }
        return ValueMapper.copy(node);
    }

    /**
     * Replaces the value at the path (null removes it), then tells every listener at, above or below
     * that path about its new value.
     */
    synchronized void write(List<String> path, Object plainValue) {
        Object updated = put(root, path, 0, plainValue);
        if (updated != root) {
            root.clear();
            if (updated != null) {
                root.putAll(ValueMapper.asMap(updated));
            }
        }
        // Calls each related listener again even when its value stayed the same, while Firebase
        // raises a value event only when the data at that location changes.
        for (Registration registration : registrations) {
            if (isPrefix(registration.path, path) || isPrefix(path, registration.path)) {
                deliver(registration);
            }
        }
    }

    /**
     * Returns the node with the value put at path[index..]; a node left empty becomes null, so no
     * empty branch stays behind after a removal.
     */
    private static Object put(Object node, List<String> path, int index, Object plainValue) {
        if (index == path.size()) {
            return plainValue;
        }
        if (!(node instanceof Map) && !(node instanceof List)) {
            if (plainValue == null) {
                return node;
            }
            node = null;
        }
        Map<String, Object> map = node == null ? new LinkedHashMap<>() : ValueMapper.asMap(node);
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, plainValue);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        deliver(registration);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(i);
            }
        }
    }

    /**
     * Takes the snapshot now and hands it to the listener on the main looper, unless the listener
     * was removed in between.
     */
    private void deliver(Registration registration) {
        List<String> path = registration.path;
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), read(path));
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> {
            synchronized (FirebaseDatabase.this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            // onCancelled is never called by this stub, while Firebase calls it when a listener is
            // refused, for example for lack of permission.
            registration.listener.onDataChange(snapshot);
        });
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
