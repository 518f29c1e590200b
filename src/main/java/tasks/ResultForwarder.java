/*
 * A Play Services task continuation that copies a finished task's outcome into a
 * TaskCompletionSource. A successful result goes to setResult, and anything else goes to
 * setException with the task's exception. It always returns null.
 */
package tasks;

import java.util.Objects;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultForwarder implements Continuation {
    public final int kind;
    public final TaskCompletionSource completer;

    @Override
    public final Object then(Task task) {

        // Both cases run the same steps, so kind does not change the outcome.
        switch (kind) {
            case 0:
                Task task2 = task;

                TaskCompletionSource completer = this.completer;
                boolean successful = task2.isSuccessful();
                if (successful) {
                    Object result = task2.getResult();
                    completer.setResult(result);
                } else {
                    Exception exception = task2.getException();

                    // A task that did not succeed but has a null exception makes this throw
                    // NullPointerException, leaving the completer unset.
                    Objects.requireNonNull(exception);
                    completer.setException(exception);
                }
                return null;
            default:
                Task task3 = task;

                TaskCompletionSource completer2 = this.completer;
                boolean successful2 = task3.isSuccessful();
                if (successful2) {
                    Object result2 = task3.getResult();
                    completer2.setResult(result2);
                } else {
                    Exception exception2 = task3.getException();

                    Objects.requireNonNull(exception2);
                    completer2.setException(exception2);
                }
                return null;
        }
    }

    /**
     * Argument order is completer first, kind second, the reverse of the field order.
     */
    public ResultForwarder(TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        this.completer = taskCompletionSource;
    }
}
