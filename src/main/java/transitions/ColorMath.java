/*
 * A static helper that installs one SharedElementCallback as both the enter and the exit callback
 * of a fragment and routes each onMapSharedElements call to mapper. Because one instance serves
 * both directions, mapper cannot tell them apart from its arguments alone.
 */
package transitions;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Shared-element helpers of the gallery screens.
 */
public final class ColorMath {

    private ColorMath() {
    }

    /**
     * Maps the fragment's shared elements with mapper (names, sharedElements) both when it enters
     * and when it exits or is returned to, so the transition lands on the current image's view.
     */
    public static void onViewReady(Fragment fragment, Function2 mapper) {
        SharedElementCallback callback = new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // mapper receives the live list and map and re-maps names to views by editing them
                // in place; its return value is ignored.
                mapper.invoke(names, sharedElements);
            }
        };
        // Calling this again replaces both callbacks with a new one.
        fragment.setEnterSharedElementCallback(callback);
        fragment.setExitSharedElementCallback(callback);
    }
}
