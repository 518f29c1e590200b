/*
 * Adapts an Android Handler to the Executor interface. execute posts each runnable to the
 * handler's message queue, so tasks run later, in order, on the handler's thread rather than on
 * the caller's.
 */
package camera.threading;

import android.os.Handler;

import java.util.concurrent.Executor;

import checks.Preconditions;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Handler handler = this.handler;
        Preconditions.checkNotNullParameter(handler, "$this_asExecutor");
        handler.post(runnable);
    }

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }
}
