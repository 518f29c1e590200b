package com.renrirel.capture.model.compatibility;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.update.AppUpdateRepository;
import app.update.InstallStateListener;

import java.util.Objects;

/**
 * When b runs, it requests update info and attaches a listener bound to the repository. The
 * listener is called on TaskExecutors.MAIN_THREAD.
 */
public final class ApplicationUpdateManager$1 implements DefaultLifecycleObserver {

    public final AppUpdateRepository manager;

    @Override
    public final void onResume(LifecycleOwner owner) {
        AppUpdateRepository manager = this.manager;
        Task updateTask = manager.updateManager.getAppUpdateInfo();
        InstallStateListener listener = new InstallStateListener(manager);
        // A null request result throws here, before any listener is attached.
        Objects.requireNonNull(updateTask);

        updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public ApplicationUpdateManager$1(AppUpdateRepository manager) {
        this.manager = manager;
    }
}
