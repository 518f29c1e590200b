/*
 * One ServiceConnection type serves three modes picked by the constructor and kept in state, with
 * payload and listener reused under a different type in each mode. In mode 0 the binder is wrapped
 * as an ExternalReferrerService and stored on the ReferrerClient, whose connectionState becomes 2,
 * and the listener gets onSetupFinished(0); disconnection clears both fields again. In mode 1 the
 * binder is put on a blocking queue for a single takeBinder call to collect. In mode 2 the
 * ServiceHost's logger reports progress and an InstallReferrerTask is run on the host app's
 * executor.
 */
package installreferrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.metrics.InstallReferrerService;
import app.metrics.InstallReferrerServiceProxy;
import app.metrics.InstallReferrerServiceStub;

import common.ImageRouter;

import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import hosting.ServiceHost;

import attribution.InstallReferrerCallback;

import referrer.ExternalReferrerService;
import referrer.ExternalReferrerServiceProxy;
import referrer.ExternalReferrerServiceStub;

import runnables.InstallReferrerTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

import checks.Preconditions;

public final class InstallReferrerConnection implements ServiceConnection {
    public final Object payload;
    public final Object listener;
    // 0 = referrer client binding, 1 = blocking binder hand-off, 2 = service host binding
    public int state;

    /**
     * Mode 2: the url string is kept in listener and the host in payload.
     */
    public InstallReferrerConnection(ServiceHost serviceHost,
                                     String url) {
        this.state = 2;
        this.payload = serviceHost;
        this.listener = url;
    }

    public InstallReferrerConnection(ReferrerClient referrerClient, InstallReferrerStateListener installReferrerStateListener) {
        this.state = 0;
        this.payload = referrerClient;
        this.listener = installReferrerStateListener;
    }

    /**
     * The marker argument only selects this overload. The delegated constructor has already set
     * state to 0.
     */
    public InstallReferrerConnection(ReferrerClient referrerClient, InstallReferrerStateListener installReferrerStateListener, DefaultConstructorMarker composeState) {
        this(referrerClient, installReferrerStateListener);
        this.state = 0;
    }

    /**
     * Mode 1: the AtomicBoolean allows a single take, and the unbounded deque carries the binder
     * from the callback thread to the waiting caller.
     */
    public InstallReferrerConnection() {
        this.state = 1;
        this.listener = new AtomicBoolean(false);
        this.payload = new LinkedBlockingDeque();
    }

    public final IBinder takeBinder() throws InterruptedException {
        // compareAndSet lets only the first caller through. A second call throws even while the
        // first is still blocked waiting.
        if (!((AtomicBoolean) this.listener).compareAndSet(false, true)) {
            throw new IllegalStateException("Binder already consumed".toString());
        } else {
            // take() blocks until onServiceConnected queues a binder, and InterruptedException
            // passes to the caller.
            Object binder = ((BlockingQueue) this.payload).take();
            Preconditions.checkNotNull(binder, "queue.take()");
            return (IBinder) binder;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.state) {
            case 0: {
                ImageRouter.info("Install Referrer service connected.");
                ReferrerClient client = (ReferrerClient) this.payload;
                int TRANSACTION_CODE = ExternalReferrerServiceStub.TRANSACTION_CODE;

                ExternalReferrerService externalReferrerService = null;
                if (service != null) {
                    // queryLocalInterface returns the implementation only when the service is in
                    // the same process; otherwise calls go through a proxy over the binder.
                    IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    if ((queryLocalInterface instanceof ExternalReferrerService) && queryLocalInterface != null) {
                        externalReferrerService = (ExternalReferrerService) queryLocalInterface;
                    } else {
                        externalReferrerService = new ExternalReferrerServiceProxy(service);
                    }
                }

                // A null binder leaves client.service null, and the state and callback below are
                // still set.
                client.service = externalReferrerService;
                ((ReferrerClient) this.payload).connectionState = 2;
                ((InstallReferrerCallback) (InstallReferrerStateListener) this.listener).onSetupFinished(0);
                break;
            }
            case 1:
                // A null binder is not queued. put on the unbounded deque does not wait for space,
                // and an interrupt here is swallowed.
                if (service != null) {
                    try {
                        ((BlockingQueue) this.payload).put(service);
                    } catch (InterruptedException ignored) {
                    }
                }
                break;
            // The default branch handles mode 2 and any other state value.
            default:
                if (service == null) {
                    ((ServiceHost) this.payload).app.getLogger().warning.log("Install Referrer connection returned with null binder");
                } else {
                    // Runtime failures while wrapping the binder or scheduling the task are logged
                    // and not rethrown out of the callback.
                    try {
                        int TRANSACTION_CODE = InstallReferrerServiceStub.TRANSACTION_CODE;
                        IInterface localInterface = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

                        InstallReferrerService installReferrerService = localInterface instanceof InstallReferrerService ? (InstallReferrerService) localInterface : new InstallReferrerServiceProxy(service);
                        InstallReferrerService installReferrerService1 = installReferrerService;

                        if (!(installReferrerService1 != null)) {
                            ((ServiceHost) this.payload).app.getLogger().warning.log("Install Referrer Service implementation was not found");
                        } else {
                            ((ServiceHost) this.payload).app.getLogger().info.log("Install Referrer Service connected");
                            ((ServiceHost) this.payload).app.getExecutor().execute(new InstallReferrerTask(this, installReferrerService1, this, 12));
                        }
                    } catch (RuntimeException exception) {
                        ((ServiceHost) this.payload).app.getLogger().warning.logWithValue("Exception occurred while calling Install Referrer API", exception);
                    }
                }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.state) {
            case 1:
                // Mode 1 ignores disconnection, and any binder already queued stays available to
                // takeBinder.
                return;
            case 0:
                ImageRouter.warn("Install Referrer service disconnected.");
                ((ReferrerClient) this.payload).service = null;
                ((ReferrerClient) this.payload).connectionState = 0;
                // The listener is only null-checked here and is not notified of the disconnect.
                Objects.requireNonNull((InstallReferrerStateListener) this.listener);
                return;
            default:
                ((ServiceHost) this.payload).app.getLogger().info.log("Install Referrer Service disconnected");
        }
    }
}
