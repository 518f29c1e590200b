/*
 * An Executor that runs every command on the main thread, through a Handler tied to the context's
 * main looper.
 */
package storage;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * The app's main-thread executor, reached through its context; held by the app's executors holder.
 * WorkerFactory hands it the work that has to run on the main thread when it is called from another one.
 */
public final class Storage implements Executor {
    public final Context context;
    private final Handler handler;

    public Storage(Context context) {
        this.context = context;
        // The looper is fixed at construction, so later changes to the context do not move where
        // commands run.
        this.handler = new Handler(context.getMainLooper());
    }

    @Override
    public void execute(Runnable command) {
        // post always queues the command, even when called on the main thread, so it runs later
        // and never inline; if the looper is quitting, post returns false and the command is
        // dropped.
        handler.post(command);
    }
}
