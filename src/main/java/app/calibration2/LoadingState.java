package app.calibration2;

/**
 * Step showing a title and a flow of progress text.
 */
public abstract class LoadingState extends CalibrationStep {
    public final int titleRes;
    public final zh.i_2 flow;
    public final boolean indeterminate;

    public LoadingState(int i, zh.i_2 flow, boolean z) {
        this.titleRes = i;
        this.flow = flow;
        this.indeterminate = z;
    }
}
