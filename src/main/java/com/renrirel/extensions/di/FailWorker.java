/*
 * A background work task that does no work: each run ends at once with a failure result, so any
 * work scheduled with it is reported as failed.
 */
package com.renrirel.extensions.di;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import androidx.work.ListenableWorker;

import kotlin.coroutines.Continuation;

import checks.Preconditions;

public final class FailWorker extends CoroutineWorker {
    // Always finishes with a failure result.
    @Override
    public final Object doWork(Continuation continuation) {
        return ListenableWorker.Result.failure();
    }

    /**
     * Both arguments go to the superclass first, because Java requires the super call before any
     * other statement, so the null checks run after it.
     */
    public FailWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(workerParameters, "workerParams");
    }
}
