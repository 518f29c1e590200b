/*
 * invoke casts target to a ThemeChangingShakeListener, pulses its vibrator, and then moves the
 * theme manager's stored theme id to the next entry of themeIds. It then offers
 * ShakeDefaults.INSTANCE on themeEvents; ThemeStateCollector answers that same value by recreating
 * the activity.
 */
package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;

import com.renrirel.capture.ui.theme.ThemeChangingShakeListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import shake.ShakeDefaults;
import shake.ThemeManager;

/**
 * The callback that ShakeDetector calls on a completed shake: a short vibration, then the next
 * theme is stored and the activity is told to apply it. kind 3 is the shake listener's callback,
 * with a ThemeChangingShakeListener as target.
 */
public final class ShakeCallback extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ShakeCallback(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must be a ThemeChangingShakeListener whatever kind holds, or the cast throws
        // ClassCastException.
        ThemeChangingShakeListener listener = (ThemeChangingShakeListener) this.target;
        Vibrator vibrator = listener.vibrator;
        if (vibrator != null) {
            // A missing vibrator skips only the haptic pulse; the theme still switches.
            vibrator.vibrate(VibrationEffect.createOneShot(20L, -1));
        }
        // Switch to the theme after the current one, wrapping around; a current theme missing
        // from themeIds (indexOf -1) moves to the first.
        ThemeManager store = listener.themeManager;
        List themeIds = store.themeIds;
        int indexOf = themeIds.indexOf(store.currentThemeId());
        // e.g. themeIds [4, 7, 9] with current theme 9: the index is 2, (2 + 1) % 3 = 0, so the
        // next theme is 4. An empty themeIds divides by zero and throws ArithmeticException.
        int nextTheme = ((Number) themeIds.get((indexOf + 1) % themeIds.size())).intValue();
        // apply() updates the in-memory preferences at once and writes them to disk later, so a
        // reader acting on the event already sees the new id.
        store.preferences.edit().putInt("theme_id", nextTheme).apply();
        // offer never suspends; when the channel cannot take the event, it returns false instead
        // of sending it.
        store.themeEvents.offer(ShakeDefaults.INSTANCE);
        return Unit.INSTANCE;
    }
}
