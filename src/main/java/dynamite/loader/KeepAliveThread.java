package dynamite.loader;

import android.os.Process;

/**
 * A thread named "GmsDynamite" that parks forever at the lowest priority until it is interrupted.
 */
public final class KeepAliveThread extends Thread {
    public KeepAliveThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        // Set the thread to the lowest priority.
        Process.setThreadPriority(19);
        // Waits until the thread is interrupted.
        synchronized (this) {
            try {
                while (true) {
                    // Loops so that spurious wakeups keep waiting; only an interrupt ends the
                    // thread.
                    wait();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
