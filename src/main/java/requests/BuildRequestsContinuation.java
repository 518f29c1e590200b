/*
 * Bridges a Play services task to a suspended coroutine: onSuccess resumes the continuation with
 * the task's value.
 */
package requests;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.coroutines.Continuation;

/**
 * Success listener of a Play task that resumes a waiting coroutine with the task's result. kind 1
 * is the update-info request of AppUpdateRepository.checkForUpdate, the only one in use.
 */
public final class BuildRequestsContinuation implements OnSuccessListener {
    public final Continuation continuation;
    public final int kind;

    public BuildRequestsContinuation(Continuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    /**
     * A continuation can be resumed only once, so this listener must be attached to a single task.
     * A failing task calls nothing here.
     */
    @Override
    public final void onSuccess(Object result) {
        // The result is handed to the caller as the value of the suspended call.
        continuation.resumeWith(result);
    }
}
