// Stand-in for com.google.android.gms.tasks (Google Play services Tasks, not served by Maven Central): the outcome of an asynchronous operation, finished through a TaskCompletionSource.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    /**
     * Runs listeners on the main looper when no executor is given.
     */
    static final Executor MAIN_THREAD = new Executor() {
        private Handler handler;

        @Override
        public synchronized void execute(Runnable command) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(command);
        }
    };

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * Returns the result of a successful task; throws if the task is unfinished or failed.
     */
    public abstract TResult getResult();

    public abstract Exception getException();

    /**
     * Calls the listener on the executor once the task finishes, or right away if it has.
     */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN_THREAD, listener);
    }
}
