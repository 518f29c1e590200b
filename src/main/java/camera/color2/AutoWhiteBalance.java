package camera.color2;

import tasks.ComposeState;

public final class AutoWhiteBalance extends ComposeState {

    /**
     * Shared instance; automatic mode carries no gains or matrix, unlike ManualWhiteBalance.
     */
    public static final AutoWhiteBalance INSTANCE = new AutoWhiteBalance();
}
