// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served by Maven Central): signs in anonymously in memory with a generated uid, and tells listeners when the signed-in user changes.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;
    private Handler mainHandler;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        // Created on demand even with no FirebaseApp set up, while Firebase throws
        // IllegalStateException when the default app has not been initialized.
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Returns the signed-in user, or null when nobody has signed in.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Keeps an existing user; otherwise signs in a new anonymous user with a random uid. The task is
     * already complete when returned.
     */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        boolean changed = false;
        synchronized (this) {
            user = currentUser;
            if (user == null) {
                user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
                currentUser = user;
                changed = true;
            }
        }
        if (changed) {
            notifyListeners();
        }
        TaskCompletionSource<AuthResult> completion = new TaskCompletionSource<>();
        completion.setResult(new AuthResult(user));
        return completion.getTask();
    }

    public void signOut() {
        boolean changed;
        synchronized (this) {
            changed = currentUser != null;
            currentUser = null;
        }
        if (changed) {
            notifyListeners();
        }
    }

    /**
     * Adds the listener and calls it once with the current state, then on every sign-in or sign-out.
     */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private synchronized void post(AuthStateListener listener) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
