package app.prefs;

import dh.e;

import fh.c_2;

/**
 * Continuation state for a suspending call on {@code owner}.
 */
public final class ReadCoroutine extends c_2 {

    public Object result;
    public int label;
    public final e0.f_2 owner;

    public ReadCoroutine(final e0.f_2 owner, final e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(final Object result) {
        this.result = result;
        // The sign bit marks this call as a resume, and the low bits of label still hold the
        // state.
        this.label |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}
