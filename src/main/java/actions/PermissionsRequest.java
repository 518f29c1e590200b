/*
 * Carries the permission names as given; the list is stored, not copied, so later changes to it
 * show through.
 */
package actions;

import java.util.List;

/**
 * Asks the fragment to request the given runtime permissions.
 */
public final class PermissionsRequest extends ConnectAction {
    public final List<String> permissions;

    public PermissionsRequest(List<String> permissions) {
        this.permissions = permissions;
    }
}
