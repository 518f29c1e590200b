package tasks;

import java.util.Objects;

import p7.a_2;
import p7.i_2;
import p7.j_2;

/**
 * Passes a finished task's outcome on to the completer: its result on success, otherwise its
 * exception. Both branches of kind behave the same.
 */
public final class ResultForwarder implements a_2 {
    public final int kind;
    public final j_2 completer;

    @Override
    public final Object h(i_2 task) {

        switch (kind) {
            case 0:
                i_2 task2 = task;

                j_2 completer = this.completer;
                boolean successful = task2.j();
                if (successful) {
                    Object result = task2.h();
                    completer.d(result);
                } else {
                    Exception exception = task2.g();

                    // A task that did not succeed must carry an exception; a null here fails fast
                    // instead of completing with nothing.
                    Objects.requireNonNull(exception);
                    completer.c(exception);
                }
                return null;
            default:
                i_2 task3 = task;

                j_2 completer2 = this.completer;
                boolean successful2 = task3.j();
                if (successful2) {
                    Object result2 = task3.h();
                    completer2.d(result2);
                } else {
                    Exception exception2 = task3.g();

                    Objects.requireNonNull(exception2);
                    completer2.c(exception2);
                }
                return null;
        }
    }

    public ResultForwarder(j_2 taskCompletionSource, int i) {
        this.kind = i;
        this.completer = taskCompletionSource;
    }
}
