package app.prefs;

import f5.d_2;

import kh.a_2;

import lh.j_2;

import zg.r_2;

/**
 * Zero-argument lambda that calls task.a() and returns the unit value.
 */
public final class RunnableAction extends j_2 implements a_2 {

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
    public final Object k() {
        this.run();
        return r_2.a;
    }
}
