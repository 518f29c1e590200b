/*
 * Lists the selectable theme style ids, reads the chosen one from shared preferences, and exposes
 * a channel for theme events together with a flow read from it.
 */
package shake;

import android.content.SharedPreferences;

import com.renrirel.capture.R;

import java.util.List;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;
import collections.CollectionUtils;
import flows.FlowUtils;
import kotlinx.coroutines.flow.Flow;
import checks.Preconditions;

public final class ThemeManager {
    public final SharedPreferences preferences;
    public final SendChannel themeEvents;
    public final Flow themeState;
    public final List themeIds;

    public ThemeManager(SharedPreferences sharedPreferences) {
        Preconditions.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
        // Order matters because the first entry, Green, is the default when no theme is stored.
        themeIds = CollectionUtils.listOf(new Integer[]{R.style.AppTheme_Green, R.style.AppTheme_Purple, R.style.AppTheme_Red,
                R.style.AppTheme_Blue, R.style.AppTheme_Yellow, R.style.AppTheme_White});
        // themeEvents and themeState share this one channel, so events sent to themeEvents are
        // read through themeState.
        Channel channel = CollectionUtils.createChannel(-1, null, null, 6);
        this.themeEvents = channel;
        this.themeState = FlowUtils.asFlow(channel);
    }

    public final int currentThemeId() {
        // Returns the id stored under theme_id, or the first list entry when none is saved. A
        // stored id is returned even if it is not in the list.
        return preferences.getInt("theme_id", ((Number) themeIds.get(0)).intValue());
    }
}
