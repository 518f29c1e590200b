package app.actions;

/**
 * Combines four boolean streams into one readiness flag for BluetoothSetupViewModel.
 */
public final class ReadyFlagsLambda extends fh.h_2 implements kh.h_2 {
    public boolean fourth;
    public boolean first;
    public boolean second;
    public boolean third;
    public final BluetoothSetupViewModel owner;

    @Override
    public final Object i(Object result) {
        wh.d0.o0(result);
        boolean first = this.first;
        boolean second = this.second;
        boolean third = this.third;
        boolean fourth = this.fourth;
        // With location permission required all four flags count, otherwise only the middle two
        return owner.needsLocationPermission ? first && second && third && fourth : second && third;
    }

    public ReadyFlagsLambda(BluetoothSetupViewModel owner, dh.e completion) {
        super(5, completion);
        this.owner = owner;
    }

    /**
     * Arguments arrive in order first to fourth, followed by the continuation; reordering the
     * sources changes which flags are required.
     */
    @Override
    public final Object F(Object o, Object o1, Object o2, Object o3, Object o4) {
        boolean booleanValue = (Boolean) o;
        boolean booleanValue1 = (Boolean) o1;
        boolean booleanValue2 = (Boolean) o2;
        boolean booleanValue3 = (Boolean) o3;
        dh.e continuation = (dh.e) o4;
        ReadyFlagsLambda lambda = new ReadyFlagsLambda(owner, continuation);
        lambda.first = booleanValue;
        lambda.second = booleanValue1;
        lambda.third = booleanValue2;
        lambda.fourth = booleanValue3;
        return lambda.i(zg.r_2.a);
    }
}
