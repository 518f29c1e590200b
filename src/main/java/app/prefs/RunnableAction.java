/*
 * Wraps a call to the d_2 task's a() as a Kotlin Function0 that returns Unit.
 */
package app.prefs;

import f5.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RunnableAction extends Lambda implements Function0 {

    public final int variant;
    public final d_2 task;

    public RunnableAction(final d_2 task, final int variant) {
        super(0);
        this.variant = variant;
        this.task = task;
    }

    public final void run() {
        task.a();
    }

    @Override
    public final Object invoke() {
        // invoke delegates to run, so calling either one reaches task.a() exactly once.
        this.run();
        return Unit.INSTANCE;
    }
}
