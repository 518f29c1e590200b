/*
 * Builds banner flows from three inputs: app update info combined with the notification enabled
 * state, flash state combined with the visible state, and a reminder flag first read from
 * preferences. eolStateFlow merges all three through EolReminderSuspendFunction, which picks the
 * banner to show. onAppUpdateConfirmed passes confirmed update info back to the repository.
 */
package app.capture.controls2;

import android.content.Context;
import app.actions.CombineLambda;
import app.capture.controls.LambdaFunction;
import app.flash2.FlashStateHolder;
import app.prefs.MathUtils;
import storage.PreferencesStore;
import app.update.AppUpdateRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class EolNotificationManager {
    public final Context context;
    public final Flow notificationStateFlow;
    public final ControlVisibilityState notificationState;
    public final AppUpdateRepository appUpdateManager;
    public final Flow updateState;
    public final PreferencesStore preferences;
    public final String eolReminderKey = "eolReminderKey";
    /**
     * reminderFlowReadOnly below refers to this same object, not to a separate copy.
     */
    public final MutableSharedFlow reminderFlow = (MutableSharedFlow) MathUtils.mutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST, 1);
    public final MutableSharedFlow reminderFlowReadOnly = reminderFlow;
    public final androidx.lifecycle.MutableLiveData reminderEnabled;
    public final kotlinx.coroutines.flow.Flow reminderState;
    public final FlowTransform flashStateFlow;
    public final Flow eolStateFlow;

    public EolNotificationManager(Context context, ControlVisibilityState notificationState, AppUpdateRepository appUpdateManager, PreferencesStore preferences, FlashStateHolder flashManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationState, "notificationState");
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(flashManager, "flashManager");
        this.context = context;
        this.notificationState = notificationState;
        this.appUpdateManager = appUpdateManager;
        this.preferences = preferences;
        // The stored value under eolReminderKey is read once, with true as the default. Later
        // changes go through this LiveData and reach reminderState through asFlow.
        this.reminderEnabled = new androidx.lifecycle.MutableLiveData(Boolean.valueOf(preferences.preferences.getBoolean("eolReminderKey", true)));
        this.reminderState = androidx.lifecycle.FlowLiveDataConversions.asFlow(this.reminderEnabled);
        Flow flashFlow = r8.m0_2.A(flashManager.flashStateFlow, LambdaFunction.LAMBDA_7);
        this.flashStateFlow = new FlowTransform(flashFlow, 18);
        // Emits a value computed by CombineLambda whenever the transformed flash state or
        // notificationState.visibleState changes, once both have emitted; the result is kept as
        // updateState.
        Flow visibleFlow = FlowKt.combine(this.flashStateFlow, notificationState.visibleState, new CombineLambda(this, null, 1));
        this.updateState = (Flow) visibleFlow;
        // Same pattern for update info and notificationState.enabledState through StateMapper; the
        // result is kept as notificationStateFlow.
        Flow updateFlow = FlowKt.combine(appUpdateManager.updateInfoFlow, notificationState.enabledState, new StateMapper(this, null, 1));
        this.notificationStateFlow = (Flow) updateFlow;
        // Argument order decides priority. The update-info flow arrives as event, the
        // flash/visible flow as previous and the reminder flag third, so swapping the first two
        // flows changes which banner wins.
        this.eolStateFlow = FlowKt.combine(updateFlow, visibleFlow, reminderState, new EolReminderSuspendFunction(this, null));
    }

    /**
     * The user confirmed the "update required" banner: hands its update info to the repository,
     * whose collector (UpdateStateCollector) starts the update from the activity.
     */
    public final void onAppUpdateConfirmed(app.update.UpdateInfoState status) {
        // tryEmit never suspends, so this runs from non-suspending code; a value the flow cannot
        // accept at once is not emitted.
        this.appUpdateManager.updateFlow.tryEmit(status.updateInfo);
    }
}
