package app.capture.controls2;

public final class ControlsContinuation extends fh.c_2 {
    public Object result;
    public int label;
    public zh.j_2 flowCollector;
    public final ac.j_2 controlsUseCase;

    public ControlsContinuation(ac.j_2 controlsUseCase, dh.e continuation) {
        super(continuation);
        this.controlsUseCase = controlsUseCase;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.controlsUseCase.b(null, this);
    }
}
