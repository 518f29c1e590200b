/*
 * Completion listener for a Play services Task that releases a CountDownLatch held as target.
 * onComplete casts the target and counts it down on every completion, whether success, failure or
 * cancellation. A thread waiting on the latch therefore wakes once the task settles.
 */
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Task completion listener; kind 14 counts the awaiting latch down once the task finishes, whether
 * it succeeded or not.
 */
public final class CountDownListener implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public CountDownListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.target).countDown();
    }
}
