// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not served by Maven Central): a path in the in-memory tree of FirebaseDatabase, to write, listen to or descend from.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Splits a slash-separated path into its non-empty keys.
     */
    static List<String> normalize(String path) {
        List<String> keys = new ArrayList<>();
        if (path != null) {
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    keys.add(key);
                }
            }
        }
        return Collections.unmodifiableList(keys);
    }

    /**
     * Accepts any key, while Firebase throws DatabaseException for path keys holding '.', '#',
     * '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(normalize(pathString));
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    /**
     * Returns the last key of the path, or null for the root.
     */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Stores the value here (null deletes it), converting objects to maps of their properties; the
     * returned task is already complete.
     */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
        database.write(path, ValueMapper.toPlain(value));
        completion.setResult(null);
        return completion.getTask();
    }

    /**
     * Calls the listener with the current value, then again after every change at or under this
     * path, until it is removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
