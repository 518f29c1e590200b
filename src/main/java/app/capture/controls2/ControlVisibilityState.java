package app.capture.controls2;

public final class ControlVisibilityState {
    public final zh.i2_2 enabledState;
    public final zh.i2_2 visibleState;

    /**
     * Both states start out true, so a control begins visible and enabled.
     */
    public ControlVisibilityState() {
        super();
        Boolean bool = Boolean.TRUE;
        this.visibleState = (zh.i2_2) r8.m0_2.h(bool);
        this.enabledState = (zh.i2_2) r8.m0_2.h(bool);
    }
}
