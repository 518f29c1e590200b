/*
 * Static bridges to kotlinx.coroutines and lifecycle scopes that let Java code launch coroutines,
 * build scopes and parentless supervisor jobs, reach a view model's scope, and build sets. launch
 * decodes a defaults bitmask the way Kotlin passes default arguments, and launch$default calls it
 * unchanged. viewModelScope and scopeOf are the same call under two names.
 */
package scopes;

import java.util.Set;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine scope and launch helpers the app calls statically, handed on to kotlinx.coroutines.
 */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /**
     * Launches block in scope. Bit 1 of defaults leaves the context empty and bit 2 starts the
     * coroutine at once; otherwise start is the ordinal of a CoroutineStart.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // A null context also falls back to the empty one, so the coroutine runs in the scope's
        // own context; for example, defaults 0 with a null context still launches.
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // When bit 2 is clear, start indexes CoroutineStart.values(), so 1 gives LAZY. An index
        // outside the enum throws ArrayIndexOutOfBoundsException.
        CoroutineStart launchStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /**
     * Same as launch.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * A supervisor job without a parent.
     */
    public static CompletableJob createSupervisorJob() {
        return SupervisorKt.SupervisorJob((Job) null);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        // This scope is cancelled when the view model is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static Set setOf(Object element) {
        return SetsKt.setOf(element);
    }

    public static Set setOf(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
