package app.actions;

public abstract class DefaultTimeouts {
    /**
     * Default timeout value built from 3000.
     */
    public static final nf.b_2 defaultTimeout = r8.m0_2.M(3000);
}
