/*
 * Creates the threads for the heartbeat thread pool, each with the fixed name
 * heartbeat-information-executor. Callers share the single INSTANCE.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int priority = HeartBeatController.priority;
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
