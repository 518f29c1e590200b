package com.renrirel.capture.model.compatibility;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import tasks.CallbackExecutors;
import tasks.UpdateTask;

import app.update.AppUpdateRepository;
import app.update.InstallStateListener;

import java.util.Objects;

/**
 * When b runs, it requests update info and attaches a listener bound to the repository. The
 * listener is called on CallbackExecutors.DEFAULT.
 */
public final class ApplicationUpdateManager$1 implements DefaultLifecycleObserver {

    public final AppUpdateRepository manager;

    @Override
    public final void onResume(LifecycleOwner owner) {
        AppUpdateRepository manager = this.manager;
        UpdateTask updateTask = manager.updateManager.requestUpdateInfo();
        InstallStateListener listener = new InstallStateListener(manager);
        // A null request result throws here, before any listener is attached.
        Objects.requireNonNull(updateTask);

        updateTask.addListener(CallbackExecutors.DEFAULT, listener);
    }

    public ApplicationUpdateManager$1(AppUpdateRepository manager) {
        this.manager = manager;
    }
}
