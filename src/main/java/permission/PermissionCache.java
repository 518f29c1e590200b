package permission;

import android.content.Context;

import java.util.LinkedHashMap;

import androidx.core.content.ContextCompat;

import config.ConfigSelector;

import checks.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Caches one state per permission so the permission is not checked again and again.
 * refresh() checks the permission again and updates the cached state.
 */
public final class PermissionCache {

    /**
     * Kept so refresh can re-run the permission check against the same context.
     */
    public final Context context;
    /**
     * Maps permission name to its cached state; the raw type means values are cast on read.
     */
    public final LinkedHashMap states;

    public PermissionCache(Context context) {
        Preconditions.checkNotNull(context, "context");
        this.context = context;
        this.states = new LinkedHashMap<>();
    }

    /**
     * A missing entry triggers one check, whose result stays cached until refresh updates it.
     */
    public final MutableStateFlow getState(String permission) {
        LinkedHashMap stateCache = this.states;
        Object cachedState = stateCache.get(permission);

        if (cachedState == null) {
            Boolean granted = ContextCompat.checkSelfPermission(context, permission) == 0;
            cachedState = ConfigSelector.stateOf(granted);
            stateCache.put(permission, cachedState);
        }

        // The cast only succeeds if ConfigSelector.stateOf returns a MutableStateFlow.
        return (MutableStateFlow) cachedState;
    }

    public final StateFlow getStatus(String permission) {
        Preconditions.checkNotNull(permission, "permission");
        return getState(permission);
    }

    /**
     * Updates the cached state object in place, so holders of it see the new value.
     */
    public final void refresh(String permission) {
        Preconditions.checkNotNull(permission, "permission");
        // On a first call this checks twice: once to create the entry, once for the update.
        MutableStateFlow state = getState(permission);
        Boolean granted = ContextCompat.checkSelfPermission(context, permission) == 0;
        state.setValue(granted);
    }
}
