package app.actions;

public abstract class DefaultTimeouts {
    /**
     * Default timeout value built from 3000.
     */
    public static final timing.Duration defaultTimeout = r8.m0_2.M(3000);
}
