/*
 * Bundles many unrelated deferred tasks into one Runnable. The constructor stores a target object
 * and an integer tag, and run() switches on the tag, casts the target to the type that branch
 * expects and acts on it. Branches range from view and animation updates posted to the UI thread,
 * through a database invalidation check that uses the helper a() to read and reset flagged table
 * ids, to background-work delegation, analytics logging, pack directory maintenance, auth listener
 * notification and repository start-up. Branches share no fields of this class, only the local
 * flag z, so the tag and target must be paired correctly when the task is built.
 */
package androidx.activity;

import viewsupport.CalibrationCoroutine;
import viewsupport.ExposureController;

import connection.ConfigCallback;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.g1_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.q2_2;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import core.CalibrationStep;
import core.CalibrationRunner;
import core.RetryingStep;

import com.google.firebase.auth.FirebaseAuth;

import common.AnalyticsBridge;
import common.NavIntentHolder;

import queries.SqlQuery;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

import jobs.ErrorState;
import jobs.WorkLogger;

import analytics.SessionTracker;
import analytics.Flags;
import analytics.MeasurementService;
import analytics.BundleUtil;
import analytics.BackgroundEvent;
import analytics.SessionTask;
import analytics.EngagementTracker;

import app.calibration3.ConfigSelector;
import packs.ImageRouter;
import packs.PackSyncTask;
import packs.CalibrationErrorState;
import packs.PackService;

import client.FrameFilter;

import observers.AuthListener;
import observers.AuthStateCallback;

import scrolling.ChannelValueB;

/**
 * Instances never change after construction: t selects the branch in run() and u is the object
 * that branch casts and acts on, so a target of the wrong type fails with ClassCastException only
 * when the task runs.
 */
public final class e implements Runnable {
    public final int t;
    public final Object u;

    /**
     * The target comes first and the tag second; tags with no case of their own, such as 10, 17 or
     * anything above 27, reach the default branch, which casts the target to the repository type.
     */
    public e(Object obj, int i) {
        this.t = i;
        this.u = obj;
    }

    /**
     * Scans the modification log for rows flagged invalidated = 1 and collects the first column of
     * each as a table id; case 12 calls it while holding the close lock, inside a write
     * transaction when the database is transactional, so the read and the reset happen together.
     */
    public final Set a() {
        HashSet invalidatedIds = new HashSet();
        SqlQuery sqlQuery = new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 14);
        Cursor cursor = ((tracking.TableChangeTracker) this.u).database.query(sqlQuery);
        try {
            while (cursor.moveToNext()) {
                invalidatedIds.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws, before the
            // exception reaches the caller.
            cursor.close();
        }
        // The cleanup statement runs only when something was found, so an empty scan returns an
        // empty set and leaves the log as it was.
        if (!invalidatedIds.isEmpty()) {
            ((tracking.TableChangeTracker) this.u).cleanupStatement.execute();
        }
        return invalidatedIds;
    }

    @Override
    public final void run() {
        // Starts true and is shared by two branches: case 4 clears it when the pending event ends
        // an interaction, and case 21 clears it when background engagement logging is off.
        boolean z = true;
        switch (this.t) {
            case 0:
                // A state-loss IllegalStateException carrying exactly this message is swallowed,
                // turning the task into a no-op once state has been saved; any other
                // IllegalStateException, including one with a different message, is rethrown.
                try {
                    h_2.k((h_2) this.u);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                }
            // Activates the drawable and then invalidates it so the change is redrawn on the next
            // frame.
            case 1:
                ((drawables.ToggleDrawable) this.u).setActive(true);
                ((drawables.ToggleDrawable) this.u).invalidateSelf();
                return;
            case 2:
                g1_2 widget = (g1_2) this.u;
                widget.F = null;
                widget.drawableStateChanged();
                return;
            case 3:
                ((Toolbar) this.u).v();
                return;
            case 4:
                ((AndroidComposeView) this.u).removeCallbacks(this);
                MotionEvent motionEvent = ((AndroidComposeView) this.u).x0;
                if (motionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE, and action codes are the
                    // MotionEvent constants: 1 ACTION_UP, 10 ACTION_HOVER_EXIT, 7
                    // ACTION_HOVER_MOVE, 9 ACTION_HOVER_ENTER, 2 ACTION_MOVE.
                    boolean z2 = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    // z drops to false when the event ends the gesture: ACTION_UP for any tool, or
                    // also ACTION_HOVER_EXIT for a mouse; such events are not replayed.
                    if (!(!z2 ? actionMasked != 1 : actionMasked != 10 && actionMasked != 1)) {
                        z = false;
                    }
                    if (z) {
                        ((AndroidComposeView) this.u).F(motionEvent, actionMasked != 7 && actionMasked != 9 ? 2 : 7, ((AndroidComposeView) this.u).y0, false);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((MotionLayout) this.u).L0.a();
                return;
            case 6:
                // The whole branch runs only while animating is set; once it is cleared the task
                // stops reposting itself and the loop ends.
                if (((ChannelValueB) this.u).animating) {
                    if (((ChannelValueB) this.u).needsReset) {
                        ((ChannelValueB) this.u).needsReset = false;
                        scrolling.ScrollRamp ramp = ((ChannelValueB) this.u).ramp;
                        Objects.requireNonNull(ramp);
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    scrolling.ScrollRamp activeRamp = ((ChannelValueB) this.u).ramp;
                    // Finished means a stop time was set and the ramp-down duration has fully
                    // passed since it, for example stopTime 1000 with rampDownDuration 500 ends
                    // the animation after time 1500.
                    boolean z3 = activeRamp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > activeRamp.stopTime + ((long) activeRamp.rampDownDuration);
                    if (z3 || (!((ChannelValueB) this.u).shouldAnimate())) {
                        ((ChannelValueB) this.u).animating = false;
                        return;
                    }
                    ChannelValueB channelValueB = (ChannelValueB) this.u;
                    // The first frame after a request sends the target one synthetic ACTION_CANCEL
                    // (action 3) at the current uptime, so the target abandons its own touch
                    // handling while the list is scrolled programmatically.
                    if (channelValueB.needsCancel) {
                        channelValueB.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        channelValueB.target.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    scrolling.ScrollRamp scrollRamp = ((ChannelValueB) this.u).ramp;
                    // A zero deltaTime means the ramp was never started; the reset path above sets
                    // it, so this only throws if scrolling begins without that reset.
                    if (scrollRamp.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float a = scrollRamp.valueAt(currentAnimationTimeMillis2);
                    // The ramp value a is shaped by 4a(1 − a), which peaks at 1.0 when a is 0.5
                    // and is 0 at a = 0 or 1, then scaled by the milliseconds since the last frame
                    // and the velocity; for example a = 0.5, 16 ms and velocity 0.5 give (int) 8
                    // pixels.
                    int i = (int) ((((4.0f * a) + ((-4.0f * a) * a)) * ((float) (currentAnimationTimeMillis2 - scrollRamp.deltaTime))) * scrollRamp.velocity);
                    // Moving deltaTime to now makes the next frame measure only its own interval
                    // instead of the time since start.
                    scrollRamp.deltaTime = currentAnimationTimeMillis2;
                    scrolling.ListScrollCompat.scrollBy(((ChannelValueB) this.u).list, i);
                    View scrollTarget = ((ChannelValueB) this.u).target;
                    WeakHashMap weakViews = ExposureController.weakViews;
                    // Reposting this same task for the next animation frame keeps the scroll loop
                    // running until one of the stop conditions above is reached.
                    CalibrationCoroutine.postAnimationFrame(scrollTarget, this);
                    return;
                }
                return;
            case 7:
                ((dragging.DragController) this.u).setState(0);
                return;
            case 8:
                ((EditTextPreferenceDialogFragmentCompat) this.u).F0();
                return;
            case 9:
                ViewGroup viewGroup = ((PreferenceFragmentCompat) this.u).u0;
                // The container reports itself as a focusable view so focus can be placed on it.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            case 11:
                ((refresh.Refresher) this.u).refresh();
                return;
            case 12:
                // Holding the read side of the close lock keeps the database from being closed
                // during the scan; the early returns inside the try still release it through the
                // finally block.
                Lock closeLock = ((tracking.TableChangeTracker) this.u).database.closeLock.readLock();
                Set set = null;
                try {
                    closeLock.lock();
                    // Nothing is done until the tracker is ready.
                    if (!((tracking.TableChangeTracker) this.u).isReady()) {
                        return;
                    }
                    // compareAndSet clears the pending flag atomically, so when several runs race
                    // only one of them performs the refresh; a run that finds it already cleared
                    // returns.
                    if (!((tracking.TableChangeTracker) this.u).pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // Inside an open transaction the scan is skipped; the pending flag has already
                    // been cleared at this point.
                    if (((tracking.TableChangeTracker) this.u).database.inTransaction()) {
                        return;
                    }
                    if (((tracking.TableChangeTracker) this.u).database.transactional) {
                        dbsupport.WritableDatabase writableDatabase = (dbsupport.WritableDatabase) ((tracking.TableChangeTracker) this.u).database.openHelper.writable();
                        writableDatabase.beginTransaction();
                        try {
                            // In transactional mode the read and the cleanup in a() commit
                            // together; if a() throws, markSuccessful is skipped and
                            // endTransaction rolls back.
                            set = a();
                            writableDatabase.markSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    } else {
                        set = a();
                    }
                } catch (IllegalStateException | SQLiteException e2) {
                    // A closed or failing database is logged rather than rethrown; set stays null,
                    // so no observer is notified for this run.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
                } finally {
                    closeLock.unlock();
                }
                if (set != null && !set.isEmpty()) {
                    // Observers are walked under their own lock, so registrations cannot change
                    // mid-notification.
                    synchronized (((tracking.TableChangeTracker) this.u).observers) {
                        Iterator it = ((tracking.TableChangeTracker) this.u).observers.iterator();
                        while (true) {
                            collections.ObserverIterator observerIterator = (collections.ObserverIterator) it;
                            if (!observerIterator.hasNext()) {
                                break;
                            }
                            Map.Entry entry = (Map.Entry) observerIterator.next();
                            tracking.ObserverEntry observerEntry = (tracking.ObserverEntry) entry.getValue();
                            // Each observer is matched against its own table ids; for example ids
                            // {3, 7} named {"a", "b"} with invalidated ids {7} yield {"b"}, and an
                            // observer with no matching id is not called.
                            int length = observerEntry.tableIds.length;
                            Set changedTables = null;
                            for (int i2 = 0; i2 < length; i2++) {
                                if (set.contains(observerEntry.tableIds[i2])) {
                                    if (length == 1) {
                                        // A single-table observer reuses its prepared one-element
                                        // set instead of allocating a new one on every
                                        // notification.
                                        changedTables = observerEntry.singleTableSet;
                                    } else {
                                        if (changedTables == null) {
                                            changedTables = new HashSet(length);
                                        }
                                        changedTables.add(observerEntry.tableNames[i2]);
                                    }
                                }
                            }
                            if (changedTables != null) {
                                observerEntry.observer.onInvalidated(changedTables);
                            }
                        }
                    }
                    return;
                }
                return;
            case 13:
                androidx.viewpager2.adapter.f_2 adapter = (androidx.viewpager2.adapter.f_2) this.u;
                adapter.i = false;
                adapter.q();
                return;
            case 14:
                // Cancellation is passed on only when the held value is a cancelled result; any
                // other value leaves everything untouched.
                if (((CoroutineWorker) this.u).z.value instanceof futures.CancelledResult) {
                    ((CoroutineWorker) this.u).y.cancel(null);
                    return;
                }
                return;
            case 15:
                try {
                    // Runs the work synchronously on the calling thread; whether it returns or
                    // throws, y is resolved, either completed with the result or failed with the
                    // Throwable.
                    ErrorState result = ((Worker) this.u).h();
                    ((Worker) this.u).y.complete(result);
                    return;
                } catch (Throwable th) {
                    ((Worker) this.u).y.fail(th);
                    return;
                }
            case 16:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.u;
                // The delegate class name is read from the input data; a value that is not a
                // String is treated the same as a missing one.
                Object obj = constraintTrackingWorker.u.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String str = obj instanceof String ? (String) obj : null;
                // A missing or empty name and a delegate that cannot be created both end in the
                // same call to h() without starting anything.
                if (TextUtils.isEmpty(str)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.D, "No worker to delegate to.");
                    constraintTrackingWorker.h();
                    return;
                }
                if ((constraintTrackingWorker.C = constraintTrackingWorker.u.e.b(constraintTrackingWorker.t, str, constraintTrackingWorker.y)) == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.D, "No worker to delegate to.");
                    constraintTrackingWorker.h();
                    return;
                }
                // Without a stored work record for this id there is nothing to check constraints
                // against, so the branch ends with h().
                records.WorkRecord workRecord = scheduling.WorkRuntime.getInstance(constraintTrackingWorker.t).database.workSpecs().find(constraintTrackingWorker.u.a.toString());
                if (workRecord == null) {
                    constraintTrackingWorker.h();
                    return;
                }
                constraints.ConstraintChecker checker = new constraints.ConstraintChecker(constraintTrackingWorker.t, scheduling.WorkRuntime.getInstance(constraintTrackingWorker.t).taskExecutor, constraintTrackingWorker);
                // The checker is given only this one record, so allMet reflects just this work's
                // constraints.
                checker.replace(Collections.singletonList(workRecord));
                if (!checker.allMet(constraintTrackingWorker.u.a.toString())) {
                    WorkLogger workLogger = WorkLogger.get();
                    String str2 = ConstraintTrackingWorker.D;
                    workLogger.debug(str2, String.format("Constraints not met for delegate %s. Requesting retry.", str));
                    // Unmet constraints take the branch logged as requesting retry; the delegate
                    // is never started.
                    constraintTrackingWorker.i();
                    return;
                }
                WorkLogger.get().debug(ConstraintTrackingWorker.D, String.format("Constraints met for delegate %s", str));
                try {
                    pending.PendingResult future = constraintTrackingWorker.C.f();
                    // The delegate's result is handled by a listener run on the executor u.c, so
                    // this task returns as soon as the delegate has started.
                    future.addListener(new androidx.appcompat.widget.j_2(constraintTrackingWorker, future, 10), constraintTrackingWorker.u.c);
                    return;
                } catch (Throwable th2) {
                    WorkLogger failureLogger = WorkLogger.get();
                    String str3 = ConstraintTrackingWorker.D;
                    failureLogger.debug(str3, String.format("Delegated worker %s threw exception in startWork.", str), th2);
                    // If startWork throws, the outcome depends on A, read under the lock z: when
                    // set, the retry branch runs, otherwise h().
                    synchronized (constraintTrackingWorker.z) {
                        if (constraintTrackingWorker.A) {
                            WorkLogger.get().debug(str3, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.i();
                        } else {
                            constraintTrackingWorker.h();
                        }
                        return;
                    }
                }
            case 18:
                try {
                    ((Runnable) this.u).run();
                    return;
                } catch (Exception e3) {
                    logging.LogUtil.error("Executor", "Background execution failure.", e3);
                    return;
                }
            case 19:
                ((client.ConnectionHandle) ((tasks.TaskHolder) this.u).target).connection.disconnect();
                return;
            case 20:
                FrameFilter frameFilter = (FrameFilter) this.u;
                ((client.ResultCallbacks) frameFilter.callbacks).onResult(new status.ConnectionStatus(4));
                return;
            case 21:
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.u;
                SessionTask sessionTask = backgroundEvent.task;
                long j = backgroundEvent.eventTime;
                long j2 = backgroundEvent.uptime;
                ((SessionTracker) sessionTask.tracker).checkOnWorkerThread();
                ((MeasurementService) ((SessionTracker) sessionTask.tracker).service).logger().verbose.log("Application going to the background");
                ((MeasurementService) ((SessionTracker) sessionTask.tracker).service).settings().inBackground.set(true);
                Bundle bundle = new Bundle();
                // When engagement tracking is skipped, the timer is left alone and the event is
                // logged with an empty bundle.
                if (!((MeasurementService) ((SessionTracker) sessionTask.tracker).service).config.shouldSkipEngagement()) {
                    ((SessionTracker) sessionTask.tracker).engagement.timer.cancel();
                    if (((MeasurementService) ((SessionTracker) sessionTask.tracker).service).config.isEnabled(null, Flags.backgroundEngagement)) {
                        EngagementTracker engagementTracker = ((SessionTracker) sessionTask.tracker).engagement;
                        long j3 = engagementTracker.lastTime;
                        engagementTracker.lastTime = j2;
                        // Engagement time is the uptime since the last mark, which then moves
                        // forward; for example lastTime 1000 and uptime 4500 put 3500 under "_et".
                        bundle.putLong("_et", j2 - j3);
                        BundleUtil.putScreenInfo(((MeasurementService) ((SessionTracker) sessionTask.tracker).service).screens().current(true), bundle, true);
                    } else {
                        z = false;
                    }
                    ((SessionTracker) sessionTask.tracker).engagement.record(false, z, j2);
                }
                ((MeasurementService) ((SessionTracker) sessionTask.tracker).service).events().logEvent("auto", "_ab", j, bundle);
                return;
            case 22:
                // The listener is read and invoked under the slot's lock, so it cannot be swapped
                // or cleared between the null check and the call; a null listener means nothing
                // happens.
                synchronized (((listeners.ListenerSlot) this.u).lock) {
                    listeners.CompletionListener completionListener = (listeners.CompletionListener) ((listeners.ListenerSlot) this.u).listener;
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                }
                return;
            case 23:
                ((InputMethodManager) ((View) this.u).getContext().getSystemService("input_method")).showSoftInput((View) this.u, 1);
                return;
            case 24:
                ImageRouter imageRouter = (ImageRouter) this.u;
                Iterator<File> it2 = ((ArrayList<File>) imageRouter.packDirectories()).iterator();
                while (it2.hasNext()) {
                    File next = it2.next();
                    // Only entries whose listFiles returns non-null, that is readable directories,
                    // are processed.
                    if (next.listFiles() != null) {
                        ImageRouter.cleanup(next);
                        long version = ImageRouter.currentVersion(next, false);
                        // When the pack's current version differs from the expected one, an empty
                        // marker file is created inside that version's directory; a failure such
                        // as a missing version directory is only logged and the loop continues.
                        if (imageRouter.versionSource.get() != version) {
                            File file = new File(next, String.valueOf(version));
                            File file2 = new File(file, "stale.tmp");
                            try {
                                file2.createNewFile();
                            } catch (IOException e4) {
                                ImageRouter.logger.warn("Could not write staleness marker.");
                            }
                        }
                        // After the marker step every child of the pack directory is cleaned as
                        // well.
                        for (File file3 : next.listFiles()) {
                            ImageRouter.cleanup(file3);
                        }
                    }
                }
                return;
            case 25:
                PackSyncTask syncTask = (PackSyncTask) this.u;
                PackService packService = (PackService) ((inject.LazyValue) syncTask.serviceProvider).get();
                ImageRouter router = syncTask.router;
                Objects.requireNonNull(router);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                // The try wraps the whole loop, so an IOException from getCanonicalPath stops the
                // scan, but entries gathered before it are kept and still synced.
                try {
                    Iterator<File> it3 = ((ArrayList<File>) router.packDirectories()).iterator();
                    while (it3.hasNext()) {
                        File next2 = it3.next();
                        CalibrationErrorState calibrationErrorState = null;
                        String packPath = router.resolvePath(next2.getName());
                        if (packPath != null) {
                            File file4 = new File(packPath, "assets");
                            // A pack is included only when its resolved path has an assets
                            // directory; a null path skips the pack silently, a missing directory
                            // logs a warning.
                            if (file4.isDirectory()) {
                                calibrationErrorState = new CalibrationErrorState(packPath, file4.getCanonicalPath());
                            } else {
                                ImageRouter.logger.warn("Failed to find assets directory: %s", file4);
                            }
                        }
                        if (calibrationErrorState != null) {
                            hashMap2.put(next2.getName(), calibrationErrorState);
                        }
                    }
                } catch (IOException e5) {
                    ImageRouter.logger.warn("Could not process directory while scanning installed packs: %s", e5);
                }
                // The sync request maps each included pack name to its version, so packs dropped
                // during the scan are not reported.
                for (String str4 : (Set<String>) hashMap2.keySet()) {
                    hashMap.put(str4, router.versionOf(str4));
                }
                async.PendingTask pendingTask = packService.sync(hashMap);
                Executor executor = (Executor) ((inject.LazyValue) syncTask.executorProvider).get();
                ImageRouter imageRouter3 = syncTask.router;
                Objects.requireNonNull(imageRouter3);
                // Success and failure callbacks run on the executor supplied by the lazy provider,
                // fetched separately for each registration.
                pendingTask.addOnSuccess(executor, new callbacks.RouterCallback(imageRouter3, 0));
                pendingTask.addOnFailure((Executor) ((inject.LazyValue) syncTask.executorProvider).get(), handlers.FailureHandlers.packFailure);
                return;
            case 26:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // concurrently do not disturb this loop; each listener receives the value held in
                // f at the moment it is called.
                for (auth.ListenerEntry listenerEntry : (CopyOnWriteArrayList<auth.ListenerEntry>) ((FirebaseAuth) this.u).d) {
                    FirebaseAuth firebaseAuth = (FirebaseAuth) this.u;
                    AuthListener authStateListener = listenerEntry.listener;
                    user.AuthUser currentUser = firebaseAuth.f;
                    ((AuthStateCallback) authStateListener).onAuthChanged(currentUser);
                }
                return;
            case 27:
                ((ThreadLocal) ((threads.ThreadFlagHolder) this.u).flag).set(Boolean.TRUE);
                return;
            default: {
                core.SyncRepository repo = (core.SyncRepository) this.u;
                core.RepoInfo info = repo.info;
                String host = info.host;
                String namespace = info.namespace;
                boolean secure = info.secure;
                // Builds the connection target from the repository's host, namespace and secure
                // flag.
                hosts.HostInfo hostInfo = new hosts.HostInfo(host, namespace, secure);
                core.SyncContext context = repo.context;
                AnalyticsBridge bridge = context.platform();
                logs.LogSink logSink = context.logSink;
                CalibrationStep authProvider = context.authProvider;
                ScheduledExecutorService authExecutor = context.executor();
                // Auth and app-check token providers are each wrapped with the context executor
                // before being handed to the connection.
                adapters.ProviderAdapter authAdapter = new adapters.ProviderAdapter(authProvider, authExecutor, 7);
                CalibrationStep appCheckProvider = context.appCheckProvider;
                ScheduledExecutorService appCheckExecutor = context.executor();
                adapters.ProviderAdapter appCheckAdapter = new adapters.ProviderAdapter(appCheckProvider, appCheckExecutor, 7);
                ScheduledExecutorService connectionExecutor = context.executor();
                boolean persistenceEnabled = context.persistenceEnabled;
                String userAgent = context.userAgent;
                app.AppInstance firebaseApp = context.app;
                firebaseApp.checkNotDeleted();
                String appId = firebaseApp.options.appId;
                // A private app directory named "sslcache" is created if needed, and its path is
                // passed to the connection context.
                String absolutePath = ((Context) context.platform().context).getApplicationContext().getDir("sslcache", 0)
                        .getAbsolutePath();
                connection.ConnectionContext connectionContext = new connection.ConnectionContext(logSink, authAdapter, appCheckAdapter, connectionExecutor, persistenceEnabled, userAgent, appId, absolutePath);
                ConfigCallback persistentConnection = new ConfigCallback(connectionContext, hostInfo, repo);
                app.AppInstance bridgeApp = (app.AppInstance) bridge.app;
                platform.BackgroundListener backgroundListener = new platform.BackgroundListener(persistentConnection);
                bridgeApp.checkNotDeleted();
                // When both the app and the global detector report background, the connection is
                // interrupted with reason "app_in_background" before it is started below.
                if (bridgeApp.background.get() && client.BackgroundDetector.instance.inBackground.get()) {
                    persistentConnection.interrupt("app_in_background");
                }
                bridgeApp.backgroundListeners.add(backgroundListener);
                // The connection is stored on the repository before token listeners are added and
                // before start(), so callbacks fired from then on can reach it through the
                // repository.
                repo.connection = persistentConnection;
                core.SyncContext infoContext = repo.context;
                CalibrationStep authTokens = infoContext.authProvider;
                events.EventExecutor authEvents = infoContext.eventTarget.executor;
                NavIntentHolder authListener = new NavIntentHolder(repo);
                ((platform.TokenProvider) authTokens).addListener(authEvents, authListener);
                core.SyncContext appCheckContext = repo.context;
                CalibrationStep appCheckTokens = appCheckContext.appCheckProvider;
                events.EventExecutor appCheckEvents = appCheckContext.eventTarget.executor;
                tasks.TaskHolder appCheckListener = new tasks.TaskHolder(repo, 21, null);
                ((platform.TokenProvider) appCheckTokens).addListener(appCheckEvents, appCheckListener);
                repo.connection.start();
                core.SyncContext persistenceContext = repo.context;
                String repoHost = repo.info.host;
                cache.PersistenceManager persistence;
                if (persistenceContext.persistenceEnabled) {
                    AnalyticsBridge registry = persistenceContext.persistenceRegistry;
                    String persistenceKey = persistenceContext.persistenceKey;
                    // The persistence key is scoped by host; reusing the same host and key pair in
                    // this registry throws DatabaseConfigException before anything is opened.
                    String cacheKey = text.Strings.concat(repoHost, "_", persistenceKey);
                    if (((Set) registry.keys).contains(cacheKey)) {
                        String message = text.Strings.concat("SessionPersistenceKey '", persistenceKey, "' has already been used.");
                        throw new errors.DatabaseConfigException(message);
                    }
                    ((Set) registry.keys).add(cacheKey);
                    platform.PersistenceStore store = new platform.PersistenceStore((Context) registry.context, persistenceContext, cacheKey);
                    // 10485760 equals 10 × 1024 × 1024.
                    cache.CachePolicy policy = new cache.CachePolicy(10485760L);
                    persistence = new cache.DefaultPersistence(persistenceContext, store, policy);
                } else {
                    // Without persistence, writes go to a no-op store, so the restore loop below
                    // finds nothing to replay.
                    persistence = new storage.NoopStore(null);
                }
                repo.infoTree = new NavIntentHolder(19);
                repo.disconnectTree = new trees.SparseTree();
                repo.transactions = new AnalyticsBridge(26);
                core.SyncContext syncContext = repo.context;
                storage.NoopStore infoStore = new storage.NoopStore(null);
                core.InfoListener infoListener = new core.InfoListener(repo);
                // The info tree always uses a no-op store, while the server tree uses the
                // persistence chosen above.
                repo.infoSync = new RetryingStep(syncContext, infoStore, infoListener);
                core.SyncContext serverContext = repo.context;
                core.ServerListener serverListener = new core.ServerListener(repo);
                repo.serverSync = new RetryingStep(serverContext, persistence, serverListener);
                List writes = persistence.loadWrites();
                Map serverValues = ConfigSelector.serverValues(repo.clock);
                // Starting at Long.MIN_VALUE lets any first id pass; later ids must be strictly
                // greater, so ids 3 then 3 throw.
                long lastWriteId = Long.MIN_VALUE;
                for (CalibrationRunner write : (List<CalibrationRunner>) writes) {
                    q2_2 writeListener = new q2_2(repo, write, 4);
                    long writeId = write.writeId;
                    if (lastWriteId >= writeId) {
                        throw new IllegalStateException("Write ids were not in order.");
                    }
                    // The next id follows the last restored one, for example a final write 41
                    // leaves nextWriteId at 42.
                    repo.nextWriteId = 1L + writeId;
                    if (write.isOverwrite()) {
                        if (repo.logger.debugEnabled()) {
                            repo.logger.debug(text.Strings.builder("Restoring overwrite with id ").append(write.writeId).toString(), null);
                        }
                        // A restored overwrite is resent as "p" with its full value, then applied
                        // locally with server values resolved against the repository clock.
                        repo.connection.put("p", write.path.wireFormat(), write.overwrite().value(true), null, writeListener);
                        snapshot.TreeNode overwrite = write.overwrite();
                        RetryingStep serverSync = repo.serverSync;
                        core.DataPath path = write.path;
                        snapshot.TreeNode resolved = ConfigSelector.resolveNode(overwrite, new core.TreeValueProvider(serverSync, path), serverValues);
                        repo.serverSync.applyOverwrite(write.path, write.overwrite(), resolved, write.writeId, false);
                    } else {
                        if (repo.logger.debugEnabled()) {
                            repo.logger.debug(text.Strings.builder("Restoring merge with id ").append(write.writeId).toString(), null);
                        }
                        // A restored merge is resent as "m" with its child map, and its resolved
                        // form is applied inside a persistence transaction.
                        repo.connection.put("m", write.path.wireFormat(), write.merge().valueMap(), null, writeListener);
                        core.MergeSet resolvedMerge = ConfigSelector.resolveMerge(write.merge(), repo.serverSync, write.path, serverValues);
                        RetryingStep serverSync = repo.serverSync;
                        core.DataPath path = write.path;
                        core.MergeSet merge = write.merge();
                        long mergeId = write.writeId;
                        List applied = (List) serverSync.persistence.runInTransaction(new core.MergeOperation(serverSync, path, merge, mergeId, resolvedMerge));
                    }
                    lastWriteId = writeId;
                }
                snapshot.KeyName connectedKey = core.InfoKeys.connectedKey;
                Boolean initial = Boolean.FALSE;
                // Connected and authenticated info start as false once setup and the write restore
                // are done.
                repo.updateInfo(connectedKey, initial);
                repo.updateInfo(core.InfoKeys.authenticatedKey, initial);
                return;
            }
        }
    }
}
