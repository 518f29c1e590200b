/*
 * Handles the result of a permissions request launched from PermissionsFragment. The result is a
 * map keyed by permission name, and each key is passed to the PermissionCache of the fragment's
 * view model. Only the keys are read, so the granted flags in the map's values play no part.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.renrirel.capture.ui.fragments.PermissionsFragment;

import java.util.Map;

import permission.PermissionCache;

/**
 * Activity result callback; kind 18 takes the permissions screen's request result.
 */
public final class ResultCallbackLambda implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallbackLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 18: every permission in the result is checked again, so the cached states that the
     * rows and the start button follow take the user's answer.
     */
    @Override
    public final void onActivityResult(Object result) {
        PermissionsFragment fragment = (PermissionsFragment) this.target;
        PermissionCache permissions = fragment.getViewModel().getPermissionManager();
        // An empty result map refreshes nothing.
        for (Object permission : ((Map) result).keySet()) {
            permissions.refresh((String) permission);
        }
    }
}
