// Stand-in for com.google.android.gms.tasks (Google Play services Tasks, not served by Maven Central): a step that turns a finished Task into the next value.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
