package app.capture.controls2;

import android.content.Context;
import app.actions.CombineLambda;
import app.camera.capture.SharedFlowState;
import app.capture.controls.LambdaFunction;
import app.flash2.FlashStateHolder;
import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;
import app.update.AppUpdateRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decides which banner to show by combining update state, flash state and the stored reminder
 * preference.
 */
public final class EolNotificationManager {
    public final Context context;
    public final SharedFlowState notificationStateFlow;
    public final ControlVisibilityState notificationState;
    public final AppUpdateRepository appUpdateManager;
    public final SharedFlowState updateState;
    public final AppPreferences preferences;
    public final String eolReminderKey = "eolReminderKey";
    /**
     * Holds one buffered value and drops the oldest when full, so emitting never suspends and only
     * the latest value survives.
     */
    public final zh.w1_2 reminderFlow = (zh.w1_2) qf.j_2.d(0, 1, yh.o.DROP_OLDEST, 1);
    public final zh.w1_2 reminderFlowReadOnly = reminderFlow;
    public final androidx.lifecycle.z0_2 reminderEnabled;
    public final zh.s1 reminderState;
    public final FlowTransform flashStateFlow;
    public final c4.c_2 eolStateFlow;

    public EolNotificationManager(Context context, ControlVisibilityState notificationState, AppUpdateRepository appUpdateManager, AppPreferences preferences, FlashStateHolder flashManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationState, "notificationState");
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(flashManager, "flashManager");
        super();
        this.context = context;
        this.notificationState = notificationState;
        this.appUpdateManager = appUpdateManager;
        this.preferences = preferences;
        // The reminder defaults to enabled when the preference has never been stored. The key must
        // match eolReminderKey above.
        this.reminderEnabled = new androidx.lifecycle.z0_2(Boolean.valueOf(((SharedPreferenceStore) preferences).sharedPreferences.getBoolean("eolReminderKey", true)));
        this.reminderState = new zh.s1(new androidx.lifecycle.q_2(this.reminderEnabled, null));
        zh.i_2 flashFlow = r8.m0_2.A(flashManager.flashStateFlow, LambdaFunction.LAMBDA_7);
        this.flashStateFlow = new FlowTransform(flashFlow, 18);
        zh.i_2 visibleFlow = pg.e.u(this.flashStateFlow, notificationState.visibleState, new CombineLambda(this, null, 1));
        this.updateState = (SharedFlowState) visibleFlow;
        zh.i_2 updateFlow = pg.e.u(appUpdateManager.scope, notificationState.enabledState, new StateMapper(this, null, 1));
        this.notificationStateFlow = (SharedFlowState) updateFlow;
        // The reminder flag is combined last, so any change to it re-evaluates the banner choice.
        this.eolStateFlow = (c4.c_2) pg.e.v(updateFlow, visibleFlow, reminderState, new EolReminderSuspendFunction(this, null));
    }
}
