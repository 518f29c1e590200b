package app.actions;

import app.collect.ResumeDispatcher;

/**
 * Resume point for ResumeDispatcher.b, storing the result before re-entering.
 */
public final class AlertFlowContinuation extends fh.c_2 {
    public Object result;
    public int labelBits;
    public final ResumeDispatcher owner;

    public AlertFlowContinuation(ResumeDispatcher owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.b(null, this);
    }
}
