/*
 * The coroutine body suspends in collect on themeManager.themeState and calls recreate on the held
 * activity for each value. ShakeCallback supplies the matching events: it stores the next theme id
 * in preferences and then offers ShakeDefaults.INSTANCE on the theme manager's themeEvents.
 */
package theme;

import android.app.Activity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import shake.ShakeDefaults;
import shake.ThemeManager;

/**
 * The coroutine that CaptureActivity launches on creation: it collects the theme manager's events
 * and recreates the activity on each theme change, so that onCreate applies the stored theme.
 */
public final class ThemeStateCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ThemeManager themeManager;
    public final Activity activity;

    public ThemeStateCollector(ThemeManager themeManager, Activity activity, Continuation completion) {
        this.themeManager = themeManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Suspends for as long as the theme flow is active, which is the activity's lifetime.
        return themeManager.themeState.collect(new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation emitContinuation) {
                // The only event sent on the theme channel is ShakeDefaults.
                if (value != ShakeDefaults.INSTANCE) {
                    // Any other value ends collection with this exception, which propagates out of
                    // invoke and ends the coroutine.
                    throw new NoWhenBranchMatchedException();
                }
                // ShakeCallback writes the new theme id before it sends the event, so the
                // recreated activity's onCreate already reads that id.
                activity.recreate();
                return Unit.INSTANCE;
            }
        }, continuation);
    }
}
