package flow2;

import fh.h_2;

import model.Capability;

import eventloop.d0;

import zg.r_2;

/**
 * Suspend lambda that hands back the state holder it was given.
 */
public final class StateLambda extends h_2 implements kh.e {
    public Object holder;

    public StateLambda(dh.e continuation) {
        super(2, continuation);
    }

    @Override
    public final Object z(Object o, Object o2) {
        // Each call works on a fresh instance, so a holder set for one call is never seen by
        // another.
        StateLambda lambda = new StateLambda((dh.e) o2);
        lambda.holder = (Capability) o;
        d0.o0(r_2.a);
        return (Capability) lambda.holder;
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        // The copy is bound to obj and continuation; this instance is left unchanged.
        StateLambda lambda = new StateLambda(continuation);
        lambda.holder = obj;
        return lambda;
    }

    @Override
    public final Object i(Object obj) {
        // The resume value only goes to d0.o0; the result is always the stored holder.
        d0.o0(obj);
        return (Capability) this.holder;
    }
}
