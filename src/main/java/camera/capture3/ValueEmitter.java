package camera.capture3;

import values.ValueSink;

/**
 * Two-argument coroutine block that returns the current value of the ValueSink it receives.
 */
public final class ValueEmitter extends fh.h_2 implements kh.e {
    public Object helper;

    public ValueEmitter(dh.e continuation) {
        super(2, continuation);
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        ValueEmitter valueEmitter = new ValueEmitter(continuation);
        valueEmitter.helper = obj;
        return valueEmitter;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        ValueSink valueSink = (ValueSink) obj;
        dh.e continuation = (dh.e) obj2;
        ValueEmitter valueEmitter = new ValueEmitter(continuation);
        valueEmitter.helper = valueSink;
        // Passes the unit value on before reading the sink.
        wh.d0.o0(zg.r_2.a);
        return ((ValueSink) valueEmitter.helper).getValue();
    }

    @Override
    public final Object i(Object obj) {
        wh.d0.o0(obj);
        return ((ValueSink) this.helper).getValue();
    }
}
