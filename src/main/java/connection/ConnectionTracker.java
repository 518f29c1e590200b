/*
 * Keeps one shared tracker that routes Android service binds and unbinds through a concurrent map,
 * where each recorded ServiceConnection is stored as its own value. bindService adds the caller's
 * class name and passes on to bindServiceInternal. That method refuses to bind into a package
 * flagged as stopped, records connections other than ScanFlow, binds with or without an Executor,
 * and drops the record again if the bind fails or throws. unbindService unbinds the stored
 * connection and then always removes its entry. ScanFlow and unrecorded connections are unbound
 * directly, and the listed unbind exceptions are swallowed.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import wrappers.PackageHelper;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import helpers.NavHelper;

import scanning.ScanFlow;

public final class ConnectionTracker {
    public static final Object LOCK = new Object();
    public static volatile ConnectionTracker instance;
    public ConcurrentHashMap connections;

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * volatile field makes a fully built tracker visible to other threads.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }

        // The volatile field is read once into a local, so the value checked is the same value
        // returned.
        ConnectionTracker safeInstance = instance;
        NavHelper.checkNotNull(safeInstance);
        return safeInstance;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int bindFlags) {
        String callerName = context.getClass().getName();
        return this.bindServiceInternal(context, callerName, intent, connection, bindFlags, null);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        // ScanFlow connections never enter the map, so they take the same direct path as
        // connections that were never recorded or whose failed bind removed them.
        if ((connection instanceof ScanFlow) || !connections.containsKey(connection)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            }
            return;
        }

        try {
            ServiceConnection storedConnection = (ServiceConnection)this.connections.get(connection);

            try {
                context.unbindService(storedConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        } finally {
            // The finally removes the entry even if lookup or unbind throws something not caught
            // above, so a connection is never left recorded after an unbind attempt.
            this.connections.remove(connection);
        }
    }

    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection connection,
                                        int flags, Executor executor) {
        ComponentName component = intent.getComponent();

        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // If the package is not installed, NameNotFoundException is ignored and the bind
                // is still attempted.
                ApplicationInfo serviceInfo = PackageHelper.packageManager(context).getApplicationInfo(packageName, 0);
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((serviceInfo.flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        ServiceConnection connectionWrapper;

        if (connection instanceof ScanFlow) {
            connectionWrapper = connection;
        } else {
            // putIfAbsent records the first bind. A later bind with the same object gets itself
            // back and logs nothing; only a different object that is equal to an already stored
            // key triggers the warning.
            ServiceConnection existing = (ServiceConnection)connections.putIfAbsent(connection, connection);
            connectionWrapper = connection;
            if (existing != null && connection != existing) {
                Object[] args = new Object[]{connection, callerName, intent.getAction()};
                Log.w("ConnectionTracker",
                      String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", args));
            }
        }

        boolean success;
        try {
            if (executor != null) {
                // The Executor overload has the framework deliver the connection callbacks on that
                // executor instead of the main thread.
                success = context.bindService(intent, flags, executor, connectionWrapper);
            } else {
                success = context.bindService(intent, connectionWrapper, flags);
            }
        } catch (Throwable t) {
            // remove(key, value) drops the entry only while it still maps to this wrapper, then
            // the original throwable is rethrown unchanged.
            connections.remove(connection, connectionWrapper);
            throw t;
        }

        boolean bound;

        // When bindService returns false, the record is undone so a later unbindService takes the
        // direct path.
        if (!success) {
            connections.remove(connection, connectionWrapper);
            bound = false;
        } else {
            bound = true;
        }

        return bound;
    }

    public ConnectionTracker() {
        connections = new ConcurrentHashMap();
    }
}
