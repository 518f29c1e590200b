package flow2;

import fh.h_2;

import values.ValueSink;

import eventloop.d0;

import zg.r_2;

/**
 * Suspend lambda that maps a value sink to its current value.
 */
public final class ValueLambda extends h_2 implements kh.e {
    /**
     * Set by c() from its argument; i() casts it to ValueSink, so any other type fails there.
     */
    public Object sink;

    public ValueLambda(dh.e continuation) {
        super(2, continuation);
    }

    @Override
    public final Object z(Object o, Object o2) {
        // A fresh instance per call keeps each call's sink separate.
        ValueLambda lambda = new ValueLambda((dh.e) o2);
        lambda.sink = (ValueSink) o;
        d0.o0(r_2.a);
        return ((ValueSink) lambda.sink).getValue();
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        ValueLambda lambda = new ValueLambda(continuation);
        lambda.sink = obj;
        return lambda;
    }

    @Override
    public final Object i(Object obj) {
        // The resume value only goes to d0.o0; the result is always the sink's current value.
        d0.o0(obj);
        return ((ValueSink) this.sink).getValue();
    }
}
