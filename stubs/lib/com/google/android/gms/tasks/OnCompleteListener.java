// Stand-in for com.google.android.gms.tasks (Google Play services Tasks, not served by Maven Central): the callback that a finished Task hands itself to.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
