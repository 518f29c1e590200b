package camera.capture3;

import values.ValueSink;

/**
 * Same shape as ValueEmitter: a two-argument block that returns the ValueSink's value.
 */
public final class ValueCollector extends fh.h_2 implements kh.e {
    public Object pressured;

    public ValueCollector(dh.e continuation) {
        super(2, continuation);
    }

    @Override
    public final dh.e c(Object obj, dh.e continuation) {
        ValueCollector valueCollector = new ValueCollector(continuation);
        valueCollector.pressured = obj;
        return valueCollector;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        ValueSink valueSink = (ValueSink) obj;
        dh.e continuation = (dh.e) obj2;
        ValueCollector valueCollector = new ValueCollector(continuation);
        valueCollector.pressured = valueSink;
        // Passes the unit value on before reading the sink.
        wh.d0.o0(zg.r_2.a);
        return ((ValueSink) valueCollector.pressured).getValue();
    }

    @Override
    public final Object i(Object obj) {
        wh.d0.o0(obj);
        return ((ValueSink) this.pressured).getValue();
    }
}
