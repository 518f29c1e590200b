/*
 * Ties a window to a disposable effect keyed on that window and runs it inside its own replaceable
 * group of the caller's composer; the private constructor leaves only the static call.
 */
package app.calibration3;

import android.view.Window;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import dispatch.ImageRouter;
import kotlin.jvm.functions.Function1;

/**
 * The calibration screen's window effect, as its composable content calls it.
 */
public final class ConfigSelector {

    private ConfigSelector() {
    }

    /**
     * Keeps the screen on while the calibration screen is in the composition: the window's
     * FLAG_KEEP_SCREEN_ON is set when the effect enters and cleared when it leaves (the effect body
     * is ImageRouter kind 19). A null window (detached fragment) does nothing. The effect restarts
     * when another window is passed.
     */
    public static void StatusBarEffect(Window window, Composer composer, int changed) {
        // The start and end calls must pair on the same composer so that the effect's slots sit in
        // their own group; an unmatched group would corrupt the composition.
        composer.startReplaceableGroup(-1092447338);
        // Keying on window disposes the old effect before the new one runs whenever another window
        // is passed.
        EffectsKt.DisposableEffect(window, (Function1) new ImageRouter(window, 19), composer, changed & 14);
        composer.endReplaceableGroup();
    }
}
