/*
 * Builds the heartbeat info source for a context: a context-bound provider wrapped in a LazyValue
 * and stored in infoProvider. The static priority is a constant 0, which the thread factory reads.
 */
package heartbeat;

import android.content.Context;

import components.ContextBoundProvider;
import components.LazyValue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import providers.ValueProvider;

public final class HeartBeatController implements HeartBeatInfo {
    public static final int priority;
    public ValueProvider infoProvider;

    static {
        priority = 0;
    }

    public HeartBeatController(Context context) {
        LazyValue lazyProvider = new LazyValue(new ContextBoundProvider(context, 2));
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
        this.infoProvider = lazyProvider;
    }
}
