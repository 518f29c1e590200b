/*
 * Static helpers joining Kotlin flows, Jetpack LiveData, navigation extras and Compose runtime
 * state. The three LiveData helpers share one call, and update writes a value to the current node
 * only when it differs from the last remembered one.
 */
package tasks;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared helpers for observable state: flows as LiveData, snapshot state and composer updates.
 */
public final class ComposeState {

    private ComposeState() {
    }

    /**
     * LiveData that collects the flow while it has active observers.
     */
    public static LiveData asLiveData(Flow flow) {
        // Each call makes a separate LiveData with its own collection. asLiveData's default
        // timeout keeps the flow collected for five seconds after the last observer goes inactive,
        // so a brief stop does not restart it.
        return FlowLiveDataConversions.asLiveData(flow);
    }

    /**
     * Same as asLiveData.
     */
    public static LiveData toLiveData(Flow flow) {
        // Calling this and asLiveData on the same flow gives two independent LiveData objects.
        return FlowLiveDataConversions.asLiveData(flow);
    }

    /**
     * Same as asLiveData; the result is observed with a lifecycle owner.
     */
    public static LiveData toFlow(Flow flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }

    /**
     * Snapshot state holding value, compared by equality.
     */
    public static MutableState mutableStateOf(Object value) {
        // With structural equality, writing a value equal to the current one does not notify
        // readers.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Navigator extras pairing each shared view with its transition name.
     */
    public static FragmentNavigator.Extras compose(Pair... sharedElements) {
        // Each pair maps a shared view to its transition name for the fragment transition.
        return FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
    }

    /**
     * Collects the state flow into composition state, starting from its current value.
     */
    public static State collectAsState(StateFlow flow, Composer composer) {
        // The empty context means collection runs in the composition's own coroutine context, with
        // no extra dispatcher.
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 8, 0);
    }

    /**
     * Fails composition when a node is emitted through an applier of the wrong type.
     */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /**
     * Writes value to the current node through setter, when inserting or when the value changed.
     */
    public static void update(Composer composer, Object value, Function2 setter) {
        // While inserting, the value is always written. Otherwise the remembered value is compared
        // by equals: remembered 5 and new 5 skips the write, and remembered 5 and new 6 writes 6.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            // The remembered value is updated first so the next call compares against this value.
            // The setter then receives the current node and the value.
            composer.apply(value, setter);
        }
    }
}
