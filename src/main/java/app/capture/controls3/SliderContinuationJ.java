package app.capture.controls3;

import slider.ShutterSource;

/**
 * Continuation state for a suspending call on ShutterSource.
 */
public final class SliderContinuationJ extends fh.c_2 {

    public Object result;

    public final ShutterSource owner;

    public int label;

    public SliderContinuationJ(ShutterSource shutterSource, dh.e continuation) {
        super(continuation);
        this.owner = shutterSource;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}
