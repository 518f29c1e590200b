/*
 * A settings event that carries NavDirections, stored exactly as given at construction.
 */
package app.actions;

import actions.SettingsEvent;
import androidx.navigation.NavDirections;

public final class NavigateEvent extends SettingsEvent {
    public final NavDirections directions;

    public NavigateEvent(NavDirections directions) {
        this.directions = directions;
    }
}
